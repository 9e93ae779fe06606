/*
 * Lists IncomeInfo entries through BaseListAdapter, handing out a new IncomeHolder for every view
 * type requested, so all rows share one holder kind.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.IncomeHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.IncomeInfo;

public class IncomeAdapter extends BaseListAdapter<IncomeInfo>{
    @Override
    protected IViewHolder<IncomeInfo> createViewHolder(int viewType) {
        return new IncomeHolder();
    }
}
