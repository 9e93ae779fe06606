// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written for this project: the
// registry does not serve that library. Only the members the project uses are here.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** Where one title sits inside the navigator, in pixels. */
public class PositionData {
    public int left;
    public int right;

    public int width() {
        return right - left;
    }

    public int centerX() {
        return left + width() / 2;
    }
}
