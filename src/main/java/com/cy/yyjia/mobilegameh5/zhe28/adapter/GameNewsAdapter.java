/*
 * Binds NewsGameInfo items to rows. Its only override creates a new GameNewsHolder for any view
 * type, so all news rows share one holder kind.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.GameNewsHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.NewsGameInfo;

/**
 * 游戏资讯列表适配器
 */

public class GameNewsAdapter extends BaseListAdapter<NewsGameInfo> {

    @Override
    protected IViewHolder<NewsGameInfo> createViewHolder(int viewType) {
        return new GameNewsHolder();
    }
}
