/*
 * Shows the trade listings for one game as a paged list with pull-to-refresh. newInstance puts the
 * game id in the field and in the arguments, and onCreate reads it back from the arguments. init
 * wires swipe refresh, load-more and a tap on the empty view to requestData, which fetches 20 rows
 * per page and advances indexPage only when a page has rows. emptyViewStatus switches the list
 * container and the empty view together, so for each type it handles one of the two is visible and
 * the other is gone.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.GameTransactionAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SellSubsidiaryInfo;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class GameTransactionFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;

    private GameTransactionAdapter mAdapter;

    /**
     * Next page to request. Refresh and retry reset it to 1, and each page that returns rows
     * increments it.
     */
    private int indexPage = 1;
    /**
     * Starts as an empty string, not null, so a fragment built without arguments still sends a
     * value.
     */
    private String gameId = "";

    public GameTransactionFragment() {
    }

    public GameTransactionFragment(String gameId) {
        this.gameId = gameId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are restored when the system recreates a fragment, so this brings the id back
        // even on the no-arg path.
        if (getArguments() != null) {
            gameId = getArguments().getString("gameId");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mAdapter = new GameTransactionAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // Hides the list and shows the loading view until the first response arrives.
        emptyViewStatus(EmptyLayout.LOADING);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the old rows before fetching page 1 again, so the refreshed page replaces
                // the list instead of being appended.
                indexPage = 1;
                mAdapter.clear();
                requestData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData();
            }
        });

        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyViewStatus(EmptyLayout.LOADING);
                // The retry tap restarts from page 1 but keeps the adapter's current rows.
                indexPage = 1;
                requestData();
            }
        });

        requestData();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_gametransaction, container, false);
        return view;
    }

    /**
     * 请求游戏交易列表
     */
    private void requestData() {
        // Every request, load-more included, hides the list behind the loading view. Both
        // callbacks then switch it back.
        emptyViewStatus(EmptyLayout.LOADING);
        HttpModel.getGameTransactionList(mContext, "list",gameId, indexPage, "20", new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                emptyViewStatus(EmptyLayout.HIDE_LAYOUT);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                refreshLayout.finishLoadMore();
                String list = JsonUtils.getObjectJson(data,"list");
                // The literal string "null" gets the same handling as a missing list.
                if (!TextUtils.isEmpty(list) && !list.equals("null")) {
                    List<SellSubsidiaryInfo> mSellSubsidiaryInfos = JsonUtils.jsonToList(list,SellSubsidiaryInfo.class);
                    if (mSellSubsidiaryInfos != null && mSellSubsidiaryInfos.size() > 0) {
                        mAdapter.addItems(mSellSubsidiaryInfos);
                        refreshLayout.setEnableLoadMore(true);
                        // Example: page 1 returns 20 rows, so they are appended and the next
                        // load-more asks for page 2.
                        indexPage++;
                    } else {
                        if (indexPage == 1) {
                            emptyViewStatus(EmptyLayout.NO_DATA_RETRY);
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            // indexPage stays the same, so the next load-more retries this page.
                            ToastUtils.showShortToast(mContext,getResources().getString(R.string.no_more_data));
                        }
                    }
                } else {
                    if (indexPage == 1) {
                        emptyViewStatus(EmptyLayout.NO_DATA_RETRY);
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        ToastUtils.showShortToast(mContext,getResources().getString(R.string.no_more_data));
                    }
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                refreshLayout.finishLoadMore();
                // A failure on page 1 shows the retry view. On a later page it brings back the
                // rows already loaded, because requestData had hidden them behind the loading
                // view.
                emptyViewStatus(indexPage == 1 ? EmptyLayout.NO_DATA_RETRY : EmptyLayout.HIDE_LAYOUT);
            }
        });
    }

    /**
     * 更新页面控件的显示状态
     */
    private void emptyViewStatus(int showType) {
        // Any show type not listed here leaves both views unchanged.
        switch (showType) {
            // 隐藏列表，显示提示框
            case EmptyLayout.LOADING:
            // NO_DATA shares the LOADING branch: the list is hidden and the empty view is shown
            // with the given type.
            case EmptyLayout.NO_DATA:
                refreshLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setShowType(showType);
                break;
            // 显示列表，隐藏提示框
            case EmptyLayout.HIDE_LAYOUT:
                refreshLayout.setVisibility(View.VISIBLE);
                emptyView.setShowType(showType);
                emptyView.setVisibility(View.GONE);
                break;
            case EmptyLayout.NO_DATA_RETRY:
                refreshLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setShowType(showType);
                break;
        }
    }

    /**
     * The id is set both in the field and in the arguments. onCreate then overwrites the field
     * from the arguments with the same value.
     */
    public static GameTransactionFragment newInstance(String gameId) {
        GameTransactionFragment fragment = new GameTransactionFragment(gameId);
        Bundle args = new Bundle();
        args.putString("gameId", gameId);
        fragment.setArguments(args);
        return fragment;
    }
}
