/*
 * Draws a horizontal progress bar split by a percentage label. A line in the reached colour runs
 * from the left edge to a point proportional to progress/max, the text follows after a small gap,
 * and a line in the unreached colour fills the rest. The space the text and its gaps take is
 * subtracted before scaling, so the label stays inside the bar at 100 percent. Defaults come from
 * resources and can be overridden by layout attributes.
 */
package com.cy.yyjia.mobilegameh5.zhe28.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cy.yyjia.mobilegameh5.zhe28.R;

/**
 * A horizontal progress bar with the percentage written at the head of the filled part
 * (download progress on the game detail screen).
 */
public class NumberProgressBar extends View {

    /**
     * Upper bound for progress. The percentage is computed as progress * 100 / max.
     */
    private int max = 100;
    private int progress;
    private int reachedColor;
    private int unreachedColor;
    private int textColor;
    private float textSize;
    private float barHeight;
    /**
     * When false, the label and its gaps take no space and the two lines meet at the same point.
     */
    private boolean textVisible = true;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        reachedColor = ContextCompat.getColor(context, R.color.widget_accent);
        unreachedColor = ContextCompat.getColor(context, R.color.widget_track);
        textColor = reachedColor;
        // 10sp converted with the font scale, so the label follows the user's text size setting.
        textSize = 10 * getResources().getDisplayMetrics().scaledDensity;
        barHeight = 2 * density;
        // Each attribute falls back to the default computed above when it is absent.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberProgressBar, defStyleAttr, 0);
            max = a.getInt(R.styleable.NumberProgressBar_npb_max, max);
            progress = a.getInt(R.styleable.NumberProgressBar_npb_progress, 0);
            reachedColor = a.getColor(R.styleable.NumberProgressBar_npb_reached_color, reachedColor);
            unreachedColor = a.getColor(R.styleable.NumberProgressBar_npb_unreached_color, unreachedColor);
            textColor = a.getColor(R.styleable.NumberProgressBar_npb_text_color, textColor);
            textSize = a.getDimension(R.styleable.NumberProgressBar_npb_text_size, textSize);
            barHeight = a.getDimension(R.styleable.NumberProgressBar_npb_bar_height, barHeight);
            textVisible = a.getBoolean(R.styleable.NumberProgressBar_npb_text_visible, true);
            a.recycle();
        }
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Sets the progress, kept within 0 and max.
     */
    public void setProgress(int progress) {
        // Clamped to between 0 and max; with max 100, a value of 120 becomes 100.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for the larger of the text size and the bar, plus vertical padding;
        // resolveSize then honours an exact or at-most height from the parent.
        int wanted = (int) Math.max(textSize, barHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float span = right - left;
        // Integer division truncates: progress 37 of max 50 shows "74%", and 1 of 3 shows "33%".
        String text = progress * 100 / max + "%";
        float textWidth = textVisible ? textPaint.measureText(text) : 0;
        float gap = textVisible ? 3 * getResources().getDisplayMetrics().density : 0;
        // For example, a span of 300, text 30 wide and a gap of 6 leave 258 for the two lines.
        float usable = Math.max(0, span - textWidth - 2 * gap);
        // With those numbers and progress 50 of 100, the reached line ends 129 past left.
        float reachedEnd = left + usable * progress / max;

        barPaint.setStrokeWidth(barHeight);
        // Skipped at zero, so the bar then starts directly with the label.
        if (progress > 0) {
            barPaint.setColor(reachedColor);
            canvas.drawLine(left, centerY, reachedEnd, centerY, barPaint);
        }
        float textStart = reachedEnd + gap;
        if (textVisible) {
            // ascent is negative and descent positive, so this baseline centres the text glyphs
            // vertically on centerY.
            float baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(text, textStart, baseline, textPaint);
        }
        // In the example the unreached line starts at 171 (135 + 30 + 6) and runs to 300.
        float unreachedStart = textStart + textWidth + gap;
        // At progress == max this start equals right, so no unreached line is drawn.
        if (unreachedStart < right) {
            barPaint.setColor(unreachedColor);
            canvas.drawLine(unreachedStart, centerY, right, centerY, barPaint);
        }
    }
}
