/*
 * Adapts a list of GameInfo items by giving BaseListAdapter a new OrderGameHolder for every view
 * it creates; the view type is ignored.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.OrderGameHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;

public class OrderGameAdapter extends BaseListAdapter<GameInfo> {
    @Override
    protected IViewHolder<GameInfo> createViewHolder(int viewType) {
        return new OrderGameHolder();
    }
}
