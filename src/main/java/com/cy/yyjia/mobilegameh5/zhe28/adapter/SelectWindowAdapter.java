/*
 * Plugs SortInfo items into the shared list adapter base and hands the option string to each new
 * PopupWindowHolder.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.PopupWindowHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SortInfo;

public class SelectWindowAdapter extends BaseListAdapter<SortInfo>{

    /**
     * Set once at construction and shared by every holder this adapter creates.
     */
    private String option;

    public SelectWindowAdapter(String option) {
        this.option = option;
    }

    @Override
    protected IViewHolder<SortInfo> createViewHolder(int viewType) {
        return new PopupWindowHolder(option);
    }
}
