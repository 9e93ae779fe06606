/*
 * Lists the games the user has played, page by page. onCreate finds the views and sets up a
 * GameAdapter with dividers. It also sets up pull-to-refresh, load-more and the empty-layout
 * retry, then fetches the first page. requestData calls HttpModel.getMy with the user id,
 * Constants.PLAY, page indexPage and Constants.PER_PAGE. A non-empty page is appended and the page
 * advances, an empty first page shows the retry layout and turns load-more off, and an empty later
 * page only toasts. A failure shows the server's message, and on the first page it also shows the
 * retry layout.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.GameAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.constants.Constants;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.SpacingItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * The games the user has played, most recent first, 20 a page, with pull-to-refresh and
 * load-more. A row opens the game's detail.
 */
public class MyPlayedActivity extends BaseActivity {

    /**
     * These view fields are package-visible and filled by findViewById in onCreate.
     */
    TextView tvTitle;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    RefreshLayout refreshLayout;
    EmptyLayout emptyLayout;
    private GameAdapter mAdapter;
    /**
     * The next page to request. It advances only after a page that returned rows.
     */
    private int indexPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_played;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        tvTitle = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        refreshLayout = findViewById(R.id.refreshLayout);
        emptyLayout = findViewById(R.id.empty_view);
        tvTitle.setText(R.string.my_played);
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.finish(mActivity);
            }
        });
        mAdapter = new GameAdapter("played");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration(mActivity, 1,
                getResources().getDimensionPixelSize(R.dimen.item_line), R.color.spacing_line_thick));
        // Shows the loading state until the first response arrives.
        emptyLayout.setShowType(EmptyLayout.LOADING);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                indexPage = 1;
                mAdapter.clear();
                // This is the only place in the class that turns load-more back on after an empty
                // first page switched it off.
                refreshLayout.setEnableLoadMore(true);
                requestData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestData();
            }
        });
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry resets to page 1 and clears the list. Load-more stays however the last
                // response left it.
                emptyLayout.setShowType(EmptyLayout.LOADING);
                indexPage = 1;
                mAdapter.clear();
                requestData();
            }
        });
        requestData();
    }

    private void requestData() {
        // "" + indexPage turns the page number into the string the call takes.
        HttpModel.getMy(mActivity, SPModel.getUserId(mActivity), Constants.PLAY, "", "", "" + indexPage,
                Constants.PER_PAGE, new CodeDataResult() {
                    @Override
                    public void onSuccess(String json) {
                        emptyLayout.setShowType(EmptyLayout.HIDE_LAYOUT);
                        // Called on every response. Setting it to false while not refreshing
                        // changes nothing.
                        swipeRefreshLayout.setRefreshing(false);
                        refreshLayout.finishLoadMore();
                        String listJson = JsonUtils.getObjectJson(json, "list");
                        // A missing or empty "list" becomes null and is handled like an empty
                        // page.
                        List<GameInfo> list = TextUtils.isEmpty(listJson) ? null : JsonUtils.jsonToList(listJson, GameInfo.class);
                        if (list != null && list.size() > 0) {
                            mAdapter.addItems(list);
                            // For example, after page 1 returns rows, indexPage becomes 2. An
                            // empty or failed page leaves it unchanged, so the next load-more asks
                            // for the same page.
                            indexPage++;
                        } else if (indexPage == 1) {
                            emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            ToastUtils.showShortToast(mActivity, getResources().getString(R.string.no_more_data));
                        }
                    }

                    @Override
                    public void onError(int code, String msg, Exception e) {
                        // Only a failed first page replaces the list with the retry layout. Later
                        // failures keep the rows already shown.
                        if (indexPage == 1) {
                            emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        refreshLayout.finishLoadMore();
                        // The server's message is shown on every failure, whatever the page.
                        ToastUtils.showShortToast(mActivity, msg);
                    }
                });
    }
}
