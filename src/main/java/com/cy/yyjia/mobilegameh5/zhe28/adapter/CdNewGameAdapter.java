/*
 * Shows a whole game list inside a single row. getItemCount is fixed at 1, and the one
 * CdNewGameHolder receives the list given to the constructor.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.CdNewGameHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;

import java.util.List;

/**
 * 超低折扣游戏列表适配
 */

public class CdNewGameAdapter extends BaseListAdapter<GameInfo> {
    private List<GameInfo> mList;

    public CdNewGameAdapter(List<GameInfo> mList) {
        this.mList = mList;
    }

    @Override
    protected IViewHolder<GameInfo> createViewHolder(int viewType) {
        return new CdNewGameHolder(mList);
    }

    /**
     * Returns 1 whatever the list holds, even when it is empty, so exactly one holder is asked to
     * render the full list.
     */
    @Override
    public int getItemCount() {
        return 1;
    }
}
