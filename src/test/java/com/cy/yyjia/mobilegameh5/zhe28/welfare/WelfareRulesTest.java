package com.cy.yyjia.mobilegameh5.zhe28.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.CouponDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.CouponListActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.EarnIntegralActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GiftActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MallgoodsDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MyCouponListActivity;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.GiftCodeDialog;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.ReceiveCreditDialog;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;

import org.junit.Test;

import server.Json;
import server.User;

/** The rules the gift, coupon and points jobs rest on, and their refusals as the screens show them. */
public class WelfareRulesTest extends WelfareTestCase {

    private void claimFromList(GiftActivity list, String gift) {
        click(row(root(list), gift).findViewById(R.id.btn_receive));
    }

    @Test
    public void giftClaimsAreRefusedTwiceFromAnEmptyPoolAndWithoutThePoints() {
        User pauper = member("pauper");
        GiftActivity list = open(GiftActivity.class);
        claimFromList(list, "剑影江湖新手礼包");
        waitFor("the code dialog", () -> dialog() instanceof GiftCodeDialog);
        dialog().dismiss();
        claimFromList(list, "剑影江湖新手礼包");
        waitToast("您已领取过该礼包");
        assertEquals(1, records("giftClaims", "giftId", "2001", "uid", "1702").size());

        claimFromList(list, "萌宠消消乐限量礼包");
        waitToast("礼包已领完");

        int credit = pauper.allCredit;
        claimFromList(list, "星海舰队积分礼包");
        waitToast("积分不足");
        assertEquals(credit, pauper.allCredit);
        assertTrue(records("giftClaims", "giftId", "2003", "uid", "1702").isEmpty());

        // The same gift for a member with the points costs them.
        User gifter = member("gifter");
        int before = gifter.allCredit;
        claimFromList(list, "星海舰队积分礼包");
        waitFor("the code dialog", () -> dialog() instanceof GiftCodeDialog && dialog().isShowing());
        assertEquals(before - 100, gifter.allCredit);
    }

    @Test
    public void aSecondSignInTheSameDayIsRefusedByTheServer() {
        User pauper = member("pauper");
        EarnIntegralActivity first = open(EarnIntegralActivity.class);
        EarnIntegralActivity second = open(EarnIntegralActivity.class);
        waitText(root(second), "第7天");
        int before = pauper.allCredit;
        click(first, R.id.integral_check_now);
        waitFor("the reward dialog", () -> dialog() instanceof ReceiveCreditDialog);
        assertEquals(before + 5, pauper.allCredit);
        click(second, R.id.integral_check_now);
        waitToast("今日已签到");
        assertEquals(before + 5, pauper.allCredit);
        // The screen that signed knows it already.
        click(first, R.id.integral_check_now);
        waitToast(app.getString(R.string.task_complete_check_tip));
    }

    @Test
    public void taskRewardsArePaidOnceAndOnlyForFinishedTasks() {
        User tasker = member("tasker2");
        EarnIntegralActivity earn = open(EarnIntegralActivity.class);
        click(row(root(earn), "绑定邮箱"));
        waitFor("the reward dialog", () -> dialog() instanceof ReceiveCreditDialog);
        assertEquals(20, tasker.allCredit);
        click(row(root(earn), "绑定邮箱"));
        waitToast("奖励已领取");
        assertEquals(20, tasker.allCredit);

        // The phone is unbound elsewhere after the list came: the claim is refused.
        tasker.telphone = "";
        click(row(root(earn), "绑定手机"));
        waitToast("任务未完成");
        assertEquals(20, tasker.allCredit);
        assertEquals(1, records("taskRewards", "uid", "1705").size());
    }

    @Test
    public void exchangesNeedStockPointsAndForGoodsAnAddress() {
        User gifter = member("gifter");
        MallgoodsDetailActivity noStock = open(MallgoodsDetailActivity.class, "mallGoods_id", "5003");
        waitText(root(noStock), "定制鼠标垫");
        click(noStock, R.id.gift_receiver);
        waitToast("库存不足");

        SPModel.setAddress(app, "");
        MallgoodsDetailActivity pad = open(MallgoodsDetailActivity.class, "mallGoods_id", "5002");
        waitText(root(pad), "游戏手柄");
        click(pad, R.id.gift_receiver);
        waitToast("请先填写收货地址");
        int before = gifter.allCredit;
        SPModel.setAddress(app, "北京市海淀区1号");
        click(pad, R.id.gift_receiver);
        waitToast(app.getString(R.string.exchange_successful));
        assertEquals(before - 450, gifter.allCredit);
        assertEquals("北京市海淀区1号", Json.str(records("orders", "uid", "1701", "goodsId", "5002").get(0), "address"));
        assertEquals("待发货", Json.str(records("orders", "uid", "1701", "goodsId", "5002").get(0), "status"));

        User pauper = member("pauper");
        MallgoodsDetailActivity card = open(MallgoodsDetailActivity.class, "mallGoods_id", "5004");
        waitText(root(card), "50元购物卡");
        int credit = pauper.allCredit;
        click(card, R.id.gift_receiver);
        waitToast("积分不足");
        assertEquals(credit, pauper.allCredit);
    }

    @Test
    public void aCouponIsReceivedOnceAndUsedOrExpiredOnesShowTheirState() {
        member("gifter");
        CouponListActivity first = open(CouponListActivity.class, "game_id", "101");
        CouponListActivity second = open(CouponListActivity.class, "game_id", "101");
        View firstRow = row(root(first), "剑影江湖10元券");
        View secondRow = row(root(second), "剑影江湖10元券");
        long stock = (long) Json.num(records("coupons", "id", "3001").get(0), "stock");
        click(firstRow.findViewById(R.id.btn_receive));
        waitFor("the coupon received", () -> !firstRow.findViewById(R.id.btn_receive).isEnabled());
        click(secondRow.findViewById(R.id.btn_receive));
        settle();
        assertTrue(secondRow.findViewById(R.id.btn_receive).isEnabled());
        assertEquals(1, records("userCoupons", "couponId", "3001", "uid", "1701").size());
        assertEquals(stock - 1, (long) Json.num(records("coupons", "id", "3001").get(0), "stock"));

        MyCouponListActivity mine = open(MyCouponListActivity.class);
        click(row(root(mine), "萌宠消消乐15.5元券"));
        CouponDetailActivity used = next(mine, CouponDetailActivity.class);
        waitText(root(used), app.getString(R.string.coupon_btn_already_used));
        assertEquals(View.VISIBLE, used.findViewById(R.id.iv_used).getVisibility());
        assertEquals(View.GONE, used.findViewById(R.id.iv_overdue).getVisibility());

        click(row(root(mine), "萌宠消消乐8元券"));
        CouponDetailActivity expired = next(mine, CouponDetailActivity.class);
        waitText(root(expired), app.getString(R.string.coupon_btn_already_overdue));
        assertEquals(View.VISIBLE, expired.findViewById(R.id.iv_overdue).getVisibility());
        assertEquals(View.GONE, expired.findViewById(R.id.iv_used).getVisibility());
    }
}
