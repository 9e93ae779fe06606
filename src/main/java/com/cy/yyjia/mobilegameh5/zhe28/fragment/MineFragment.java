/*
 * Shows the signed-in user's profile summary (avatar, UID, account name, balances, message count,
 * phone binding and a grey or colored guangfangrenzheng badge) from values cached in SPModel, and
 * routes taps to other screens. showData paints the full state on init and on each MessageEvent.
 * payFinish fetches user info over HTTP on a worker thread, writes the results back into SPModel,
 * and posts message 1 to myHandle, whose payFinishUp then repaints the figures. That refresh is
 * started by onResume, by becoming visible and by PayCompleteEvent, while CreditEvent repaints
 * only two counters. The fragment registers with the default EventBus in onCreate and unregisters
 * in onDestroy.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.AccountInfoActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.AccountSecurityActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.AllSubsidiaryActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.CustomerActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MessageActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MyCollectionActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MyCouponListActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MyGiftsActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MyPlayedActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.RealNameActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.RechargeActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.SettingActivity;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseImmerseFragment;
import com.cy.yyjia.mobilegameh5.zhe28.bean.MessageEvent;
import com.cy.yyjia.mobilegameh5.zhe28.bean.UserInfo;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.BindPhoneDialog;
import com.cy.yyjia.mobilegameh5.zhe28.event.CreditEvent;
import com.cy.yyjia.mobilegameh5.zhe28.event.PayCompleteEvent;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.LogUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseImmerseFragment {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_uid)
    TextView tvUid;
    @BindView(R.id.tv_name)
    TextView tvUsername;
    @BindView(R.id.message_bar)
    RelativeLayout rlMessageBar;
    @BindView(R.id.message_num)
    TextView tvMessageNum;
    @BindView(R.id.tv_my_binding_coins)
    TextView tvMyBindingCoins;
    @BindView(R.id.tv_my_points)
    TextView tvMyPoints;
    @BindView(R.id.tv_my_platform_coins)//账户余额
    TextView tvPlatformCoins;
    @BindView(R.id.bind_phone_tip)
    TextView bindPhoneTip;
    @BindView(R.id.guangfangrenzheng)
    ImageView guangfangrenzheng;

    /**
     * Built with the no-argument constructor, the handler is bound to the looper of the thread
     * that constructs the fragment. payFinish posts what=1 from its worker thread so that the view
     * updates in payFinishUp run on that looper and not on the network thread. Any other what
     * value is ignored.
     */
    private Handler myHandle = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            switch (what) {
                case 1:
                    payFinishUp();
                    break;
            }
        }
    };

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Passing attachToRoot false leaves adding the inflated view to the container to the
        // fragment machinery.
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Paints only from values already stored; the network refresh happens in onResume and
        // setUserVisibleHint.
        showData();
    }

    /**
     * Reads each value synchronously from SPModel, so it shows whatever was last stored until
     * payFinish saves newer data. The logged-out branch resets the three counters to "0" and hides
     * the UID and phone tip.
     */
    private void showData() {
        if (SPModel.getLoginStatus(mContext)) {
            // Using the current time as the signature gives each call a distinct cache key, so
            // Glide fetches the avatar URL again instead of reusing a cached bitmap for the same
            // address.
            RequestOptions options = new RequestOptions()
                    .signature(new ObjectKey(System.currentTimeMillis()));
            Glide.with(mContext)
                    .applyDefaultRequestOptions(options)
                    .load(SPModel.getAvatarUrl(mContext))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.icon_default_avatar)
                    .error(R.drawable.icon_default_avatar)
                    .into(ivAvatar);
            // This view receives the stored experience value.
            tvMyBindingCoins.setText(SPModel.getUserExperience(mContext));
            // A missing or empty stored count is shown as "0".
            if (TextUtils.isEmpty(SPModel.getMessageCount(mContext))) {
                tvMessageNum.setText("0");
            } else {
                tvMessageNum.setText(SPModel.getMessageCount(mContext));
            }
            tvMyPoints.setText(SPModel.getUserCredit(mContext));
            tvPlatformCoins.setText(SPModel.getUserMoney(mContext));
            tvUid.setVisibility(View.VISIBLE);
            tvUid.setText("UID: " + SPModel.getUserId(mContext));
            if (SPModel.isThirdLogin(mContext)) {
                tvUsername.setText("账号: " + SPModel.getNickName(mContext));
            } else {
                tvUsername.setText("账号: " + SPModel.getUserName(mContext));
            }
            // Here the tip shows the raw stored number; the next onResume replaces it with the
            // masked form.
            bindPhoneTip.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(SPModel.getTelephone(mContext))) {
                // The click handler compares the tip text with this same string to decide whether
                // to open the bind dialog, so both places must use the same resource.
                bindPhoneTip.setText(mContext.getResources().getString(R.string.click_bind_phone));
            } else {
                bindPhoneTip.setText(SPModel.getTelephone(mContext));
            }
            // Saturation 0 renders the badge in greyscale. showData only adds this filter;
            // payFinishUp removes it once the stored verified flag is true.
            if (!SPModel.getRealNameVerified(mContext)) {
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);
                ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(cm);
                guangfangrenzheng.setColorFilter(colorFilter);
            }
        } else {
            // When logged out, the badge is greyed whatever verification flag is stored.
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(cm);
            guangfangrenzheng.setColorFilter(colorFilter);
            // Loads the bundled default drawable, so no time-based signature is applied here.
            Glide.with(mContext)
                    .load(R.drawable.icon_default_avatar)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.icon_default_avatar)
                    .error(R.drawable.icon_default_avatar)
                    .into(ivAvatar);
            tvMyBindingCoins.setText("0");
            tvMyPoints.setText("0");
            tvPlatformCoins.setText("0");
            tvUid.setVisibility(View.GONE);
            tvUsername.setText(R.string.no_login);
            bindPhoneTip.setVisibility(View.GONE);
        }
    }

    /**
     * Repaints the counters after payFinish has stored fresh values, and runs on myHandle's
     * looper. Unlike showData, it does not reload the avatar or the phone tip. When logged out, it
     * only hides the UID and resets the name, leaving the counters as they were.
     */
    private void payFinishUp() {
        //显示用户信息
        if (SPModel.getLoginStatus(mContext)) {
            LogUtils.E("=======payFinishUp  11111");
            tvMyBindingCoins.setText(SPModel.getUserExperience(mContext));
            tvMyPoints.setText(SPModel.getUserCredit(mContext));
            tvPlatformCoins.setText(SPModel.getUserMoney(mContext));
            tvUid.setVisibility(View.VISIBLE);
            tvUid.setText("UID:" + SPModel.getUserId(mContext));
            tvMessageNum.setText(SPModel.getMessageCount(mContext));
            if (SPModel.isThirdLogin(mContext)) {
                tvUsername.setText("账号: " + SPModel.getNickName(mContext));
            } else {
                tvUsername.setText("账号: " + SPModel.getUserName(mContext));
            }
            // The filter is only cleared here, so an unverified user keeps the greyscale filter
            // already set by showData.
            if (SPModel.getRealNameVerified(mContext)) {
                guangfangrenzheng.setColorFilter(null);
            }
        } else {
            tvUid.setVisibility(View.GONE);
            tvUsername.setText(R.string.no_login);
        }
    }

    /**
     * 上一次的可见状态
     */
    private boolean mUserVisibleHint = false;

    /**
     * Each resume recomputes the tip from SPModel, which picks up a number stored while another
     * screen was in front. The fetch is gated on a non-empty stored user id rather than on
     * getLoginStatus.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(SPModel.getTelephone(mContext))) {
            bindPhoneTip.setText(mContext.getResources().getString(R.string.click_bind_phone));
        } else {
            // Keeps the first three and the last four characters with "****" between them, e.g.
            // "13812345678" becomes "138****5678". A stored number shorter than 11 characters is
            // shown unmasked.
            String tel = SPModel.getTelephone(mContext);
            // Only the first eleven characters are used. For example, "123456789012" becomes
            // "123****8901", because substring(7, 11) takes indices 7 to 10.
            String bindStr = tel.length() < 11 ? "绑定手机：" + tel
                    : "绑定手机：" + tel.substring(0, 3) + "****" + tel.substring(7, 11);
            bindPhoneTip.setText(bindStr);
        }
        LogUtils.E("=======onResume  11111");
        if (!TextUtils.isEmpty(SPModel.getUserId(mContext))) {
            payFinish();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils.E("=======setUserVisibleHint  11111");
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches only on a hidden-to-visible change, so repeated true hints while already visible
        // do not start another request. A hint before onCreateView (no mContext yet) is left to
        // onResume.
        if (mUserVisibleHint == false) {
            if (isVisibleToUser && mContext != null) {
                if (!TextUtils.isEmpty(SPModel.getUserId(mContext))) {
                    payFinish();
                }
            }
        }
        // The flag is stored after the check, so the next call compares against this hint.
        mUserVisibleHint = isVisibleToUser;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }


    /**
     * A plain thread calls HttpModel.getUserInfo for the stored user id. On success the fields are
     * written into SPModel before the handler message is sent, so payFinishUp reads the new
     * values. onError is empty, so after a failure the screen keeps its previous figures.
     */
    private void payFinish() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpModel.getUserInfo(mContext, SPModel.getUserId(mContext), new CodeDataResult() {
                    @Override
                    public void onSuccess(String data) {
                        // A null or empty body stores nothing and posts no message, so no repaint
                        // follows.
                        if (data != null && !TextUtils.isEmpty(data)) {
                            UserInfo userInfo = JsonUtils.GsonToBean(data, UserInfo.class);
                            if (userInfo != null) {
                                SPModel.setUserMoney(mContext, userInfo.getMoney());
                                SPModel.setUserCredit(mContext, userInfo.getAllCredit());
                                SPModel.setUserExperience(mContext, userInfo.getAllExperience());
                                SPModel.setMessageCount(mContext, userInfo.getMessageCount());
                                // Verification is inferred only from whether the ID card field is
                                // non-empty: null or "" gives false, and any text gives true.
                                if (TextUtils.isEmpty(userInfo.getIdCard())) {
                                    SPModel.setRealNameVerified(mContext, false);
                                } else {
                                    SPModel.setRealNameVerified(mContext, true);
                                }
                                // The message is sent only after all SPModel writes, so the
                                // repaint never sees a partial update.
                                Message msg = new Message();
                                msg.what = 1;
                                myHandle.sendMessage(msg);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg, Exception e) {

                    }
                });
            }
        }).start();
    }

    /**
     * Dispatches on the clicked view's id for the views listed in the annotation. Most cases send
     * a logged-out user to LoginActivity and a logged-in user to the target screen. Customer
     * service and settings open regardless of login, and two cases only show a toast.
     */
    @OnClick({2131231578, 2131231255, 2131231088, 2131231104, 2131231727, 2131231192, 2131231183, 2131231202,
            2131231219, 2131231076, 2131231055, 2131231062, 2131231074, 2131231458, 2131230819, 2131231033, 2131231246,
            2131231251})
    public void click(View view) {
        switch (view.getId()) {
            // Tapping the name does something only when logged out; a logged-in tap is ignored.
            case R.id.tv_name:
                if (!SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                }
                break;
            // The avatar and the scan_user_info view share one case, so both open the same screen.
            case R.id.iv_avatar:
            case R.id.scan_user_info:
                if (SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), AccountInfoActivity.class);
                } else {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.ll_wallet:
                if (!SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                } else {
                    JumpUtils.Jump2OtherActivity(getActivity(), RechargeActivity.class);
                }
                break;
            case R.id.ll_gifts:
                if (!SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                } else {
                    JumpUtils.Jump2OtherActivity(getActivity(), MyGiftsActivity.class);
                }
                break;
            case R.id.imv_subsidiary:
                if (!SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                } else {
                    JumpUtils.Jump2OtherActivity(getActivity(), AllSubsidiaryActivity.class);
                }
                break;
            case R.id.imv_account:
                if (!SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                } else {
                    JumpUtils.Jump2OtherActivity(getActivity(), AccountSecurityActivity.class);
                }
                break;
            case R.id.mine_coupon:
                if (!SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                } else {
                    JumpUtils.Jump2OtherActivity(getActivity(), MyCouponListActivity.class);
                }
                break;
            case R.id.ll_played:
                if (!SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                } else {
                    JumpUtils.Jump2OtherActivity(getActivity(), MyPlayedActivity.class);
                }
                break;
            // Opens RealNameActivity whenever the stored verified flag is false, without checking
            // the login status.
            case R.id.guangfangrenzheng: {
                if (!SPModel.getRealNameVerified(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), RealNameActivity.class);
                }
            }
            break;
            case R.id.ll_collection:
                if (!SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                } else {
                    JumpUtils.Jump2OtherActivity(getActivity(), MyCollectionActivity.class);
                }
                break;
            case R.id.message_icon:
                if (!SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                } else {
                    JumpUtils.Jump2OtherActivity(getActivity(), MessageActivity.class);
                }
                break;
            case R.id.task_lobby://任务大厅
                ToastUtils.showShortToast(mContext, "敬请期待");
                break;
            case R.id.money_by_share://分享赚钱
                ToastUtils.showShortToast(mContext, "敬请期待");
                break;
            case R.id.imv_customer://客服中心
                JumpUtils.Jump2OtherActivity(getActivity(), CustomerActivity.class);
                break;
            case R.id.imv_setting://设置
                JumpUtils.Jump2OtherActivity(getActivity(), SettingActivity.class);
                break;
            case R.id.bind_phone_tip:
                //绑定手机
                if (bindPhoneTip.getText().toString().equals(mContext.getResources().getString(R.string.click_bind_phone))) {
                    BindPhoneDialog bindPhoneDialog = new BindPhoneDialog(getActivity());
                    bindPhoneDialog.show();
                } else {
                    ToastUtils.showShortToast(mContext, R.string.complete_bind_tip);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Repaints everything, then offers the bind dialog to a logged-in user with a login count
     * below 2 and no stored phone. For example, a count of 1 with an empty phone shows the dialog,
     * while a count of 2 does not.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessevent(MessageEvent event) {
        showData();
        //显示绑定窗口
        if (SPModel.getLoginStatus(mContext)) {
            if (SPModel.getLoginNum(mContext) < 2 && TextUtils.isEmpty(SPModel.getTelephone(mContext))) {
                BindPhoneDialog bindPhoneDialog = new BindPhoneDialog(getActivity());
                bindPhoneDialog.show();
            }
        }
    }

    /**
     * Ignores the event's contents and repaints experience and credit from SPModel, so the sender
     * must store the new values before posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreditEvent(CreditEvent event) {
        tvMyBindingCoins.setText(SPModel.getUserExperience(mContext));
        tvMyPoints.setText(SPModel.getUserCredit(mContext));
    }

    /**
     * Starts the same refresh as onResume, but does not check for a stored user id first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayCompleteEvent(PayCompleteEvent event) {
        payFinish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uses dark status-bar icons over a transparent bar. With fitsSystemWindows false, the content
     * is not inset and draws beneath the status bar.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .init();
    }
}
