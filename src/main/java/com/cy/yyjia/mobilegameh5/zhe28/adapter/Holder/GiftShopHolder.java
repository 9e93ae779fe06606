/*
 * Binds a gift shown in a shop list: its icon, its name, its remaining percentage as both a
 * progress bar and a plain number, and its credit cost. Tapping the row opens GiftDetailActivity
 * with the gift id.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GiftDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GiftInfo;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideTool;

public class GiftShopHolder extends IViewHolderImpl<GiftInfo> {

    private ImageView shopIcon;
    private TextView shopName;
    private ProgressBar progressBar;
    private TextView shopSurplus;
    private TextView shopIntegral;

    @Override
    public void initView() {
        shopIcon = findById(R.id.shop_icon);
        shopName = findById(R.id.shop_name);
        progressBar = findById(R.id.progress_bar);
        shopSurplus = findById(R.id.shop_surplus);
        shopIntegral = findById(R.id.shop_integral);
    }

    @Override
    public void onBind(GiftInfo data, int i) {
        GlideTool.getInstance().loadImage(getContext(), data.getGameIcon(), shopIcon, 16);
        shopName.setText(data.getName());
        // The percent must parse as an int; unlike GiftHolder, the surplus label shows it without
        // a "%" suffix.
        progressBar.setProgress(Integer.parseInt(data.getPercent()));
        shopSurplus.setText(data.getPercent());
        // A null credit and "0" both end up as "0"; any other value, such as "150", is shown
        // unchanged.
        if (data.getCredit() != null && !data.getCredit().equals("0")) {
            shopIntegral.setText(data.getCredit());
        } else {
            shopIntegral.setText("0");
        }
    }

    @Override
    public void onClick(GiftInfo data) {
        super.onClick(data);
        Bundle bundle = new Bundle();
        bundle.putString("gift_id", data.getId());
        JumpUtils.Jump2OtherActivity((Activity) getContext(), GiftDetailActivity.class, bundle);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_shop_gift;
    }
}
