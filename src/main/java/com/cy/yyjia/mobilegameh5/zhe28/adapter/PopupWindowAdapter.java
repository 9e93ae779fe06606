/*
 * Adapts SortInfo items for a popup list. The option string given to the constructor is passed to
 * each PopupWindowHolder, and the last holder created is kept in a field.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.PopupWindowHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SortInfo;

public class PopupWindowAdapter extends BaseListAdapter<SortInfo> {
    private PopupWindowHolder holder;
    private String option;
    @Override
    protected IViewHolder<SortInfo> createViewHolder(int viewType) {
        holder = new PopupWindowHolder(option);
        return holder;
    }

    public PopupWindowAdapter(String t){
        option = t;
    }

}
