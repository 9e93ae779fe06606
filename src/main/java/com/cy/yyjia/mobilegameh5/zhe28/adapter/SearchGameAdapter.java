/*
 * Plugs GameInfo search results into the shared list adapter base, with a SearchGameHolder for
 * each row.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.SearchGameHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.DownloadEvent;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;

public class SearchGameAdapter extends BaseListAdapter<GameInfo>{

    @Override
    protected IViewHolder<GameInfo> createViewHolder(int viewType) {
        return new SearchGameHolder();
    }

    public void updateDownload(DownloadEvent event) {
        // The event's contents are never read; every download update triggers a full redraw.
        notifyDataSetChanged();
    }
}
