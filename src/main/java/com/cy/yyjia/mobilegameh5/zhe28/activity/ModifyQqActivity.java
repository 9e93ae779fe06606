/*
 * Screen for changing the user's QQ number. It reuses the nickname layout with its own title and
 * hint. The first time the field gains focus it is filled from the stored QQ. The right-hand
 * action sends the entry through HttpModel.setQQ. On success the value is saved locally, a
 * NickNameEvent is posted on the default EventBus, and the screen finishes. On failure only a
 * toast shows.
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

public class ModifyQqActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edt_keyword)
    ClearEditText edtKeyword;

    /**
     * True until a non-empty stored QQ has been copied in. After that, later focus gains keep
     * whatever the user typed.
     */
    private boolean firstFocus = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        initView();
    }

    private void initView() {
        tvTitle.setText(getResources().getString(R.string.modify_qq));
        // The hint is set in code because the shared layout belongs to both edit screens.
        edtKeyword.setHint("请输入QQ");
        edtKeyword.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && firstFocus) {
                    // If nothing is stored, the field stays empty and firstFocus stays true, so
                    // the next focus gain checks again.
                    if (!TextUtils.isEmpty(SPModel.getQq(mActivity))) {
                        edtKeyword.setText(SPModel.getQq(mActivity));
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
                JumpUtils.finish(ModifyQqActivity.this);
                break;
            case R.id.tv_right:
                // Only the empty string is rejected; the content is not checked further before
                // sending.
                if(!TextUtils.isEmpty(edtKeyword.getText().toString())){
                    modifyQq();
                }else {
                    ToastUtils.showShortToast(mActivity, getResources().getString(R.string.modify_qq_name));
                }

                break;
        }
    }

    private void modifyQq() {
        // The argument order differs from setUserInfo: the "qq" literal comes before the user id,
        // then the entered text.
        HttpModel.setQQ(mActivity, "qq", SPModel.getUserId(mActivity), edtKeyword.getText().toString(),
                new CodeDataResult() {
                    @Override
                    public void onSuccess(String json) {
                        // The field is read again when the reply arrives, so edits made while the
                        // request was in flight are what gets saved.
                        SPModel.setQq(mActivity, edtKeyword.getText().toString());
                        // The same NickNameEvent as the nickname screen is posted.
                        EventBus.getDefault().post(new NickNameEvent());
                        JumpUtils.finish(mActivity);
                    }

                    @Override
                    public void onError(int code, String msg, Exception e) {
                        ToastUtils.showShortToast(mActivity, R.string.update_fail);
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_info;
    }

}
