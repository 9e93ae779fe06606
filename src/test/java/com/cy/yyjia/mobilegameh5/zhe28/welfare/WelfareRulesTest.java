package com.cy.yyjia.mobilegameh5.zhe28.welfare;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.CouponDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.EarnIntegralActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GiftActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MallgoodsDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.ModifyAddressActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MyCouponListActivity;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.ReceiveCreditDialog;

import org.junit.Test;

import server.Json;
import server.User;

/** The refusals of the gift, coupon and points screens and the coupon states, as the screens show them. */
public class WelfareRulesTest extends WelfareTestCase {

    @Test
    public void aGiftWhosePoolIsEmptyIsRefused() {
        signIn("pauper");
        GiftActivity list = open(GiftActivity.class);
        click(row(root(list), "萌宠消消乐限量礼包").findViewById(R.id.btn_receive));
        waitToast("礼包已领完");
    }

    @Test
    public void theScreenThatSignedInTodayDoesNotSignAgain() {
        signIn("pauper");
        EarnIntegralActivity earn = open(EarnIntegralActivity.class);
        waitText(root(earn), "第7天");
        click(earn, R.id.integral_check_now);
        waitFor("the reward dialog", () -> dialog() instanceof ReceiveCreditDialog);
        click(earn, R.id.integral_check_now);
        waitToast(app.getString(R.string.task_complete_check_tip));
    }

    @Test
    public void aTaskRewardIsPaidOnce() {
        User tasker = signIn("tasker2");
        EarnIntegralActivity earn = open(EarnIntegralActivity.class);
        click(row(root(earn), "绑定邮箱"));
        waitFor("the reward dialog", () -> dialog() instanceof ReceiveCreditDialog);
        click(row(root(earn), "绑定邮箱"));
        waitToast("奖励已领取");
        assertEquals(20, tasker.allCredit);
    }

    @Test
    public void goodsAreSentToTheAddressFilledInFirst() {
        signIn("gifter");
        MallgoodsDetailActivity pad = open(MallgoodsDetailActivity.class, "mallGoods_id", "5002");
        waitText(root(pad), "游戏手柄");
        click(pad, R.id.gift_receiver);
        waitToast("请先填写收货地址");
        ModifyAddressActivity address = open(ModifyAddressActivity.class);
        type(address, R.id.edt_keyword, "北京市海淀区1号");
        click(address, R.id.tv_right);
        waitFor("the address", address::isFinishing);
        click(pad, R.id.gift_receiver);
        waitToast(app.getString(R.string.exchange_successful));
        assertEquals("北京市海淀区1号", Json.str(records("orders", "uid", "1701", "goodsId", "5002").get(0), "address"));
    }

    @Test
    public void usedAndExpiredCouponsShowTheirState() {
        signIn("gifter");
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
