package com.cy.yyjia.mobilegameh5.zhe28.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.cy.yyjia.mobilegameh5.zhe28.R;

/**
 * The "all / by status" selector of the user's transactions: a label (the chosen status) whose
 * look follows whether it is the filter in force.
 */
public class MyTranSelectView extends AppCompatTextView {

    public MyTranSelectView(Context context) {
        this(context, null);
    }

    public MyTranSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * Shows the selected look (background selectedBg, light text) or the normal one.
     */
    public void setClick(boolean selected, int selectedBg, int normalBg) {
        setSelected(selected);
        setBackgroundResource(selected ? selectedBg : normalBg);
        setTextColor(ContextCompat.getColor(getContext(),
                selected ? R.color.widget_on_accent : R.color.widget_text_title));
    }
}
