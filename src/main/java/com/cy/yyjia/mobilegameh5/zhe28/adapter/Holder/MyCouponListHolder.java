/*
 * Binds a CouponInfo into a coupon row: title, usage condition, validity dates and the
 * whole-number part of the amount. The isUse string picks the button text, and that one choice
 * also sets the button's enabled state, the row background and the amount colour. A tap opens
 * CouponDetailActivity with the coupon's id under "coupon_id".
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.CouponDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.CouponInfo;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;

/**
 * Row of "my coupons": like a coupon list row, but the button shows the coupon's state (to use,
 * used, expired) and a used or expired coupon is greyed; a tap opens the coupon's detail page.
 */
public class MyCouponListHolder extends IViewHolderImpl<CouponInfo> {
    private TextView tvYhqTitle;
    private TextView tvYhqDesc;
    private TextView tvYhqDate;
    private TextView tvYhqMoney;
    private TextView tvYhqMoneyLittle;
    private Button btnReceive;
    private LinearLayout llYhqListItem;

    @Override
    public void initView() {
        tvYhqTitle = findById(R.id.tv_yhq_title);
        tvYhqDesc = findById(R.id.tv_yhq_desc);
        tvYhqDate = findById(R.id.tv_yhq_date);
        tvYhqMoney = findById(R.id.tv_yhq_money);
        tvYhqMoneyLittle = findById(R.id.tv_yhq_money_litte);
        btnReceive = findById(R.id.btn_receive);
        llYhqListItem = findById(R.id.ll_yhq_list_item);
    }

    @Override
    public void onBind(CouponInfo data, int position) {
        tvYhqTitle.setText(data.getTitle());
        // Example: a condition of "100" reads "满100可用".
        tvYhqDesc.setText("满" + data.getUseCondition() + "可用");
        tvYhqDate.setText(getContext().getResources().getString(R.string.coupon_validity_date)
                + data.getStart() + "至" + data.getEnd() + "到期");
        // An empty amount is written back to the item as "0.00", so the row shows "0" and later
        // binds see the same value.
        if (TextUtils.isEmpty(data.getAmount())) {
            data.setAmount("0.00");
        }
        // Only the part before the decimal point is shown: "12.50" becomes "12".
        tvYhqMoney.setText(data.getAmount().split("\\.")[0]);

        int text = R.string.coupon_btn_use;
        // "true" means used and "beOverdue" means expired; any other value, null included, is
        // treated as still usable.
        if ("true".equals(data.getIsUse())) {
            text = R.string.coupon_btn_already_used;
        } else if ("beOverdue".equals(data.getIsUse())) {
            text = R.string.coupon_btn_already_overdue;
        }
        // Usable is derived from the chosen text, so a new state only needs its own text branch to
        // get the greyed look.
        boolean usable = text == R.string.coupon_btn_use;
        btnReceive.setText(getContext().getResources().getString(text));
        // The button is disabled for used or expired coupons, so it takes no tap in those states.
        btnReceive.setEnabled(usable);
        if (usable) {
            llYhqListItem.setBackgroundResource(R.drawable.coupon_item_bg);
        } else {
            llYhqListItem.setBackgroundResource(R.drawable.coupon_item_bg_disable);
        }
        // Both amount views share one colour: base_color when usable, the grey coupon colour
        // otherwise.
        int money = getContext().getResources().getColor(usable ? R.color.base_color : R.color.font_color_coupon_gray);
        tvYhqMoney.setTextColor(money);
        tvYhqMoneyLittle.setTextColor(money);
    }

    @Override
    public void onClick(CouponInfo data) {
        super.onClick(data);
        Bundle bundle = new Bundle();
        bundle.putString("coupon_id", data.getId());
        JumpUtils.Jump2OtherActivity((Activity) getContext(), CouponDetailActivity.class, bundle);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_coupon_list;
    }
}
