/*
 * Game list adapter that passes one layout string, set in the constructor, to every
 * CategoryGameHolder it creates. updateDownload redraws the whole list when a download event
 * arrives.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.CategoryGameHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.DownloadEvent;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;

public class CategoryGameAdapter extends BaseListAdapter<GameInfo> {
    /**
     * Set once at construction; every holder created later receives this same value.
     */
    private String userLayout;

    public CategoryGameAdapter(String userLayout) {
        this.userLayout=userLayout;
    }

    @Override
    protected IViewHolder<GameInfo> createViewHolder(int viewType) {
        return new CategoryGameHolder(userLayout);
    }
    /**
     * Calls notifyDataSetChanged with no position, so every row is refreshed rather than one
     * matched to the event.
     */
    public void updateDownload(DownloadEvent event) {
        notifyDataSetChanged();
    }
}
