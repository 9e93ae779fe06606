/*
 * Prompts the user to bind a phone number. The OK button opens the binding screen with extras
 * marking a phone binding and then closes the dialog, and the close icon only dismisses. A click
 * on a view with the cancel id opens the gifts screen instead.
 */
package com.cy.yyjia.mobilegameh5.zhe28.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.BindingActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MyGiftsActivity;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;

/**
 * 绑定手机时的提示
 */
public class BindPhoneDialog extends Dialog implements
        View.OnClickListener {
    private Activity mActivity;

    private ImageView closeDialog;
    private Button btnOK;

    public BindPhoneDialog(Activity mActivity) {
        super(mActivity, R.style.custom_dialog);
        this.mActivity = mActivity;
        init();
    }

    private void init() {
        // The no-title feature is requested before the layout is set, as the window requires.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view= View.inflate(mActivity, R.layout.dialog_bind_phone,null);
        setContentView(view);

        btnOK=view.findViewById(R.id.btn_ok);
        closeDialog=view.findViewById(R.id.close_gift_dialog);

        // Only the close icon and the OK button are registered with this class as their click
        // listener.
        closeDialog.setOnClickListener(this);
        btnOK.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_ok) {
            // Extras passed to the binding screen: the boolean binding_type set to true and the
            // string _type set to phone.
            Bundle bundle = new Bundle();
            bundle.putBoolean("binding_type", true);
            bundle.putString("_type", "phone");
            JumpUtils.Jump2OtherActivity(mActivity, BindingActivity.class,bundle);
            dismiss();
        } else if (id == R.id.btn_cancel) {
            // This branch does not dismiss, so the dialog stays showing when the gifts screen
            // opens.
            JumpUtils.Jump2OtherActivity(mActivity, MyGiftsActivity.class);
        } else if (id == R.id.close_gift_dialog) {
            dismiss();
        }

    }


}
