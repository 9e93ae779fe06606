/*
 * Shows one income or expense record by copying its pay time, account and reward into three text
 * views.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.IncomeInfo;

/**
 * description：收支明细的item的ViewHolder
 */
public class IncomeHolder extends IViewHolderImpl<IncomeInfo> {

    private TextView tvPaytime;
    private TextView tvAccount;
    private TextView tvReward;

    @Override
    public void initView() {
        tvPaytime = findById(R.id.tv_paytime);
        tvAccount = findById(R.id.tv_account);
        tvReward = findById(R.id.tv_reward);
    }

    @Override
    public void onBind(IncomeInfo data, int position) {
        tvPaytime.setText(data.getPayTime());
        tvAccount.setText(data.getAccount());
        tvReward.setText(data.getReward());
    }

    /**
     * Adds nothing to the base class click handling; a tap on a record opens no screen.
     */
    @Override
    public void onClick(final IncomeInfo data) {
        super.onClick(data);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_income;
    }
}
