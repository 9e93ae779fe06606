/*
 * Shows a given list of recommended games in a four-column grid, with no network request. The list
 * comes from the constructor or from newInstance, and init hands it to the adapter once.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.RecommendAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.GridSpacingItemDecoration;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GameRecommendFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private RecommendAdapter mAdapter;
    private List<GameInfo> mList;

    public GameRecommendFragment() {
        this.mList = new ArrayList<>();
    }

    public GameRecommendFragment(List<GameInfo> mList){
        // An empty argument list is swapped for a new ArrayList, so the fragment keeps the
        // caller's list only when it holds items.
        if (mList.size() > 0) {
            this.mList=mList;
        } else {
            this.mList=new ArrayList<>();
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mAdapter = new RecommendAdapter();
        // The adapter is filled here only, so changes to mList made after init are not displayed.
        mAdapter.refreshItem(mList);
        recyclerView.addItemDecoration(new SpacingItemDecoration(mContext, 1,1, R.color.white));
        // mList.size() is read once here, so this decoration receives the item count as it is at
        // init time.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(mList.size(), 2, false, false));
        // Four columns, so for example 8 games fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.item_only_recycelerview, container, false);
        return view;
    }

    public static GameRecommendFragment newInstance( List<GameInfo> mList) {
        GameRecommendFragment fragment = new GameRecommendFragment(mList);
        return fragment;
    }
}
