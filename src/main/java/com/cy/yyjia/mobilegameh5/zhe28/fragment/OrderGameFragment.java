/*
 * Lists the current user's games page by page, 20 per request, using the user id read from
 * SPModel. indexPage holds the next page to fetch. Pull-to-refresh and the empty view's retry
 * reset it to 1, while load more uses it as it stands. Each non-empty reply appends its rows to
 * the adapter and advances it. The reply callbacks also hide or show the empty view, stop both
 * refresh indicators and turn load more on or off.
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

import butterknife.BindView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.OrderGameAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.SpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class OrderGameFragment extends BaseFragment {
    private OrderGameAdapter mOrderAdatper;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    /**
     * Next page to request; 1 means nothing has been listed since the last reset.
     */
    private int indexPage = 1;

    @Override
    public void init(Bundle savedInstanceState) {
        mOrderAdatper = new OrderGameAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mOrderAdatper);
        recyclerView.addItemDecoration(new SpacingItemDecoration(getActivity(), 1, getResources().getDimensionPixelSize(R.dimen.item_line), R.color.spacing_line_thick));
        emptyView.setShowType(EmptyLayout.LOADING);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        // Refresh clears the adapter before asking for page 1, because replies only append rows.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                indexPage = 1;
                mOrderAdatper.clear();
                requestData();
            }
        });
        // Load more asks for indexPage, which the last non-empty reply already moved past the rows
        // shown.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestData();
            }
        });
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry resets to page 1 without clearing the adapter, which is empty: the empty
                // view shows only while no rows are listed.
                emptyView.setShowType(EmptyLayout.LOADING);
                indexPage = 1;
                requestData();
            }
        });
        requestData();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_order_game, container, false);
    }

    private void requestData() {
        // The request carries the stored user id, indexPage and a page size of 20 passed as text.
        HttpModel.getOpenGamelist(mContext, SPModel.getUserId(mContext), indexPage, "20", new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                // Any reply, even an empty one, first hides the empty view and stops both loading
                // indicators; the branches below show the empty view again when needed.
                emptyView.setShowType(EmptyLayout.HIDE_LAYOUT);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                refreshLayout.finishLoadMore();
                // The rows come from the reply's list member; an empty string leads to the same
                // no-data handling as an empty list.
                String json = JsonUtils.getObjectJson(data, "list");
                if (!TextUtils.isEmpty(json)) {
                    List<GameInfo> list = JsonUtils.jsonToList(json, GameInfo.class);
                    if (list != null && list.size() > 0) {
                        // Rows are appended whatever the page; refresh clears the adapter first,
                        // so page 1 starts a fresh list.
                        mOrderAdatper.addItems(list);
                        refreshLayout.setEnableLoadMore(true);
                        // After page 1 fills, indexPage becomes 2 for the next load more.
                        indexPage++;
                    } else {
                        // An empty first page shows the empty view and turns off load more;
                        // a later non-empty page turns it back on.
                        if (indexPage == 1) {
                            emptyView.setShowType(EmptyLayout.NO_DATA_RETRY);
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            // An empty later page only shows a no-more-data toast and leaves load
                            // more on, so pulling up again asks for the same page.
                            ToastUtils.showShortToast(mContext, getResources().getString(R.string.no_more_data));
                        }
                    }
                } else {
                    // An empty or missing list member is handled like an empty list.
                    if (indexPage == 1) {
                        emptyView.setShowType(EmptyLayout.NO_DATA_RETRY);
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        ToastUtils.showShortToast(mContext, getResources().getString(R.string.no_more_data));
                    }
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                // Errors show the empty view only when no rows are listed; the page number is
                // left unchanged.
                if (mOrderAdatper.getItemCount() == 0) {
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
