// Stand-in for ConvenientBanner 2.0.x (com.bigkoo.convenientbanner), written for this project: the
// registry does not serve that library. Only the members the project calls are here.
package com.bigkoo.convenientbanner.holder;

/** Makes a new page holder (a {@link Holder}) each time the banner needs a page view. */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
