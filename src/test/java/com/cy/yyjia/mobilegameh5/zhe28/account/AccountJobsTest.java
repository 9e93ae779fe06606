package com.cy.yyjia.mobilegameh5.zhe28.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.AccountInfoActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.AccountSecurityActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.AgreementActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.BindingActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.CustomerActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MobileRegisterActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.ModifyAddressActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.ModifyNicknameActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.ModifyQqActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.RealNameActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.RegisterActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.ResetPasswordActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.SettingActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.UpdatePasswordActivity;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.RealNameSuccessDialog;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.widget.ItemMenuView;
import com.google.gson.JsonParser;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import server.User;

/** Each account job once, from the screen the user taps, against the stand-in. */
public class AccountJobsTest extends AccountTestCase {

    @Test
    public void registerWithUserNameThenLogIn() {
        startAs(null);
        // Both registration tests go from the login screen to the phone registration screen, and
        // this one goes on from there to the user-name registration screen.
        MobileRegisterActivity mobile = open(loginScreen(), R.id.tv_register_now, MobileRegisterActivity.class);
        RegisterActivity register = open(mobile, R.id.tv_common_register, RegisterActivity.class);
        type(register, R.id.edt_username, "newcomer1");
        type(register, R.id.edt_password, "pass1234");
        type(register, R.id.edt_password_again, "pass1234");
        // Register depends on this checkbox being ticked; the refusal tests in AccountRulesTest
        // tick it for the same reason.
        click(register, R.id.checkbox);
        click(register, R.id.btn_register);
        waitFor("the login screen", register::isFinishing);
        // next checks that the finished screen asked for LoginActivity, then builds that screen so
        // the login below runs on it.
        LoginActivity login = next(register, LoginActivity.class);
        assertTrue(server.state.userByName("newcomer1").checkPassword("pass1234"));
        // The placeholder e-mail the screen sends is not bound.
        assertEquals("", server.state.userByName("newcomer1").email);

        type(login, R.id.edt_username, "newcomer1");
        type(login, R.id.edt_password, "pass1234");
        click(login, R.id.btn_login);
        waitFor("the login", login::isFinishing);
        // The stored login flag is set once the login reply has been handled.
        assertTrue(SPModel.getLoginStatus(app));
    }

    @Test
    public void registerWithPhoneAndSmsCode() {
        startAs(null);
        MobileRegisterActivity mobile = open(loginScreen(), R.id.tv_register_now, MobileRegisterActivity.class);
        type(mobile, R.id.edt_mobile, "13700000001");
        assertEquals("验证码已发送", tapForToast(mobile, R.id.tv_send_code));
        type(mobile, R.id.edt_code, server.state.lastCode("reg", "13700000001"));
        type(mobile, R.id.edt_password, "phone123");
        click(mobile, R.id.checkbox);
        click(mobile, R.id.btn_register);
        waitFor("the login screen", mobile::isFinishing);
        next(mobile, LoginActivity.class);
        User user = server.state.userByPhone("13700000001");
        // regType tells a phone sign-up from a user-name one; the WeChat test expects "weixin".
        assertEquals("phone", user.regType);
        assertTrue(user.checkPassword("phone123"));
    }

    @Test
    public void logInStoresTheSessionAndTheMeTabShowsTheUser() {
        startAs(null);
        LoginActivity login = loginScreen();
        type(login, R.id.edt_username, "account1");
        type(login, R.id.edt_password, "secret41");
        click(login, R.id.btn_login);
        waitFor("the login", login::isFinishing);
        assertEquals("4001", SPModel.getUserId(app));
        assertEquals("13900000041", SPModel.getTelephone(app));
        assertEquals("25.50", SPModel.getUserMoney(app));
        assertEquals(1, SPModel.getLoginNum(app));
        // The kept cookies name the session on the stand-in.
        assertEquals("4001", server.state.userByCookies(
                JsonParser.parseString(SPModel.getCookiesStr(app))).uid);
        assertEquals("账号: account1", mineText(R.id.tv_name));
        assertEquals("25.50", mineText(R.id.tv_my_platform_coins));
    }

