/*
 * Draws two small filled triangles, one pointing up in the top part of the view and one pointing
 * down in the bottom part, with a gap between them. setSelectView records which triangle takes the
 * accent colour and asks for a redraw, and onDraw reads that choice each time it paints. Unless
 * the parent's measure spec says otherwise, the view asks for 8 by 12 dp.
 */
package com.cy.yyjia.mobilegameh5.zhe28.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cy.yyjia.mobilegameh5.zhe28.R;

/**
 * The sort mark beside a sort button: a triangle pointing up above one pointing down. The one of
 * the chosen order is coloured: 0 ascending (up), 1 descending (down); any other value colours
 * neither.
 */
public class DoubleTriangleView extends View {

    public static final int ASCENDING = 0;
    public static final int DESCENDING = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * -1 matches neither ASCENDING nor DESCENDING, so both triangles start in the normal colour
     * until setSelectView is called.
     */
    private int selected = -1;
    private final int selectedColor;
    private final int normalColor;

    public DoubleTriangleView(Context context) {
        this(context, null);
    }

    public DoubleTriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        selectedColor = ContextCompat.getColor(context, R.color.widget_accent);
        normalColor = ContextCompat.getColor(context, R.color.widget_unselected);
    }

    public void setSelectView(int select) {
        selected = select;
        // invalidate makes onDraw run again, so the new colour shows at once rather than at some
        // later redraw.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the 8 by 12 dp request unless the spec is EXACTLY, or AT_MOST with a
        // smaller size. For example, at density 2 the view asks for 16 by 24 px.
        int width = resolveSize((int) (8 * density), widthMeasureSpec);
        int height = resolveSize((int) (12 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The gap is an eighth of the height, and each triangle gets half of what remains. For h =
        // 24, gap = 3 and half = 10.5, so the up triangle spans 0 to 10.5 and the down triangle
        // spans 13.5 to 24.
        float gap = h / 8f;
        float half = (h - gap) / 2f;

        // The same Path is reused for both triangles, so it is reset first; without the reset the
        // second fill would include the first outline.
        path.reset();
        path.moveTo(w / 2f, 0);
        path.lineTo(w, half);
        path.lineTo(0, half);
        path.close();
        paint.setColor(selected == ASCENDING ? selectedColor : normalColor);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(0, half + gap);
        path.lineTo(w, half + gap);
        path.lineTo(w / 2f, h);
        path.close();
        paint.setColor(selected == DESCENDING ? selectedColor : normalColor);
        canvas.drawPath(path, paint);
    }
}
