/*
 * Plugs SubjectInfo items into the shared list adapter base, but each holder request returns a new
 * SubjectDetailHeadHolder, whatever the view type.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.SubjectDetailHeadHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SubjectInfo;

public class SubjectDetailHeadAdapter extends BaseListAdapter<SubjectInfo>{
    @Override
    protected IViewHolder<SubjectInfo> createViewHolder(int viewType) {
        return new SubjectDetailHeadHolder();
    }
}
