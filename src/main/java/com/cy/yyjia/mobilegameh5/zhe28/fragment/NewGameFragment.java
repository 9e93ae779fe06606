/*
 * Shows a paged list of new games in a RecyclerView, fetched twenty at a time through
 * HttpModel.getNewGameList with the fixed op value. indexPage is the shared cursor: it starts at 1
 * and each non-empty response advances it. Swipe-to-refresh and the empty view's retry reset it to
 * 1, and load more requests whatever value it holds. The response callback uses indexPage to
 * decide whether a result replaces the list or extends it. It also decides whether an empty result
 * shows the retry layout or only a short toast.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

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
import com.cy.yyjia.mobilegameh5.zhe28.adapter.NewGameAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.zhe28.bean.NewGameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.SpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class NewGameFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    /**
     * Number of the next page to request, not of the last one loaded; for example, after pages 1
     * and 2 arrive it holds 3.
     */
    private int indexPage = 1;
    private NewGameAdapter mAdatper;
    /**
     * Sent unchanged with every request.
     */
    private String op = "rightNow";


    @Override
    public void init(Bundle savedInstanceState) {
        mAdatper = new NewGameAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdatper);
        // This decoration makes the decoration count nonzero, so the page-1 branch in onSuccess
        // does not add another.
        recyclerView.addItemDecoration(new SpacingItemDecoration(getActivity(), 1, 0, R.color.spacing_line_thick));
        emptyView.setShowType(EmptyLayout.LOADING);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over, and clearing the adapter right away empties the list while
                // page 1 loads.
                indexPage = 1;
                mAdatper.clear();
                requestData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No reset here: the next page is whatever indexPage already holds.
                requestData();
            }
        });
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                indexPage = 1;
                requestData();
                emptyView.setShowType(EmptyLayout.LOADING);
            }
        });

        // First load; the LOADING state set above stays until the callback replaces it.
        requestData();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_new_game, container, false);
    }

    private void requestData() {

        // The page number is sent as an int and the page size as the string "20".
        HttpModel.getNewGameList(mContext, op, indexPage, 20 + "", new CodeDataResult() {

            @Override
            public void onSuccess(String result) {
                // Hidden on any success; the empty-result branches below show it again for page 1.
                emptyView.setShowType(EmptyLayout.HIDE_LAYOUT);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Called on every response, so a pending load-more spinner stops even when no
                // items arrive.
                refreshLayout.finishLoadMore();
                String str = JsonUtils.getObjectJson(result, "list");
                // A literal "null" from the list lookup counts as empty, the same as an empty
                // string.
                if (str.equals("null")){
                    str="";
                }
                if (!TextUtils.isEmpty(str)) {
                    List<NewGameInfo> infos = JsonUtils.jsonToList(str, NewGameInfo.class);
                    if (infos != null && infos.size() > 0) {
                        // Page 1 builds a fresh adapter and layout manager. A decoration is added
                        // only when none is present, so the one from init is not stacked.
                        if (indexPage == 1) {
                            mAdatper = new NewGameAdapter();
                            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                            recyclerView.setAdapter(mAdatper);
                            mAdatper.refreshItem(infos);
                            if (recyclerView.getItemDecorationCount() == 0) {
                                recyclerView.addItemDecoration(new SpacingItemDecoration(mContext, 1, 0, R.color.spacing_line_thick));
                            }
                            refreshLayout.setEnableLoadMore(true);
                        } else {
                            mAdatper.addItems(infos);
                        }
                        // Advanced only after items were shown; an empty or failed page leaves it
                        // as is, so the same page is requested again next time.
                        indexPage++;
                    } else {
                        if (indexPage == 1) {
                            emptyView.setShowType(EmptyLayout.NO_DATA_RETRY);
                            // An empty first page turns off load more. A later non-empty first
                            // page turns it back on.
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            // A later page that comes back empty keeps what is already listed and
                            // only tells the user there is no more.
                            ToastUtils.showShortToast(mContext, getResources().getString(R.string.no_more_data));
                        }
                    }
                } else {
                    // A missing or empty list field is handled the same way as an empty array.
                    if (indexPage == 1) {
                        emptyView.setShowType(EmptyLayout.NO_DATA_RETRY);
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        ToastUtils.showShortToast(mContext, getResources().getString(R.string.no_more_data));
                    }
                }
            }

            @Override
            public void onError(int errorId, String errorData, Exception errorMessage) {
                // The empty state is shown only when no page has been listed yet, and both
                // refresh indicators are stopped.
                if (indexPage == 1) {
                    emptyView.setShowType(EmptyLayout.NO_DATA_RETRY);
                }
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

}
