/*
 * Lists GameInfo items through BaseListAdapter, creating a MyCollectionHolder for every view type
 * from the userLayout string given at construction; updateView redraws every row.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.MyCollectionHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;

public
class MyCollectionAdapter extends BaseListAdapter<GameInfo>{

    /**
     * Handed unchanged to each new holder.
     */
    private String userLayout;

    public MyCollectionAdapter(String userLayout){
        this.userLayout=userLayout;
    }

    @Override
    protected IViewHolder<GameInfo> createViewHolder( int viewType ){
        return new MyCollectionHolder(userLayout);
    }

    public void updateView(){
        notifyDataSetChanged();
    }

}
