/*
 * Game list adapter that passes the type string, given once to its constructor, to every
 * GameHolder it creates, so every row is built with the same setting.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.GameHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;

public class GameAdapter extends BaseListAdapter<GameInfo> {
    private String type;

    public GameAdapter(String type) {
        this.type=type;
    }

    @Override
    protected IViewHolder<GameInfo> createViewHolder(int viewType) {
        return new GameHolder(type);
    }
}
