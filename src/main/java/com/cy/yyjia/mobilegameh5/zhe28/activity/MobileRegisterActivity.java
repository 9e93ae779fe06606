/*
 * Phone-number registration screen: the user enters mobile, verification code and password, plus
 * real name and ID number when Globals.IS_AUTHEN is set, and must tick the agreement checkbox.
 * click dispatches every bound control; sendCode requests a code and starts a 60 s countdown that
 * locks the send button, and register validates the form and then submits it through HttpModel.
 * Both show the shared LoadingDialog while a request is running and stop it in each callback. A
 * successful registration opens the login screen and finishes this one.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeMsgResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.ClearEditText;

public class MobileRegisterActivity extends BaseActivity {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_agreement)
  TextView tvAgreement;
  @BindView(R.id.edt_mobile)
  ClearEditText edtMobile;
  @BindView(R.id.edt_code)
  ClearEditText edtCode;
  @BindView(R.id.edt_password)
  ClearEditText edtPassword;
  @BindView(R.id.edt_real_name)
  ClearEditText edtRealName;
  @BindView(R.id.edt_id_num_code)
  ClearEditText edtIDNum;
  @BindView(R.id.tv_send_code)
  TextView tvSendCode;
  @BindView(R.id.checkbox)
  CheckBox checkBox;
  @BindView(R.id.ll_real_name)
  LinearLayout llRealName;

  /**
   * 发送验证码倒计时
   */
  private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

    @Override
    public void onTick(long millisUntilFinished) {
      tvSendCode.setText((millisUntilFinished / 1000) + "s");
      tvSendCode.setTextColor(getResources().getColor(R.color.new_single_data));
      tvSendCode.setEnabled(false);
    }

    @Override
    public void onFinish() {
      tvSendCode.setEnabled(true);
      tvSendCode.setTextColor(getResources().getColor(R.color.btn_purchase_subsidiary));
      tvSendCode.setText(getResources().getString(R.string.send_verify_code));
    }
  };

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancelling stops pending ticks from touching the views after the activity is gone.
    countDownTimer.cancel();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStatusBarColor(R.color.white);
    // The bound fields are used right after super.onCreate, so they must already be bound by then.
    tvTitle.setText(getResources().getString(R.string.register_by_phone));
    // Wraps the app name in book-title brackets, e.g. an app name X gives 《X用户协议》.
    String agreement = "《" + getResources().getString(R.string.app_name) + "用户协议》";
    tvAgreement.setText(agreement);
    // The real-name block is shown only when IS_AUTHEN is set, which matches the extra checks in
    // register.
    if (Globals.IS_AUTHEN) {
      llRealName.setVisibility(View.VISIBLE);
    } else {
      llRealName.setVisibility(View.GONE);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_mobile_register;
  }

  /**
   * tv_agreement is listed but has no case, so a tap on it reaches default and does nothing; the
   * two agreement links open AgreementActivity with a site_help_key of agreement or privacyPolicy.
   */
  @OnClick({R.id.iv_left, R.id.tv_login, R.id.tv_common_register, R.id.btn_register, R.id.tv_send_code, R.id.tv_agreement, R.id.tv_yonghuxieyi, R.id.tv_yinsixieyi})
  public void click(View v) {
    switch (v.getId()) {
      case R.id.iv_left:
        JumpUtils.finish(mActivity);
        return;
      case R.id.tv_common_register:
        JumpUtils.Jump2OtherActivity(mActivity, RegisterActivity.class);
        return;
      case R.id.tv_login:
        JumpUtils.Jump2OtherActivity(mActivity, LoginActivity.class);
        return;
      case R.id.tv_send_code:
        sendCode();
        return;
      case R.id.btn_register:
        register();
        return;
      case R.id.tv_yonghuxieyi:
        Bundle b = new Bundle();
        b.putString("site_help_key", "agreement");
        JumpUtils.Jump2OtherActivity(mActivity, AgreementActivity.class, b);
        return;
      case R.id.tv_yinsixieyi:
        Bundle b1 = new Bundle();
        b1.putString("site_help_key", "privacyPolicy");
        JumpUtils.Jump2OtherActivity(mActivity, AgreementActivity.class, b1);
        return;
      default:
        return;
    }
  }

  /**
   * 注册
   */
  private void register() {
    // Checks run in a fixed order and stop at the first failure with one toast: mobile, code,
    // password, then real name and ID only under IS_AUTHEN, then the agreement checkbox.
    if (TextUtils.isEmpty(edtMobile.getText().toString())) {
      ToastUtils.showShortToast(mActivity, getResources().getString(R.string.mobile_num_can_not_empty));
    } else if (TextUtils.isEmpty(edtCode.getText().toString())) {
      ToastUtils.showShortToast(mActivity, getResources().getString(R.string.verify_code_can_not_empty));
    } else if (TextUtils.isEmpty(edtPassword.getText().toString())) {
      ToastUtils.showShortToast(mActivity, getResources().getString(R.string.password_can_not_empty));
    } else if (Globals.IS_AUTHEN && TextUtils.isEmpty(edtRealName.getText().toString())) {
      ToastUtils.showShortToast(mActivity, getResources().getString(R.string.input_real_name));
    } else if (Globals.IS_AUTHEN && TextUtils.isEmpty(edtIDNum.getText().toString())) {
      ToastUtils.showShortToast(mActivity, getResources().getString(R.string.input_id_num));
    } else if (!checkBox.isChecked()) {
      ToastUtils.showShortToast(mActivity, getResources().getString(R.string.check_agreement));
    } else {
      LoadingDialog.startDialog(mActivity);
      // Real name and ID are sent even when IS_AUTHEN is off, and then carry whatever text the
      // hidden fields hold; the country code goes as "86" with an empty string and "phone".
      HttpModel.register(mActivity, edtMobile.getText().toString(), edtPassword.getText().toString(), edtCode.getText().toString(),
          "86", "", "phone",edtIDNum.getText().toString(),edtRealName.getText().toString(), new CodeDataResult() {
            @Override
            public void onSuccess(String msg) {
              // On success the login screen opens and this activity finishes, so back does not
              // return to the filled form.
              ToastUtils.showShortToast(mActivity, R.string.register_successful);
              LoadingDialog.stopDialog();
              JumpUtils.Jump2OtherActivity(mActivity, LoginActivity.class);
              finish();
            }

            @Override
            public void onError(int code, String msg, Exception e) {
              // The server message is shown as it comes, and the form stays filled for another
              // try.
              ToastUtils.showLongToast(mActivity, msg);
              LoadingDialog.stopDialog();
            }
          });
    }
  }

  /**
   * 发送验证码
   */
  private void sendCode() {
    // Only the mobile field is checked; if it is empty, a toast is shown and nothing is sent.
    if (TextUtils.isEmpty(edtMobile.getText().toString())) {
      ToastUtils.showShortToast(mActivity, getResources().getString(R.string.mobile_num_can_not_empty));
      return;
    } else {
      LoadingDialog.startDialog(mActivity);
      // The countdown starts when the request is sent, not on success, so the button stays locked
      // for 60 s whichever callback fires.
      countDownTimer.start();
      // The request carries "+86" as the country prefix and the literal "reg" along with the
      // number.
      HttpModel.sendPhoneCode(mActivity, "+86", edtMobile.getText().toString(), "reg", new CodeMsgResult() {
        @Override
        public void onSuccess(String msg) {
          ToastUtils.showLongToast(mActivity, msg);
          LoadingDialog.stopDialog();
        }

        @Override
        public void onError(int code, String msg, Exception e) {
          ToastUtils.showLongToast(mActivity, msg);
          LoadingDialog.stopDialog();
        }
      });
    }
  }
}
