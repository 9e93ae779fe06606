/*
 * Shows a paged list of the signed-in user's credit records: either the reward credit log or the
 * goods orders, chosen by the title string passed to newInstance. init(Bundle) reads that title,
 * then init() builds the matching adapter and wires pull-to-refresh, load-more and empty-view
 * retry before fetching page 1. selectAdapter, selectData and selectClearAdapter each compare the
 * title against the same two string resources, so the adapter that is cleared and filled always
 * matches the request made, and any other title falls back to the reward path. indexPage is shared
 * by every request: refresh and retry reset it to 1, and each non-empty page advances it.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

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
import com.cy.yyjia.mobilegameh5.zhe28.adapter.GoodsCreditAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.RewardCreditAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GoodsRecordInfo;
import com.cy.yyjia.mobilegameh5.zhe28.bean.RewardCreditInfo;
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

public class IntegralDetailFragment extends BaseFragment{
    /**
     * Adapter for the reward credit log; it is also used when the title matches neither resource.
     */
    private RewardCreditAdapter mAdapter;
    /**
     * Created only when the title equals the credit_goods string; otherwise it stays null and is
     * never touched.
     */
    private GoodsCreditAdapter goodsAdapter;
    /**
     * One-based number of the next page to request; it counts the pages already appended plus one.
     */
    private int indexPage = 1;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;

    /**
     * Decides which adapter and request the fragment uses; it must be set before init() runs,
     * because every selector calls title.equals.
     */
    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Sets up the list once per view, then starts the first load with indexPage still at 1.
     */
    private void init() {
        selectAdapter();
        emptyLayout.setShowType(EmptyLayout.LOADING);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        // Refresh resets the page and clears the rows before requesting, so the reply replaces the
        // list rather than appending to it.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                indexPage = 1;
                selectClearAdapter();
                selectData();
            }
        });

        // Load-more requests indexPage as it stands, which is the page after the last one that
        // returned rows.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                selectData();
            }
        });

        // Retry from the empty view shows the loading state again and reloads from page 1 on a
        // cleared list.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.setShowType(EmptyLayout.LOADING);
                indexPage = 1;
                selectClearAdapter();
                selectData();
            }
        });
        selectData();

    }

    /**
     * Installs a vertical layout with a 1-pixel-count spacing decoration sized by
     * R.dimen.item_line, then picks the adapter from the title.
     */
    private void selectAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new SpacingItemDecoration(mContext,
                1,
                getResources().getDimensionPixelSize(R.dimen.item_line), R.color.spacing_line_thick));
        if(title.equals(getString(R.string.credit_reward))){
            mAdapter = new RewardCreditAdapter();
            recyclerView.setAdapter(mAdapter);
        }else if(title.equals(getString(R.string.credit_goods))){
            goodsAdapter = new GoodsCreditAdapter();
            recyclerView.setAdapter(goodsAdapter);
        }else{
            mAdapter = new RewardCreditAdapter();
            recyclerView.setAdapter(mAdapter);

        }
    }

    /**
     * Routes to the request whose reply type matches the adapter chosen in selectAdapter.
     */
    private void selectData() {
        if(title.equals(getString(R.string.credit_reward))){
            requestCreditList();
        }else if(title.equals(getString(R.string.credit_goods))){
            requstGoodsCredit();
        }else{
            requestCreditList();
        }
    }

    /**
     * Clears whichever adapter selectAdapter created, so the null goods adapter is never touched
     * on the reward path.
     */
    private void selectClearAdapter() {
        if(title.equals(getString(R.string.credit_reward))){
            mAdapter.clear();
        }else if(title.equals(getString(R.string.credit_goods))){
            goodsAdapter.clear();
        }else{
            mAdapter.clear();

        }

    }

    /**
     * Reads the title under the key newInstance writes, before init() needs it.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        title = getArguments().getString("integralTypeFragment");
        init();
    }

    @Override
    public View createView(LayoutInflater inflater,ViewGroup container) {
        // The container is passed only for layout parameters; with attachToRoot false the view is
        // attached later by the fragment machinery.
        return inflater.inflate(R.layout.activity_integral_detail,container,false);
    }

    private void requestCreditList() {
        // Asks for the credit log of the stored user id, page indexPage, 20 rows per page; both
        // numbers are sent as strings.
        HttpModel.getCreditLogList(mContext, SPModel.getUserId(mContext), indexPage + "", "20", new CodeDataResult() {
            @Override
            public void onSuccess(String data) {

                // Every reply first hides the loading view and ends both spinners; the branches
                // below may show the empty view again.
                emptyLayout.setShowType(EmptyLayout.HIDE_LAYOUT);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                refreshLayout.finishLoadMore();

                // Only the "list" field of the reply holds the rows; an empty or absent list is
                // handled like an empty page.
                String string = JsonUtils.getObjectJson(data, "list");

                if (string != null && !TextUtils.isEmpty(string)) {
                    List<RewardCreditInfo> list = JsonUtils.jsonToList(string, RewardCreditInfo.class);
                    // Example: pages 1 and 2 each return rows, so indexPage reaches 3; if page 3
                    // comes back empty, the no-more-data toast shows and indexPage stays 3.
                    if (list != null && list.size() > 0) {
                        mAdapter.addItems(list);
                        refreshLayout.setEnableLoadMore(true);
                        indexPage++;
                    } else {
                        // An empty first page means the user has no records, so the retry view is
                        // shown and load-more is turned off until a later page-1 success enables
                        // it.
                        if (indexPage == 1) {
                            emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            ToastUtils.showShortToast(mContext, getResources().getString(R.string.no_more_data));
                        }

                    }
                } else {
                    if (indexPage == 1) {
                        emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                        refreshLayout.setEnableLoadMore(false);

                    } else {
                        ToastUtils.showShortToast(mContext, getResources().getString(R.string.no_more_data));
                    }
                }


            }

            @Override
            public void onError(int code, String msg, Exception e) {
                // The empty view is shown only when no page has been listed yet, and both refresh
                // spinners are ended so they do not keep spinning.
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

    private void requstGoodsCredit() {
        // Asks for the goods orders of the stored user id, page indexPage, 20 rows per page; the
        // reply is handled exactly as in requestCreditList.
        HttpModel.getgoodsOrder(mContext, "list", SPModel.getUserId(mContext),"", "", "", "", indexPage + "", "20", new CodeDataResult() {
            @Override
            public void onSuccess(String data) {

                emptyLayout.setShowType(EmptyLayout.HIDE_LAYOUT);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                refreshLayout.finishLoadMore();

                String string = JsonUtils.getObjectJson(data, "list");
                if (string != null && !TextUtils.isEmpty(string)) {
                    List<GoodsRecordInfo> list = JsonUtils.jsonToList(string, GoodsRecordInfo.class);
                    if (list != null && list.size() > 0) {
                        goodsAdapter.addItems(list);
                        refreshLayout.setEnableLoadMore(true);
                        // Advances only after rows were added, so a failed or empty load-more asks
                        // for the same page again.
                        indexPage++;
                    }else{
                        if (indexPage == 1) {
                            emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            ToastUtils.showShortToast(mContext, getResources().getString(R.string.no_more_data));
                        }

                    }
                }else{
                    if (indexPage == 1) {
                        emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                        refreshLayout.setEnableLoadMore(false);

                    } else {
                        ToastUtils.showShortToast(mContext, getResources().getString(R.string.no_more_data));

                    }
                }

            }

            @Override
            public void onError(int code, String msg, Exception e) {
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

    /**
     * Stores the title under the key init(Bundle) reads; the title must be one of the two credit
     * string resources to pick the goods path, and anything else shows the reward log.
     */
    public static IntegralDetailFragment newInstance(String title) {
        IntegralDetailFragment fragment = new IntegralDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("integralTypeFragment", title);
        fragment.setArguments(bundle);
        return fragment;
    }




}
