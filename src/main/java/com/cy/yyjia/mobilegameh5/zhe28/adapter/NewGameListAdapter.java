/*
 * Lists GameInfo items with BaseListAdapter, giving each new NewGameListHolder the userLayout
 * string fixed at construction.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.NewGameListHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.DownloadEvent;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;

public
class NewGameListAdapter extends BaseListAdapter<GameInfo> {

    private String userLayout;

    public NewGameListAdapter(String userLayout){
        this.userLayout=userLayout;
    }

    @Override
    protected IViewHolder<GameInfo> createViewHolder( int viewType ){
        return new NewGameListHolder(userLayout);
    }

    /**
     * Redraws all rows so that every holder binds its item again.
     */
    public void updateDownload( DownloadEvent downloadEvent ){
        notifyDataSetChanged();
    }

}
