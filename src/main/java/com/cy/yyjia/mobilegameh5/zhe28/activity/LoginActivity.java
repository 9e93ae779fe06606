/*
 * Runs the login screen, signing in by account name and password or through WEIXIN or QQ via the
 * social SDK. Both paths end in HttpModel.login, the account path directly and the social path
 * only after umAuthListener receives the platform's user data. A successful reply has a "cookies"
 * JSON string and a "userInfo" object, which are written into SPModel together with the login
 * flags. Then an empty MessageEvent is posted on the default EventBus, the real-name screen is
 * opened if required, and the activity finishes. A loading dialog is started before each request
 * and stopped in each of its callbacks.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.CookiesInfo;
import com.cy.yyjia.mobilegameh5.zhe28.bean.MessageEvent;
import com.cy.yyjia.mobilegameh5.zhe28.bean.UserInfo;
import com.cy.yyjia.mobilegameh5.zhe28.constants.Globals;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.LoadingDialog;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.ClearEditText;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：登录界面
 */

public class LoginActivity extends BaseActivity {

    /**
     * Returns the layout resource id for this screen, whose views the fields below are bound to.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * These view fields are assigned by LoginActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.edt_username)
    ClearEditText edtUsername;

    @BindView(R.id.edt_password)
    ClearEditText edtPassword;

    @BindView(R.id.ll_wx)
    LinearLayout llWX;

    @BindView(R.id.ll_qq)
    LinearLayout llQQ;

    /**
     * The binding class sends clicks from all six ids here, each through a debouncing listener, so
     * rapid repeat taps are dropped before reaching this switch.
     */
    @OnClick({R.id.btn_login, R.id.iv_left, R.id.tv_forget_password, R.id.tv_register_now,R.id.ll_wx,R.id.ll_qq})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.iv_left:
                JumpUtils.finish(mActivity);
                break;
                //wx 登录
            case R.id.ll_wx:
                thirdLogin(SHARE_MEDIA.WEIXIN);
                break;
                //qq 登录
            case R.id.ll_qq:
                thirdLogin(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_forget_password:
                JumpUtils.Jump2OtherActivity(mActivity, ResetPasswordActivity.class);
                break;
            case R.id.tv_register_now:
                JumpUtils.Jump2OtherActivity(mActivity, MobileRegisterActivity.class);
                break;
        }
    }

    /**
     * The status bar colour is set before super.onCreate, and the title is cleared to an empty
     * string afterwards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarColor(R.color.white);
        super.onCreate(savedInstanceState);
        tvTitle.setText("");
    }

    /**
     * Checks that both fields are non-empty, showing a short toast and returning early for the
     * first one that is empty, and only then sends the request.
     */
    private void login() {
        if (TextUtils.isEmpty(edtUsername.getText().toString())) {
            ToastUtils.showShortToast(mActivity, R.string.username_can_not_empty);
            return;
        }
        if (TextUtils.isEmpty(edtPassword.getText().toString())) {
            ToastUtils.showShortToast(mActivity, R.string.password_can_not_empty);
            return;
        }
        // The dialog started here is stopped in onSuccess and in onError.
        LoadingDialog.startDialog(mActivity);
        // The arguments follow the same order as the social call below (name, uid, type, openId,
        // unionId, name, iconurl), so here the password fills the uid slot, the type is "account",
        // and the four social fields are empty strings.
        HttpModel.login(mActivity, edtUsername.getText().toString(), edtPassword.getText().toString(),"account","","","","",new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.stopDialog();
                try {
                    // getString throws JSONException when "cookies" or "userInfo" is missing,
                    // which jumps to the catch block with some SPModel values possibly already
                    // written.
                    JSONObject jsonObject = new JSONObject(data);
                    String cookiesStr = jsonObject.getString("cookies");
                    // The raw cookie JSON is stored as it is, and the flattened form built below
                    // is stored separately.
                    SPModel.setCookiesStr(mActivity, cookiesStr);
                    List<CookiesInfo> cookiesInfoList = JsonUtils.jsonToList(cookiesStr, CookiesInfo.class);
                    String cookies = "";
                    // Each cookie adds name=value;& in list order, for example [{a,1},{b,2}] gives
                    // "a=1;&b=2;&", keeping the final "&"; an empty list stores "".
                    for (CookiesInfo cookiesInfo : cookiesInfoList) {
                        cookies += cookiesInfo.getName() + "=" + cookiesInfo.getValue() + ";" + "&";
                    }
                    SPModel.setCookies(mActivity, cookies);
                    String userInfoStr = jsonObject.getString("userInfo");
                    UserInfo userInfo = JsonUtils.GsonToBean(userInfoStr, UserInfo.class);
                    // The stored user id comes from the server's userInfo, not from the typed user
                    // name.
                    String uid = userInfo.getUid();
                    SPModel.setUserId(mActivity, uid);
                    // Message count, QQ, address and the login counter are saved only on this
                    // account path; the social path skips them.
                    SPModel.setMessageCount(mActivity,userInfo.getMessageCount());
                    SPModel.setUserName(mActivity, edtUsername.getText().toString());
                    SPModel.setPassword(mActivity, edtPassword.getText().toString());
                    SPModel.setNickName(mActivity, userInfo.getNickName());
                    SPModel.setEmail(mActivity, userInfo.getEmail());
                    SPModel.setTelephone(mActivity, userInfo.getTelphone());
                    SPModel.setAvatarUrl(mActivity, userInfo.getAvatar());
                    SPModel.setUserMoney(mActivity, userInfo.getMoney());
                    SPModel.setUserCredit(mActivity, userInfo.getAllCredit());
                    SPModel.setUserExperience(mActivity,userInfo.getAllExperience());
                    SPModel.setLoginStatus(mActivity, true);
                    SPModel.setThirdLogin(mActivity,false);
                    SPModel.setQq(mActivity,userInfo.getQq());
                    SPModel.setAddress(mActivity,userInfo.getAddress());
                    // A user counts as real-name verified exactly when the server returns a
                    // non-empty id card value.
                    if(TextUtils.isEmpty(userInfo.getIdCard())){
                        SPModel.setRealNameVerified(mActivity,false);
                    }else{
                        SPModel.setRealNameVerified(mActivity,true);
                    }
                    // The counter is read, incremented by one and written back, so the first
                    // successful login stores 1 when the stored value starts at 0.
                    int loginNum = SPModel.getLoginNum(mActivity);
                    SPModel.setLoginNum(mActivity,(loginNum+1));
                    ToastUtils.showLongToast(mActivity, R.string.login_successful);
                    // The event carries no data; subscribers only learn that the login state
                    // changed.
                    EventBus.getDefault().post(new MessageEvent());
                    // When Globals.IS_AUTHEN is true and the id card is empty, the real-name
                    // screen is started, and finish still runs right after, so the login screen
                    // closes either way.
                    if (!SPModel.getRealNameVerified(mActivity) && Globals.IS_AUTHEN) {//强制实名认证
                        JumpUtils.Jump2OtherActivity(mActivity, RealNameActivity.class);
                    }
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast(mActivity, R.string.login_failure);
                    LoadingDialog.stopDialog();
                }
            }

            @Override
            public void onError(int type, String msg, Exception e) {
                // The message text from the error callback is shown as it is.
                ToastUtils.showLongToast(mActivity, msg);
                LoadingDialog.stopDialog();
            }
        });
    }

    /**
     * Starts the dialog and asks the SDK for the platform's user info, with authorization required
     * first; the result arrives in umAuthListener, which stops the dialog in onComplete, onError
     * and onCancel.
     */
    private void thirdLogin(SHARE_MEDIA media){
        UMShareAPI.get(mActivity).isAuthorize(mActivity, media);//判断SDK 授权计划
        LoadingDialog.startDialog(mActivity);
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        // The config is set on the SDK instance before getPlatformInfo so that this request uses
        // it.
        UMShareAPI.get(this).setShareConfig(config); //配置信息
        UMShareAPI.get(mActivity).getPlatformInfo(mActivity,media,umAuthListener);
    }

    /**
     * Shared by both social buttons; which branch runs depends on the platform that is passed
     * back.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) { //暂未用到
        }
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            LoadingDialog.stopDialog();
            {
                if("WEIXIN".equals(platform.name())&&data!=null){
                    String uid = data.get("uid");
                    String openid = data.get("openid");
                    String unionid = data.get("unionid");
                    String iconurl = data.get("iconurl");
                    String accessToken = data.get("accessToken");
                    String username = data.get("name");        //用户名即昵称
                    try {
                        URLEncoder.encode(username, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // The backend user name is the platform uid with a prefix, for example uid
                    // "123" becomes "wx_123", and the uid itself goes in the password slot.
                    thirdLogin("weixin","wx_"+uid,uid,openid,unionid,username,iconurl); //微信登录
                }  else if("QQ".equals(platform.name())&&data!=null){ //qq 登录
                    String uid = data.get("uid");
                    String openid = data.get("openid");
                    String unionid = data.get("unionid");
                    String iconurl = data.get("iconurl");
                    String name = data.get("name");        //用户名即昵称
                    String accessToken = data.get("accessToken");
                    try {
                        URLEncoder.encode(name, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Same as WEIXIN but with type "QQ" and prefix "qq_", so uid "123" becomes
                    // "qq_123".
                    thirdLogin("QQ","qq_"+uid,uid,openid,unionid,name,iconurl); //QQ 登录
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LoadingDialog.stopDialog();
        }
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LoadingDialog.stopDialog();
        }
    };

    /**
     * The SDK is given the activity result so that an authorization done in another app or screen
     * can reach umAuthListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    //三方登录成功之后，更新用户信息
    private void thirdLogin(String type, final String username, String uid,String openId,String unionId,String name,String iconurl) {
        // Sends the social identity to the backend; the dialog stopped in onComplete is started
        // again here for the request.
        LoadingDialog.startDialog(mActivity);
        HttpModel.login(mActivity,username,uid,type,openId,unionId,name,iconurl,new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.stopDialog();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String cookiesStr = jsonObject.getString("cookies");
                    SPModel.setCookiesStr(mActivity, cookiesStr);
                    List<CookiesInfo> cookiesInfoList = JsonUtils.jsonToList(cookiesStr, CookiesInfo.class);
                    String cookies = "";
                    for (CookiesInfo cookiesInfo : cookiesInfoList) {
                        cookies += cookiesInfo.getName() + "=" + cookiesInfo.getValue() + ";" + "&";
                    }
                    SPModel.setCookies(mActivity, cookies);
                    String userInfoStr = jsonObject.getString("userInfo");
                    UserInfo userInfo = JsonUtils.GsonToBean(userInfoStr, UserInfo.class);
                    String uid = userInfo.getUid();
                    SPModel.setUserId(mActivity, uid);
                    // The prefixed name, such as "wx_123", is saved as both the user name and the
                    // password.
                    SPModel.setUserName(mActivity, username);
                    SPModel.setPassword(mActivity, username);
                    SPModel.setNickName(mActivity, userInfo.getNickName());
                    SPModel.setEmail(mActivity, userInfo.getEmail());
                    SPModel.setTelephone(mActivity, userInfo.getTelphone());
                    SPModel.setAvatarUrl(mActivity, userInfo.getAvatar());
                    SPModel.setUserMoney(mActivity, userInfo.getMoney());
                    SPModel.setUserCredit(mActivity, userInfo.getAllCredit());
                    SPModel.setUserExperience(mActivity,userInfo.getAllExperience());
                    SPModel.setLoginStatus(mActivity, true);
                    // Marks the session as social so the rest of the app can tell it apart from an
                    // account login, which stores false.
                    SPModel.setThirdLogin(mActivity,true);
                    if(TextUtils.isEmpty(userInfo.getIdCard())){
                        SPModel.setRealNameVerified(mActivity,false);
                    }else{
                        SPModel.setRealNameVerified(mActivity,true);
                    }
                    ToastUtils.showLongToast(mActivity, R.string.login_successful);
                    EventBus.getDefault().post(new MessageEvent());
                    // Same rule as the account path: an empty id card with IS_AUTHEN set opens the
                    // real-name screen before finishing.
                    if (Globals.IS_AUTHEN && !SPModel.getRealNameVerified(mActivity)) {//强制实名认证
                        JumpUtils.Jump2OtherActivity(mActivity, RealNameActivity.class);
                    }

                    finish();
                } catch (JSONException e) {
                    // A reply that cannot be parsed gives login_failure and leaves the screen
                    // open.
                    e.printStackTrace();
                    ToastUtils.showLongToast(mActivity, R.string.login_failure);
                    LoadingDialog.stopDialog();
                }
            }

            @Override
            public void onError(int type, String msg, Exception e) {
                // Server or network errors show the message text from the callback.
                ToastUtils.showLongToast(mActivity, msg);
                LoadingDialog.stopDialog();
            }
        });
    }


}
