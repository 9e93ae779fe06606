/*
 * Binds GiftInfo items to rows. Its only override creates a fresh GiftDetailHolder whatever the
 * view type, so all related gift rows share one holder.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.GiftDetailHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GiftInfo;

/**
 *    游戏详情相关礼包适配器
 */

public class GiftDetailAdapter extends BaseListAdapter<GiftInfo> {

    @Override
    protected IViewHolder<GiftInfo> createViewHolder(int viewType) {
        return new GiftDetailHolder();
    }
}
