/*
 * Shows the account's binding and verification states and sends each row to the screen that
 * changes it. onCreate only wires the rows and hides the password row for third-party logins.
 * onResume asks for the current user's info every time the screen comes to the front, so a change
 * made on a child screen shows on return. showState writes the row texts and the three flags that
 * onClick later passes on or checks. Until the first reply the flags keep their defaults: both
 * bind flags true and isVerify false.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.UserInfo;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.ItemMenuView;

/**
 * 账号安全: the phone, e-mail, real-name and password rows, each showing its state from ac=user
 * op info and opening the screen that changes it. Third-party accounts have no password row.
 */
public class AccountSecurityActivity extends BaseActivity implements View.OnClickListener {

    private ItemMenuView imvBindingPhone;
    private ItemMenuView imvBindingEmail;
    private ItemMenuView imvVerify;
    private ItemMenuView imvUpdatePwd;

    /**
     * True when no phone is stored. It starts true, so a tap before the reply opens
     * BindingActivity as a first binding rather than a change.
     */
    private boolean isPhoneBind = true;
    private boolean isEmailBind = true;
    /**
     * Set from whether an ID card number came back. While it is true, a tap on the real-name row
     * only toasts instead of opening RealNameActivity.
     */
    private boolean isVerify;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.account_security);
        imvBindingPhone = findViewById(R.id.imv_binding_mobile_phone);
        imvBindingEmail = findViewById(R.id.imv_binding_email);
        imvVerify = findViewById(R.id.imv_real_name_verify);
        imvUpdatePwd = findViewById(R.id.imv_update_password);
        if (SPModel.isThirdLogin(mActivity)) {
            imvUpdatePwd.setVisibility(View.GONE);
        }
        findViewById(R.id.iv_left).setOnClickListener(this);
        imvBindingPhone.setOnClickListener(this);
        imvBindingEmail.setOnClickListener(this);
        imvVerify.setOnClickListener(this);
        imvUpdatePwd.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A failed request is ignored, so the rows and flags keep whatever the last reply or the
        // defaults gave them.
        HttpModel.getUserInfo(mActivity, SPModel.getUserId(mActivity), new CodeDataResult() {
            @Override
            public void onSuccess(String json) {
                UserInfo info = JsonUtils.GsonToBean(json, UserInfo.class);
                if (info != null) {
                    showState(info);
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
            }
        });
    }

    private void showState(UserInfo info) {
        // The flag holds true when the phone is empty. This matches BindingActivity's
        // "binding_type", which is true when nothing is bound yet.
        isPhoneBind = TextUtils.isEmpty(info.getTelphone());
        if (isPhoneBind) {
            imvBindingPhone.setData(getResources().getString(R.string.no_binding));
        } else {
            // Masks the middle digits and expects an 11-character number. For example, 12345678901
            // shows as 123****8901.
            imvBindingPhone.setData(info.getTelphone().substring(0, 3) + "****" + info.getTelphone().substring(7, 11));
        }
        isEmailBind = TextUtils.isEmpty(info.getEmail());
        imvBindingEmail.setData(isEmailBind ? getResources().getString(R.string.no_binding) : info.getEmail());
        isVerify = !TextUtils.isEmpty(info.getIdCard());
        if (isVerify) {
            imvVerify.setData(getResources().getString(R.string.already_verify));
            imvVerify.setDataColor(R.color.font_color_green);
        } else {
            imvVerify.setData(getResources().getString(R.string.no_verify));
        }
        imvUpdatePwd.setData("点击修改");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_left) {
            JumpUtils.finish(mActivity);
        } else if (id == R.id.imv_binding_mobile_phone || id == R.id.imv_binding_email) {
            Bundle bundle = new Bundle();
            boolean phone = id == R.id.imv_binding_mobile_phone;
            // Tells BindingActivity two things: whether this is a first binding or a change,
            // through the flag of the tapped row, and which contact to edit, "phone" or "email".
            bundle.putBoolean("binding_type", phone ? isPhoneBind : isEmailBind);
            bundle.putString("_type", phone ? "phone" : "email");
            JumpUtils.Jump2OtherActivity(mActivity, BindingActivity.class, bundle);
        } else if (id == R.id.imv_real_name_verify) {
            if (isVerify) {
                ToastUtils.showLongToast(mActivity, R.string.already_verify);
            } else {
                JumpUtils.Jump2OtherActivity(mActivity, RealNameActivity.class);
            }
        } else if (id == R.id.imv_update_password) {
            JumpUtils.Jump2OtherActivity(mActivity, UpdatePasswordActivity.class);
        }
    }
}
