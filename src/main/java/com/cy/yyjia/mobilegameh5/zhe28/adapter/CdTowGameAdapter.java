/*
 * Binds GameInfo items to rows. Its only override creates a new CdTwoGameHolder for any view type,
 * so all rows share that holder kind.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.CdTwoGameHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;

/**
 *  超低折扣游戏下载详情适配器
 */

public class CdTowGameAdapter extends BaseListAdapter<GameInfo> {

    @Override
    protected IViewHolder<GameInfo> createViewHolder(int viewType) {
        return new CdTwoGameHolder();
    }
}
