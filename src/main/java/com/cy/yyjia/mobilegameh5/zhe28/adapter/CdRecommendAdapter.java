/*
 * Shows a recommended game list inside a single row. getItemCount is fixed at 1, and the one
 * CdRecommendHolder receives the list passed to the constructor.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.CdRecommendHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;

import java.util.List;

/**
 * 超低折扣推荐列表适配
 */

public class CdRecommendAdapter extends BaseListAdapter<GameInfo> {
    private List<GameInfo> mlist;

    public CdRecommendAdapter(List<GameInfo> mList) {
        this.mlist = mList;
    }


    @Override
    protected IViewHolder<GameInfo> createViewHolder(int viewType) {
        return new CdRecommendHolder(mlist);
    }

    /**
     * Always 1, empty list included, so one holder draws the whole list kept in mlist.
     */
    @Override
    public int getItemCount() {
        return 1;
    }
}
