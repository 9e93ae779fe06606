/*
 * Binds one goods exchange record: its picture, goods name, status text and exchange date. Taps go
 * only to the base class handling.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GoodsRecordInfo;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideTool;

public class GoodsExchangeHolder extends IViewHolderImpl<GoodsRecordInfo> {

    private ImageView ivIcon;
    private TextView tvName;
    private TextView exchangeTime;
    private TextView goodsStatus;

    @Override
    public void initView() {
        ivIcon = findById(R.id.iv_icon);
        tvName = findById(R.id.tv_name);
        exchangeTime = findById(R.id.exchange_time);
        goodsStatus = findById(R.id.goods_status);
    }

    @Override
    public void onBind(GoodsRecordInfo data, int position) {
        GlideTool.getInstance().loadImage(getContext(), data.getPic(), ivIcon, 16);
        tvName.setText(data.getGoodName());
        // The status is shown as the raw string from the record, with no mapping.
        goodsStatus.setText(data.getStatus());
        exchangeTime.setText(data.getDateline());
    }

    /**
     * Adds nothing to the base click handling, so tapping a row opens no screen from here.
     */
    @Override
    public void onClick(GoodsRecordInfo data) {
        super.onClick(data);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_goods_exchange;
    }
}
