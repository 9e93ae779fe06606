/*
 * Draws a circular progress ring. A full circle in the track colour is drawn first, and then an
 * arc in the ring colour starts at the top and sweeps clockwise in proportion to progress out of
 * 100. Ring width and both colours default to 3dp and the widget colour resources, and layout
 * attributes can override them. setProgress stores a clamped value and asks for a redraw.
 */
package com.cy.yyjia.mobilegameh5.zhe28.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cy.yyjia.mobilegameh5.zhe28.R;

/**
 * A ring filled clockwise from the top to a progress of 0 to 100 (what is left of a gift); the
 * row taps it to claim.
 */
public class CircularProgressView extends View {

    /**
     * Percent, from 0 to 100. setProgress clamps it; the value read from layout attributes is
     * stored as given.
     */
    private int progress;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 3dp converted to pixels with the screen density; for example, density 2 gives a 6px
        // stroke.
        float ringWidth = 3 * getResources().getDisplayMetrics().density;
        int ringColor = ContextCompat.getColor(context, R.color.widget_accent);
        int trackColor = ContextCompat.getColor(context, R.color.widget_track);
        // Each attribute falls back to the default computed above when it is absent.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView, defStyleAttr, 0);
            progress = a.getInt(R.styleable.CircularProgressView_cpv_progress, 0);
            ringWidth = a.getDimension(R.styleable.CircularProgressView_cpv_ring_width, ringWidth);
            ringColor = a.getColor(R.styleable.CircularProgressView_cpv_ring_color, ringColor);
            trackColor = a.getColor(R.styleable.CircularProgressView_cpv_track_color, trackColor);
            a.recycle();
        }
        // Both paints share the stroke settings, so the track and the ring line up exactly; the
        // round caps give the arc rounded ends.
        for (Paint p : new Paint[]{trackPaint, ringPaint}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(ringWidth);
            p.setStrokeCap(Paint.Cap.ROUND);
        }
        trackPaint.setColor(trackColor);
        ringPaint.setColor(ringColor);
    }

    /**
     * Sets the progress, kept within 0 and 100.
     */
    public void setProgress(int progress) {
        // For example, 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the oval's edge, so insetting by half its width keeps the whole
        // stroke inside the square.
        float inset = ringPaint.getStrokeWidth() / 2f;
        // The ring is a circle sized to the smaller content side and centred along the longer
        // side. For example, with a 100 by 60 content area and no padding, size is 60 and left is
        // 20.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        // With a 6px stroke, that example gives an oval of (23, 3, 77, 57).
        oval.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Angle -90 is the top, because Canvas measures angles clockwise from three o'clock.
        // Progress 25 sweeps 90 degrees and ends at the right; progress 0 draws nothing over the
        // track.
        canvas.drawArc(oval, -90, 360f * progress / 100f, false, ringPaint);
    }
}
