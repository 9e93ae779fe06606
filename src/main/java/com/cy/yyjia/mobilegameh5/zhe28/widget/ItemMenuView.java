/*
 * Inflates a title, a value and an arrow into this horizontal, vertically centred row and fills
 * them from the XML attributes. setData, getData and setDataColor then change or read the value
 * text. The default side padding and minimum height apply only where the XML left those at zero.
 */
package com.cy.yyjia.mobilegameh5.zhe28.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cy.yyjia.mobilegameh5.zhe28.R;

/**
 * A settings row: a title on the left (attribute imv_title), a value on the right and an arrow.
 * The screen clicks it by its id.
 */
public class ItemMenuView extends LinearLayout {

    private TextView tvTitle;
    private TextView tvData;

    public ItemMenuView(Context context) {
        this(context, null);
    }

    public ItemMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_item_menu, this, true);
        tvTitle = findViewById(R.id.widget_menu_title);
        tvData = findViewById(R.id.widget_menu_data);
        ImageView arrow = findViewById(R.id.widget_menu_arrow);
        // The 15 dp side padding applies only when both the left and right padding are zero, so a
        // layout that sets either side keeps its own values. Top and bottom padding stay as given.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            int padding = (int) (15 * getResources().getDisplayMetrics().density);
            setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
        }
        // The 50 dp minimum height (100 px at density 2) applies only if the XML did not set a
        // minHeight.
        if (getMinimumHeight() == 0) {
            setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
        }
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemMenuView);
            // A missing attribute gives null, which leaves the TextView empty.
            tvTitle.setText(a.getString(R.styleable.ItemMenuView_imv_title));
            tvData.setText(a.getString(R.styleable.ItemMenuView_imv_data));
            // The arrow shows by default; imv_show_arrow set to false removes it from the layout
            // (GONE).
            arrow.setVisibility(a.getBoolean(R.styleable.ItemMenuView_imv_show_arrow, true) ? VISIBLE : GONE);
            // The TypedArray must be recycled after reading and must not be used afterwards.
            a.recycle();
        }
    }

    public void setData(String data) {
        tvData.setText(data);
    }

    public String getData() {
        return tvData.getText().toString();
    }

    /**
     * colorRes is a colour resource id, not an ARGB value; it is resolved against the current
     * context.
     */
    public void setDataColor(int colorRes) {
        tvData.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
