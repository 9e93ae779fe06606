/*
 * Shows the user's gifts page by page. init sets up the list, pull-down refresh, load-more and the
 * empty-layout retry, then fetches the first page. Refresh and retry reset indexPage to 1 and
 * clear the adapter before fetching, while load-more fetches the stored indexPage. Every response
 * stops both refresh indicators and hides the loading view. A non-empty page is appended and the
 * page advances. An empty first page shows the retry layout and turns load-more off. An empty
 * later page only shows a "no more data" toast.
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
import com.cy.yyjia.mobilegameh5.zhe28.adapter.MyGiftAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GiftInfo;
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
 * 我的礼包: the gifts the user has claimed, with their codes, 20 per page, with pull-to-refresh,
 * load-more and an empty layout that retries.
 */
public class MyGiftsActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    private EmptyLayout emptyLayout;

    /** The next page to request; it advances only after a non-empty page. */
    private int indexPage = 1;
    /**
     * Holds every page appended so far. It is emptied only by refresh and retry.
     */
    private MyGiftAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        emptyLayout = findViewById(R.id.empty_view);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.my_gifts);
        findViewById(R.id.iv_right).setVisibility(View.GONE);
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.finish(mActivity);
            }
        });
        init();
    }

    private void init() {
        mAdapter = new MyGiftAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
        // Adds a one-unit gap between rows, sized from item_line and coloured spacing_line_thick.
        recyclerView.addItemDecoration(new SpacingItemDecoration(mActivity, 1, getResources().getDimensionPixelSize(R.dimen.item_line), R.color.spacing_line_thick));
        // Shows the loading state until the first response replaces it.
        emptyLayout.setShowType(EmptyLayout.LOADING);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the page and empties the list before fetching, so page 1 is not appended
                // after stale rows.
                indexPage = 1;
                mAdapter.clear();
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
                emptyLayout.setShowType(EmptyLayout.LOADING);
                indexPage = 1;
                mAdapter.clear();
                requestData();
            }
        });
        requestData();
    }

    private void requestData() {
        // Fetches page indexPage with 20 rows for the current user's id. indexPage + "" turns the
        // page number into the string the call takes.
        HttpModel.getGiftList(mActivity, "my", SPModel.getUserId(mActivity), "", "", "", indexPage + "", "20", new CodeDataResult() {
            @Override
            public void onSuccess(String result) {
                emptyLayout.setShowType(EmptyLayout.HIDE_LAYOUT);
                // Stops the pull-down spinner only if a refresh started this request.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Called on every response, so the load-more footer stops whichever action made
                // the request.
                refreshLayout.finishLoadMore();
                String list = JsonUtils.getObjectJson(result, "list");
                // A missing or empty "list" gives null, which is handled the same as an empty
                // page.
                List<GiftInfo> gifts = TextUtils.isEmpty(list) ? null : JsonUtils.jsonToList(list, GiftInfo.class);
                if (gifts != null && gifts.size() > 0) {
                    mAdapter.addItems(gifts);
                    // Turns load-more back on after an empty first page had turned it off.
                    refreshLayout.setEnableLoadMore(true);
                    // For example, after page 1 returns 20 rows, indexPage becomes 2 and the next
                    // load-more asks for page 2. An empty page leaves indexPage unchanged, so a
                    // later load-more asks for the same page again.
                    indexPage++;
                } else if (indexPage == 1) {
                    emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    ToastUtils.showShortToast(mActivity, getResources().getString(R.string.no_more_data));
                }
            }

            @Override
            public void onError(int code, String error, Exception e) {
                // Only a failed first page shows the retry layout. A failed later page keeps the
                // rows already shown, and indexPage stays the same so the next load-more retries
                // that page.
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
