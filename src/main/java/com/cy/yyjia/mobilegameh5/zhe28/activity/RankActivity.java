/*
 * Shows a hot-games ranking in a single RecyclerView that puts RankHeadAdapter on top of
 * GameWithPicAdapter. requestData asks HttpModel.getGamelist for page indexPage with 20 rows. On
 * page 1, the header is refilled and the list replaced, and later pages are appended. Refresh and
 * retry only reset indexPage, so the old rows stay visible until page 1's response replaces them.
 * An empty first page shows the retry layout and turns load-more off, while an empty later page
 * only toasts.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.MergeAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.GameWithPicAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.RankHeadAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * The games by popularity: the top three in a header (RankHeadAdapter), the rest numbered from 4
 * below it, 20 a page with load-more.
 */
public class RankActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RefreshLayout refreshLayout;
    private EmptyLayout emptyLayout;

    /**
     * The header part of the merged list. It is refilled from each first page.
     */
    private RankHeadAdapter headAdapter;
    /**
     * The list part below the header. It is replaced on page 1 and appended to on later pages.
     */
    private GameWithPicAdapter gameAdapter;
    /**
     * The next page to ask for; it moves on only after a page brought games.
     */
    private int indexPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.rank);
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.finish(mActivity);
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        emptyLayout = findViewById(R.id.empty_view);

        // The header starts without a list and gets its games from the first page's response.
        headAdapter = new RankHeadAdapter(mActivity, null);
        gameAdapter = new GameWithPicAdapter("ranking");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // MergeAdapter shows the header rows and then the game rows as one list that scrolls
        // together.
        recyclerView.setAdapter(new MergeAdapter(headAdapter, gameAdapter));

        emptyLayout.setShowType(EmptyLayout.LOADING);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Unlike the other lists, nothing is cleared here. The page 1 response clears the
                // header and replaces the list itself.
                indexPage = 1;
                requestData();
            }
        });
        // Load-more fetches the stored indexPage, which the last successful page already advanced.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> requestData());
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.setShowType(EmptyLayout.LOADING);
                indexPage = 1;
                requestData();
            }
        });
        requestData();
    }

    private void requestData() {
        // The page number is passed as an int here, together with a page size of "20".
        HttpModel.getGamelist(mActivity, "all", "hot", "yunying", "", "*", "", "", "", indexPage, "20", new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                emptyLayout.setShowType(EmptyLayout.HIDE_LAYOUT);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                refreshLayout.finishLoadMore();
                String json = JsonUtils.getObjectJson(data, "list");
                List<GameInfo> list = TextUtils.isEmpty(json) ? null : JsonUtils.jsonToList(json, GameInfo.class);
                // Treats a missing "list" and an empty list the same way.
                if (list == null || list.size() <= 0) {
                    if (indexPage == 1) {
                        emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        ToastUtils.showShortToast(mActivity, getResources().getString(R.string.no_more_data));
                    }
                    return;
                }
                if (indexPage == 1) {
                    // The first three go to the header, the others start the numbered list.
                    headAdapter.clearData();
                    // Math.min covers short pages. With 2 games, both go to the header and
                    // subList(2, 2) leaves the list empty. With 20 games, the header takes the
                    // first 3 and the list gets the other 17.
                    for (int i = 0; i < Math.min(3, list.size()); i++) {
                        headAdapter.addData(list.get(i));
                    }
                    gameAdapter.refreshItem(list.subList(Math.min(3, list.size()), list.size()));
                    // Turns load-more back on, since an earlier empty first page may have switched
                    // it off.
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    gameAdapter.addItems(list);
                }
                // Advances only after a page that brought games. An empty or failed page keeps
                // indexPage, so the next load-more asks for that page again.
                indexPage++;
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                // Only a failed first page shows the retry layout. Later failures leave the loaded
                // rows in place.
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
