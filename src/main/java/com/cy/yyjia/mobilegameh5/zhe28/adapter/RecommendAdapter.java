/*
 * Plugs GameInfo items into the shared list adapter base and creates a new RecommendHolder for
 * each row, whatever the view type.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.RecommendHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;

public class RecommendAdapter extends BaseListAdapter<GameInfo>{

    @Override
    protected IViewHolder<GameInfo> createViewHolder(int viewType) {
        return new RecommendHolder();
    }
}
