/*
 * Shows one invited account by copying its registration time and account name into two text views.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.InviteInfo;

public class InviteHolder extends IViewHolderImpl<InviteInfo> {
    private TextView tvRegtime;
    private TextView tvAccount;

    @Override
    public void initView() {
        tvRegtime = findById(R.id.tv_regtime);
        tvAccount = findById(R.id.tv_account);
    }

    @Override
    public void onBind(InviteInfo data, int position) {
        tvRegtime.setText(data.getRegTime());
        tvAccount.setText(data.getAccount());
    }

    /**
     * Keeps only the base class click handling; a tap on an invite record opens no screen.
     */
    @Override
    public void onClick(final InviteInfo data) {
        super.onClick(data);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_invite;
    }
}
