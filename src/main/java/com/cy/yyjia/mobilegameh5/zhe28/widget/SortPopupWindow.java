package com.cy.yyjia.mobilegameh5.zhe28.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.utils.AnimationUtils;

/**
 * Drop-down of sort orders (latest release, price up, price down) under an anchor. Every entry
 * goes to the caller's click listener, which tells them apart by view id (tv_latest_release, ...).
 */
public class SortPopupWindow extends PopupWindow {

    private final View mView;
    private final View llContent;

    public SortPopupWindow(Activity activity, View.OnClickListener listener) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // No parent exists yet, so the root's own layout params are not applied.
        mView = LayoutInflater.from(activity).inflate(R.layout.widget_popup_sort, null);
        llContent = mView.findViewById(R.id.widget_sort_content);
        setContentView(mView);
        // A background drawable is what lets outside touches and back close the popup on older
        // platform versions.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.popupwindow_anim_style);
        setOutsideTouchable(true);
        // Focus lets the back key close the popup and routes outside taps to dismiss.
        setFocusable(true);
        mView.findViewById(R.id.tv_latest_release).setOnClickListener(listener);
        mView.findViewById(R.id.widget_sort_price_low).setOnClickListener(listener);
        mView.findViewById(R.id.widget_sort_price_high).setOnClickListener(listener);
        // A tap on the dim area below the entries closes the popup.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Opens under the anchor with the drop-down animation, or closes when already open.
     */
    public void showPopupWindow(View anchor) {
        if (!isShowing()) {
            showAsDropDown(anchor, 0, 0);
            // The opening animation starts only after the popup is shown, so its views are
            // attached.
            AnimationUtils.createAnimation(true, mView, llContent, null);
        } else {
            // A second tap on the anchor closes the popup.
            dismiss();
        }
    }

    /**
     * Plays the closing animation, then really closes.
     */
    @Override
    public void dismiss() {
        // Every close path, whether outside tap, back key, the dim area or the caller, comes
        // through here and animates first. isShowing stays true until animEnd runs super.dismiss.
        AnimationUtils.createAnimation(false, mView, llContent, new AnimationUtils.AnimInterface() {
            @Override
            public void animEnd() {
                SortPopupWindow.super.dismiss();
            }
        });
    }
}
