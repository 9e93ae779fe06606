/*
 * Shows a paged list of goods-order records for the stored user id in a RecyclerView, fetched
 * twenty at a time through HttpModel.getgoodsOrder. init wires three entry points into
 * requestData. Pull-to-refresh and the empty-view retry both reset indexPage to 1 and clear the
 * adapter first, while load-more just requests the current indexPage. indexPage is the shared page
 * cursor and only advances after a page returns at least one record. The success callback then
 * either appends rows, shows the retry empty view for an empty first page, or shows a "no more
 * data" toast for an empty later page.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.GoodsExchangeAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GoodsRecordInfo;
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

public class GoodsExchangeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    /**
     * Next page number to request; starts at 1, is reset by refresh and retry, and is incremented
     * only in onSuccess after a non-empty page.
     */
    private int indexPage = 1;
    private GoodsExchangeAdapter mAdapter;
    private Activity activity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_exchange;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = GoodsExchangeActivity.this;
        tvTitle.setText("商品兑换");

        init();
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    private void init(){
        mAdapter = new GoodsExchangeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
        int imagSpacing = getResources().getDimensionPixelSize(R.dimen.item_line);
        recyclerView.addItemDecoration(new SpacingItemDecoration(mActivity, 1, imagSpacing, R.color.spacing_line_thick));
        // The loading state stays until the first response; onSuccess switches to HIDE_LAYOUT and
        // onError to NO_DATA_RETRY.
        emptyLayout.setShowType(EmptyLayout.LOADING);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset the page and drop old rows before requesting, so the fresh page 1 replaces
                // the list instead of being appended after it.
                indexPage = 1;
                mAdapter.clear();
                requestData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No reset here: indexPage already points one past the last page that returned
                // rows, e.g. after pages 1 and 2 loaded it is 3.
                requestData();
            }
        });
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the empty view restarts at page 1 like a pull-to-refresh, but also
                // puts the loading state back on screen.
                emptyLayout.setShowType(EmptyLayout.LOADING);
                indexPage = 1;
                mAdapter.clear();
                requestData();
            }
        });

        // Initial load of page 1.
        requestData();
    }

    private void requestData(){

        // Sends the action "list", the user id, four empty strings, the page number as text and a
        // fixed page size of "20"; the result arrives in the callback below.
        HttpModel.getgoodsOrder(mActivity, "list", SPModel.getUserId(mActivity),
                "", "", "", "", indexPage + "", "20", new CodeDataResult() {
                    @Override
                    public void onSuccess(String response) {
                        // Both the swipe and load-more indicators are stopped before the body is
                        // inspected, so neither spinner is left running whatever the content.
                        emptyLayout.setShowType(EmptyLayout.HIDE_LAYOUT);
                        if (swipeRefreshLayout.isRefreshing()){
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        refreshLayout.finishLoadMore();
                        // Only the "list" member of the response is read; null or empty text means
                        // the server sent no rows.
                        String listStr = JsonUtils.getObjectJson(response, "list");
                        if (listStr == null || TextUtils.isEmpty(listStr)){
                            // An empty first page means there is nothing at all, so show the retry
                            // view and turn off load-more; an empty later page only marks the end,
                            // so the loaded rows stay and a toast is shown.
                            if (indexPage == 1){
                                emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                                refreshLayout.setEnableLoadMore(false);
                            }else {
                                ToastUtils.showShortToast(mActivity,getResources().getString(R.string.no_more_data));
                            }
                        }else {
                            List<GoodsRecordInfo> adInfoList = JsonUtils.jsonToList(listStr, GoodsRecordInfo.class);
                            // A list that parses but has no items is handled the same way as a
                            // missing one.
                            if (adInfoList != null && adInfoList.size() > 0){
                                mAdapter.addItems(adInfoList);
                                // Load-more is turned back on here because an earlier empty first
                                // page may have disabled it.
                                refreshLayout.setEnableLoadMore(true);
                                // Advance only after a non-empty page so the next load-more asks
                                // for the following page.
                                indexPage++;
                            }else {
                                if (indexPage == 1){
                                    emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                                    refreshLayout.setEnableLoadMore(false);
                                }else {
                                    ToastUtils.showShortToast(mActivity,getResources().getString(R.string.no_more_data));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String errMsg, Exception e) {
                        // On failure the list is swapped for the retry view and both indicators
                        // stop; indexPage is not advanced, so the next attempt asks for the same
                        // page.
                        emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                        if (swipeRefreshLayout.isRefreshing()){
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        refreshLayout.finishLoadMore();
                    }
                });

    }


}
