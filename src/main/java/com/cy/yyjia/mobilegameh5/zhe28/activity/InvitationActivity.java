/*
 * Shows the user's invitation count, reward and rule text, and lets the user share an invitation
 * link or open the invite and income lists. onCreate fetches the invitation info once through
 * HttpModel.getInvitationInfo, and onSuccess stores it in inviteInfo and fills the three text
 * views. shareInfo reads that stored object, so a share tap has no effect until a response has
 * parsed. A failed request leaves the screen at its layout defaults with no message.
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
import com.cy.yyjia.mobilegameh5.zhe28.bean.InvitationInfo;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.ShareGameDialog;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.LogUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class InvitationActivity extends BaseActivity {

    @BindView(R.id.tv_invitenum)
    TextView tvInviteNum;
    @BindView(R.id.tv_rewardnum)
    TextView tvRewardNum;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    /**
     * Last parsed invitation response; null until onSuccess runs with a parsable body, and
     * shareInfo depends on it.
     */
    private InvitationInfo inviteInfo;

    /**
     * All four clickable views share this handler, and the view id picks the action.
     */
    @OnClick({R.id.tv_invitenum_btn, R.id.iv_left, R.id.tv_incomenum_btn, R.id.tv_share})
    public void click(View view){
        switch (view.getId()){
            case R.id.tv_share:
                shareInfo();
                break;
            case R.id.iv_left:
                JumpUtils.finish(mActivity);
                break;
            case R.id.tv_incomenum_btn:
                JumpUtils.Jump2OtherActivity(mActivity, IncomeActivity.class);
                break;
            case R.id.tv_invitenum_btn:
                JumpUtils.Jump2OtherActivity(mActivity, InviteActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(this, false);

        requestData();
    }

    private void requestData(){
        HttpModel.getInvitationInfo(mActivity, new CodeDataResult() {
            @Override
            public void onSuccess(String response) {
                // The local shadows the field; the next line copies it over, even when parsing
                // gave null.
                InvitationInfo inviteInfo = JsonUtils.GsonToBean(response, InvitationInfo.class);
                InvitationActivity.this.inviteInfo = inviteInfo;
                if (inviteInfo != null) {
                    setInvitationDetial(inviteInfo);
                }

            }

            @Override
            public void onError(int code, String errMsg, Exception e) {

            }
        });

    }

    private void setInvitationDetial(InvitationInfo inviteInfo) {
        // A missing or empty count shows "0" rather than blank text; the reward is handled the
        // same way below.
        if (TextUtils.isEmpty(inviteInfo.getInviteCount())){
            tvInviteNum.setText("0");
        }
        else{
            tvInviteNum.setText(inviteInfo.getInviteCount());
        }
        if (TextUtils.isEmpty(inviteInfo.getInviteReward())){
            tvRewardNum.setText("0");
        }
        else{
            tvRewardNum.setText(inviteInfo.getInviteReward());
        }

        // The rule text is set as received, with no fallback.
        tvRule.setText(inviteInfo.getInviteRule());
    }

    private void shareInfo() {
        // Before the info has loaded, share taps are ignored.
        if (inviteInfo != null) {
            String inviteUrl = inviteInfo.getInviteUrl();
            String inviteTitle = inviteInfo.getInviteTitle();
            String picUrl = inviteInfo.getInvitePic();
            // The picture URL becomes the thumbnail, and the invite URL is the link of a web share
            // carrying the title and description.
            UMImage image = new UMImage(mActivity, picUrl);
            UMWeb web = new UMWeb(inviteUrl);
            web.setTitle(inviteTitle);
            web.setDescription(inviteInfo.getInviteDesc());
            web.setThumb(image);
            ShareGameDialog shareDialog = new ShareGameDialog(mActivity);
            // The listener below travels with the content and reports the outcome by toast.
            shareDialog.share(web, umShareListener);
            shareDialog.show();
        }
    }
    /**
     * onStart and onCancel do nothing; only a result or an error gives feedback, and an error's
     * message is logged when a throwable is present.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {

        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            ToastUtils.showShortToast(mActivity,"分享成功了");
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
            ToastUtils.showShortToast(mActivity,"分享失败啦");
            if(throwable!=null){
                LogUtils.E("throw:"+throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {

        }
    };
}
