/*
 * Plugs VipInfo rows into BaseListAdapter, supplying a new VipHolder for every view type.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.VipHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.VipInfo;

public class VipAdapter extends BaseListAdapter<VipInfo> {
    @Override
    protected IViewHolder<VipInfo> createViewHolder(int viewType) {
        return new VipHolder();
    }
}
