/*
 * Binds GiftInfo items to rows. Its only override returns a new GiftHolder for each view type, so
 * one holder kind draws every gift row.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.GiftHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GiftInfo;

/**
 * 礼包列表
 */

public class GiftAdapter extends BaseListAdapter<GiftInfo> {

    @Override
    protected IViewHolder<GiftInfo> createViewHolder(int viewType) {
        return new GiftHolder();
    }
}
