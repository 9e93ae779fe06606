/*
 * Supplies the layout for a points-shop item row and looks up its icon, name, progress bar and
 * three text views in initView. onBind writes none of the item's data into these views, so each
 * row shows only what item_recyclerview_shop_gift itself contains.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GiftInfo;

/**
 * 积分 商品列表
 */
public class ShopGiftHolder extends IViewHolderImpl<GiftInfo> {
    private ImageView shopIcon;
    private TextView shopName;
    private TextView shopSurplus;
    private ProgressBar progressBar;
    private TextView shopIntegral;

    @Override
    public void initView() {
        shopIcon = findById(R.id.shop_icon);
        shopName = findById(R.id.shop_name);
        shopSurplus = findById(R.id.shop_surplus);
        progressBar = findById(R.id.progress_bar);
        shopIntegral = findById(R.id.shop_integral);
    }

    @Override
    public void onBind(GiftInfo data, int position) {
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_shop_gift;
    }
}
