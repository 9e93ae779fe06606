/*
 * Shows and edits the signed-in user's account page: username, nickname, avatar, bound phone and
 * email, verification state, address, QQ and gender. Every onResume fetches the profile again over
 * HTTP, and setUserInfo fills the rows and sets the three flags that click() later reads to decide
 * where each row leads. A new avatar goes through choosePic, the picker result in onActivityResult
 * and uploadPic, then refreshAvatar and a MessageEvent broadcast. Gender changes go straight to
 * the server through the radio group listener. The activity registers with EventBus in onCreate
 * and unregisters in onDestroy, and it receives avatar and nickname events on the main thread.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.MessageEvent;
import com.cy.yyjia.mobilegameh5.zhe28.bean.UserInfo;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.AvatarChooseDialog;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.LoadingDialog;
import com.cy.yyjia.mobilegameh5.zhe28.event.NickNameEvent;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.sign.Base64Coder;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.LogUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.ItemMenuView;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.imv_username)
    ItemMenuView imvUsername;  //用户名
    @BindView(R.id.imv_real_name_verify)
    ItemMenuView imvVerify;    //认证状态
    @BindView(R.id.imv_update_password)
    ItemMenuView imvUpdatePwd;  //修改密码
    @BindView(R.id.imv_binding_mobile_phone)
    ItemMenuView imvBindingPhone;  //绑定手机
    @BindView(R.id.imv_binding_email)
    ItemMenuView imvBindingEmail;    //绑定邮箱
    @BindView(R.id.imv_nickname)
    ItemMenuView nickName;
    @BindView(R.id.imv_binding_address)
    ItemMenuView imvBindingAddress;
    @BindView(R.id.imv_qq)
    ItemMenuView imvQq;
    @BindView(R.id.rg_gender)
    RadioGroup rgGender;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_no)
    RadioButton rbNo;

    /**
     * True when the fetched profile has no email, meaning nothing is bound yet; it is set in
     * setUserInfo and sent as binding_type to BindingActivity.
     */
    private boolean isEmailBind;
    /**
     * Same meaning as isEmailBind, for the phone number: true when no phone is bound.
     */
    private boolean isPhoneBind;
    /**
     * True once the profile carries an ID card number; it stops the verification row from opening
     * RealNameActivity again.
     */
    private boolean isVerify;


    /**
     * One handler for every bound row and for the back icon, dispatching on the view id. Rows that
     * open another screen rely on onResume reloading the profile when the user comes back.
     */
    @OnClick({R.id.iv_left, R.id.imv_real_name_verify, R.id.imv_update_password, R.id.imv_binding_mobile_phone, R.id.imv_binding_email, R.id.iv_avatar, R.id.imv_nickname, R.id.imv_binding_address, R.id.imv_qq})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                JumpUtils.finish(mActivity);
                break;
            case R.id.iv_avatar:
                //点击用户头像
                choosePic();
                break;
            case R.id.imv_real_name_verify: //实名认证
                // Already verified users get a toast instead of the verification screen.
                if (isVerify) {
                    ToastUtils.showLongToast(mActivity, R.string.already_verify);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("realCode", 2);
                JumpUtils.Jump2OtherActivity(mActivity, RealNameActivity.class);
                break;
            case R.id.imv_update_password: //修改密码
                JumpUtils.Jump2OtherActivity(mActivity, UpdatePasswordActivity.class);
                break;
            case R.id.imv_binding_mobile_phone: //绑定手机
                Bundle bundlePhone = new Bundle();
                // binding_type carries isPhoneBind, which is true when no phone is bound yet.
                bundlePhone.putBoolean("binding_type", isPhoneBind);
                bundlePhone.putString("_type", "phone"); //判断去绑定、修改手机  其中这里的 _type 做了区分。另一个Activity接收
                JumpUtils.Jump2OtherActivity(mActivity, BindingActivity.class, bundlePhone);
                break;
            case R.id.imv_binding_email://绑定邮箱
                Bundle bundleMail = new Bundle();
                bundleMail.putBoolean("binding_type", isEmailBind);
                bundleMail.putString("_type", "email");
                JumpUtils.Jump2OtherActivity(mActivity, BindingActivity.class, bundleMail);

                break;
            case R.id.imv_nickname://修改昵称
                JumpUtils.Jump2OtherActivity(this, ModifyNicknameActivity.class);
                break;

            case R.id.imv_binding_address://修改住址
                JumpUtils.Jump2OtherActivity(this, ModifyAddressActivity.class);
                break;
            case R.id.imv_qq://修改qq
                JumpUtils.Jump2OtherActivity(this, ModifyQqActivity.class);
                break;

            default:
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        // Paired with the unregister in onDestroy; without it the bus would keep a reference to
        // the finished activity and keep delivering events to it.
        EventBus.getDefault().register(this);
        tvTitle.setText(getResources().getString(R.string.edit_account_info));
        if (SPModel.isThirdLogin(mActivity)) {
            //若是第三方注册登录的，隐藏修改密码
            imvUpdatePwd.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only once, so edits made in the binding, nickname, address or
        // QQ screens show up when the user returns. A null parse result or an error leaves the
        // rows as they were.
        HttpModel.getUserInfo(mActivity, SPModel.getUserId(mActivity), new CodeDataResult() {
            @Override
            public void onSuccess(String json) {
                UserInfo info = JsonUtils.GsonToBean(json, UserInfo.class);
                if (info != null) {
                    setUserInfo(info);
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {

            }
        });
    }

    //设置个人信息的比如用户名，头像邮箱等等
    private void setUserInfo(UserInfo info) {
        // Third-party accounts show the nickname in the username row as well.
        if (SPModel.isThirdLogin(mActivity)) {
            imvUsername.setData(info.getNickName());
        } else {
            imvUsername.setData(info.getUserName());
        }
        nickName.setData(info.getNickName());
        if (!TextUtils.isEmpty(info.getAvatar())) {
            refreshAvatar(info.getAvatar());
        }
        if (TextUtils.isEmpty(info.getEmail())) {
            imvBindingEmail.setData(getResources().getString(R.string.no_binding));
            isEmailBind = true;
        } else {
            imvBindingEmail.setData(info.getEmail());
            isEmailBind = false;
        }
        if (TextUtils.isEmpty(info.getTelphone())) {
            imvBindingPhone.setData(getResources().getString(R.string.no_binding));
            isPhoneBind = true;
        } else {
            // Keeps characters 0-2 and 7-10 and masks the rest, e.g. 12345678901 becomes
            // 123****8901; substring(7, 11) needs the value to have at least 11 characters.
            String phone = info.getTelphone().substring(0, 3) + "****" + info.getTelphone().substring(7, 11);
            imvBindingPhone.setData(phone);
            isPhoneBind = false;
        }
        imvUpdatePwd.setData("点击修改");
        // The verification state depends only on whether an ID card number is present.
        if (TextUtils.isEmpty(info.getIdCard())) {
            imvVerify.setData(getResources().getString(R.string.no_verify));
            isVerify = false;
        } else {
            imvVerify.setData(getResources().getString(R.string.already_verify));
            imvVerify.setDataColor(R.color.font_color_green);
            isVerify = true;
        }

        // Address and QQ are read from SPModel, not from the fetched profile.
        if (!TextUtils.isEmpty(SPModel.getAddress(mActivity))) {
            imvBindingAddress.setData(SPModel.getAddress(mActivity));
        } else {//若没有取到，则显示“添加地址”
            imvBindingAddress.setData("添加地址");
        }
        if (!TextUtils.isEmpty(SPModel.getQq(mActivity))) {
            imvQq.setData(SPModel.getQq(mActivity));
        } else {
            imvQq.setData("添加QQ");
        }
        // Any other value leaves the three buttons unchanged.
        if (info.getUserSex().equals("male")) {
            rbMale.setChecked(true);
        } else if (info.getUserSex().equals("female")) {
            rbFemale.setChecked(true);
        } else if (info.getUserSex().equals("no")) {
            rbNo.setChecked(true);
        }
        // The listener is attached after the saved value is checked, so restoring that value on
        // the first load does not send a gender update. Any id other than female or male sends
        // "no". Each resume replaces the listener with a new one.
        rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbFemale.getId() == checkedId) {
                    modifyGender("female");
                } else if (rbMale.getId() == checkedId) {
                    modifyGender("male");
                } else {
                    modifyGender("no");
                }
            }
        });
    }

    //重写点击选择图片后对数据的处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picker results are handled; 188 and 909 are the request codes that the
        // album and camera branches of choosePic pass to forResult.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 188 || requestCode == 909) {
                    List<LocalMedia> files = PictureSelector.obtainMultipleResult(data);
                    // Only the first entry's cropped file is used; without a crop path nothing is
                    // uploaded.
                    if (files == null || files.get(0).getCutPath() == null) {
                        return;
                    }
                    Uri uri = Uri.fromFile(new File(files.get(0).getCutPath()));
                    try {
                        // The loading dialog opened here is closed by either callback in
                        // uploadPic.
                        LoadingDialog.startDialog(mActivity);
                        // Decodes the full cropped image into memory before uploadPic re-encodes
                        // it.
                        Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
                        uploadPic(bitmap);  //调用上传图片的接口
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    //修改性别
    private void modifyGender(String gender) {
        // Called on every check change, so each tap sends a request. The arguments are positional:
        // the one after "setInfo" and an empty string is the gender, and uploadPic fills the next
        // one with the image. Every other argument is left empty.
        HttpModel.setUserInfo(mActivity, SPModel.getUserId(mActivity), "setInfo", "", gender, "", "", "", "", "", "", "", "", "", new CodeDataResult() {
            @Override
            public void onSuccess(String json) {
                ToastUtils.showShortToast(mActivity, R.string.update_success);
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                ToastUtils.showShortToast(mActivity, R.string.update_fail);
            }
        });
    }

    //选择头像图片（拍照或相册）
    private void choosePic() {
        // Offers camera or album in a dialog. Both routes crop to a 1:1 square with compression
        // and come back through onActivityResult, with code 909 for the camera and 188 for the
        // album.
        AvatarChooseDialog dialog = new AvatarChooseDialog(mActivity, new AvatarChooseDialog.AvatarChoose() {
            @Override
            public void takePhotos() {
                // Crop screen colours for the camera route; the album route keeps the picker's
                // default crop style.
                PictureCropParameterStyle ofAllCameraParameterStyle = new PictureCropParameterStyle(
                        ContextCompat.getColor(getApplicationContext(), R.color.black),
                        ContextCompat.getColor(getApplicationContext(), R.color.black),
                        ContextCompat.getColor(getApplicationContext(), R.color.black),
                        ContextCompat.getColor(getApplicationContext(), R.color.white),
                        true);
                PictureSelector.create(mActivity).openCamera(PictureMimeType.ofImage())
                        .theme(R.style.picture_choose_style)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .enableCrop(true)
                        .withAspectRatio(1, 1)
                        .cutOutQuality(50)
                        .minimumCompressSize(100)
                        .synOrAsy(true)
                        .rotateEnabled(false)
                        .scaleEnabled(true)
                        .compress(true)
                        .setPictureCropStyle(ofAllCameraParameterStyle)
                        .forResult(909);
            }

            @Override
            public void chooseAlbum() {
                PictureSelector.create(mActivity).openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_choose_style)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(1)
                        .isSingleDirectReturn(false)
                        .isCamera(false)
                        .enableCrop(true)
                        .previewImage(false)
                        .withAspectRatio(1, 1)
                        .cutOutQuality(50)
                        .minimumCompressSize(100)
                        .synOrAsy(true)
                        .rotateEnabled(false)
                        .scaleEnabled(true)
                        .compress(true)
                        .forResult(188);
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();

    }

    //上传图片
    private void uploadPic(Bitmap bitmap) {
        // Re-encodes the decoded crop as JPEG at quality 100 and sends it as Base64 text in the
        // image argument of setInfo.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] byteArray = baos.toByteArray();
        String imgStr = Base64Coder.encodeLines(byteArray);

        HttpModel.setUserInfo(mActivity, SPModel.getUserId(mActivity), "setInfo", "", "", imgStr, "", "", "", "", "", "", "", "", new CodeDataResult() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.stopDialog();
                ToastUtils.showShortToast(mActivity, R.string.upload_successful);
                // The response is parsed as a UserInfo, and its avatar URL is saved to SPModel
                // before the refresh.
                UserInfo info = JsonUtils.GsonToBean(json, UserInfo.class);
                String avatarUrl = info.getAvatar();  //返回的头像地址
                SPModel.setAvatarUrl(mActivity, avatarUrl);
                refreshAvatar(avatarUrl);  //刷新头像
                // The broadcast also reaches this activity's own onMessageEvent, which loads the
                // same URL from SPModel once more.
                EventBus.getDefault().post(new MessageEvent());
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                LoadingDialog.stopDialog();
                // Shows the server's message text instead of a fixed string.
                ToastUtils.showShortToast(mActivity, msg);
            }
        });
    }

    //清除图片缓存
    private void clearCache() {
        // Without write permission it only requests it, with request code 1, and deletes nothing;
        // the cache is removed on a later call once the permission is granted.
        if (!PermissionChecker.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            PermissionChecker.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        } else {
            PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
            PictureFileUtils.deleteAllCacheDirFile(getApplicationContext());
        }
    }

    /**
     * Reloads the avatar from the URL kept in SPModel, so any sender that stores the URL first and
     * then posts MessageEvent updates this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        refreshAvatar(SPModel.getAvatarUrl(mActivity));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNickNameEvent(NickNameEvent event) {
        // Ignored when logged out; otherwise the nickname, address and QQ are read again from
        // SPModel and a success toast is shown.
        if (!SPModel.getLoginStatus(mActivity)) {
            return;
        }
        nickName.setData(SPModel.getNickName(mActivity));
        imvBindingAddress.setData(SPModel.getAddress(mActivity));
        LogUtils.E("========onNickNameEvent " + SPModel.getAddress(mActivity));
        imvQq.setData(SPModel.getQq(mActivity));
        ToastUtils.showShortToast(mActivity, getResources().getString(R.string.update_success));
    }

    //刷新头像
    private void refreshAvatar(String avatarUrl) {
        // The signature is the current time, so each call gets a new cache key and Glide fetches
        // again even when the URL is unchanged, which picks up a new image stored under the old
        // URL.
        RequestOptions options = new RequestOptions()
                .signature(new ObjectKey(System.currentTimeMillis()));
        // CircleCrop draws the avatar as a circle in ivAvatar.
        Glide.with(mActivity)
                .applyDefaultRequestOptions(options)
                .load(avatarUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivAvatar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
