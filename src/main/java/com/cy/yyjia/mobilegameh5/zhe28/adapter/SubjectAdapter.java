/*
 * Plugs SubjectInfo items into the shared list adapter base and creates a new SubjectHolder for
 * each holder request, whatever the view type.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.SubjectHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SubjectInfo;

public class SubjectAdapter extends BaseListAdapter<SubjectInfo>{

    @Override
    protected IViewHolder<SubjectInfo> createViewHolder(int viewType) {
        return new SubjectHolder();
    }



}
