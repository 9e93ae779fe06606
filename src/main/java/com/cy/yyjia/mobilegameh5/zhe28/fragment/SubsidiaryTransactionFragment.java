/*
 * Shows a paged list of accounts for sale, fetched 20 rows a page through
 * HttpModel.saleSubsidiary, with category and order filters that arrive as a SubsidiarySelectEvent
 * on the EventBus. Every path (first init, a filter event, pull-to-refresh, load more, retry on
 * the empty view, becoming visible) ends in requestData. requestData reads the shared indexPage
 * and the three filter fields, so any reset to page 1 and clear of the adapter must come before
 * the call. A reply is dropped when selectionGeneration has changed since its request was sent,
 * and emptyViewStatus switches between the list and the EmptyLayout. A floating sell button hides
 * while scrolling down, shows while scrolling up, and leads to phone binding first when no phone
 * number is saved.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.BindingActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.SellSubsidiaryActivity;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.SellSubsidiaryAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SellSubsidiaryInfo;
import com.cy.yyjia.mobilegameh5.zhe28.event.SubsidiarySelectEvent;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.LogUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe：小号交易界面
 */

public class SubsidiaryTransactionFragment extends BaseFragment {
    /**
     * Filled in by SubsidiaryTransactionFragment_ViewBinding from the inflated layout and set back
     * to null by its unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    /**
     * Null until init builds it, which is why reloaddata checks it before use.
     */
    private SellSubsidiaryAdapter mAdapter;
    /**
     * Next page to ask for, counting from 1; it advances only when a page brings rows, so an empty
     * or failed page is asked for again on the next load more. After pages 1 and 2 load, it is 3.
     */
    private int indexPage = 1;
    /**
     * Changes on every filter switch so replies to requests for an earlier filter are ignored.
     */
    private int selectionGeneration;
    /**
     * These filters start empty and are sent as they are; only a type-0 filter event changes them.
     */
    private String categoryId = "";//子类别id
    private String orderStr = "";//排序
    private String orderType = "";
    @BindView(R.id.go_sale_subsidiary)
    TextView goSaleSubsidiary;
    /**
     * Taken from the "sub_type" argument that newInstance stores.
     */
    private String subType;

