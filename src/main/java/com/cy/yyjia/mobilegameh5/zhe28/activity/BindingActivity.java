/*
 * Binds a phone number or e-mail to the logged-in account in two steps. First, sendCode asks the
 * server to send a code to the typed contact. Then bind submits the contact and that code through
 * setUserInfo, stores the contact locally and closes the screen. Both steps pass checkContact
 * first. A user who is not logged in is sent to LoginActivity, and this screen closes before any
 * view is looked up. A 60-second countdown locks the send-code button, and onDestroy cancels it.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.constants.Constants;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.LoadingDialog;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeMsgResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.ClearEditText;

/**
 * Binds (or changes) the account's phone or e-mail with a code sent to it. Extras: "_type"
 * "phone" | "email"; "binding_type" true when nothing is bound yet (the default).
 */
public class BindingActivity extends BaseActivity implements View.OnClickListener {

    /** The codeType of the codes this screen asks for; ac=user checks it. */
    private static final String CODE_TYPE = "bind";

    private ClearEditText edtContact;
    private ClearEditText edtCode;
    private TextView tvSendCode;
    /**
     * Anything other than "email" in "_type", a missing extra included, means phone.
     */
    private boolean isPhone;
    /**
     * Sent with both the code request and the binding: "+86" for a phone, "0" for an e-mail.
     */
    private String telArea;

    /**
     * Ticks once a second for 60 s. For example, millisUntilFinished 42500 shows "42s". Every tick
     * keeps the button disabled until onFinish enables it again and restores its text.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvSendCode.setText((millisUntilFinished / 1000) + "s");
            tvSendCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvSendCode.setEnabled(true);
            tvSendCode.setText(R.string.send_verify_code);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        if (!SPModel.getLoginStatus(mActivity)) {
            JumpUtils.Jump2OtherActivity(mActivity, LoginActivity.class);
            finish();
            // Returning here skips all view setup. onDestroy still runs and cancels a timer that
            // was never started.
            return;
        }
        isPhone = !Constants.EMAIL.equals(getIntent().getStringExtra("_type"));
        boolean notBound = getIntent().getBooleanExtra("binding_type", true);
        telArea = isPhone ? "+86" : "0";
        edtContact = findViewById(R.id.edt_contact);
        edtCode = findViewById(R.id.edt_code);
        tvSendCode = findViewById(R.id.tv_send_code);
        TextView tvTitle = findViewById(R.id.tv_title);
        if (isPhone) {
            tvTitle.setText(notBound ? R.string.bind_phone : R.string.change_phone);
            edtContact.setHint(R.string.input_phone);
            edtContact.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            tvTitle.setText(notBound ? R.string.bind_email : R.string.change_email);
            edtContact.setHint(R.string.input_email);
            edtContact.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
        }
        findViewById(R.id.iv_left).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        tvSendCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_left) {
            JumpUtils.finish(mActivity);
        } else if (id == R.id.tv_send_code) {
            if (checkContact()) {
                sendCode();
            }
        } else if (id == R.id.btn_ok) {
            if (!checkContact()) {
                return;
            }
            // The code is only checked for being empty; the server judges whether it is right.
            if (TextUtils.isEmpty(edtCode.getText().toString())) {
                ToastUtils.showShortToast(mActivity, R.string.verify_code_can_not_empty);
                return;
            }
            bind();
        }
    }

    /** A phone must have 11 digits (the screens mask it as 3 + **** + 4), an e-mail an "@". */
    private boolean checkContact() {
        // Trims the typed contact; the same trimmed text is what sendCode and bind send.
        String contact = edtContact.getText().toString().trim();
        // Only exactly eleven digits pass. For example, 12345678901 passes, while +8612345678901
        // or a 10-digit number fails with a toast.
        if (isPhone && !contact.matches("\\d{11}")) {
            ToastUtils.showShortToast(mActivity, R.string.input_phone);
            return false;
        }
        // For an e-mail the only local check is that it contains "@".
        if (!isPhone && !contact.contains("@")) {
            ToastUtils.showShortToast(mActivity, R.string.input_email);
            return false;
        }
        return true;
    }

    private void sendCode() {
        // The countdown starts before the request. The button therefore stays locked for the full
        // minute whether sending succeeds or fails.
        countDownTimer.start();
        LoadingDialog.startDialog(mActivity);
        HttpModel.sendPhoneCode(mActivity, telArea, edtContact.getText().toString().trim(), CODE_TYPE, new CodeMsgResult() {
            @Override
            public void onSuccess(String msg) {
                LoadingDialog.stopDialog();
                ToastUtils.showShortToast(mActivity, msg);
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                LoadingDialog.stopDialog();
                ToastUtils.showLongToast(mActivity, msg);
            }
        });
    }

    private void bind() {
        final String contact = edtContact.getText().toString().trim();
        LoadingDialog.startDialog(mActivity);
        // Passes the field type (phone or e-mail), the contact, the area and the code; every other
        // position is empty.
        HttpModel.setUserInfo(mActivity, SPModel.getUserId(mActivity), isPhone ? Constants.PHONE : Constants.EMAIL,
                "", "", "", "", "", contact, telArea, edtCode.getText().toString().trim(), "", "", "",
                new CodeDataResult() {
                    @Override
                    public void onSuccess(String data) {
                        LoadingDialog.stopDialog();
                        // The local copy changes only after the server accepts, so screens that
                        // read SPModel afterwards see the new contact.
                        if (isPhone) {
                            SPModel.setTelephone(mActivity, contact);
                        } else {
                            SPModel.setEmail(mActivity, contact);
                        }
                        ToastUtils.showShortToast(mActivity, R.string.bind_successful);
                        JumpUtils.finish(mActivity);
                    }

                    @Override
                    public void onError(int code, String msg, Exception e) {
                        LoadingDialog.stopDialog();
                        ToastUtils.showShortToast(mActivity, msg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks so that they no longer write to the button of a closed screen.
        countDownTimer.cancel();
    }
}
