/*
 * Shows a paged list of games grouped by server-opening period, fetched 20 items per request. The
 * op field picks the period and indexPage holds the next page to ask for. Pull-to-refresh, load
 * more, the empty view's retry and the four period buttons all reset or reuse these two fields and
 * then call requestData. Its callbacks first check that op and indexPage still match the values
 * the request was sent with. They then fill or extend the adapter, advance indexPage, and drive
 * the empty view and both refresh indicators.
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
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.OpenServerGameListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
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

public class OpenServerFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private OpenServerGameListAdapter mAdatper;
    /**
     * Page the next request asks for; it starts at 1 and rises by one after each page that returns
     * rows.
     */
    private int indexPage = 1;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    private String op = "rightNow";//可选（默认：rightNow）rightNow正在开服，today今日开服 ，tomorrow明日开服 ，future未来开服

    @Override
    public void init(Bundle savedInstanceState) {
        mAdatper = new OpenServerGameListAdapter("MainPageModuleFragment5144");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdatper);
        recyclerView.addItemDecoration(new SpacingItemDecoration(getActivity(), 1, 0, R.color.spacing_line_thick));
        emptyView.setShowType(EmptyLayout.LOADING);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        // A swipe refresh empties the list, goes back to page 1 and turns load more back on, since
        // an earlier empty first page may have turned it off.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                indexPage = 1;
                mAdatper.clear();
                refreshLayout.setEnableLoadMore(true);
                requestData();
            }
        });
        // Load more asks for indexPage as it stands, which the last successful page has already
        // advanced.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestData();
            }
        });
        // Retry from the empty view restarts at page 1 for the current op.
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                indexPage = 1;
                refreshLayout.setEnableLoadMore(true);
                requestData();
                emptyView.setShowType(EmptyLayout.LOADING);
            }
        });
        requestData();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_open_server, container, false);
    }


    /**
     * Each period button reloads the list with its own op value; the bound click listener routes
     * all four buttons here.
     */
    @OnClick({R.id.btn_openserver_now, R.id.btn_openserver_today, R.id.btn_openserver_tomorrow, R.id.btn_openserver_future})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_openserver_now://正在开服
                reloadData("rightNow");
                break;
            case R.id.btn_openserver_today://今日开服
                reloadData("today");
                break;
            case R.id.btn_openserver_tomorrow://明日开服
                reloadData("tomorrow");
                break;
            case R.id.btn_openserver_future://未来开服
                reloadData("future");
                break;
        }
    }

    /**
     * Switching period restarts at page 1 without clearing the adapter, so the old rows stay until
     * the page-1 reply replaces the whole adapter. Changing op first makes any reply still on its
     * way for the old period fail the check in requestData and be dropped.
     */
    private void reloadData(String op) {
        this.op = op;
        emptyView.setShowType(EmptyLayout.LOADING);
        indexPage = 1;
        requestData();
        refreshLayout.setEnableLoadMore(true);
    }

    private void requestData() {
        // The op and page are captured so the callbacks can tell whether the fragment moved on
        // before the reply arrived. For example, a rightNow page-1 reply that arrives after a tap
        // on today finds op changed and is ignored.
        final String reqOp = op;
        final int reqPage = indexPage;
        HttpModel.getOpenServerList(mContext, op, indexPage, "20", new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                if (!reqOp.equals(op) || reqPage != indexPage) {
                    return;
                }
                emptyView.setShowType(EmptyLayout.HIDE_LAYOUT);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                refreshLayout.finishLoadMore();
                // The rows come from the reply's list member; a literal "null" text is turned into
                // an empty string so it follows the no-data path.
                String json = JsonUtils.getObjectJson(data, "list");
                if (json.equals("null")) {
                    json = "";
                }
                if (!TextUtils.isEmpty(json)) {
                    List<GameInfo> list = JsonUtils.jsonToList(json, GameInfo.class);
                    if (list != null && list.size() > 0) {
                        // Page 1 gets a new adapter and layout manager, so rows from an earlier
                        // period or refresh are replaced rather than appended.
                        if (indexPage == 1) {
                            mAdatper = new OpenServerGameListAdapter("MainPageModuleFragment5144");
                            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                            recyclerView.setAdapter(mAdatper);
                            mAdatper.refreshItem(list);
                        } else {
                            mAdatper.addItems(list);
                        }
                        // After page 1 succeeds, indexPage becomes 2, so the next load more asks
                        // for the second page.
                        indexPage++;
                    } else {
                        // An empty first page shows the retry view and stops load more; an empty
                        // later page only shows a toast and leaves load more on.
                        if (indexPage == 1) {
                            emptyView.setShowType(EmptyLayout.NO_DATA_RETRY);
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            ToastUtils.showShortToast(mContext, getResources().getString(R.string.no_more_data));
                        }

                    }
                } else {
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
                // Stale errors are dropped for the same reason as stale successes.
                if (!reqOp.equals(op) || reqPage != indexPage) {
                    return;
                }
                // The empty view is shown only when no page has been listed yet, and indexPage
                // stays where it was.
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
