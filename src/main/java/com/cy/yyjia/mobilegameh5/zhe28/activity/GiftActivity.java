/*
 * Shows a paged list of gifts and appends each page from HttpModel to a GiftAdapter. The first
 * request runs at the end of init, pull-to-refresh and a tap on the empty view start again from
 * page 1, and load-more asks for the next page. All of these paths go through requestData and
 * share the indexPage counter, which only a non-empty response moves forward. One response handler
 * stops both the swipe and the load-more spinners and chooses between rows, the empty view and a
 * toast.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.GiftAdapter;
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

public class GiftActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivSearch;

    private Activity activity;
    /**
     * The next page to request. It starts at 1, is reset to 1 by refresh and by a retry from the
     * empty view, and rises only when a page brings items. After two full pages it is 3.
     */
    private int indexPage = 1;
    private GiftAdapter mAdapter;

    /**
     * Both toolbar icons come here. The left one closes the screen and the right one opens
     * SearchActivity.
     */
    @OnClick({R.id.iv_right, R.id.iv_left})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                JumpUtils.finish(mActivity);
                break;
            case R.id.iv_right:
                JumpUtils.Jump2OtherActivity(activity, SearchActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        activity = this;
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift;
    }

    private void init() {
        tvTitle.setText(getResources().getString(R.string.main_gift));
        ivSearch.setImageDrawable(getResources().getDrawable(R.drawable.icon_search));
        mAdapter = new GiftAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration(mActivity, 1, getResources().getDimensionPixelSize(R.dimen.item_line), R.color.spacing_line_thick));
        // The loading state stays until a response comes back, and onSuccess hides it first of
        // all.
        emptyLayout.setShowType(EmptyLayout.LOADING);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The page is reset and the adapter cleared before the request is sent, so the
                // response fills an empty list instead of appending to old rows.
                indexPage = 1;
                mAdapter.clear();
                requestData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // indexPage is left as it is here, so load-more asks for the page after the last
                // one that had items, and a failed page is asked for again.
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
        // First load, for page 1.
        requestData();
    }

    private void requestData() {
        // Sends the current page number as a string and the fixed value "20" with the other fixed
        // arguments. Results are always appended to the adapter and never replace it.
        HttpModel.getGiftList(mActivity, "list", SPModel.getUserId(mActivity), "", "", "new", indexPage + "", "20", new CodeDataResult() {
            @Override
            public void onSuccess(String result) {
                // Hidden on every success; the empty branches below show it again when page 1 is
                // empty.
                emptyLayout.setShowType(EmptyLayout.HIDE_LAYOUT);
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                refreshLayout.finishLoadMore();
                // A missing or empty "list" field is handled the same way as a list with no items.
                String list = JsonUtils.getObjectJson(result, "list");
                if (!TextUtils.isEmpty(list)) {
                    List<GiftInfo> gList = JsonUtils.jsonToList(list, GiftInfo.class);
                    if (gList != null && gList.size() > 0) {
                        mAdapter.addItems(gList);
                        refreshLayout.setEnableLoadMore(true);
                        // Advances only after items were added. For example, page 1 returns 20
                        // items, so indexPage becomes 2 and the next load-more fetches page 2.
                        indexPage++;
                    } else {
                        // An empty page 1 shows the retry view and turns load-more off. An empty
                        // later page only shows a toast and keeps the rows already listed.
                        if (indexPage == 1) {
                            emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            ToastUtils.showShortToast(mActivity, getResources().getString(R.string.no_more_data));
                        }
                    }
                } else {
                    if (indexPage == 1) {
                        emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        ToastUtils.showShortToast(mActivity, getResources().getString(R.string.no_more_data));
                    }
                }
            }

            @Override
            public void onError(int code, String error, Exception e) {
                // The empty state is shown only when no page has been listed yet.
                if (indexPage == 1) {
                    emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                }
                // Errors also stop both spinners so neither stays running, and indexPage is
                // unchanged, so the next attempt asks for the same page.
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                refreshLayout.finishLoadMore();
            }
        });
    }
}