    @Test
    public void logInWithWeChat() {
        startAs(null);
        LoginActivity login = loginScreen();
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", "wxuid77");
        profile.put("openid", "wx-open-77");
        profile.put("name", "微信玩家");
        profile.put("iconurl", "http://127.0.0.1/img/wx.png");
        // The profile is set before the WeChat button is tapped, so the sign-in that the tap
        // starts gets this uid, openid, name and icon.
        UMShareAPI.setNextSignIn(profile);
        click(login, R.id.ll_wx);
        waitFor("the login", login::isFinishing);
        assertTrue(SPModel.isThirdLogin(app));
        User user = server.state.users.get(SPModel.getUserId(app));
        assertEquals("weixin", user.regType);
        assertEquals("wx-open-77", user.openId);
        assertEquals("微信玩家", SPModel.getNickName(app));
    }

    @Test
    public void resetForgottenPasswordWithSmsCode() {
        startAs(null);
        ResetPasswordActivity reset = open(loginScreen(), R.id.tv_forget_password, ResetPasswordActivity.class);
        type(reset, R.id.edt_mobile, "13900000044");
        assertEquals("验证码已发送", tapForToast(reset, R.id.tv_send_code));
        // Password reset uses the purpose "lostPasswd", so a code sent for registration or binding
        // would not match here.
        type(reset, R.id.edt_code, server.state.lastCode("lostPasswd", "13900000044"));
        type(reset, R.id.edt_password, "renewed44");
        type(reset, R.id.edt_password_again, "renewed44");
        click(reset, R.id.btn_reset);
        waitFor("the login screen", reset::isFinishing);
        next(reset, LoginActivity.class);
        // The phone typed above belongs to the seeded user resetme4, so the new password must land
        // on that account.
        assertTrue(server.state.userByName("resetme4").checkPassword("renewed44"));
    }

    @Test
    public void changePasswordKnowingTheOldOne() {
        startAs("changepw5");
        // The account-security screen is reached from the Me tab, and the password screen from
        // there.
        AccountSecurityActivity security = fromMine(R.id.imv_account, AccountSecurityActivity.class);
        UpdatePasswordActivity update = open(security, R.id.imv_update_password, UpdatePasswordActivity.class);
        assertEquals("当前用户:changepw5", text(update, R.id.tv_username));
        type(update, R.id.edt_old_pwd, "secret45");
        type(update, R.id.edt_new_password, "changed45");
        type(update, R.id.edt_new_password_again, "changed45");
        assertEquals("修改成功", tapForToast(update, R.id.btn_done));
        assertTrue(server.state.userByName("changepw5").checkPassword("changed45"));
    }

    @Test
    public void editProfileNicknameGenderQqAndAddress() {
        startAs("account2");
        AccountInfoActivity info = fromMine(R.id.iv_avatar, AccountInfoActivity.class);
        ItemMenuView phone = info.findViewById(R.id.imv_binding_mobile_phone);
        // The profile fills in after its reply. The phone row shows the seeded number with its
        // middle digits masked, so a wait on it also confirms the reply was handled.
        waitFor("the profile", () -> "139****0042".equals(phone.getData()));
        assertEquals("account2", ((ItemMenuView) info.findViewById(R.id.imv_username)).getData());
        // The female button starts out checked, so tapping male below is a real change.
        assertTrue(((CompoundButton) info.findViewById(R.id.rb_female)).isChecked());
        User user = server.state.userByName("account2");

        click(info, R.id.rb_male);
        waitFor("the gender", () -> "male".equals(user.userSex));

        ModifyNicknameActivity nick = open(info, R.id.imv_nickname, ModifyNicknameActivity.class);
        type(nick, R.id.edt_keyword, "新昵称");
        click(nick, R.id.tv_right);
        waitFor("the nickname", nick::isFinishing);
        assertEquals("新昵称", user.nickName);
        // After the nickname screen finishes, the profile row shows the new value without being
        // reopened.
        assertEquals("新昵称", ((ItemMenuView) info.findViewById(R.id.imv_nickname)).getData());

        ModifyQqActivity qq = open(info, R.id.imv_qq, ModifyQqActivity.class);
        type(qq, R.id.edt_keyword, "12345678");
        click(qq, R.id.tv_right);
        waitFor("the QQ", qq::isFinishing);
        assertEquals("12345678", user.qq);

        ModifyAddressActivity address = open(info, R.id.imv_binding_address, ModifyAddressActivity.class);
        type(address, R.id.edt_keyword, "上海市浦东新区");
        click(address, R.id.tv_right);
        waitFor("the address", address::isFinishing);
        assertEquals("上海市浦东新区", user.address);
        assertEquals("上海市浦东新区", ((ItemMenuView) info.findViewById(R.id.imv_binding_address)).getData());
    }

