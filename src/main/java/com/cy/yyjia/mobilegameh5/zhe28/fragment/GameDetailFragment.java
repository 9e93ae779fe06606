/*
 * Shows one GameInfo as a single-item list in a RecyclerView. The info can arrive before or after
 * the view exists: setGameInfo stores it and builds the list only once the view is bound, and init
 * replays a stored value. Either order ends with one adapter holding that one item.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.GameDetailAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.SpacingItemDecoration;

public class GameDetailFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private GameDetailAdapter mAdapter;
    /**
     * Last value passed to setGameInfo; init replays it when the view becomes available.
     */
    private GameInfo gameInfo;

    /**
     * Only the first call has any effect: later calls find mAdapter set and skip, so a new
     * gameInfo is ignored. A call made before the view is created is kept and shown by init.
     */
    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        // recyclerView is null until views are bound, so an early call only stores gameInfo;
        // mAdapter being set marks that the list is already built.
        if (mAdapter == null && recyclerView != null) {
            mAdapter = new GameDetailAdapter();
            mAdapter.addItem(gameInfo);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(mAdapter);
            recyclerView.addItemDecoration(new SpacingItemDecoration(getActivity(), 1,
                    getResources().getDimensionPixelSize(R.dimen.item_line), R.color.spacing_line_thick));
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_game_detail, container, false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (gameInfo != null) {
            setGameInfo(gameInfo);
        }
    }


}
