package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.ShowTwocardHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;

import java.util.List;

/**
 * 两列卡片游戏列表适配
 */

public class ShowTwcardAdapter extends BaseListAdapter<GameInfo> {
    /**
     * Hides the inherited mList, so this list only reaches the holders, while the row count comes
     * from the items added to the adapter.
     */
    private List<GameInfo> mList;

    public ShowTwcardAdapter(List<GameInfo> mList) {
        this.mList = mList;
    }

    /**
     * Every holder draws the whole list given to the constructor as a two-column grid; each item
     * added to the adapter stands for one such grid row.
     */
    @Override
    protected IViewHolder<GameInfo> createViewHolder(int viewType) {
        return new ShowTwocardHolder(mList);
    }
}
