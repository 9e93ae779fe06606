/*
 * Runs each gift, coupon, points and invitation job once, starting from the screen a user taps.
 * Each test signs in a named user first, then checks both what the screens show and the records
 * the server state holds afterwards. Claim codes are read back through code() from the record the
 * server wrote, so the dialog and the clipboard are compared with the server's own value. Screens
 * that open other screens are followed with next(), and rows are found by their visible title
 * through row().
 */
package com.cy.yyjia.mobilegameh5.zhe28.welfare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.AccountSecurityActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.BindingActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.CouponDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.CouponListActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.EarnIntegralActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GameGiftsActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GiftDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GoodsExchangeActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.IncomeActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.InvitationActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.InviteActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MainActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MallgoodsDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MyCouponListActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MyGiftsActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.OpenActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.RoleRelativeActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.TaskActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.WelfareShopActivity;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.GiftCodeDialog;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.ReceiveCreditDialog;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.GiftFragment;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Json;
import server.User;

/** Each gift, coupon and points job once, from the screen a user taps, against the stand-in. */
public class WelfareJobsTest extends WelfareTestCase {

    /**
     * Returns the code of the first giftClaims record for that gift and user. get(0) throws if no
     * claim was recorded, so tests call this only after the code dialog has appeared.
     */
    private String code(String giftId, String uid) {
        return Json.str(records("giftClaims", "giftId", giftId, "uid", uid).get(0), "code");
    }

