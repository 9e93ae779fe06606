/*
 * Shows the account-name registration screen and sends the registration request. `click` routes
 * each bound view to `register()`, to another screen, or to finishing this one. `onCreate` fills
 * the title and agreement label and shows or hides the real-name section from `Globals.IS_AUTHEN`.
 * `register()` reads the same flag, so the fields on screen and the fields it checks stay in step.
 * `register()` stops at the first invalid field with a toast, then opens the loading dialog and
 * calls `HttpModel.register`. Both callbacks close the dialog, and success opens the login screen
 * and finishes this one.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.constants.Globals;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.LoadingDialog;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.ClearEditText;

public class RegisterActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.edt_username)
    ClearEditText edtUsername;
    @BindView(R.id.edt_email)
    ClearEditText edtEmail;
    @BindView(R.id.edt_password)
    ClearEditText edtPassword;
    @BindView(R.id.edt_password_again)
    ClearEditText etConfirmPassword;
    @BindView(R.id.edt_real_name)
    ClearEditText edtRealName;
    @BindView(R.id.edt_id_num_code)
    ClearEditText edtIDNum;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.ll_real_name)
    LinearLayout realNameModule;

    /**
     * One handler serves every id listed here. It switches on the clicked view's id, so an id with
     * no matching case does nothing.
     */
    @OnClick({R.id.tv_forget_password, R.id.iv_left, R.id.tv_register_now,
            R.id.btn_register, R.id.tv_agreement, R.id.tv_login, R.id.tv_yinsixieyi,
            R.id.tv_yonghuxieyi})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                register();
                break;
            case R.id.iv_left:
                JumpUtils.finish(mActivity);
                break;
            case R.id.tv_forget_password:
                JumpUtils.Jump2OtherActivity(mActivity, ResetPasswordActivity.class);
                break;
            case R.id.tv_register_now:
                JumpUtils.Jump2OtherActivity(mActivity, MobileRegisterActivity.class);
                break;
            case R.id.tv_login:
                JumpUtils.Jump2OtherActivity(mActivity, LoginActivity.class);
                break;
            case R.id.tv_yinsixieyi:
                // Both agreement links open `AgreementActivity`. The only difference is the
                // `site_help_key` extra: "privacyPolicy" here and "agreement" in the next case.
                Bundle bundle = new Bundle();
                bundle.putString("site_help_key", "privacyPolicy");
                JumpUtils.Jump2OtherActivity(mActivity, AgreementActivity.class, bundle);
                break;
            case R.id.tv_yonghuxieyi:
                Bundle bundle1 = new Bundle();
                bundle1.putString("site_help_key", "agreement");
                JumpUtils.Jump2OtherActivity(mActivity, AgreementActivity.class, bundle1);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        tvTitle.setText(getResources().getString(R.string.common_register));
        // Wraps the app name plus the 用户协议 suffix in 《》 brackets. For example, an app named X
        // shows 《X用户协议》.
        String defaultAgreement = "《" + getResources().getString(R.string.app_name) + "用户协议" + "》";
        tvAgreement.setText(defaultAgreement);
        // `register()` checks this same flag before requiring real name and ID number. Changing
        // one place without the other would either hide fields that are required or require fields
        // that are hidden.
        if (Globals.IS_AUTHEN) {
            realNameModule.setVisibility(View.VISIBLE);
        } else {
            realNameModule.setVisibility(View.GONE);
        }
    }


    /**
     * 注册
     */
    private void register() {

        // Checks run in a fixed order: username, password, confirmation, match, then real name and
        // ID number (only when `IS_AUTHEN`), and the agreement box last. The first failure shows
        // one toast and returns, so each tap reports a single problem.
        if (TextUtils.isEmpty(edtUsername.getText().toString())) {
            ToastUtils.showShortToast(mActivity, R.string.username_can_not_empty);
            return;
        }
        if (TextUtils.isEmpty(edtPassword.getText().toString())) {
            ToastUtils.showShortToast(mActivity, R.string.password_can_not_empty);
            return;
        }
        if (TextUtils.isEmpty(etConfirmPassword.getText().toString())) {
            ToastUtils.showShortToast(mActivity, R.string.confirm_password_can_not_empty);
            return;
        }
        // This is an exact string comparison, so case and spaces count. For example, "abc" and
        // "abc " do not match.
        if (!edtPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
            ToastUtils.showShortToast(mActivity, R.string.input_password_different);
            return;
        }
        if (Globals.IS_AUTHEN) {
            if (TextUtils.isEmpty(edtRealName.getText().toString())) {
                ToastUtils.showShortToast(mActivity, R.string.realname_is_empty);
                return;
            }
            if (TextUtils.isEmpty(edtIDNum.getText().toString())) {
                ToastUtils.showShortToast(mActivity, R.string.id_card_is_empty);
                return;
            }
        }
        // The agreement box is checked last. A form with an empty field and an unticked box
        // reports the empty field first.
        if (!checkBox.isChecked()) {
            ToastUtils.showShortToast(mActivity, getResources().getString(R.string.check_agreement));
            return;
        }
        // The dialog opens before the request is sent. Each callback below stops it, and that is
        // the only place it is closed.
        LoadingDialog.startDialog(mActivity);
        // The ID number and real name are read and sent on every call. When `IS_AUTHEN` is false
        // they carry whatever the hidden fields contain.
        HttpModel.register(mActivity, edtUsername.getText().toString(), edtPassword.getText().toString(),
                "", "", "user@mail.example", "account", // 邮箱为固定占位值
                edtIDNum.getText().toString(),
                edtRealName.getText().toString(), new CodeDataResult() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtils.showShortToast(mActivity, R.string.register_successful);
                        LoadingDialog.stopDialog();
                        JumpUtils.Jump2OtherActivity(mActivity, LoginActivity.class);
                        // Finishing after the jump removes the register screen from the back
                        // stack, so Back from the login screen does not return to the filled form.
                        finish();
                    }

                    @Override
                    public void onError(int code, String message, Exception e) {
                        // The message from the error callback is shown as given. The form is left
                        // filled, so the user can correct it and tap again.
                        ToastUtils.showShortToast(mActivity, message);
                        LoadingDialog.stopDialog();
                    }
                });
    }


}
