/*
 * Shows one goods record as a credit history line with its date, goods name and credit amount.
 * Every row is drawn as a deduction, and rows have no tap handling of their own.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.view.View;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GoodsRecordInfo;

public class GoodsCreditHolder extends IViewHolderImpl<GoodsRecordInfo> {

    private TextView integralScore;
    private TextView integralAdd;
    private TextView integralMinus;
    private TextView integralType;
    private TextView integralTime;

    @Override
    public void initView() {
        integralScore = findById(R.id.detail_integral_score);
        integralAdd = findById(R.id.detail_integral_add);
        integralMinus = findById(R.id.detail_integral_minus);
        integralType = findById(R.id.detail_integral_type);
        integralTime = findById(R.id.detail_integral_time);
    }

    @Override
    public void onBind(GoodsRecordInfo data, int position) {
        integralTime.setText(data.getDateline());
        // The add marker is always hidden and the minus marker always shown, so a recycled view
        // never displays both.
        integralAdd.setVisibility(View.GONE);
        integralMinus.setVisibility(View.VISIBLE);
        integralScore.setText(data.getCredit());
        integralType.setText(data.getGoodName());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_detail_integral;
    }
}
