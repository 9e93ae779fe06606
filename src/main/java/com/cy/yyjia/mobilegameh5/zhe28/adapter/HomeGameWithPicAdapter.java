/*
 * Lists GameInfo items through BaseListAdapter, giving every row a HomeGameWithPicHolder built
 * with the layout name passed to the constructor.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.HomeGameWithPicHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.DownloadEvent;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;

public class HomeGameWithPicAdapter extends BaseListAdapter<GameInfo> {

    private String userLayout;

    public HomeGameWithPicAdapter(String layoutName){
        this.userLayout = layoutName;
    }

    @Override
    protected IViewHolder<GameInfo> createViewHolder(int viewType) {
        return new HomeGameWithPicHolder(userLayout);
    }

    /**
     * Redraws all rows on a download event; the event's contents are not read here.
     */
    public void updateDownload(DownloadEvent event){
        notifyDataSetChanged();
    }
}
