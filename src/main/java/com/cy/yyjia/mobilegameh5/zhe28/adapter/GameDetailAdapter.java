/*
 * Binds GameInfo items to rows. Its only override returns a new GameDetailHolder for any view
 * type, so recommendation rows all use one holder kind.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.GameDetailHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;

/**
 * 游戏详情相关推荐和变身达人适配器
 */

public class GameDetailAdapter extends BaseListAdapter<GameInfo> {
    @Override
    protected IViewHolder<GameInfo> createViewHolder(int viewType) {
        return new GameDetailHolder();
    }
}