    /**
     * Waits until the main screen holds a GiftFragment whose view exists, then returns that view
     * for row lookups. The wait is what lets findFirst().get() find the fragment.
     */
    private static View giftTab(MainActivity main) {
        waitFor("the gift tab", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof GiftFragment && f.getView() != null));
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GiftFragment).findFirst().get().getView();
    }

    @Test
    public void giftTabOpensAGiftWhoseClaimShowsAndCopiesItsCode() {
        // The records below are queried with uid 1701, which is the gifter's uid in the server
        // state.
        signIn("gifter");
        MainActivity main = startApp();
        click(row(giftTab(main), "星海舰队VIP礼包"));
        GiftDetailActivity detail = next(main, GiftDetailActivity.class);
        waitText(root(detail), "领取后30天内有效");
        click(detail, R.id.gift_receiver);
        waitFor("the code dialog", () -> dialog() instanceof GiftCodeDialog);
        // Read after the dialog appears, since the claim record exists only once the server has
        // served the claim.
        String code = code("2002", "1701");
        assertEquals(code, text(root(dialog()), R.id.tv_code));
        click(dialog().findViewById(R.id.btn_ok));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The dialog's OK button copies the code to the clipboard.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // After the claim, the detail screen's button changes to the code-search label.
        assertEquals(app.getString(R.string.gift_code_search), text(root(detail), R.id.tv_receive));
    }

    @Test
    public void aGiftClaimedFromItsRowCopiesItsCodeOnTheNextTap() {
        signIn("gifter");
        View row = row(giftTab(startApp()), "星海舰队VIP礼包");
        click(row.findViewById(R.id.btn_receive));
        waitFor("the code dialog", () -> dialog() instanceof GiftCodeDialog);
        // The dialog is dismissed so that the second tap reaches the row.
        dialog().dismiss();
        // A second tap on a gift already claimed copies the code instead of claiming again.
        click(row.findViewById(R.id.btn_receive));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code("2002", "1701"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Exactly one claim record shows that the second tap made no new claim.
        assertEquals(1, records("giftClaims", "giftId", "2002", "uid", "1701").size());
    }

    @Test
    public void aGamesGiftsByCategoryClaimFromTheRing() {
        signIn("gifter");
        GameGiftsActivity gifts = open(GameGiftsActivity.class, "game_id", "101", "game_name", "剑影江湖");
        waitText(root(gifts), "普通礼包");
        View row = row(root(gifts), "剑影江湖新手礼包");
        // On this screen a row's claim is made through its circular progress view.
        click(row.findViewById(R.id.circleProgressbar));
        waitFor("the code dialog", () -> dialog() instanceof GiftCodeDialog);
        assertEquals(code("2001", "1701"), text(root(dialog()), R.id.tv_code));
    }

    @Test
    public void theCodeDialogLeadsToMyGifts() {
        signIn("gifter");
        GiftDetailActivity detail = open(GiftDetailActivity.class, "gift_id", "2006");
        waitText(root(detail), "LCBY-J000");
        click(detail, R.id.gift_receiver);
        waitFor("the code dialog", () -> dialog() instanceof GiftCodeDialog);
        // The dialog's cancel button leads to the user's gift list.
        click(dialog().findViewById(R.id.btn_cancel));
        MyGiftsActivity mine = next(detail, MyGiftsActivity.class);
        View row = row(root(mine), "龙城霸业节日礼包");
        assertEquals("LCBY-J000", text(row, R.id.tv_code));
    }

    @Test
    public void aCouponReceivedShowsInMyCouponsAndItsDetail() {
        signIn("gifter");
        CouponListActivity list = open(CouponListActivity.class, "game_id", "102");
        View row = row(root(list), "星海舰队5元券");
        click(row.findViewById(R.id.btn_receive));
        // The list disables the receive button once the coupon has been received.
        waitFor("the coupon received", () -> !row.findViewById(R.id.btn_receive).isEnabled());
        assertEquals(1, records("userCoupons", "couponId", "3002", "uid", "1701").size());

        MyCouponListActivity mine = open(MyCouponListActivity.class);
        click(row(root(mine), "星海舰队5元券"));
        CouponDetailActivity detail = next(mine, CouponDetailActivity.class);
        waitText(root(detail), "仅限星海舰队内充值使用");
        // For a received coupon the detail button carries the use label, and the amount shows as a
        // bare number.
        assertEquals(app.getString(R.string.coupon_btn_use), text(root(detail), R.id.btn_receive));
        assertEquals("5", text(root(detail), R.id.tv_yhq_money));
    }

    @Test
    public void signingInOnTheSeventhDayPaysItsRewardAndUpdatesEveryBalance() {
        // signer.allCredit is the User object the server updates. The expected 150 is the 100 held
        // before plus the 50 of the day-seven reward.
        User signer = signIn("signer");
        WelfareShopActivity shop = open(WelfareShopActivity.class);
        click(shop, R.id.integral_earn);
        EarnIntegralActivity earn = next(shop, EarnIntegralActivity.class);
        waitText(root(earn), "第7天");
        click(earn, R.id.integral_check_now);
        waitFor("the reward dialog", () -> dialog() instanceof ReceiveCreditDialog);
        assertEquals("恭喜获得50积分", text(root(dialog()), R.id.task_revive_notice));
        assertEquals(150, signer.allCredit);
        // The new balance must reach the preferences, the points screen and the shop screen behind
        // it.
        assertEquals("150", SPModel.getUserCredit(app));
        assertEquals("150", text(root(earn), R.id.mine_integral));
        assertEquals("150", text(root(shop), R.id.mine_integral));
        // After the seventh sign-in, each of the seven day labels must have the checked colour.
        int lit = earn.getResources().getColor(R.color.checked_integral_day);
        for (int day = 1; day <= 7; day++) {
            assertEquals("day " + day, lit, shown(root(earn), "第" + day + "天").getCurrentTextColor());
        }
    }

    @Test
    public void aFinishedTaskPaysOnceAndAnUnfinishedOneOpensItsScreen() {
        User tasker = signIn("tasker");
        EarnIntegralActivity earn = open(EarnIntegralActivity.class);
        // Tapping a finished task claims its reward: 20 points on a balance of 0 gives the 20
        // asserted below.
        click(row(root(earn), "绑定手机"));
        waitFor("the reward dialog", () -> dialog() instanceof ReceiveCreditDialog);
        assertEquals("恭喜获得20积分", text(root(dialog()), R.id.task_revive_notice));
        assertEquals(20, tasker.allCredit);
        // The paid task's row then shows the done label.
        assertEquals(app.getString(R.string.done), text(row(root(earn), "绑定手机"), R.id.task_invite));

        click(row(root(earn), "绑定邮箱"));
        // The intent is read without the screen being launched, so the test only checks which
        // screen was asked for and with which type.
        Intent intent = shadowOf(earn).getNextStartedActivity();
        assertEquals(BindingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("email", intent.getStringExtra("_type"));
        // An unfinished task pays nothing, so the balance stays at 20.
        assertEquals(20, tasker.allCredit);
    }

    @Test
    public void pointsHistoryListsTheGains() {
        signIn("gifter");
        EarnIntegralActivity earn = open(EarnIntegralActivity.class);
        click(earn, R.id.integral_detail);
        OpenActivity history = next(earn, OpenActivity.class);
        View row = row(root(history), "注册账号");
        // The points history row for that gain shows its 10 points.
        assertEquals("10", text(row, R.id.detail_integral_score));
    }

    @Test
    public void exchangeRecordsListTheOrders() {
        signIn("gifter");
        WelfareShopActivity shop = open(WelfareShopActivity.class);
        click(shop, R.id.integral_exchange_recorder);
        GoodsExchangeActivity records = next(shop, GoodsExchangeActivity.class);
        View row = row(root(records), "10元话费充值卡");
        assertEquals("已完成", text(row, R.id.goods_status));
    }

    @Test
    public void theMallFromTheTabBarExchangesPointsForGoods() {
        User gifter = signIn("gifter");
        // Balance and order count are read first, so the test checks the change: the goods cost
        // 300 points, so 1000 before must show 700 after.
        int before = gifter.allCredit;
        int orders = records("orders", "uid", "1701", "goodsId", "5001").size();
        MainActivity main = startApp();
        // The welfare tab opens RoleRelativeActivity, and the points shop is reached from there.
        click(shown(main.findViewById(R.id.main_tab_bar), app.getString(R.string.tab_welfare)));
        RoleRelativeActivity menu = next(main, RoleRelativeActivity.class);
        click(menu, R.id.integral_relative);
        WelfareShopActivity shop = next(menu, WelfareShopActivity.class);
        click(row(root(shop), "10元话费充值卡"));
        MallgoodsDetailActivity goods = next(shop, MallgoodsDetailActivity.class);
        waitText(root(goods), "礼包卡券");
        click(goods, R.id.gift_receiver);
        waitToast(app.getString(R.string.exchange_successful));
        assertEquals(before - 300, gifter.allCredit);
        assertEquals(String.valueOf(before - 300), text(root(shop), R.id.mine_integral));
        // A new order for goods 5001 must be recorded with completed status.
        assertEquals(orders + 1, records("orders", "uid", "1701", "goodsId", "5001", "status", "已完成").size());
    }

    @Test
    public void invitationsShowTheCountsAndBothRecordLists() {
        signIn("gifter");
        InvitationActivity invitation = open(InvitationActivity.class);
        // Waits until the summary has loaded its invite count of 2, and then checks the reward
        // count of 3.
        waitFor("the summary", () -> "2".equals(text(root(invitation), R.id.tv_invitenum)));
        assertEquals("3", text(root(invitation), R.id.tv_rewardnum));
        click(invitation, R.id.tv_invitenum_btn);
        InviteActivity invites = next(invitation, InviteActivity.class);
        row(root(invites), "friend02");
        row(root(invites), "friend01");
        click(invitation, R.id.tv_incomenum_btn);
        IncomeActivity income = next(invitation, IncomeActivity.class);
        // The income list shows the reward with two decimals.
        assertEquals("3.00", text(row(root(income), "friend01"), R.id.tv_reward));
    }

    @Test
    public void theTaskScreenShowsTheBalanceAndOpensAccountSecurity() {
        signIn("gifter");
        TaskActivity tasks = open(TaskActivity.class);
        // The balance shows with two decimals, and the invite icon asks for
        // AccountSecurityActivity.
        assertEquals("20.00", text(root(tasks), R.id.tv_money));
        click(tasks, R.id.imv_invite);
        Intent intent = shadowOf(tasks).getNextStartedActivity();
        assertEquals(AccountSecurityActivity.class.getName(), intent.getComponent().getClassName());
    }
}
