/*
 * Shows one category's news list in a fragment. newInstance stores the category id in the
 * arguments, and init reads it back, wires pull-to-refresh and the empty view's retry tap, then
 * fetches. requestData asks HttpModel for a fixed first page of up to five items and appends the
 * parsed items to the adapter. The adapter, the empty view and the two refresh containers are
 * shared by every callback. Each response stops the spinner and then chooses between the list and
 * the empty/retry layout.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.NewsSingleAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.zhe28.bean.NewsGameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.SpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class SingleTypeNewsFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;

    /**
     * Category id read from the fragment arguments and passed unchanged to every request.
     */
    private String categoryId;
    private NewsSingleAdapter mAdapter;
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflates the refresh/recycler layout without attaching it to a parent; the four bound
        // view ids come from this layout.
        return inflater.inflate(R.layout.item_refresh_recycelview, null, false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // getArguments() is only set by newInstance, so a fragment built any other way fails here
        // with a NullPointerException.
        categoryId=(String) getArguments().get("categoryId");
        recyclerView.addItemDecoration(new SpacingItemDecoration(getActivity(), 1, getActivity().getResources().getDimensionPixelSize(R.dimen.item_line), R.color.spacing_line_thick));
        emptyView.setShowType(EmptyLayout.LOADING);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        // This listener uses mAdapter, which is assigned further down in init; it only runs on a
        // user refresh, after init has returned.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // requestData always asks for page "1" and only appends, so clearing first keeps
                // the same items from appearing twice.
                mAdapter.clear();
                requestData(categoryId);
            }
        });
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading state again and refetches; the adapter is not cleared
                // here.
                emptyView.setShowType(EmptyLayout.LOADING);
                requestData(categoryId);
            }
        });
        mAdapter = new NewsSingleAdapter("");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        requestData(categoryId);
    }

    public static SingleTypeNewsFragment newInstance(String categoryId){
        SingleTypeNewsFragment fragment = new SingleTypeNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryId",categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }
    private void requestData(String categoryId) {
        // The positional arguments are the fixed action "list", the category id, a comma-separated
        // field list, page "1" and page size "5"; the other filters are passed empty. Every call
        // asks for the same first page.
        HttpModel.getNewsList(mContext, "list", "","","", categoryId,"", "id,title,subTitle,catagoryId,pic,gameId,dateline,viewNum", "1", "5",new CodeDataResult() {
            @Override
            public void onSuccess(String result) {
                // The loading layout is hidden on every success. If the result has no "list"
                // value, nothing else changes and the current rows stay.
                emptyView.setShowType(EmptyLayout.HIDE_LAYOUT);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                String s = JsonUtils.getObjectJson(result, "list");
                if (!TextUtils.isEmpty(s)) {
                    List<NewsGameInfo> newslist = JsonUtils.jsonToList(s, NewsGameInfo.class);
                    // A null or empty list, for example a server reply of "[]", swaps the list for
                    // the empty view with retry.
                    if (newslist != null && newslist.size() > 0) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        mAdapter.addItems(newslist);
                    } else {
                        refreshLayout.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setShowType(EmptyLayout.NO_DATA_RETRY);
                    }
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // After a failure the retry layout appears only when nothing is listed yet;
                // otherwise the existing rows stay visible.
                if (mAdapter.getItemCount() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setShowType(EmptyLayout.NO_DATA_RETRY);
                } else {
                    emptyView.setShowType(EmptyLayout.HIDE_LAYOUT);
                }
            }
        });
    }
}
