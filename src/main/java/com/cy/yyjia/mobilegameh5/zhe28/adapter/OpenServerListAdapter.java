/*
 * Supplies the adapter for a list of OpenServerInfo items: BaseListAdapter runs the list and asks
 * this class for one new OpenServerListHolder per view, whatever the view type.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.OpenServerListHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.OpenServerInfo;

public class OpenServerListAdapter extends BaseListAdapter<OpenServerInfo> {
    @Override
    protected IViewHolder<OpenServerInfo> createViewHolder(int viewType) {
        return new OpenServerListHolder();
    }
}
