/*
 * Lists mall goods through the shared BaseListAdapter, giving every view type the same
 * MallGoodsHolder to bind each MallGoodsInfo item.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.MallGoodsHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.MallGoodsInfo;

public class MallGoodsAdapter extends BaseListAdapter<MallGoodsInfo> {

    @Override
    protected IViewHolder<MallGoodsInfo> createViewHolder(int viewType) {
        return new MallGoodsHolder();
    }
}