    /**
     * The last value given to setUserVisibleHint, so a reload happens only when it goes from false
     * to true.
     */
    private boolean mUserVisibleHint = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay paired with the unregister in onDestroy; registering the same object again
        // while it is still registered makes EventBus throw.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            this.subType = getArguments().getString("sub_type");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches the adapter and views; events of any type other
     * than 0 are ignored. The generation bump comes first, so replies still in flight for the old
     * filter are discarded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubsidiaryEvent(SubsidiarySelectEvent event) {
        if (event.getType() == 0) {
            selectionGeneration++;
            indexPage = 1;
            // Cleared so the new filter's page 1 is not appended to rows of the old filter.
            mAdapter.clear();
            categoryId = event.getSubCategory();
            // The event's order type is kept in orderStr and its follow value in orderType;
            // requestData receives them in that order as its orderType and orderfollow parameters.
            orderStr = event.getOrderType();
            orderType = event.getOrderfollow();
            requestData(categoryId, orderStr, orderType);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mAdapter = new SellSubsidiaryAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        emptyViewStatus(EmptyLayout.LOADING);
        // A negative dy (moving toward the top) shows the sell button, a positive dy hides it, and
        // zero leaves it as it is.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy < 0) {
                    goSaleSubsidiary.setVisibility(View.VISIBLE);
                } else if (dy > 0) {
                    goSaleSubsidiary.setVisibility(View.GONE);
                }
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        // Restarts from page 1 with the current filter; the generation is not changed here.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                indexPage = 1;
                mAdapter.clear();
                requestData(categoryId, orderStr, orderType);
            }
        });
        // Asks for the page in indexPage without resetting it, appending to the rows already
        // listed.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestData(categoryId, orderStr, orderType);
            }
        });
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyViewStatus(EmptyLayout.LOADING);
                // The adapter is not cleared on retry; it is empty, as the empty view shows only
                // while no page is listed.
                indexPage = 1;
                requestData(categoryId, orderStr, orderType);
            }
        });
        // The first load uses the empty default filters.
        requestData(categoryId, orderStr, orderType);
    }

    @OnClick({R.id.go_sale_subsidiary})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_sale_subsidiary://出售小号
                // With no saved phone number the user is sent to BindingActivity in phone mode
                // instead of the sell screen.
                if (TextUtils.isEmpty(SPModel.getTelephone(mContext))) {//没有绑定手机就先绑定
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("binding_type", true);
                    bundle.putString("_type", "phone");
                    JumpUtils.Jump2OtherActivity(getActivity(), BindingActivity.class, bundle);
                } else {
                    JumpUtils.Jump2OtherActivity(getActivity(), SellSubsidiaryActivity.class);
                }
                break;
        }
    }

    /**
     * A page pager may call this before the view is built; reloaddata's adapter check and the null
     * check on goSaleSubsidiary cover that case.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils.E("=======setUserVisibleHint  11111");
        super.setUserVisibleHint(isVisibleToUser);
        // 由隐藏状态变为显示状态时重新加载数据
        if (!mUserVisibleHint && isVisibleToUser) {
            reloaddata();
            if (goSaleSubsidiary != null) {
                goSaleSubsidiary.setVisibility(View.VISIBLE);
            }
        }
        mUserVisibleHint = isVisibleToUser;
    }

    /**
     * Does the same reset as pull-to-refresh, but does nothing until init has created the adapter.
     */
    public void reloaddata() {
        if (mAdapter != null){
            indexPage = 1;
            mAdapter.clear();
            requestData(categoryId, orderStr, orderType);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_subsidiarytransaction, container, false);
    }

    /**
     * Fixed values fill every other argument; the page number goes as a string from indexPage, and
     * "20" is the page size. Every call, load more included, first switches to the loading view.
     */
    private void requestData(String subCategory, String orderType, String orderfollow) {//请求小号交易列表数据
        emptyViewStatus(EmptyLayout.LOADING);//操作请求数据
        // Captured now and compared in the callbacks, so a reply that arrives after a filter
        // switch changes nothing.
        final int generation = selectionGeneration;
        HttpModel.saleSubsidiary(mContext, "list", "", "", "", "", null, "", "", "0", "0", subCategory, orderType, orderfollow, indexPage + "", "20", "", "", "", "", "", new CodeDataResult() {
            @Override
            public void onSuccess(String json) {
                if (generation != selectionGeneration) {
                    return;
                }
                emptyViewStatus(EmptyLayout.HIDE_LAYOUT);//展示列表
                // Both indicators are stopped, since either pull-to-refresh or load more may have
                // started this request.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                refreshLayout.finishLoadMore();
                String list = JsonUtils.getObjectJson(json, "list");
                // A missing or blank field, or the literal text "null", counts the same as a page
                // with no rows.
                if (!TextUtils.isEmpty(list) && !list.equals("null")) {
                    List<SellSubsidiaryInfo> sellSubsidiaryInfos = JsonUtils.jsonToList(list, SellSubsidiaryInfo.class);
                    if (sellSubsidiaryInfos != null && sellSubsidiaryInfos.size() > 0) {
                        mAdapter.addItems(sellSubsidiaryInfos);
                        refreshLayout.setEnableLoadMore(true);
                        // Only a page with rows moves on: a reply of 20 rows for page 2 lists them
                        // and sets the next request to page 3.
                        indexPage++;
                    } else {//数据为空
                        // An empty first page shows the retry layout; an empty later page only
                        // shows the no-more-data toast, and the rows already listed stay.
                        if (indexPage == 1) {
                            emptyViewStatus(EmptyLayout.NO_DATA_RETRY);//展示空布局
                            // Turned back on by the next page that has rows.
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            ToastUtils.showShortToast(mContext, getResources().getString(R.string.no_more_data));
                        }
                    }
                } else {//数据为空
                    if (indexPage == 1) {
                        emptyViewStatus(EmptyLayout.NO_DATA_RETRY);//展示空布局
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        ToastUtils.showShortToast(mContext, getResources().getString(R.string.no_more_data));
                    }
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                if (generation != selectionGeneration) {
                    return;
                }
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                refreshLayout.finishLoadMore();
                // indexPage is left unchanged, so the next try asks for the same page. A failure
                // on page 1 shows the retry layout; a failure on a later page keeps the listed
                // rows visible.
                if (indexPage == 1) {
                    emptyViewStatus(EmptyLayout.NO_DATA_RETRY);//展示空布局
                } else {
                    emptyViewStatus(EmptyLayout.HIDE_LAYOUT);//展示列表
                }
                // The server message is shown only when it has text.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShortToast(mContext, msg);
                }
            }
        });
    }

    /**
     * 根据不同的请求状态，展示不同的界面
     *
     * @param state
     */
    private void emptyViewStatus(int state) {
        // LOADING, NO_DATA and NO_DATA_RETRY hide the list and show the EmptyLayout in that mode,
        // and HIDE_LAYOUT does the reverse. The other listed states, and any unlisted value,
        // change nothing.
        switch (state) {//根据不同返回状态显示不同布局
            case EmptyLayout.NETWORK_ERROR://无网络状态
                break;
            case EmptyLayout.LOAD_FAILED://请求网络失败状态
                break;
            case EmptyLayout.LOADING://正在请求数据
            case EmptyLayout.NO_DATA://数据为空
                refreshLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setShowType(state);
                break;
            case EmptyLayout.HIDE_LAYOUT://正常显示数据
                refreshLayout.setVisibility(View.VISIBLE);
                emptyView.setShowType(state);
                emptyView.setVisibility(View.GONE);
                break;
            case EmptyLayout.NO_DATA_RETRY:
                refreshLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setShowType(state);
                break;
            case EmptyLayout.PENDING://待审核状态
                break;
        }
    }

    /**
     * The type is stored under "sub_type", the key onCreate reads back.
     */
    public static SubsidiaryTransactionFragment newInstance(String type) {
        SubsidiaryTransactionFragment subsidiaryTransactionFragment = new SubsidiaryTransactionFragment();
        Bundle args = new Bundle();
        args.putString("sub_type", type);
        subsidiaryTransactionFragment.setArguments(args);
        return subsidiaryTransactionFragment;
    }
}
