/*
 * Game list adapter that passes one layout string from the constructor to every GameWithPicHolder
 * it creates. updateDownload redraws the list on a download event.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.GameWithPicHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.DownloadEvent;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;

/**
 * 搜索,电竞游戏列表适配器
 */

public class GameWithPicAdapter extends BaseListAdapter<GameInfo> {
    /**
     * Set once at construction and shared by all holders created afterwards.
     */
    private String userLayout;

    public GameWithPicAdapter(String userLayout) {
        this.userLayout=userLayout;
    }

    @Override
    protected IViewHolder<GameInfo> createViewHolder(int viewType) {
        return new GameWithPicHolder(userLayout);
    }
    /**
     * Calls notifyDataSetChanged with no position, so every visible row is refreshed, not only the
     * one tied to the event.
     */
    public void updateDownload(DownloadEvent event) {
        notifyDataSetChanged();
    }
}
