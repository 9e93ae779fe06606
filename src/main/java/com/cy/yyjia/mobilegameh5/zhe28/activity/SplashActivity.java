/*
 * Splash screen shown at start-up. It reads the API host and channel id from the manifest into
 * Globals. On Android 6 and later it checks the storage and phone-state permissions before calling
 * toMain; on older versions it calls toMain directly. toMain sends the app-init request and, on
 * success, copies the server settings into Globals, loads the ad image, and builds one update
 * Bundle. The ad tap, the skip button and a five-second timer each use that Bundle to open
 * MainActivity. On failure only the skip button leads on.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.AppInitInfo;
import com.cy.yyjia.mobilegameh5.zhe28.constants.Globals;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpResultModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.Utils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class SplashActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.ad)
    ImageView ad;
    @BindView(R.id.skip_splash)
    TextView skipSplash;

    /**
     * Kept so the anonymous callbacks can pass the activity as a Context.
     */
    private Activity mActivity;
    /**
     * isUpdate and the two update fields below are filled from the init response and copied into
     * the Bundle; isUpdate stays false unless the server sends "yes".
     */
    private boolean isUpdate;
    private String updateUrl;
    private String updateVersion;
    private String updateDesc;
    private String adUrl;

    /**
     * Both permissions must be held before toMain runs on Android 6 and later.
     */
    private String[] params = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Set only after a successful init. The ad and skip handlers cancel it and set it to null so
     * the delayed jump does not open MainActivity a second time.
     */
    private Timer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setStatusBarColor(R.color.white);

        //取api_url
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            // Bundle.getString returns null for a missing key, so without BASE_HOST_NAME the
            // global host becomes null.
            String apiUrl = appInfo.metaData.getString("BASE_HOST_NAME");
            // Overwritten in toMain by the server's value when init succeeds.
            Globals.API_URL = apiUrl;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //取渠道id
        String channelId = Utils.getChannelId(this, "CHANNEL");
        Globals.CHANNEL_ID = channelId;

        // Before Android 6, permissions are granted at install time, so the request flow is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPerm();
        } else {
            toMain();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void checkPerm() {
        boolean has = EasyPermissions.hasPermissions(this, params);
        if (has) {
            toMain();
        } else {
            // Request code 10001 tags this request; the rationale dialog text and its buttons come
            // from string resources.
            PermissionRequest request = new PermissionRequest.Builder(this, 10001, params)
                    .setRationale(R.string.need_these_permissions)
                    .setPositiveButtonText(R.string.sure)
                    .setNegativeButtonText(R.string.cancel)
                    .build();
            EasyPermissions.requestPermissions(request);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // The granted list can hold only some of the permissions. toMain runs only when both are
        // present, so a list containing only storage does nothing here.
        if (list.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                list.contains(Manifest.permission.READ_PHONE_STATE)) {
            toMain();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // If any permission was denied with "don't ask again", the user is sent to the app
        // settings screen instead of the app exiting.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置界面以修改应用权限")
                    .setTitle("必需权限")
                    .build()
                    .show();

        } else if (!EasyPermissions.hasPermissions(this, params)) {
            // Otherwise, if any requested permission is still missing, the process ends.
            System.exit(0);
        }
    }

    private void toMain() {
        //请求sdk初始化
        HttpModel.initAPP(mActivity, new CodeDataResult() {
            @Override
            public void onSuccess(String result) {
                // A null parse result leaves the splash screen open with no timer and no click
                // handlers.
                AppInitInfo info = HttpResultModel.parseSdkInitResult(result);
                if (info != null) {
                    // Only the exact string "yes" marks an update; any other value leaves isUpdate
                    // false.
                    if (info.getIsUpdate().equals("yes")) {
                        isUpdate = true;
                        updateVersion = info.getUpdateVersion();
                        updateDesc = info.getUpdateDesc();
                    }
                    // The server's update URL replaces the global API host and is also passed on
                    // in the Bundle as updateUrl.
                    Globals.API_URL = info.getUpdateUrl();
                    Globals.DOWNLOAD_APP_QR = info.getBaseInfo().getDownload_qr();

                    Globals.PROFIT_FEE = info.getAccountConfig().getProfitfee();
                    Globals.PROFIT_FEE_LOW = info.getAccountConfig().getProfitfee_low();
                    Globals.MONEY_MIN = info.getAccountConfig().getMoneymin();
                    Globals.SELLER_TIP = info.getAccountConfig().getTips();
                    Globals.DISPUTE = info.getAccountConfig().getDispute();


                    //实名认证
                    if (info.getBaseInfo().getAuthentication().equals("yes")) {
                        Globals.IS_AUTHEN = true;
                    } else {
                        Globals.IS_AUTHEN = false;
                    }
                    adUrl = info.getBaseInfo().getPic();
                    // When the server gives no picture, Glide is not called and the ImageView
                    // keeps its layout content.
                    if (adUrl != null && !TextUtils.isEmpty(adUrl)) {
                        Glide.with(mActivity).load(adUrl).placeholder(0).error(0).into(ad);
                    }
                    // One Bundle is shared by all three exits; the ad tap adds game_id to it
                    // before jumping.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isUpdate", isUpdate);
                    bundle.putString("updateUrl", Globals.API_URL);
                    bundle.putString("updateVersion", updateVersion);
                    bundle.putString("updateDesc", updateDesc);

                    ad.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳过广告去相应游戏界面
                            if (!TextUtils.isEmpty(info.getBaseInfo().getDumpGameId())) {
                                bundle.putString("game_id", info.getBaseInfo().getDumpGameId());
                                JumpUtils.Jump2OtherActivity(mActivity, MainActivity.class, bundle);
                                if (timer != null) {
                                    timer.cancel();
                                    timer = null;
                                }
                                finish();
                            }
                        }
                    });

                    skipSplash.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpUtils.Jump2OtherActivity(mActivity, MainActivity.class, bundle);
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                                finish();
                            }

                        }
                    });
                    // The task fires 5000 ms after scheduling. java.util.Timer runs it on its own
                    // background thread, not the main thread.
                    timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            JumpUtils.Jump2OtherActivity(mActivity, MainActivity.class, bundle);
                            finish();
                        }
                    };
                    timer.schedule(task, 5000);
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                // On failure no timer is scheduled, so the screen stays until the user taps skip.
                ToastUtils.showLongToast(SplashActivity.this, msg);
                skipSplash.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpUtils.Jump2OtherActivity(mActivity, MainActivity.class);
                        finish();
                    }
                });
            }
        });
    }
}
