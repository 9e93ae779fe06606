/*
 * Shows one state at a time from an inflated layout: a progress bar while loading, otherwise an
 * image, plus a message chosen by the show type. setShowType makes the whole view gone for
 * HIDE_LAYOUT and visible for every other type, so callers switch states just by calling it again.
 * An internal click listener passes taps on to the retry listener set by setOnLayoutClickListener,
 * gated by the stored show type.
 */
package com.cy.yyjia.mobilegameh5.zhe28.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;

/**
 * Stands in for a list while it has nothing to show. Show types:
 * 0 no network, 1 loading failed, 2 loading, 3 no data, 4 data shown (this view is gone),
 * 5 no data with a retry, 6 waiting for review. A tap (except while loading) goes to the
 * listener, which retries.
 */
public class EmptyLayout extends FrameLayout {

    public static final int NETWORK_ERROR = 0;
    public static final int LOAD_FAILED = 1;
    public static final int LOADING = 2;
    public static final int NO_DATA = 3;
    public static final int HIDE_LAYOUT = 4;
    public static final int NO_DATA_RETRY = 5;
    public static final int PENDING = 6;

    private ProgressBar progressBar;
    private ImageView image;
    private TextView text;
    /**
     * The click gate reads this value at tap time, so every setShowType call must update it,
     * including the hide case.
     */
    private int showType = LOADING;
    private OnClickListener onLayoutClickListener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_empty_layout, this, true);
        progressBar = findViewById(R.id.widget_empty_progress);
        image = findViewById(R.id.widget_empty_image);
        text = findViewById(R.id.widget_empty_text);
        // Makes the frame itself take taps over its whole area, not only where a child would.
        setClickable(true);
        // This is the gate, installed through super. Callers supply the retry action through
        // setOnLayoutClickListener; calling setOnClickListener on this view would replace the
        // gate.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped while LOADING, so a retry cannot start during a running load.
                // With no listener set, taps do nothing.
                if (showType != LOADING && onLayoutClickListener != null) {
                    onLayoutClickListener.onClick(v);
                }
            }
        });
        // A freshly built layout therefore shows the progress bar and the loading text before any
        // caller sets a type.
        setShowType(LOADING);
    }

    public void setShowType(int type) {
        // The type is stored before the early return, so the click gate sees HIDE_LAYOUT as well.
        showType = type;
        if (type == HIDE_LAYOUT) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Only LOADING shows the progress bar; every other visible type shows the image in its
        // place.
        boolean loading = type == LOADING;
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        image.setVisibility(loading ? GONE : VISIBLE);
        switch (type) {
            case NETWORK_ERROR:
                text.setText(R.string.widget_empty_no_network);
                break;
            case LOAD_FAILED:
                text.setText(R.string.widget_empty_failed);
                break;
            case LOADING:
                text.setText(R.string.widget_empty_loading);
                break;
            case NO_DATA:
                text.setText(R.string.widget_empty_no_data);
                break;
            case PENDING:
                text.setText(R.string.widget_empty_pending);
                break;
            case NO_DATA_RETRY:
            // Any unknown type falls through here; for example, 7 shows the same retry text as
            // NO_DATA_RETRY.
            default:
                text.setText(R.string.widget_empty_retry);
                break;
        }
    }

    /**
     * The retry action, run when the user taps this view.
     */
    public void setOnLayoutClickListener(OnClickListener listener) {
        onLayoutClickListener = listener;
    }
}
