/*
 * Shows SellSubsidiaryInfo records through BaseListAdapter, creating a new MyTransactionHolder for
 * each requested view type, so every row uses one holder class.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.MyTransactionHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SellSubsidiaryInfo;

public class MyTransactionAdapter extends BaseListAdapter<SellSubsidiaryInfo> {
    @Override
    protected IViewHolder<SellSubsidiaryInfo> createViewHolder(int viewType) {
        return new MyTransactionHolder();
    }
}
