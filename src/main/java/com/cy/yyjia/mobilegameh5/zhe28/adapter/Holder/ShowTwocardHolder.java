/*
 * Shows the game list passed to the constructor as a nested two-column grid inside one row of an
 * outer list. Each onBind ignores its item and calls setAdapter. setAdapter puts a fresh
 * CdTowGameAdapter and grid layout manager on the inner RecyclerView and loads the same shared
 * list into it.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.CdTowGameAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.GridSpacingItemDecoration;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.SpacingItemDecoration;

import java.util.List;

/**
 * 重复布局
 */
public class ShowTwocardHolder extends IViewHolderImpl<GameInfo> {
    private RecyclerView recyclerView;
    /**
     * This list is shared with the caller by reference, so whatever it holds at bind time is what
     * the grid shows.
     */
    private List<GameInfo> mList;
    private CdTowGameAdapter mAdapter;

    public ShowTwocardHolder(List<GameInfo> list) {
        mList = list;
    }

    @Override
    public void initView() {
        recyclerView = findById(R.id.single_recycleview);
    }

    @Override
    public void onBind(GameInfo data, int position) {
        setAdapter();
    }

    private void setAdapter() {
        // A new adapter is made on every bind, so the inner grid is rebuilt from mList each time
        // this row is rebound.
        mAdapter = new CdTowGameAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // decorations persist across rebinds, so add them only once
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 30, false, false));
            recyclerView.addItemDecoration(new SpacingItemDecoration(getContext(), RecyclerView.VERTICAL, 12, R.color.white));
        }
        recyclerView.setAdapter(mAdapter);
        mAdapter.refreshItem(mList);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_single_recycleview;
    }
}
