/*
 * Binds GameInfo items to rows. Its only override creates a new CsRecomHolder for each request,
 * ignoring the view type, so all rows share one holder kind.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.CsRecomHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;

/**
 * 超低折扣推荐列表适配
 */

public class CsRecomAdapter extends BaseListAdapter<GameInfo> {


    @Override
    protected IViewHolder<GameInfo> createViewHolder(int viewType) {
        return new CsRecomHolder();
    }
}
