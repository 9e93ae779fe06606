/*
 * Shows the task page with the user's stored money value, entry buttons for daily, new-user,
 * achievement and invite tasks, and an exchange button. The value is refreshed from SPModel on
 * each resume and shows "0" when logged out. The daily, new-user, achievement and exchange buttons
 * send a logged-out user to LoginActivity and do nothing further when logged in. Only the invite
 * button opens another screen, AccountSecurityActivity, after passing the login check.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;

public class TaskActivity extends BaseActivity {


    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;



    /**
     * One handler for the back arrow and the task buttons.
     */
    @OnClick({R.id.iv_left, R.id.tv_exchange, R.id.imv_invite, R.id.imv_daily, R.id.imv_new_user_task, R.id.imv_achievement_task})
    public void click(View view){
        switch (view.getId()){
            case R.id.iv_left:
                JumpUtils.finish(mActivity);
                break;
            case R.id.imv_achievement_task:
                if(!SPModel.getLoginStatus(mActivity)){
                    // 判断是否登录，没有登录，直接跳转 至登录
                    JumpUtils.Jump2OtherActivity(mActivity, LoginActivity.class);
                    return;
                }
                break;
            case R.id.imv_new_user_task:
                if(!SPModel.getLoginStatus(mActivity)){
                    // 判断是否登录，没有登录，直接跳转 至登录
                    JumpUtils.Jump2OtherActivity(mActivity, LoginActivity.class);
                    return;
                }
                break;
            case R.id.imv_daily:
                if(!SPModel.getLoginStatus(mActivity)){
                    // 判断是否登录，没有登录，直接跳转 至登录
                    JumpUtils.Jump2OtherActivity(mActivity, LoginActivity.class);
                    return;
                }
                break;

            case R.id.tv_exchange:
                if(!SPModel.getLoginStatus(mActivity)){
                    // 判断是否登录，没有登录，直接跳转 至登录
                    JumpUtils.Jump2OtherActivity(mActivity, LoginActivity.class);
                    return;
                }
                break;
            // Unlike the other buttons, a logged-out tap here is ignored without opening login,
            // while a logged-in tap opens AccountSecurityActivity.
            case R.id.imv_invite:
                if(!SPModel.getLoginStatus(mActivity)){
                    return;
                }
                JumpUtils.Jump2OtherActivity(mActivity, AccountSecurityActivity.class);
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.base_color);
        setAndroidNativeLightStatusBar(mActivity, false);
    }

    private void showData() {
        // Logged in, the amount stored by SPModel is shown as text. Logged out, "0" is written, so
        // a value shown before logout is replaced on the next resume.
        if(SPModel.getLoginStatus(mActivity)){
            tvMoney.setText(SPModel.getUserMoney(mActivity));
        }else{
            tvMoney.setText("0");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance is read on every resume, so it is current after returning from login.
        showData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
