/*
 * Read-only explanation dialog, centred, 85% of the screen width and as tall as its content. The
 * single listener on dialog_dismiss only closes it, and nothing is reported back to the caller.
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
 * 交易说明: what the price and the recharged total of a listing mean; read only.
 */
public class TransactionTipDialog extends Dialog {

    private Activity mActivity;

    public TransactionTipDialog(Activity activity) {
        super(activity, R.style.custom_dialog);
        mActivity = activity;
        init();
    }

    private void init() {
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(mActivity, R.layout.dialog_transaction_tip, null);
        setContentView(view);
        window.setGravity(Gravity.CENTER);
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // For example, a 720 px wide display gives (int) 612.0 = 612 px.
        params.width = (int) (display.getWidth() * 0.85);
        window.setAttributes(params);
        view.findViewById(R.id.dialog_dismiss).setOnClickListener(v -> dismiss());
    }
}
