/*
 * Binds GiftInfo items to rows. Its only override returns a new GiftShopHolder for any view type,
 * so every points shop row uses the same holder.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.GiftShopHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GiftInfo;

/**
 * 我的礼包中的积分商城列表适配器
 */

public class GiftShopAdapter extends BaseListAdapter<GiftInfo> {

    @Override
    protected IViewHolder<GiftInfo> createViewHolder(int viewType) {
        return new GiftShopHolder();
    }
}
