/*
 * Plugs SellSubsidiaryInfo items into the shared list adapter base and creates a new
 * SellSubsidiaryHolder for every holder request, whatever the view type.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.SellSubsidiaryHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SellSubsidiaryInfo;

public class SellSubsidiaryAdapter extends BaseListAdapter<SellSubsidiaryInfo>{

    @Override
    protected IViewHolder<SellSubsidiaryInfo> createViewHolder(int viewType) {
        return new SellSubsidiaryHolder();
    }
}
