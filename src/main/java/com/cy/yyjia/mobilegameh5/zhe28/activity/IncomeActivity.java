/*
 * Shows a paged income list in a RecyclerView, requesting twenty records at a time through
 * HttpModel.getInviteList with the "income" type. It also has a back button and a search icon that
 * opens SearchActivity. Refresh, retry and load-more all funnel into requestData, with indexPage
 * as the shared page cursor that onSuccess advances only when a page has rows. Besides the empty
 * view and the load-more switch, each successful response sets tvNomore, a footer shown whenever
 * the response looks like the end of the list. onError shows the retry view only when page 1
 * failed, so rows already loaded stay visible after a failed load-more.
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
import com.cy.yyjia.mobilegameh5.zhe28.adapter.IncomeAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.IncomeInfo;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.SpacingItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class IncomeActivity extends BaseActivity {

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
    /**
     * End-of-list footer; its visibility is set on every successful response.
     */
    @BindView(R.id.tv_nomore)
    TextView tvNomore;
    /**
     * Next page to request; reset to 1 by refresh and retry, advanced only after a non-empty page.
     */
    private int indexPage = 1;
    private IncomeAdapter mAdapter;
    private Activity activity;

    /**
     * Both the back icon and the search icon route here, and the view id picks the action.
     */
    @OnClick({R.id.iv_right, R.id.iv_left})
    public void click(View view){
        switch (view.getId()){
            case R.id.iv_left:
                JumpUtils.finish(mActivity);
                break;
            case R.id.iv_right:
                // Uses the activity field, which onCreate assigns before any click can arrive.
                JumpUtils.Jump2OtherActivity(activity, SearchActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        activity = IncomeActivity.this;

        init();
    }

    private void init() {
        tvTitle.setText(getResources().getString(R.string.income_text));
        // The right-hand title icon becomes the search button by getting the search drawable here.
        ivSearch.setImageDrawable(getResources().getDrawable(R.drawable.icon_search));
        mAdapter = new IncomeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
        int imagSpacing = getResources().getDimensionPixelSize(R.dimen.item_line);
        recyclerView.addItemDecoration(new SpacingItemDecoration(mActivity, 1, imagSpacing, R.color.spacing_line_thick));
        // Loading is shown until the first response replaces it with the list or the retry view.
        emptyLayout.setShowType(EmptyLayout.LOADING);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset the page and clear the rows so the fresh page 1 replaces the list rather
                // than being appended.
                indexPage = 1;
                mAdapter.clear();
                requestData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Continues from indexPage without clearing, appending the next page.
                requestData();
            }
        });
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry restarts from page 1 and shows the loading state again.
                emptyLayout.setShowType(EmptyLayout.LOADING);
                indexPage = 1;
                mAdapter.clear();
                requestData();
            }
        });

        requestData();
    }

    private void requestData(){

        // The page goes as an int and the size as the string "20"; the same 20 is the threshold
        // used below to decide the list has ended.
        HttpModel.getInviteList(mActivity, "income", indexPage, "20", new CodeDataResult() {
            @Override
            public void onSuccess(String response) {
                // Indicators and the empty view are reset first so nothing stays spinning whatever
                // the body holds.
                emptyLayout.setShowType(EmptyLayout.HIDE_LAYOUT);
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                refreshLayout.finishLoadMore();
                String listStr = JsonUtils.getObjectJson(response, "list");
                if (listStr == null || TextUtils.isEmpty(listStr)){
                    // An empty first page shows the retry view and disables load-more; an empty
                    // later page keeps the rows and only shows a toast.
                    if (indexPage == 1){
                        emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                        refreshLayout.setEnableLoadMore(false);
                    }else {
                        ToastUtils.showShortToast(mActivity,getResources().getString(R.string.no_more_data));
                    }
                    // A missing list always means the end, so the footer shows in both cases.
                    tvNomore.setVisibility(View.VISIBLE);
                }else {
                    List<IncomeInfo> adInfoList = JsonUtils.jsonToList(listStr, IncomeInfo.class);
                    if (adInfoList != null && adInfoList.size() > 0){
                        mAdapter.addItems(adInfoList);
                        // Re-enabled because an earlier empty first page may have turned load-more
                        // off.
                        refreshLayout.setEnableLoadMore(true);
                        indexPage++;
                        // A page shorter than the page size counts as the last one: 13 rows shows
                        // the footer, while exactly 20 hides it and leaves load-more on. In that
                        // case the next request may come back empty and show the footer then.
                        if (adInfoList.size()<20){
                            tvNomore.setVisibility(View.VISIBLE);
                        }
                        else{
                            tvNomore.setVisibility(View.GONE);
                        }
                    }else {
                        if (indexPage == 1){
                            emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                            refreshLayout.setEnableLoadMore(false);
                        }else {
                            ToastUtils.showShortToast(mActivity,getResources().getString(R.string.no_more_data));
                        }
                        // A parsed but empty list is also the end of the data.
                        tvNomore.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(int code, String errMsg, Exception e) {
                // Only a failed first page replaces the list with the retry view; after a failed
                // later page the loaded rows stay, and because indexPage was not advanced the next
                // load-more asks for the same page.
                if (indexPage == 1){
                    emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                }
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                refreshLayout.finishLoadMore();
            }
        });

    }
}
