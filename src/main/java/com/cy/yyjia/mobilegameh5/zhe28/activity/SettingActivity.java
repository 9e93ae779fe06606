/*
 * Settings screen that shows the app version and image cache size, keeps two preference switches
 * in step with stored values, and handles taps on its menu items. onCreate fills the views from
 * SPModel and the Glide cache helper before attaching the switch listeners. click sends each
 * tapped id to navigation, an update check, cache clearing or the exit dialog. checkUpdate calls
 * the app init request and shows either an update dialog or a latest-version toast. logout hides
 * the exit entry and posts a MessageEvent on the default EventBus.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.AppInitInfo;
import com.cy.yyjia.mobilegameh5.zhe28.bean.MessageEvent;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.ExitDialog;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.LoadingDialog;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.UpdateDialog;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.interfaces.LogoutListener;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpResultModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.GlideCacheUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.Utils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.ItemMenuView;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity implements LogoutListener {

    /**
     * The fields are package-private because the generated binding assigns them directly.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.imv_check_update)
    ItemMenuView imvCheckUpdate;
    @BindView(R.id.imv_clear_cache)
    ItemMenuView imvClearCache;
    @BindView(R.id.sw_net_tip)
    Switch swNetTip;
    @BindView(R.id.sw_clear_apk)
    Switch swClearApk;

    /**
     * One handler serves all listed ids; the generated binding calls it from a debouncing
     * listener.
     */
    @OnClick({R.id.iv_left, R.id.imv_about_us, R.id.imv_check_update, R.id
            .tv_exit, R.id.imv_clear_cache, R.id.imv_privacy_policy, R.id.imv_service_agreement})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                JumpUtils.finish(mActivity);
                break;
            case R.id.imv_about_us:
                // The three agreement-style entries all open AgreementActivity, and only the
                // site_help_key extra differs between them.
                Bundle bundle = new Bundle();
                bundle.putString("site_help_key", "aboutus");
                JumpUtils.Jump2OtherActivity(mActivity, AgreementActivity
                        .class, bundle);
                break;
            case R.id.imv_service_agreement:
                bundle = new Bundle();
                bundle.putString("site_help_key", "feedback");
                JumpUtils.Jump2OtherActivity(mActivity, AgreementActivity
                        .class, bundle);
                break;
            case R.id.imv_privacy_policy:
                bundle = new Bundle();
                bundle.putString("site_help_key", "privacyPolicy");
                JumpUtils.Jump2OtherActivity(mActivity, AgreementActivity
                        .class, bundle);
                break;
            case R.id.imv_check_update:
                checkUpdate();
                break;
            case R.id.tv_exit:
                // This activity is passed to the dialog as its LogoutListener.
                ExitDialog exitDialog = new ExitDialog(mActivity, this);
                exitDialog.show();
                break;
            case R.id.imv_clear_cache:
                // Clears the cache and then reads its size again, so the menu item shows the size
                // after clearing instead of the old figure.
                GlideCacheUtils.getInstance().clearImageAllCache(mActivity);
                ToastUtils.showShortToast(mActivity, R.string.clear_successful);
                imvClearCache.setData(GlideCacheUtils.getInstance()
                        .getCacheSize(mActivity));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);

        tvTitle.setText(getResources().getString(R.string.setting));
        // The version name is shown with a V prefix.
        imvCheckUpdate.setData("V" + Utils.getVerName(mActivity));
        imvClearCache.setData(GlideCacheUtils.getInstance()
                .getCacheSize(mActivity));

        // The net-tip switch is inverted: it is checked when mobile network use is not allowed, so
        // a stored true leaves it off.
        if (SPModel.isCanUseMobileNetWork(mActivity)) {
            swNetTip.setChecked(false);
        } else {
            swNetTip.setChecked(true);
        }

        if (SPModel.isDeleteApk(mActivity)) {
            swClearApk.setChecked(true);
        } else {
            swClearApk.setChecked(false);
        }

        // Listeners are attached only after the initial setChecked calls, so restoring the saved
        // state does not write the same values back to preferences.
        swClearApk.setOnCheckedChangeListener(new CompoundButton
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean
                    isChecked) {
                if (isChecked) {
                    SPModel.setDeleteApk(mActivity, true);
                } else {
                    SPModel.setDeleteApk(mActivity, false);
                }
            }
        });

        swNetTip.setOnCheckedChangeListener(new CompoundButton
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean
                    isChecked) {
                // The same inverse mapping applies here: turning the tip on stores that the mobile
                // network may not be used.
                if (isChecked) {
                    SPModel.setCanUseMobileNetWork(mActivity, false);
                } else {
                    SPModel.setCanUseMobileNetWork(mActivity, true);
                }
            }
        });

        // The exit entry appears only while the stored login status is true.
        if (SPModel.getLoginStatus(mActivity)) {
            tvExit.setVisibility(View.VISIBLE);
        } else {
            tvExit.setVisibility(View.GONE);
        }

    }

    private void checkUpdate() {
        // The loading dialog is stopped on both the success and the error path.
        LoadingDialog.startDialog(mActivity);
        HttpModel.initAPP(mActivity, new CodeDataResult() {
            @Override
            public void onSuccess(final String result) {
                LoadingDialog.stopDialog();

                AppInitInfo initInfo = HttpResultModel.parseSdkInitResult
                        (result);
                // Only the exact string yes counts as an available update; any other value falls
                // through to the latest-version toast.
                if (initInfo.getIsUpdate().equals("yes")) {
                    String url = initInfo.getUpdateUrl();
                    String version = initInfo.getUpdateVersion();
                    String logInfo = initInfo.getUpdateDesc();
                    UpdateDialog updateDialog = new UpdateDialog(
                            mActivity, url, version, logInfo);
                    updateDialog.show();
                } else {
                    ToastUtils.showLongToast(mActivity, R.string
                            .last_version);
                }
            }

            @Override
            public void onError(final int code, final String result,
                                final Exception e) {
                LoadingDialog.stopDialog();
                // Shows the text passed to the error callback as-is.
                ToastUtils.showLongToast(mActivity, result);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void logout() {
        // Hides the exit entry without reloading the screen. The posted event carries no data, so
        // subscribers react to its type alone.
        tvExit.setVisibility(View.GONE);
        EventBus.getDefault().post(new MessageEvent());
    }
}
