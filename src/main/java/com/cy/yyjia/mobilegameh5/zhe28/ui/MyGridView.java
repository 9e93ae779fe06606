/*
 * A GridView that, while expanded (the default), measures itself at its full content height and
 * stores that height in its layout params. This lets every row show inside a scrolling parent.
 */
package com.cy.yyjia.mobilegameh5.zhe28.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyGridView extends GridView {

	public boolean isExpanded() {
		return this.expanded;
	}


	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	boolean expanded = true;

	// When expanded, measure with an unbounded height so every row is laid out (for use inside scroll views)
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (isExpanded()) {
			// Integer.MIN_VALUE has the same bit pattern as MeasureSpec.AT_MOST, so the grid may
			// grow up to the given large limit.
			super.onMeasure(widthMeasureSpec,
					View.MeasureSpec.makeMeasureSpec(536870911, Integer.MIN_VALUE));
			getLayoutParams().height = getMeasuredHeight();
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
	}

	/**
	 * Takes effect at the next measure pass; nothing here requests a new layout.
	 */
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}
}
