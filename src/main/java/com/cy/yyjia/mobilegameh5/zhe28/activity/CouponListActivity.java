/*
 * Lists a game's coupons page by page. onCreate reads the "game_id" extra and wires
 * pull-to-refresh, load-more and the empty view's retry tap, and each of them ends in requestData.
 * requestData fetches page indexPage with a page size of "20". On a non-empty page, onSuccess
 * builds a new adapter for page 1 or appends to the existing one, then advances indexPage. Refresh
 * and retry reset indexPage to 1; load-more uses whatever the last successful page left in it.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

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
import com.cy.yyjia.mobilegameh5.zhe28.adapter.CouponListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.CouponInfo;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class CouponListActivity extends BaseActivity {

    /**
     * Null when the intent has no "game_id" extra, and sent to the list request unchanged.
     */
    private String gameId;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;

    /**
     * The next page to request. It starts at 1 and only moves forward after a page with at least
     * one coupon.
     */
    private int indexPage = 1;

    /**
     * Created only when page 1 succeeds; later pages append to it.
     */
    private CouponListAdapter mCouponListAdatper;

    @OnClick({R.id.iv_left})
    public void click(View v) {
        if (v.getId() == R.id.iv_left) {
            JumpUtils.finish(mActivity);
        }
    }

    /**
     * Shows the loading state, restarts from page 1 and turns load-more back on. The strEvent
     * argument is not read.
     */
    private void reloadData(String strEvent) {
        emptyView.setShowType(EmptyLayout.LOADING);
        indexPage = 1;
        requestData();
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        if (getIntent() != null) {
            gameId = getIntent().getStringExtra("game_id");
        }
        tvTitle.setText(getResources().getString(R.string.coupon_receive_title));
        emptyView.setShowType(EmptyLayout.LOADING);
        swipeRefreshLayout.setColorSchemeResources(
                R.color.base_color
        );
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the current rows before the request, so the list stays empty until page 1
                // arrives again.
                indexPage = 1;
                if (mCouponListAdatper != null) {
                    mCouponListAdatper.clear();
                }
                requestData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests indexPage as it stands, which the last successful page already advanced
                // to the next number.
                requestData();
            }
        });

        emptyView.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // A retry always restarts from the first page.
                indexPage = 1;
                requestData();
                emptyView.setShowType(EmptyLayout.LOADING);
            }
        });

        requestData();
    }

    private void requestData() {
        // Sends "couponlist" and the page size "20" as strings, with the current indexPage and
        // gameId.
        HttpModel.getCouponList(this, "couponlist", gameId, indexPage, "20", new CodeDataResult() {

            @Override
            public void onSuccess(String data) {
                // Hides the empty view on every success. The checks below show it again when the
                // first page turns out empty.
                emptyView.setShowType(EmptyLayout.HIDE_LAYOUT);//行为view的消失
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                // Closes the load-more footer on every success, including the early returns below.
                refreshLayout.finishLoadMore();
                //从返回数据中获取目标list
                String tempListJson = JsonUtils.getObjectJson(data, "list");
                // If the "list" field is missing or empty on page 1, the retry view is shown and
                // load-more is turned off. On a later page only a "no more data" toast appears,
                // and indexPage stays the same, so the next load-more asks for the same page
                // again.
                if (TextUtils.isEmpty(tempListJson)) {
                    if (indexPage == 1) {
                        emptyView.setShowType(EmptyLayout.NO_DATA_RETRY);
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        ToastUtils.showShortToast(mActivity, getResources().getString(R.string.no_more_data));
                    }
                    return;
                }
                List<CouponInfo> couponListResults = JsonUtils.jsonToList(tempListJson, CouponInfo.class);
                // A list that parses to null or to zero coupons is handled the same way as a
                // missing list.
                if (couponListResults == null || couponListResults.size() <= 0) {
                    if (indexPage == 1) {
                        emptyView.setShowType(EmptyLayout.NO_DATA_RETRY);
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        ToastUtils.showShortToast(mActivity, getResources().getString(R.string.no_more_data));
                    }
                    return;
                }
                // Page 1 replaces the adapter and layout manager, so a refresh or retry discards
                // the earlier pages.
                if (indexPage == 1) {
                    mCouponListAdatper = new CouponListAdapter();
                    recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                    recyclerView.setAdapter(mCouponListAdatper);
                    mCouponListAdatper.refreshItem(couponListResults);
                } else {
                    mCouponListAdatper.addItems(couponListResults);
                }
                // For example, after page 1 succeeds indexPage becomes 2, and the next load-more
                // requests page 2 with 20 items.
                indexPage++;
            }

            @Override
            public void onError(int errorCode, String errorMsg, Exception e) {
                // An error before any page is listed shows the state used for an empty first page.
                if (indexPage == 1) {
                    // indexPage is not advanced on error, so a later load-more repeats the failed
                    // page.
                    emptyView.setShowType(EmptyLayout.NO_DATA_RETRY);
                }
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Closes the load-more footer so it does not keep spinning after a failure.
                refreshLayout.finishLoadMore();
            }
        });
    }


    /**
     * Supplies the layout whose ids CouponListActivity_ViewBinding resolves into the fields above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_list;
    }
}
