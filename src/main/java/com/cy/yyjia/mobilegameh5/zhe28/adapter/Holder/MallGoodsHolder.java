/*
 * Shows one points-mall item with its picture, name, stock percentage and price in points, and
 * opens MallgoodsDetailActivity with the item id on a tap. initView finds the views once, and
 * onBind refills them for each item.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MallgoodsDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.MallGoodsInfo;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideTool;

/**
 * description：积分商城礼包的item的ViewHolder
 */
public class MallGoodsHolder extends IViewHolderImpl<MallGoodsInfo> {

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
    public void onBind(MallGoodsInfo data, int position) {
        GlideTool.getInstance()
                .loadImage(getContext(), data.getPic(), shopIcon, 16);
        shopName.setText(data.getName());
        // The percent string must be a whole number: Integer.parseInt throws on null, on decimals
        // such as "12.5", and on a trailing "%". The same text is also shown as the remaining
        // amount.
        progressBar.setProgress(Integer.parseInt(data.getPercent()));
        shopSurplus.setText(data.getPercent());
        // A null credit and "0" both show "0"; any other value is shown unchanged.
        if (data.getCredit() != null && !data.getCredit().equals("0")) {
            shopIntegral.setText(data.getCredit());
        } else {
            shopIntegral.setText("0");
        }

    }

    @Override
    public void onClick(MallGoodsInfo data) {
        super.onClick(data);
        Bundle bundle = new Bundle();
        // The detail screen reads the item id under "mallGoods_id".
        bundle.putString("mallGoods_id", data.getId());
        JumpUtils.Jump2OtherActivity(((Activity) getContext()), MallgoodsDetailActivity.class, bundle);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_shop_gift;
    }
}
