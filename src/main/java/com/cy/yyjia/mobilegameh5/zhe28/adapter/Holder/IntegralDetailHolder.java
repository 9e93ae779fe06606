/*
 * Shows one points record with its time, type, amount and a plus or minus sign chosen from the
 * type. The views are looked up once in initView and refilled on every bind.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.view.View;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.IntegralInfo;

/**
 * description：积分明细的item的ViewHolder
 */
public class IntegralDetailHolder extends IViewHolderImpl<IntegralInfo> {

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
    public void onBind(IntegralInfo data, int position) {
        integralTime.setText(data.getTime());
        integralType.setText(data.getType());
        // Only that type shows the minus; every other type restores the plus, so a recycled
        // holder always shows the sign of its current row. A null type throws.
        if (data.getType().equals("商品兑换")) {
            integralAdd.setVisibility(View.GONE);
            integralMinus.setVisibility(View.VISIBLE);
        } else {
            integralAdd.setVisibility(View.VISIBLE);
            integralMinus.setVisibility(View.GONE);
        }
        // The score text is shown as given; the sign comes only from the two views toggled above.
        integralScore.setText(data.getScore());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_detail_integral;
    }
}
