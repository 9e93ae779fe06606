/*
 * Lists NewsInfo items through BaseListAdapter, creating a new NewsHolder for every view type, so
 * each row binds the same way.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.NewsHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.NewsInfo;

public
class NewsAdapter extends BaseListAdapter<NewsInfo> {
    @Override
    protected IViewHolder<NewsInfo> createViewHolder( int viewType ){
        return new NewsHolder();
    }
}
