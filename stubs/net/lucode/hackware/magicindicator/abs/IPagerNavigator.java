// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written for this project: the
// registry does not serve that library. Only the members the project uses are here.
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator shows: it is told when it is attached and how the bound pager moves. */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    /** Rebuilds the navigator from its data. */
    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
