/*
 * Lets a signed-in user change their password. onCreate shows the current account name, and clicks
 * arrive through click(). The done button runs resetPassword, which checks the three password
 * fields locally and then calls HttpModel.setUserInfo with the "password" field type. A loading
 * dialog covers the request: success closes the screen with a toast, and failure only shows a
 * toast.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.LoadingDialog;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.ClearEditText;

public class UpdatePasswordActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.edt_new_password_again)
    ClearEditText edtConfirmPwd;
    @BindView(R.id.edt_new_password)
    ClearEditText edtPassword;
    @BindView(R.id.edt_old_pwd)
    ClearEditText edtOldPwd;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_password;
    }

    /**
     * Clicks from the three bound views are dispatched here by view id, and any other id is
     * ignored.
     */
    @OnClick({R.id.iv_left, R.id.tv_forget_password, R.id.btn_done})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_done:
                resetPassword();
                break;

            case R.id.tv_forget_password:
                JumpUtils.Jump2OtherActivity(this, CustomerActivity.class);
                break;

            case R.id.iv_left:
                JumpUtils.finish(mActivity);
                break;

            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarColor(R.color.white);

        // Accounts flagged as third-party logins show the nickname and others show the user name,
        // so a third-party user appears as "当前用户:" plus their nickname.
        if (SPModel.isThirdLogin(mActivity)) {
            tvUsername.setText("当前用户:" + SPModel.getNickName(mActivity));
        } else {
            tvUsername.setText("当前用户:" + SPModel.getUserName(mActivity));
        }
        tvTitle.setText(R.string.setting_new_password);
    }


    /**
     * Checks run in a fixed order: old empty, new empty, confirm empty, then mismatch. The first
     * failure shows its toast and returns, so no request is sent. An empty confirm field reuses
     * the new-password message. TextUtils.isEmpty rejects only a length of zero, so " " passes.
     * The equality test is exact with no trimming, so "abc " and "abc" count as different.
     */
    private void resetPassword() {


        if (TextUtils.isEmpty(edtOldPwd.getText().toString())) {
            ToastUtils.showShortToast(mActivity, R.string.old_password_can_not_empty);
            return;
        }

        if (TextUtils.isEmpty(edtPassword.getText().toString())) {
            ToastUtils.showShortToast(mActivity, R.string.new_password_can_not_empty);
            return;
        }

        if (TextUtils.isEmpty(edtConfirmPwd.getText().toString())) {
            ToastUtils.showShortToast(mActivity, R.string.new_password_can_not_empty);
            return;
        }

        if (!edtPassword.getText().toString().equals(edtConfirmPwd.getText().toString())) {
            ToastUtils.showShortToast(mActivity, R.string.input_password_different);
            return;
        }
        // The dialog opens before the request, and both callbacks stop it, so any new callback
        // path must also call stopDialog or the dialog stays up.
        LoadingDialog.startDialog(mActivity);
        // Only the user id and the old and new password texts vary here; every other positional
        // argument is a fixed literal.
        HttpModel.setUserInfo(mActivity, SPModel.getUserId(mActivity), "password", "", "", "",
                edtOldPwd.getText().toString(), edtPassword.getText().toString(), "", "86",
                "", "", "", "", new CodeDataResult() {
                    @Override
                    public void onSuccess(String msg) {
                        // The server's msg is ignored, and the toast always shows the fixed
                        // update_success string after the screen is finished.
                        LoadingDialog.stopDialog();
                        JumpUtils.finish(mActivity);
                        ToastUtils.showShortToast(mActivity, R.string.update_success);
                    }

                    @Override
                    public void onError(int code, String errorMsg, Exception e) {
                        // The error code, message and exception are dropped and the fields keep
                        // their text, so the user can edit them and press done again.
                        LoadingDialog.stopDialog();
                        ToastUtils.showShortToast(mActivity, R.string.update_fail);
                    }
                });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
