/*
 * Shows the open-server list for one game as a paged list with pull-to-refresh. init wires three
 * triggers (swipe refresh, load-more and a tap on the empty view) to requestData, which fetches 20
 * rows of the current page. indexPage is the cursor these paths share: the triggers that restart
 * the list set it to 1, and each page that returns rows appends them and advances it. The empty
 * view covers page 1's loading, empty and error states, while an empty later page only shows a
 * toast.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.cy.yyjia.mobilegameh5.zhe28.adapter.OpenServerAdapter;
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

/**
 * 游戏详细信息 服务器模块
 */
@SuppressLint("ValidFragment")
public class GameDetailServerFragment extends BaseFragment {

    /**
     * The four bound views are filled by GameDetailServerFragment_ViewBinding from the inflated
     * layout and set back to null by its unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    private OpenServerAdapter mAdapter;
    /**
     * Next page to request, starting at 1. It only advances after a page returns at least one row,
     * so a failed or empty request leaves it unchanged.
     */
    private int indexPage = 1;
    /**
     * Sent with every request. It is kept across recreation through the saved instance state.
     */
    private String gameId;
    private Activity activity;

    /**
     * The game id is held in a field and kept in the saved instance state, so an instance
     * recreated by the system from its no-arg path gets its id back in onCreate.
     */
    public GameDetailServerFragment() {
    }

    public GameDetailServerFragment(String gameId) {
        this.gameId = gameId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check keeps an id already set by the constructor, so only an instance whose
        // field is still null reads the id back from the bundle.
        if (savedInstanceState != null && gameId == null) {
            gameId = savedInstanceState.getString("gameId");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads.
        outState.putString("gameId", gameId);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // The layout must contain all four bound ids, because the binding class looks each one up
        // as a required view.
        return inflater.inflate(R.layout.fragment_open, container, false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        activity = getActivity();
        mAdapter = new OpenServerAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        // Adds a line between rows with the item_line dimension as its size and spacing_line_thick
        // as its colour.
        recyclerView.addItemDecoration(new SpacingItemDecoration(getActivity(), 1
                , getResources().getDimensionPixelSize(R.dimen.item_line)
                , R.color.spacing_line_thick));
        emptyLayout.setShowType(EmptyLayout.LOADING);
        /*
         * 刷新时重新请求服务器
         */
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to page 1 and clears the old rows before fetching, so page 1 replaces the
                // list instead of being appended to it.
                indexPage = 1;
                mAdapter.clear();
                requestData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests whatever page indexPage holds at that moment; for example, after pages
                // 1 and 2 have loaded it asks for page 3.
                requestData();
            }
        });
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry tap restarts from page 1 and shows the loading state until a callback
                // replaces it.
                indexPage = 1;
                requestData();
                emptyLayout.setShowType(EmptyLayout.LOADING);
            }
        });

        // First load. The LOADING state set above stays until onSuccess or onError changes it.
        requestData();
    }

    /**
     * 从服务器获取开服列表的数据
     */
    private void requestData() {
        // The page number is sent as a string and the page size is fixed at "20". The rows are
        // read from the response's "list" field.
        HttpModel.getServicesList(mContext, "all", gameId, indexPage + "", "20", new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                // Hides the empty view first; the branches below show it again if page 1 turns out
                // to be empty.
                emptyLayout.setShowType(EmptyLayout.HIDE_LAYOUT);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Called on every successful response, so the load-more footer stops even when no
                // new rows arrive.
                refreshLayout.finishLoadMore();

                String objectJson = JsonUtils.getObjectJson(data, "list");

                // A missing or empty "list" field gets the same handling as an empty array in the
                // else branch.
                if (!TextUtils.isEmpty(objectJson)) {
                    List<OpenInfo> mOpenServerList = JsonUtils.jsonToList(objectJson, OpenInfo.class);
                    if (mOpenServerList != null && mOpenServerList.size() > 0) {
                        mAdapter.addItems(mOpenServerList);
                        // Example: page 1 returns 20 rows, they are appended, load-more is
                        // switched on and indexPage becomes 2 for the next request.
                        refreshLayout.setEnableLoadMore(true);
                        indexPage++;
                    } else {
                        if (indexPage == 1) {
                            emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                            // A later non-empty page turns load-more back on.
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            // indexPage is not advanced here, so the next load-more asks for this
                            // same page again.
                            ToastUtils.showShortToast(mContext,getResources().getString(R.string.no_more_data));
                        }
                    }
                } else {
                    if (indexPage == 1) {
                        emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        ToastUtils.showShortToast(mContext,getResources().getString(R.string.no_more_data));
                    }
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                // The empty state is shown only when no page has been listed yet.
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
