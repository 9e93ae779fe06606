/*
 * Asks whether a download may go on over mobile data. OK calls sure(), Cancel calls cancel(), and
 * either way the dialog is dismissed once the callback returns. The view is inflated in the
 * constructor, with the title feature requested before the content is set.
 */
package com.cy.yyjia.mobilegameh5.zhe28.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.cy.yyjia.mobilegameh5.zhe28.R;

/**
 * 移动网络下载提示: asks before a download runs over mobile data; either choice is handed to the
 * caller, then the dialog closes.
 */
public class NetWorkTipDialog extends Dialog implements View.OnClickListener {
    private Activity mActivity;
    private OnSelectClickListener listener;

    public NetWorkTipDialog(Activity mActivity, OnSelectClickListener listener) {
        super(mActivity, R.style.custom_dialog);
        this.mActivity = mActivity;
        this.listener = listener;
        init();
    }

    private void init() {
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(mActivity, R.layout.dialog_net_work_tip, null);
        setContentView(view);
        Button btnOk = view.findViewById(R.id.btn_ok);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            // The listener passed to the constructor is called without a null check, so it must
            // not be null.
            listener.sure();
        } else if (v.getId() == R.id.btn_cancel) {
            listener.cancel();
        }
        // Dismissing after the callback means the callback runs while the dialog is still showing.
        dismiss();
    }

    public interface OnSelectClickListener {
        void sure();

        void cancel();
    }
}
