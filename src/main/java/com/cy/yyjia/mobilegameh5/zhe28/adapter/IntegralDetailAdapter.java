/*
 * Lists IntegralInfo entries through BaseListAdapter; createViewHolder ignores viewType and
 * returns a fresh IntegralDetailHolder each time, so every row looks alike.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.IntegralDetailHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.IntegralInfo;

public class IntegralDetailAdapter extends BaseListAdapter<IntegralInfo>{
    @Override
    protected IViewHolder<IntegralInfo> createViewHolder(int viewType) {
        return new IntegralDetailHolder();
    }
}
