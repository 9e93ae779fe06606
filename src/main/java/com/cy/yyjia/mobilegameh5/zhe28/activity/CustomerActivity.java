/*
 * Shows a customer-service screen. onCreate sizes the title bar and asynchronously fetches contact
 * details for Globals.CHANNEL_ID into plain fields. The single click handler reads those fields to
 * copy an account name to the clipboard, open a group-join deep link or open a chat deep link.
 * Until a fetch succeeds the fields stay null, and a failed fetch leaves them null, so a tap
 * before then passes null onward.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.CustomerInfo;
import com.cy.yyjia.mobilegameh5.zhe28.constants.Globals;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ScreenUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;

public class CustomerActivity extends BaseActivity {
    @BindView(R.id.imv_flow)
    TextView imvFlow;
    @BindView(R.id.imv_qq)
    TextView imvQQ;
    @BindView(R.id.imv_play_group)
    TextView imvPlayGroup;
    @BindView(R.id.tv_kefurexian)
    TextView tvKefurexian;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Written only by the contact-info success callback; each is null before it runs or when the
     * response cannot be parsed.
     */
    private String phoneNumber;
    private String wx;
    private String qq;
    private String playGroup;
    private String publicAccout;


    /**
     * Dispatches by view id: back finishes the screen, and the other three act on the fetched
     * contact fields. The boolean results of the two deep-link helpers are not used here.
     */
    @OnClick({R.id.iv_left, R.id.imv_qq, R.id.imv_play_group, R.id.imv_flow})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                JumpUtils.finish(mActivity);
                break;
            case R.id.imv_flow:
                copy(publicAccout);
                break;
            case R.id.imv_play_group:
                joinQQGroup(playGroup);
                break;
            case R.id.imv_qq:
                openQQChart(qq);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On KitKat and later the bar gets top padding equal to the status bar height and grows by
        // the same amount. For example, a 24px status bar gives height 24px + 50dp. This keeps the
        // bar's content clear of the transparent status bar set below.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(mActivity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTitleBar.setPadding(0, statusBarHeight, 0, 0);
            // The existing LayoutParams object is changed in place; no setLayoutParams call
            // follows.
            ViewGroup.LayoutParams params = rlTitleBar.getLayoutParams();
            params.height = statusBarHeight + ScreenUtils.dp2px(mActivity, 50);
        }

        setStatusBarColor(R.color.transparent);
        setAndroidNativeLightStatusBar(mActivity, false);

        tvTitle.setText(getResources().getString(R.string.customer_center));



        // The response arrives later, so the fields and the complaint label only fill in after the
        // screen is already visible.
        HttpModel.getContactInfo(mActivity, Globals.CHANNEL_ID, new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                CustomerInfo customerInfo = JsonUtils.GsonToBean(data, CustomerInfo.class);
                // A body that does not parse into CustomerInfo leaves every field and the label as
                // they were.
                if (customerInfo != null) {
                    publicAccout = customerInfo.getChatname();
                    wx = customerInfo.getCustomerweixin();
                    qq = customerInfo.getCustomerqq();
                    playGroup = customerInfo.getPlayerqqAndroid();
                    phoneNumber = customerInfo.getTelphone();
                    // Built from the qq value just read, so a missing customerqq shows as "null"
                    // in the label.
                    tvKefurexian.setText("投诉建议:联系QQ" + qq);
                }
            }

            // Failures are ignored: no message is shown and the contact fields stay null.
            @Override
            public void onError(int code, String errorMsg, Exception e) {

            }
        });


    }

    /**
     * 复制到粘贴板
     *
     * @param data
     */
    private void copy(String data) {
        // Replaces whatever is on the system clipboard with data as plain text, then always shows
        // the success toast.
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", data));
        ToastUtils.showShortToast(mActivity, "复制成功");
    }

    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // The key is appended as-is after a prefix that is already percent-encoded, so it must not
        // need encoding itself.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // Any exception from startActivity, not only a missing handler, makes this return false.
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    /**
     * 打开QQ聊天界面
     *
     * @param mQQ QQ号
     * @return 是否打开成功
     */
    public boolean openQQChart(String mQQ) {
        try {
            // The number goes straight into the uin query parameter with no encoding.
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + mQQ;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

}
