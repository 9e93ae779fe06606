/*
 * Binds AllSubsidiaryInfo items to list rows. Its one override, createViewHolder, returns a new
 * AllSubidiaryHolder for every view type, so every row is drawn by the same kind of holder.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.AllSubidiaryHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.AllSubsidiaryInfo;

/**
 *  所有小号列表适配器
 */

public class AllSubsidiaryAdapter extends BaseListAdapter<AllSubsidiaryInfo> {

    @Override
    protected IViewHolder<AllSubsidiaryInfo> createViewHolder(int viewType) {
        return new AllSubidiaryHolder();
    }
}
