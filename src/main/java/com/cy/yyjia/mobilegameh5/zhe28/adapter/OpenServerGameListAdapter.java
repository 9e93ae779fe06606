/*
 * Lists GameInfo items through BaseListAdapter, building each row with an OpenServerGameListHolder
 * that receives the userLayout string given at construction.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.OpenServerGameListHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.DownloadEvent;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;

public
class OpenServerGameListAdapter extends BaseListAdapter<GameInfo>{

    private String userLayout;

    public OpenServerGameListAdapter(String userLayout){
        this.userLayout=userLayout;
    }

    @Override
    protected IViewHolder<GameInfo> createViewHolder( int viewType ){
        return new OpenServerGameListHolder(userLayout);
    }

    /**
     * Redraws every row so each holder rebinds its game.
     */
    public void updateDownload( DownloadEvent mDownloadEvent ){
        notifyDataSetChanged();
    }


}
