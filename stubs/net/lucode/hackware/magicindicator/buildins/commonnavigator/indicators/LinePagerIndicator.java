// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written for this project: the
// registry does not serve that library. Only the members the project uses are here.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A rounded line along the bottom edge under the current title. While the pager is dragged, the
 * line's left edge moves to the next title along the start interpolator and its right edge along
 * the end interpolator.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line has the fixed width set by {@link #setLineWidth}, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private List<Integer> colors = new ArrayList<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator argb = new ArgbEvaluator();
    private final RectF line = new RectF();
    private List<PositionData> positions = new ArrayList<>();
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF000000);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public void setStartInterpolator(Interpolator interpolator) {
        startInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    public void setEndInterpolator(Interpolator interpolator) {
        endInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    /** One colour per page, used in turn (and blended while dragging); a single colour for all. */
    public void setColors(Integer... colors) {
        this.colors = colors == null ? new ArrayList<Integer>() : Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = new ArrayList<>(dataList);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (positions.isEmpty()) {
            return;
        }
        int last = positions.size() - 1;
        int from = Math.min(Math.max(position, 0), last);
        int to = Math.min(Math.max(position + 1, 0), last);
        PositionData a = positions.get(from);
        PositionData b = positions.get(to);
        // Any mode but MODE_EXACTLY spans the whole title here; the library also has
        // MODE_WRAP_CONTENT (1), which fits the line to the title's text.
        float aLeft = mode == MODE_EXACTLY ? a.centerX() - lineWidth / 2 : a.left;
        float aRight = mode == MODE_EXACTLY ? a.centerX() + lineWidth / 2 : a.right;
        float bLeft = mode == MODE_EXACTLY ? b.centerX() - lineWidth / 2 : b.left;
        float bRight = mode == MODE_EXACTLY ? b.centerX() + lineWidth / 2 : b.right;
        line.left = aLeft + (bLeft - aLeft) * startInterpolator.getInterpolation(offset);
        line.right = aRight + (bRight - aRight) * endInterpolator.getInterpolation(offset);
        line.bottom = getHeight();
        line.top = line.bottom - lineHeight;
        if (!colors.isEmpty()) {
            int fromColor = colors.get(from % colors.size());
            int toColor = colors.get(to % colors.size());
            paint.setColor((Integer) argb.evaluate(offset, fromColor, toColor));
        }
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
