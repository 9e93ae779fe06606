// Stand-in for ConvenientBanner 2.0.x (com.bigkoo.convenientbanner), written for this project: the
// registry does not serve that library. Only the members the project calls are here.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/** Makes and fills the view of one banner page. */
public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
