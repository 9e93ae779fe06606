/*
 * Shows a paged list from HttpModel.getServicesList for one status and game id, twenty rows per
 * request, in a RecyclerView backed by OpenAdapter. The status, game id and a type value come from
 * the three-argument constructor and pass through the saved state, so a recreated instance
 * requests the same list. indexPage is the shared cursor: each non-empty page is appended and
 * advances it, swipe refresh and retry reset it to 1, and load more asks for its current value.
 * Page 1 is appended to the existing adapter rather than replacing it, so only swipe refresh
 * clears old rows.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.OpenAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.zhe28.bean.OpenInfo;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.SpacingItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class OpenFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Declared as the RefreshLayout interface; only load-more methods from that interface are used
     * on it.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;


    /**
     * Next page to request: after the first page arrives it is 2, and it stays where it is on
     * empty or failed pages.
     */
    private int indexPage = 1;
    /**
     * status and gameId go into every request; all three are restored in onCreate when a saved
     * state exists.
     */
    private String type, status, gameId;
    private Activity activity;
    private OpenAdapter mAdapter;


    /**
     * The values set by this constructor are kept in the saved instance state, so an instance
     * recreated by the system from its no-arg constructor gets them back in onCreate.
     */
    public OpenFragment() {
    }

    /**
     * Sets the filters for a new instance; they reach requestData through init and survive
     * recreation through onSaveInstanceState.
     */
    public OpenFragment(String type, String status, String gameId) {
        this.type = type;
        this.status = status;
        this.gameId = gameId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no saved state, the fields keep the constructor's values.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type");
            status = savedInstanceState.getString("status");
            gameId = savedInstanceState.getString("gameId");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
        outState.putString("status", status);
        outState.putString("gameId", gameId);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_open, container, false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        activity = getActivity();
        mAdapter = new OpenAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        // The decoration takes its size from the item_line dimension, where the new-game list
        // passes zero.
        recyclerView.addItemDecoration(new SpacingItemDecoration(getActivity(), 1, getResources().getDimensionPixelSize(R.dimen.item_line), R.color.spacing_line_thick));

        emptyLayout.setShowType(EmptyLayout.LOADING);

        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                indexPage = 1;
                // Old rows must be cleared here, because page 1 is appended rather than swapped
                // in.
                mAdapter.clear();
                requestData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for indexPage as it stands, which onSuccess has already moved past the last
                // page shown.
                requestData();
            }
        });

        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry goes back to page 1 without clearing the adapter, which is empty: the
                // empty view shows only while no page is listed.
                indexPage = 1;
                requestData();
                emptyLayout.setShowType(EmptyLayout.LOADING);
            }
        });
        requestData();

    }

    private void requestData() {
        // indexPage and the page size are both sent as strings.
        HttpModel.getServicesList(mContext, status, gameId, indexPage + "", 20 + "", new CodeDataResult() {

            @Override
            public void onSuccess(String result) {
                // Hidden on any success; the empty branches show it again when page 1 has nothing.
                emptyLayout.setShowType(EmptyLayout.HIDE_LAYOUT);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                refreshLayout.finishLoadMore();
                String str = JsonUtils.getObjectJson(result, "list");
                if (!TextUtils.isEmpty(str)) {
                    List<OpenInfo> beans = JsonUtils.jsonToList(str, OpenInfo.class);
                    if (beans != null && beans.size() > 0) {
                        // Each non-empty page, the first included, is appended and turns load more
                        // back on.
                        mAdapter.addItems(beans);
                        refreshLayout.setEnableLoadMore(true);
                        // Example: pages 1 and 2 return rows, so indexPage goes from 1 to 2 to 3;
                        // an empty page 3 then shows a toast and leaves it at 3.
                        indexPage++;
                    } else {
                        if (indexPage==1){
                            emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                            // A first page with no rows turns off load more, and a later
                            // non-empty page turns it back on.
                            refreshLayout.setEnableLoadMore(false);
                        }else {
                            ToastUtils.showShortToast(mContext, getResources().getString(R.string.no_more_data));
                        }
                    }
                } else {
                    // An absent or empty list field is handled the same way as an empty array.
                    if (indexPage ==1){
                        emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                        refreshLayout.setEnableLoadMore(false);
                    }else {
                        ToastUtils.showShortToast(mContext, getResources().getString(R.string.no_more_data));
                    }
                }
            }

            @Override
            public void onError(int errorId, String errorData, Exception errorMessage) {
                // The empty state is shown only when no rows are listed yet, and both refresh
                // indicators are stopped.
                if (indexPage == 1) {
                    emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                }
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                refreshLayout.finishLoadMore();
            }
        });
    }


}
