/*
 * Shows one VIP list row by putting the two strings of a VipInfo into the tv_vip and tv_qy labels
 * of item_recyclerview_vip, and a tap falls through to the base onClick, which does nothing.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.VipInfo;

public class VipHolder extends IViewHolderImpl<VipInfo> {

    private TextView tvVip;
    private TextView tvQy;

    @Override
    public void initView() {
        tvVip = findById(R.id.tv_vip);
        tvQy = findById(R.id.tv_qy);
    }

    @Override
    public void onBind(VipInfo vipInfo, int i) {
        tvVip.setText(vipInfo.getVip());
        tvQy.setText(vipInfo.getQy());
    }

    @Override
    public void onClick(VipInfo vipInfo) {
        super.onClick(vipInfo);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_vip;
    }

}
