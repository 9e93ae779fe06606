/*
 * Shows the news list from a single request. createView finds the views by id; init wires the
 * adapter, pull-to-refresh and retry, then calls requestData. requestData asks HttpModel for page
 * 1 of the newest items, with the listed fields and a size of 20, and fills the adapter. Success
 * hides the empty layout and stops the refresh spinner. An empty or missing "list", or an error,
 * shows the retry layout instead.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.NewsAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.zhe28.bean.NewsInfo;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * The "全部" news tab: every news category with its newest articles, one group per category.
 */
public class AllNewsFragment extends BaseFragment {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    RefreshLayout refreshLayout;
    EmptyLayout emptyView;

    private NewsAdapter mAdapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Views are looked up by hand; this fragment has no binding class.
        View view = inflater.inflate(R.layout.item_refresh_recycelview, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // RefreshLayout is an interface, so the found view is cast to it.
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        emptyView = view.findViewById(R.id.empty_view);
        return view;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mAdapter = new NewsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        // One request brings every category, so there is no next page.
        refreshLayout.setEnableLoadMore(false);
        emptyView.setShowType(EmptyLayout.LOADING);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The adapter is cleared first, so it stays empty while the request runs and stays
                // empty if the request fails.
                mAdapter.clear();
                requestData();
            }
        });
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading state but, unlike pull-to-refresh, leaves the adapter as
                // it is.
                emptyView.setShowType(EmptyLayout.LOADING);
                requestData();
            }
        });
        requestData();
    }

    private void requestData() {
        // Only page "1" with a size of 20 is asked for; with load-more off, no later page is ever
        // requested.
        HttpModel.getNewsList(mContext, "list", "", "new", "", "", "", "id,title,subTitle,catagoryId,pic,gameId,dateline,viewNum", "1", 20 + "", new CodeDataResult() {
            @Override
            public void onSuccess(String result) {
                // Hidden before parsing, then shown again as retry if the list turns out to be
                // empty.
                emptyView.setShowType(EmptyLayout.HIDE_LAYOUT);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                String str = JsonUtils.getObjectJson(result, "list");
                // An empty "list" string skips parsing and counts as no data, like an empty array.
                List<NewsInfo> infos = TextUtils.isEmpty(str) ? null : JsonUtils.jsonToList(str, NewsInfo.class);
                if (infos != null && infos.size() > 0) {
                    mAdapter.refreshItem(infos);
                } else {
                    emptyView.setShowType(EmptyLayout.NO_DATA_RETRY);
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                // An error shows the retry layout whatever the adapter holds, and stops the
                // spinner if a pull started this request.
                emptyView.setShowType(EmptyLayout.NO_DATA_RETRY);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }
}
