/*
 * Confirms deleting a subsidiary account. The dialog is centred and sized to 85% of the screen
 * width. Each button first dismisses it, then calls sure() or cancel() on the listener. The window
 * attributes are set after setContentView, so they apply to the inflated layout.
 */
package com.cy.yyjia.mobilegameh5.zhe28.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cy.yyjia.mobilegameh5.zhe28.R;

/**
 * 删除小号确认框: sure() when the user confirms the deletion, cancel() when the user backs out.
 */
public class SubsidiaryDeleteDialog extends Dialog implements View.OnClickListener {

    private Activity mActivity;
    private OnSelectClickListener onSelectClickListener;

    public SubsidiaryDeleteDialog(Activity activity, OnSelectClickListener onSelectClickListener) {
        super(activity, R.style.custom_dialog);
        mActivity = activity;
        this.onSelectClickListener = onSelectClickListener;
        init();
    }

    private void init() {
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(mActivity, R.layout.dialog_subsidiary_delete, null);
        setContentView(view);
        window.setGravity(Gravity.CENTER);
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width is truncated to whole pixels: on a 1080 px wide display, 1080 * 0.85 = 918.0
        // gives 918. The height follows the content.
        params.width = (int) (display.getWidth() * 0.85);
        window.setAttributes(params);
        view.findViewById(R.id.btn_ok).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // Dismissed before the callback, so the dialog is already closing when the
                // listener runs.
                dismiss();
                onSelectClickListener.sure();
                break;
            // Only these two ids have listeners, so no other click reaches this switch.
            case R.id.btn_cancel:
                dismiss();
                onSelectClickListener.cancel();
                break;
        }
    }

    public interface OnSelectClickListener {
        void sure();

        void cancel();
    }
}
