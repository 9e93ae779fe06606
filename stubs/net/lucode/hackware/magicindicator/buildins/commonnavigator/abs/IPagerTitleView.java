// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written for this project: the
// registry does not serve that library. Only the members the project uses are here.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * One title of a CommonNavigator. While the pager is dragged between page p and page p+1 with
 * offset f (0..1), title p gets onLeave(p, total, f, ...) and title p+1 gets
 * onEnter(p+1, total, f, ...): a leave percent of 0 and an enter percent of 1 both mean "fully
 * selected". When a page is selected, that title gets onSelected and every other one onDeselected.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
