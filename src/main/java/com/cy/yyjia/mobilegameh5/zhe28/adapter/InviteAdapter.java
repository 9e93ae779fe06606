/*
 * Lists InviteInfo entries via BaseListAdapter; each createViewHolder call, whatever viewType it
 * gets, returns a new InviteHolder, so all rows share one holder kind.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.InviteHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.InviteInfo;

public class InviteAdapter extends BaseListAdapter<InviteInfo>{
    @Override
    protected IViewHolder<InviteInfo> createViewHolder(int viewType) {
        return new InviteHolder();
    }
}
