/*
 * Lists NewsGameInfo items and chooses, per position, between a head holder and an item holder.
 * getItemViewType marks position 0 as the head type and all other positions as items.
 * createViewHolder follows that only when title is empty; with any other title, every row uses
 * NewsSingleItemHolder.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.NewsSingleHeadHolder;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.NewsSingleItemHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.NewsGameInfo;

public class NewsSingleAdapter extends BaseListAdapter<NewsGameInfo> {

    private String title;

    private static final int VIEW_HEAD=1;
    private static final int VIEW_NEWS_ITEM=2;

    public NewsSingleAdapter(String title){this.title=title;}


    @Override
    protected IViewHolder<NewsGameInfo> createViewHolder( int viewType ){
        // title must be non-null, because equals is called on it.
        if(title.equals("")){
            if(viewType==VIEW_HEAD){
                return new NewsSingleHeadHolder(title);
            }else if(viewType==VIEW_NEWS_ITEM){
                return new NewsSingleItemHolder();
            }else
                return new NewsSingleItemHolder();

        }else {
            //--普通模式
            return new NewsSingleItemHolder();
        }
    }

    @Override
    public int getItemViewType( int position ){
        if(position==0){
            return VIEW_HEAD;
        }else {
            return VIEW_NEWS_ITEM;
        }
    }
}
