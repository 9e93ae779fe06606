/*
 * Collects a real name and ID number and submits them as the user's ID-card update through
 * HttpModel.setUserInfo. A logged-out user is sent to LoginActivity before any view is bound, so
 * the rest of onCreate runs only when logged in. Nothing is sent until both fields are non-blank
 * after trimming, and a loading dialog covers the request. On success the verified flag is stored
 * in SPModel and a success dialog opens whose return callback finishes the activity; on error the
 * server message is shown as a toast.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.constants.Constants;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.LoadingDialog;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.RealNameSuccessDialog;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.ClearEditText;

/**
 * 实名认证: sends the real name and ID number (ac=user op idcard); on success the user is marked
 * verified and RealNameSuccessDialog closes the screen. Logged out, it leads to the login screen.
 */
public class RealNameActivity extends BaseActivity implements View.OnClickListener {

    private ClearEditText edtRealName;
    private ClearEditText edtIdNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        // The return after finish matters: without it the fields below would be looked up and
        // listeners attached on a screen that is already closing.
        if (!SPModel.getLoginStatus(mActivity)) {
            JumpUtils.Jump2OtherActivity(mActivity, LoginActivity.class);
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.real_name_verify);
        edtRealName = findViewById(R.id.edt_real_name);
        edtIdNum = findViewById(R.id.edt_id_num_code);
        findViewById(R.id.iv_left).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            JumpUtils.finish(mActivity);
        } else if (v.getId() == R.id.btn_ok) {
            verify();
        }
    }

    private void verify() {
        // Both values are trimmed, so a field holding only spaces counts as empty and shows its
        // toast instead of reaching the server.
        String realName = edtRealName.getText().toString().trim();
        String idCard = edtIdNum.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.showShortToast(mActivity, R.string.realname_is_empty);
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showShortToast(mActivity, R.string.id_card_is_empty);
            return;
        }
        LoadingDialog.startDialog(mActivity);
        // Only the name and ID number are filled in; every other profile argument is passed as an
        // empty string for the IDCARD operation.
        HttpModel.setUserInfo(mActivity, SPModel.getUserId(mActivity), Constants.IDCARD, "", "", "", "", "", "", "", "",
                realName, idCard, "", new CodeDataResult() {
                    @Override
                    public void onSuccess(String data) {
                        LoadingDialog.stopDialog();
                        // The flag is saved before the dialog appears, so other screens read the
                        // user as verified even if this one is left without tapping the dialog.
                        SPModel.setRealNameVerified(mActivity, true);
                        RealNameSuccessDialog dialog = new RealNameSuccessDialog();
                        dialog.setReturnListener(new RealNameSuccessDialog.onReturnListener() {
                            @Override
                            public void resultResut() {
                                // The screen closes only through the dialog's callback, not right
                                // after the request returns.
                                finish();
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "real_name_success");
                    }

                    @Override
                    public void onError(int code, String msg, Exception e) {
                        // The loading dialog is stopped on both paths, so a failed request does
                        // not leave the screen blocked.
                        LoadingDialog.stopDialog();
                        ToastUtils.showShortToast(mActivity, msg);
                    }
                });
    }
}