    @Test
    public void uploadAvatarFromTheGallery() throws Exception {
        startAs("account2");
        AccountInfoActivity info = fromMine(R.id.iv_avatar, AccountInfoActivity.class);
        click(info, R.id.iv_avatar);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        // The picker is only recorded, not started; its result is handed back to the profile
        // screen with receiveResult below.
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;

        // A real 8x8 JPEG is written to the cache because the upload reads the cropped file at the
        // path the result names.
        File cut = new File(info.getCacheDir(), "cut.jpg");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", cut);
        LocalMedia media = new LocalMedia();
        media.setCutPath(cut.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // The list goes back under the key "extra_result_media", the key this profile screen reads
        // the picked media from.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", result));

        waitFor("the new avatar", () -> SPModel.getAvatarUrl(app).contains("/avatar/4002-"));
        try (InputStream in = new URL(SPModel.getAvatarUrl(app)).openStream()) {
            assertTrue(in.read() >= 0);
        }
    }

    @Test
    public void bindPhoneAndVerifyRealNameFromAccountSecurity() {
        startAs("unbound6");
        AccountSecurityActivity security = fromMine(R.id.imv_account, AccountSecurityActivity.class);
        ItemMenuView phoneRow = security.findViewById(R.id.imv_binding_mobile_phone);
        // Waiting for the unbound label makes sure the account state has arrived before the
        // binding screen opens.
        waitFor("the account state", () -> "未绑定".equals(phoneRow.getData()));
        BindingActivity binding = open(security, R.id.imv_binding_mobile_phone, BindingActivity.class);
        assertEquals("绑定手机", text(binding, R.id.tv_title));
        type(binding, R.id.edt_contact, "13700000006");
        assertEquals("验证码已发送", tapForToast(binding, R.id.tv_send_code));
        // The code is read under the purpose "bind" for the number typed above.
        type(binding, R.id.edt_code, server.state.lastCode("bind", "13700000006"));
        click(binding, R.id.btn_ok);
        waitFor("the binding", binding::isFinishing);
        assertEquals("13700000006", server.state.userByName("unbound6").telphone);
        assertEquals("13700000006", SPModel.getTelephone(app));

        RealNameActivity realName = open(security, R.id.imv_real_name_verify, RealNameActivity.class);
        type(realName, R.id.edt_real_name, "李四");
        type(realName, R.id.edt_id_num_code, "440301198801010016");
        click(realName, R.id.btn_ok);
        waitFor("the verification", () -> SPModel.getRealNameVerified(app));
        assertEquals("李四", server.state.userByName("unbound6").realName);
        // The success dialog is a fragment found by its tag. Tapping its button finishes the
        // real-name screen, as the next assertion checks.
        RealNameSuccessDialog done = (RealNameSuccessDialog) realName.getSupportFragmentManager()
                .findFragmentByTag("real_name_success");
        click(done.getView().findViewById(R.id.btn_ok));
        assertTrue(realName.isFinishing());
        // A new security screen is opened so that its verified row is read from a fresh reply, not
        // from the old screen.
        AccountSecurityActivity again = fromMine(R.id.imv_account, AccountSecurityActivity.class);
        ItemMenuView verifyRow = again.findViewById(R.id.imv_real_name_verify);
        waitFor("the verified row", () -> "已认证".equals(verifyRow.getData()));
    }

    @Test
    public void settingsUpdateCheckCacheAndSwitches() {
        startAs("settings7");
        SettingActivity setting = fromMine(R.id.imv_setting, SettingActivity.class);
        click(setting, R.id.imv_check_update);
        // Both checks are needed: the dialog appears only after the reply, and the latest dialog
        // must be the update dialog, not some other one.
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_update_version) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        // The version and notes are the stand-in's reply's (the app is version 1, the stand-in has 1.1).
        assertTrue(((TextView) update.findViewById(R.id.dialog_update_version)).getText().toString().contains("1.1"));
        // The dialog is dismissed so it is not left open over the settings screen for the taps
        // that follow.
        update.dismiss();

        assertEquals("清除成功", tapForToast(setting, R.id.imv_clear_cache));
        // Each switch is read before it is tapped, so the test passes whatever the stored default
        // is.
        boolean mobileData = SPModel.isCanUseMobileNetWork(app);
        click(setting, R.id.sw_net_tip);
        assertEquals(!mobileData, SPModel.isCanUseMobileNetWork(app));
        boolean deleteApk = SPModel.isDeleteApk(app);
        click(setting, R.id.sw_clear_apk);
        assertEquals(!deleteApk, SPModel.isDeleteApk(app));
    }

