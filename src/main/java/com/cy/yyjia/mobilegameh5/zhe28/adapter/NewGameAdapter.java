/*
 * Feeds NewGameInfo items into BaseListAdapter, and every holder request, whatever its view type,
 * gets a new NewGameHolder.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.NewGameHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.NewGameInfo;

public
class NewGameAdapter extends BaseListAdapter<NewGameInfo>{
    @Override
    protected IViewHolder<NewGameInfo> createViewHolder( int viewType ){
        return new NewGameHolder();
    }
}
