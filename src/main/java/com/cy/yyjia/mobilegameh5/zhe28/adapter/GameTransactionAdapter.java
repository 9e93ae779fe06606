/*
 * Binds SellSubsidiaryInfo items to rows. Its only override returns a new GameTransactionHolder
 * for every view type, so each listing row uses the same holder kind.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.GameTransactionHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SellSubsidiaryInfo;

/**
 * 游戏交易广场列表适配器
 */

public class GameTransactionAdapter extends BaseListAdapter<SellSubsidiaryInfo> {

    @Override
    protected IViewHolder<SellSubsidiaryInfo> createViewHolder(int viewType) {
        return new GameTransactionHolder();
    }
}
