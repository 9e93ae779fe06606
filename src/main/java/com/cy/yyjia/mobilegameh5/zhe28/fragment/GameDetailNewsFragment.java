/*
 * Lists news items for one game in a RecyclerView, page by page, with pull-to-refresh, load-more
 * and an empty/retry layout. gameId comes from the constructor and is written to, then read back
 * from, the saved state bundle. init wires the list and the three triggers, and each ends in
 * requestData, which fetches the page in indexPage. A non-empty result is appended and moves
 * indexPage on, while both callbacks stop the refresh and load-more indicators.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.app.Activity;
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
import com.cy.yyjia.mobilegameh5.zhe28.adapter.GameNewsAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.zhe28.bean.NewsGameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class GameDetailNewsFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;

    private GameNewsAdapter mAdapter;

    private Activity activity;

    private String gameId = "";

    /**
     * Next page to fetch; it starts at 1, is reset by refresh and retry, and rises by one after
     * each non-empty page.
     */
    private int indexPage = 1;

    /**
     * gameId is set here and kept in the saved instance state, so an instance recreated by the
     * system from its no-arg path gets its id back in onCreate.
     */
    public GameDetailNewsFragment() {
    }

    /**
     * The id given here is the value that onSaveInstanceState writes out.
     */
    public GameDetailNewsFragment(String gameId) {
        this.gameId = gameId;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a restored instance reads gameId here; a fresh one keeps the constructor value. The
        // key is the same one onSaveInstanceState writes, so the saved value is the one read back.
        if (savedInstanceState != null) {
            gameId = savedInstanceState.getString("gameId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("gameId", gameId);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_gamedetail_news, container, false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        activity = getActivity();
        mAdapter = new GameNewsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);

        // Loading is shown until the first response, which hides the layout or shows the retry
        // state.
        emptyLayout.setShowType(EmptyLayout.LOADING);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starting again at page 1 with an empty adapter makes the response replace the
                // list.
                indexPage = 1;
                mAdapter.clear();
                requestData();
            }
        });
        // No reset here: the page requested is the one after the last non-empty page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                requestData();
            }
        });

        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新进行加载
                indexPage = 1;
                // Restarts at page 1 without clearing the adapter, then shows loading while the
                // request is pending.
                requestData();
                emptyLayout.setShowType(EmptyLayout.LOADING);
            }
        });
        requestData();
    }

    private void requestData() {
        // Only gameId and the page number change between calls; the other arguments are fixed.
        HttpModel.getNewsList(mContext, "list", "", "",
                "", "", gameId
                , "id,title,catagoryId,pic,gameId,dateline,viewNum",
                indexPage + "", "20", new CodeDataResult() {

                    @Override
                    public void onSuccess(String result) {

                        // Hidden first so that a non-empty page shows the list; the empty branches
                        // may show it again.
                        emptyLayout.setShowType(EmptyLayout.HIDE_LAYOUT);
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        refreshLayout.finishLoadMore();

                        String list = JsonUtils.getObjectJson(result, "list");
                        if (!TextUtils.isEmpty(list)) {
                            List<NewsGameInfo> gifts = JsonUtils.jsonToList(list, NewsGameInfo.class);
                            // Example: page 1 holding 8 items appends them, enables load-more and
                            // sets indexPage to 2; the next load-more then asks for page 2.
                            if (gifts != null && gifts.size() > 0) {
                                mAdapter.addItems(gifts);
                                refreshLayout.setEnableLoadMore(true);
                                indexPage++;

                            } else {
                                // On page 1 nothing has been listed, so the retry layout appears
                                // and load-more is disabled; on later pages the items stay and
                                // only a toast is shown.
                                if (indexPage == 1) {
                                    emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                                    refreshLayout.setEnableLoadMore(false);

                                } else {
                                    ToastUtils.showShortToast(mContext, getResources().getString(R.string.no_more_data));
                                }
                            }
                        } else {
                            // A missing or empty list field follows the same rule as an empty
                            // page.
                            if (indexPage == 1) {
                                emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                ToastUtils.showShortToast(mContext, getResources().getString(R.string.no_more_data));
                            }
                        }
                    }

                    @Override
                    public void onError(int resultCode, String resultMsg, Exception e) {
                        // The empty state is shown only when no page has been listed yet.
                        if (indexPage == 1) {
                            emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                        }

                        // indexPage is left as is on failure, so the next load-more asks for the
                        // same page again.
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        refreshLayout.finishLoadMore();

                    }
                });
    }

}
