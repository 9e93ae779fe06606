/*
 * Binds one credit-history record to a row that shows its amount, name and time. Every row shows
 * the add marker and hides the minus marker, whatever the amount.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.view.View;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.RewardCreditInfo;
import com.cy.yyjia.mobilegameh5.zhe28.utils.DateUtils;

/**
 * 积分详情
 */
public class RewardCreditHolder extends IViewHolderImpl<RewardCreditInfo> {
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
    public void onBind(RewardCreditInfo data, int position) {
        // The dateline is parsed as whole seconds and multiplied by 1000 to get milliseconds
        // before formatting, so "120" becomes 120000. A null or non-numeric value makes
        // Long.valueOf throw NumberFormatException.
        integralTime.setText(DateUtils.formatDates(Long.valueOf(data.getDateline()) * 1000));
        integralAdd.setVisibility(View.VISIBLE);
        integralMinus.setVisibility(View.GONE);
        integralScore.setText(data.getCredit());
        integralType.setText(data.getName());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_detail_integral;
    }
}
