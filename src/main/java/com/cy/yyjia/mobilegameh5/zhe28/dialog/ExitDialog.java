/*
 * Confirmation dialog for logging out. OK clears the saved login fields in SPModel and then calls
 * the LogoutListener; either button closes the dialog. The constructor builds the view at once
 * through init, so the title feature is requested before any content is set. The listener runs
 * only after every SPModel write has been made, so it sees a logged-out state.
 */
package com.cy.yyjia.mobilegameh5.zhe28.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.interfaces.LogoutListener;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;

/**
 * 退出登录确认框. Confirming clears the login state kept by SPModel (not the settings switches nor
 * the login count, so SPModel.clear is not used), then tells the listener.
 */
public class ExitDialog extends Dialog implements View.OnClickListener {
    private Activity mActivity;
    private LogoutListener logoutListener;

    public ExitDialog(Activity mActivity, LogoutListener logoutListener) {
        super(mActivity, R.style.custom_dialog);
        this.mActivity = mActivity;
        this.logoutListener = logoutListener;
        init();
    }

    private void init() {
        // requestFeature has to come before setContentView; Android throws if a window feature is
        // requested after content is added.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(mActivity, R.layout.dialog_exit, null);
        setContentView(view);
        Button btnOk = view.findViewById(R.id.btn_ok);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            clearLoginState();
            // A null listener is allowed: the saved state is still cleared and the dialog still
            // closes.
            if (logoutListener != null) {
                logoutListener.logout();
            }
        }
        // Reached for both buttons, so Cancel only closes the dialog.
        dismiss();
    }

    /**
     * Resets each listed account value to false or an empty string, cookies included; the settings
     * switches and the login count are left untouched.
     */
    private void clearLoginState() {
        SPModel.setLoginStatus(mActivity, false);
        SPModel.setThirdLogin(mActivity, false);
        SPModel.setRealNameVerified(mActivity, false);
        SPModel.setUserId(mActivity, "");
        SPModel.setUserName(mActivity, "");
        SPModel.setPassword(mActivity, "");
        SPModel.setNickName(mActivity, "");
        SPModel.setAvatarUrl(mActivity, "");
        SPModel.setTelephone(mActivity, "");
        SPModel.setEmail(mActivity, "");
        SPModel.setUserMoney(mActivity, "");
        SPModel.setUserCredit(mActivity, "");
        SPModel.setUserExperience(mActivity, "");
        SPModel.setMessageCount(mActivity, "");
        SPModel.setQq(mActivity, "");
        SPModel.setAddress(mActivity, "");
        SPModel.setCookies(mActivity, "");
        SPModel.setCookiesStr(mActivity, "");
    }
}
