/*
 * Runs the forgot-password screen. The user requests a code for a mobile number, then submits a
 * new password with that code. `click` routes the reset button to `resetPassword()`, the send-code
 * link to `regainCode()`, the eye icon to toggling password visibility, and the back icon to
 * finishing. Both requests send the fixed area code "+86" and share the loading dialog, which each
 * of their callbacks closes. A single 60-second `CountDownTimer` field disables the send-code link
 * while it runs and is cancelled in `onDestroy`.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.LoadingDialog;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeMsgResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.ClearEditText;

public class ResetPasswordActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_password)
    ClearEditText edtPassword;
    @BindView(R.id.edt_code)
    ClearEditText edtCode;
    @BindView(R.id.edt_mobile)
    ClearEditText edtMobile;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.edt_password_again)
    ClearEditText etConfirmPassword;
    @BindView(R.id.iv_seepassword)
    ImageView ivSeepassword;

    private String account;
    //判断密码是否可见
    private boolean isseepassword=false;
    @OnClick({R.id.btn_reset, R.id.iv_left, R.id.tv_send_code, R.id.iv_seepassword})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                resetPassword();
                break;
            case R.id.iv_left:
                JumpUtils.finish(mActivity);
                break;
            case R.id.tv_send_code:
                regainCode();
                break;
            case R.id.iv_seepassword:
                // Only `edtPassword` is toggled. The confirmation field keeps its own
                // transformation.
                if (isseepassword){
                    ivSeepassword.setImageDrawable(getResources()
                            .getDrawable(R.drawable.bukejian_icon));
                    isseepassword=false;
                    // `PasswordTransformationMethod` masks the characters.
                    // `HideReturnsTransformationMethod` in the other branch shows them as typed.
                    edtPassword.setTransformationMethod(
                            PasswordTransformationMethod.getInstance());
                }else {
                    ivSeepassword.setImageDrawable(getResources()
                            .getDrawable(R.drawable.kejian_icon));
                    isseepassword=true;
                    edtPassword.setTransformationMethod(
                            HideReturnsTransformationMethod.getInstance());
                }

                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        tvTitle.setText("忘记密码");
    }

    private void resetPassword() {
        // Checks run in this order: confirmation, mobile, code, password, then match. The first
        // failure toasts and returns, so an empty confirmation is reported before an empty mobile
        // number.
        if (TextUtils.isEmpty(etConfirmPassword.getText().toString())) {
            ToastUtils.showShortToast(mActivity, R.string.confirm_password_can_not_empty);
            return;
        }
        if (TextUtils.isEmpty(edtMobile.getText().toString())) {
            ToastUtils.showShortToast(mActivity, getResources().getString(R.string.mobile_num_can_not_empty));
            return;
        }
        if (TextUtils.isEmpty(edtCode.getText().toString())) {
            ToastUtils.showShortToast(mActivity, R.string.verify_code_can_not_empty);
            return;
        }
        if (TextUtils.isEmpty(edtPassword.getText().toString())) {
            ToastUtils.showShortToast(mActivity, R.string.password_can_not_empty);
            return;
        }
        // This is an exact string comparison, so case and spaces count.
        if (!edtPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
            ToastUtils.showShortToast(mActivity, R.string.input_password_different);
            return;
        }
        LoadingDialog.startDialog(mActivity);
        // The arguments after the area code are mobile number, new password, then verification
        // code. That order differs from the order of the checks above.
        HttpModel.resetPassword(mActivity, "+86", edtMobile.getText().toString(),
                edtPassword.getText().toString(), edtCode.getText().toString(), new CodeDataResult() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtils.showShortToast(mActivity, R.string.resetting_successful);
                        LoadingDialog.stopDialog();
                        JumpUtils.Jump2OtherActivity(mActivity, LoginActivity.class);
                        // Finishing after opening login keeps Back from returning to this filled
                        // form.
                        finish();
                    }

                    @Override
                    public void onError(int code, String message, Exception e) {
                        ToastUtils.showShortToast(mActivity, message);
                        LoadingDialog.stopDialog();
                    }
                });
    }

    /**
     * 验证码倒计时，60s
     */

    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The label shows whole seconds left, truncated; for example, 59400 ms gives 剩余59秒.
            // Disabling on every tick keeps the link off for the entire run.
            tvSendCode.setText("剩余" + (int) (millisUntilFinished / 1000) + "秒");
            tvSendCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Re-enables the link and restores its label only after the full 60 s. `cancel()` in
            // `onDestroy` does not trigger `onFinish`.
            tvSendCode.setEnabled(true);
            tvSendCode.setText(getResources().getString(R.string.send_verify_code));
        }
    };

    /**
     * 销毁计时器
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep touching `tvSendCode` after the
        // activity is destroyed.
        countDownTimer.cancel();
    }

    /**
     * 获取验证码
     */
    private void regainCode() {
        if (TextUtils.isEmpty(edtMobile.getText().toString())) {
            ToastUtils.showShortToast(mActivity, getResources().getString(R.string.mobile_num_can_not_empty));
            return;
        }
        // The countdown starts before the request is sent and does not depend on its outcome. The
        // link stays disabled for the full 60 s whichever callback runs.
        countDownTimer.start();
        LoadingDialog.startDialog(mActivity);
        // Passes the literal purpose string "lostPasswd" along with "+86" and the number.
        HttpModel.sendPhoneCode(mActivity, "+86", edtMobile.getText().toString(), "lostPasswd", new CodeMsgResult() {
            @Override
            public void onSuccess(String message) {
                ToastUtils.showShortToast(mActivity, message);
                LoadingDialog.stopDialog();
            }

            @Override
            public void onError(int code, String message, Exception e) {
                // Errors use a long toast, while success uses a short one.
                ToastUtils.showLongToast(mActivity, message);
                LoadingDialog.stopDialog();
            }
        });
    }

}
