/*
 * Loads the user's coupons, filtered by the "op" argument, into a paged RecyclerView with
 * pull-to-refresh and load-more. Swipe refresh, load-more and a tap on the empty view all call
 * requestData, which asks for page indexPage with 20 rows. Its callback builds a new adapter for
 * page 1, appends rows for later pages, and then moves indexPage on. An empty or missing "list"
 * shows the retry layout on page 1 and a "no more data" toast on later pages. The three triggers
 * and the callback share indexPage and mCouponListAdatper.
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
import com.cy.yyjia.mobilegameh5.zhe28.adapter.MyCouponListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseImmerseFragment;
import com.cy.yyjia.mobilegameh5.zhe28.bean.CouponInfo;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * 我的优惠券
 */

public class MyCouponListFragment extends BaseImmerseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    private Activity mActivity;
    private String gameId;
    /**
     * Set from the "op" argument when it is non-empty, otherwise left null, and passed unchanged
     * with every coupon request.
     */
    private String op;
    private MyCouponListAdapter mCouponListAdatper;
    /**
     * Next page to request, counted from 1. Refresh and retry reset it to 1. It goes up only after
     * a page that returned at least one row.
     */
    private int indexPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // Reads the arguments Bundle, so the fragment is expected to be created with one.
        if (!TextUtils.isEmpty(getArguments().getString("op"))) {
            op = getArguments().getString("op");
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts in the loading state until the first requestData callback replaces it.
        emptyView.setShowType(EmptyLayout.LOADING);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                indexPage = 1;
                // the adapter only exists once a non-empty first page has arrived
                if (mCouponListAdatper != null) {
                    mCouponListAdatper.clear();
                }
                requestData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // indexPage is not reset here, so this asks for the page after the last non-empty
                // one.
                requestData();
            }
        });
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back to page 1 is enough for a retry, because a page-1 success builds a
                // new adapter that replaces any earlier rows.
                indexPage = 1;
                requestData();
                emptyView.setShowType(EmptyLayout.LOADING);
            }
        });
        requestData();
    }

    private void reloadData(String gameId) {
        emptyView.setShowType(EmptyLayout.LOADING);
        indexPage = 1;
        requestData();
        refreshLayout.setEnableLoadMore(true);
    }

    private void requestData() {
        // Page size is fixed at "20". For example, after two non-empty pages indexPage is 3, so
        // the next load-more asks for page 3.
        HttpModel.getMyCouponList(mContext, op, indexPage, "20", new CodeDataResult() {
            @Override
            public void onSuccess(String dataArray) {
                // Hidden on every success, even an empty one; the branches below show it again
                // when page 1 has no rows.
                emptyView.setShowType(EmptyLayout.HIDE_LAYOUT);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                refreshLayout.finishLoadMore();
                // A missing or empty "list" value goes through the same handling as a page with no
                // rows.
                String objectJson = JsonUtils.getObjectJson(dataArray, "list");
                if (!TextUtils.isEmpty(objectJson)) {
                    List<CouponInfo> list = JsonUtils.jsonToList(objectJson, CouponInfo.class);
                    if (list != null && list.size() > 0) {
                        if (indexPage == 1) {
                            // A new adapter and layout manager on page 1 drop whatever the old
                            // adapter held.
                            mCouponListAdatper = new MyCouponListAdapter();
                            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                            recyclerView.setAdapter(mCouponListAdatper);
                            mCouponListAdatper.refreshItem(list);
                        } else {
                            mCouponListAdatper.addItems(list);
                        }
                        // Moves on only when rows arrived, so an empty later page is requested
                        // again on the next load-more.
                        indexPage++;
                    } else {
                        if (indexPage == 1) {
                            emptyView.setShowType(EmptyLayout.NO_DATA_RETRY);
                            // Stops load-more from firing on a list that has no first page.
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            ToastUtils.showShortToast(mActivity, getResources().getString(R.string.no_more_data));
                        }
                    }
                } else {
                    if (indexPage == 1) {
                        emptyView.setShowType(EmptyLayout.NO_DATA_RETRY);
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        ToastUtils.showShortToast(mActivity, getResources().getString(R.string.no_more_data));
                    }
                }

            }

            @Override
            public void onError(int errorCode, String errorMsg, Exception e) {
                // Any failure, on any page, shows the retry layout and leaves indexPage where it
                // was.
                emptyView.setShowType(EmptyLayout.NO_DATA_RETRY);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false so the fragment machinery adds the view itself.
        return inflater.inflate(R.layout.fragment_my_coupon_list, container, false);
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar icons on a white bar, with the layout fitted below the system bars.
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.white).init();
    }
}
