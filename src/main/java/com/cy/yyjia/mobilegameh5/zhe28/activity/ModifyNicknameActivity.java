/*
 * Screen for changing the user's nickname. The first time the edit field gains focus it is filled
 * with the stored nickname. The right-hand action sends the entered text to the server. On success
 * the text is saved locally, a NickNameEvent is posted on the default EventBus for its
 * subscribers, and the screen finishes. On error only a toast shows and the screen stays open. The
 * layout is the same one the QQ screen uses.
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
import com.cy.yyjia.mobilegameh5.zhe28.event.NickNameEvent;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;

public class ModifyNicknameActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edt_keyword)
    ClearEditText edtKeyword;

    /**
     * Stays true until a non-empty stored nickname has been copied into the field, so later focus
     * changes leave the user's edits alone. If no nickname is stored, every focus gain checks
     * again.
     */
    private boolean firstFocus = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        initView();
    }

    private void initView() {
        tvTitle.setText(getResources().getString(R.string.modify_nick_name));
        edtKeyword.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && firstFocus) {
                    // The stored value is read twice, once to test it and once to set it. An empty
                    // stored value leaves the field as it is.
                    if (!TextUtils.isEmpty(SPModel.getNickName(mActivity))) {
                        edtKeyword.setText(SPModel.getNickName(mActivity));
                        firstFocus = false;
                    }
                }
            }
        });

    }


    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                JumpUtils.finish(ModifyNicknameActivity.this);
                break;
            case R.id.tv_right:
                // Only a non-empty entry is sent. TextUtils.isEmpty checks length alone, so a
                // string of spaces passes. Blank input shows a prompt toast instead.
                if(!TextUtils.isEmpty(edtKeyword.getText().toString())){
                    modifyNickName();
                }else {
                    ToastUtils.showShortToast(mActivity, getResources().getString(R.string.modify_name));
                }
                break;
        }
    }

    private void modifyNickName() {
        // The user id, the literal "setInfo" and the new nickname are filled in. Every remaining
        // text argument is an empty string.
        HttpModel.setUserInfo(mActivity, SPModel.getUserId(mActivity), "setInfo", edtKeyword.getText().toString(),
                "", "", "", "", "", "", "", "",
                "", "", new CodeDataResult() {
                    @Override
                    public void onSuccess(String json) {
                        // The field is read again when the reply arrives, so whatever it holds at
                        // that moment is what gets stored, not necessarily the text that was sent.
                        SPModel.setNickName(mActivity, edtKeyword.getText().toString());
                        EventBus.getDefault().post(new NickNameEvent());
                        JumpUtils.finish(mActivity);
                    }

                    @Override
                    public void onError(int code, String msg, Exception e) {
                        // The error code and message are ignored; a fixed failure toast shows and
                        // the field keeps its text for another try.
                        ToastUtils.showShortToast(mActivity, R.string.update_fail);
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_info;
    }

}
