package com.cy.yyjia.mobilegameh5.zhe28.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.AccountSecurityActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.BindingActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MobileRegisterActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.RealNameActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.RegisterActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.ResetPasswordActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.UpdatePasswordActivity;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;

import org.junit.Test;

/** The refusals of the account screens: their own checks and the replies they show. */
public class AccountRulesTest extends AccountTestCase {

    @Test
    public void loginWithWrongPasswordShowsTheServersMessage() {
        startAs(null);
        LoginActivity login = loginScreen();
        type(login, R.id.edt_username, "account1");
        type(login, R.id.edt_password, "wrong-one");
        assertEquals("用户名或密码错误", tapForToast(login, R.id.btn_login));
        assertFalse(SPModel.getLoginStatus(app));
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerRefusesDifferentPasswords() {
        startAs(null);
        MobileRegisterActivity mobile = open(loginScreen(), R.id.tv_register_now, MobileRegisterActivity.class);
        RegisterActivity register = open(mobile, R.id.tv_common_register, RegisterActivity.class);
        type(register, R.id.edt_username, "newcomer2");
        type(register, R.id.edt_password, "pass1234");
        type(register, R.id.edt_password_again, "pass9999");
        assertEquals("两次输入的密码不一致", tapForToast(register, R.id.btn_register));
        assertNull(server.state.userByName("newcomer2"));
    }

    @Test
    public void wrongCodesAndUnboundPhonesAreRefused() {
        startAs(null);
        MobileRegisterActivity mobile = open(loginScreen(), R.id.tv_register_now, MobileRegisterActivity.class);
        type(mobile, R.id.edt_mobile, "13700000002");
        // No code was sent for this number, so any code fails. Registration is refused and no user
        // is made for the phone.
        type(mobile, R.id.edt_code, "000000");
        type(mobile, R.id.edt_password, "phone123");
        click(mobile, R.id.checkbox);
        assertEquals("验证码错误或已过期", tapForToast(mobile, R.id.btn_register));
        assertNull(server.state.userByPhone("13700000002"));

        ResetPasswordActivity reset = open(loginScreen(), R.id.tv_forget_password, ResetPasswordActivity.class);
        type(reset, R.id.edt_mobile, "13711112222");
        // This number is not bound to any seeded account, so sending the reset code is refused.
        assertEquals("该手机号未绑定账号", tapForToast(reset, R.id.tv_send_code));
    }

    @Test
    public void changingPasswordWithAWrongOldOneFails() {
        startAs("unbound8");
        AccountSecurityActivity security = fromMine(R.id.imv_account, AccountSecurityActivity.class);
        UpdatePasswordActivity update = open(security, R.id.imv_update_password, UpdatePasswordActivity.class);
        type(update, R.id.edt_old_pwd, "not-the-old");
        type(update, R.id.edt_new_password, "whatever1");
        type(update, R.id.edt_new_password_again, "whatever1");
        assertEquals("修改失败", tapForToast(update, R.id.btn_done));
        // The password was not changed: the new one does not check against the stored user.
        assertFalse(server.state.userByName("unbound8").checkPassword("whatever1"));
    }

    @Test
    public void bindingAndRealNameRefuseBadInput() {
        startAs("unbound8");
        AccountSecurityActivity security = fromMine(R.id.imv_account, AccountSecurityActivity.class);
        BindingActivity binding = open(security, R.id.imv_binding_mobile_phone, BindingActivity.class);
        type(binding, R.id.edt_contact, "1390000");
        // Seven digits are refused by the 11-digit rule when sending the code.
        assertEquals("请输入11位手机号", tapForToast(binding, R.id.tv_send_code));

        RealNameActivity realName = open(security, R.id.imv_real_name_verify, RealNameActivity.class);
        type(realName, R.id.edt_real_name, "王五");
        type(realName, R.id.edt_id_num_code, "110105194912310021");
        assertEquals("身份证号格式不正确", tapForToast(realName, R.id.btn_ok));
        // After the refused ID number, the stored verification flag stays false.
        assertFalse(SPModel.getRealNameVerified(app));
    }

    @Test
    public void aLoggedOutEntryLeadsToTheLoginScreen() {
        startAs(null);
        fromMine(R.id.ll_wallet, LoginActivity.class);
        // The badge opens the real-name screen, which sends a logged-out user on to the login.
        RealNameActivity realName = fromMine(R.id.guangfangrenzheng, RealNameActivity.class);
        // A logged-out user on the real-name screen sees it finish at once, and it asks for the
        // login screen.
        assertTrue(realName.isFinishing());
        next(realName, LoginActivity.class);
        // Each entry has used up its started screen, so the main screen has asked for nothing
        // more.
        assertTrue(shadowOf(main).getNextStartedActivity() == null);
    }
}
