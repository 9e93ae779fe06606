/*
 * Shows WelfareTaskInfo entries through BaseListAdapter, creating a new IntegralTaskHolder on each
 * createViewHolder call whatever the view type, so every task row shares one holder kind.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.IntegralTaskHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.WelfareTaskInfo;

public class IntegralTaskAdapter extends BaseListAdapter<WelfareTaskInfo>{
    @Override
    protected IViewHolder<WelfareTaskInfo> createViewHolder(int viewType) {
        return new IntegralTaskHolder();
    }
}
