/*
 * Lists OpenInfo items through BaseListAdapter, building each row with a new OpenHolder whatever
 * the view type.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.OpenHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.OpenInfo;

public
class OpenServerAdapter extends BaseListAdapter<OpenInfo>{
    @Override
    protected IViewHolder<OpenInfo> createViewHolder( int viewType ){
        return new OpenHolder();
    }
}