    @Test
    public void aHelpPageComesFromTheStandIn() {
        startAs("settings7");
        SettingActivity setting = fromMine(R.id.imv_setting, SettingActivity.class);
        AgreementActivity about = open(setting, R.id.imv_about_us, AgreementActivity.class);
        assertEquals("关于我们", text(about, R.id.tv_title));
        waitFor("the page", () -> text(about, R.id.tv_content).contains("下载、礼包与福利服务"));
    }

    @Test
    public void logOutClearsTheLoginButKeepsTheSettings() {
        startAs("settings7");
        SettingActivity setting = fromMine(R.id.imv_setting, SettingActivity.class);
        // The mobile-data switch is changed before logout, so the check further down shows that
        // logout keeps a value the user changed.
        click(setting, R.id.sw_net_tip);
        boolean mobileData = SPModel.isCanUseMobileNetWork(app);
        click(setting, R.id.tv_exit);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertFalse(SPModel.getLoginStatus(app));
        assertEquals("", SPModel.getUserId(app));
        // Logout empties the stored id and cookies rather than leaving old values behind.
        assertEquals("", SPModel.getCookiesStr(app));
        assertEquals(mobileData, SPModel.isCanUseMobileNetWork(app));
        assertEquals(View.GONE, setting.findViewById(R.id.tv_exit).getVisibility());
        // The Me tab goes back to its logged-out header: the login prompt shows and the UID is
        // hidden.
        assertEquals("点击登录", mineText(R.id.tv_name));
        assertEquals(View.GONE, mineView(R.id.tv_uid).getVisibility());
    }

    @Test
    public void customerServiceShowsTheContacts() {
        startAs(null);
        CustomerActivity customer = fromMine(R.id.imv_customer, CustomerActivity.class);
        waitFor("the contacts", () -> text(customer, R.id.tv_kefurexian).equals("投诉建议:联系QQ800012345"));
        click(customer, R.id.imv_flow);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The tap copies this contact into the system clipboard, which Robolectric lets the test
        // read back.
        assertEquals("gamebox_service", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void meTabHeaderComesFromTheUserInfo() {
        // Points earned since the login.
        signIn("verified3").allCredit = 78;
        main = startApp();
        TextView points = (TextView) mineView(R.id.tv_my_points);
        waitFor("the header", () -> "78".equals(points.getText().toString()));
        assertEquals("UID:4003", mineText(R.id.tv_uid));
        assertEquals("3", mineText(R.id.message_num));
        assertEquals("绑定手机：139****0043", mineText(R.id.bind_phone_tip));
        assertTrue(SPModel.getRealNameVerified(app));
        // With no colour filter set, the badge is drawn as it is for this verified user.
        assertNull(((ImageView) mineView(R.id.guangfangrenzheng)).getColorFilter());
    }
}
