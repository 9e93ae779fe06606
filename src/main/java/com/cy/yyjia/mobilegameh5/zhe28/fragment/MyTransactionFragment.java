/*
 * Shows the user's trades in a paged list filtered by status, category and sort order. The sale
 * and purchase buttons set status directly. The popup maps a chosen label to a status code. A
 * SubsidiarySelectEvent from EventBus sets the category and sort fields. Each of these calls
 * reloaddata, which clears the one adapter created in init and requests page 1 again. requestData
 * sends every filter with indexPage and a page size of 20, appends the rows it gets, and switches
 * between the list and the EmptyLayout through emptyViewStatus. The go_sale_subsidiary button
 * shows or hides as the list scrolls and reappears when the tab becomes visible.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.BindingActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.SellSubsidiaryActivity;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.MyTransactionAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SellSubsidiaryInfo;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.MyTransactionPopup;
import com.cy.yyjia.mobilegameh5.zhe28.event.SubsidiarySelectEvent;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.LogUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.cy.yyjia.mobilegameh5.zhe28.widget.MyTranSelectView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的交易
 */

public class MyTransactionFragment extends BaseFragment {

    @BindView(R.id.all_my_transaction)
    MyTranSelectView allMyTransaction;
    @BindView(R.id.sale_my_transaction)
    Button saleMyTransaction;
    @BindView(R.id.purchase_my_transaction)
    Button purchaseMyTransaction;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R.id.top_module)
    LinearLayout selectModule;
    @BindView(R.id.go_sale_subsidiary)
    TextView goSaleSubsidiary;

    /**
     * Created once in init and reused. requestData only appends to it, so callers that restart at
     * page 1 must call clear() first.
     */
    private MyTransactionAdapter mAdapter;
    /**
     * Passes the label the user picks to popupSelectResult.
     */
    private MyTransactionPopup popupWindow;
    /**
     * Next page to request, counted from 1. It goes up only after a page that returned rows.
     */
    private int indexPage = 1;

    private String categoryId = "";   //分类ID
    private String orderStr = "";  //排序方式
    private String orderType = ""; //排序方式
    /**
     * Empty until a button or the popup sets it; an empty status is still sent with the request.
     */
    private String status = ""; //查询状态(all,got,outline,selled,sell,locking,confirm)

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for SubsidiarySelectEvent from onCreate until onDestroy.
        EventBus.getDefault().register(this);
        getArguments();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The popup is built before any click handler can call showPopupWindow on it.
        popupWindow = new MyTransactionPopup(mContext, new MyTransactionPopup.MyTransactionListener() {
            @Override
            public void selectMyTransaction(String content) {
                popupSelectResult(content);
            }
        });
        mAdapter = new MyTransactionAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);

        // The list stays hidden behind the loading view until the first response.
        emptyViewStatus(EmptyLayout.LOADING);


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A dy of 0 leaves the button's visibility unchanged.
                if (dy < 0) {    //上滑
                    goSaleSubsidiary.setVisibility(View.VISIBLE);
                } else if (dy > 0) { //下滑
                    goSaleSubsidiary.setVisibility(View.GONE);
                }
            }
        });

        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                indexPage = 1;
                // Cleared before the request because onSuccess appends to the adapter and never
                // replaces its rows.
                mAdapter.clear();
                requestData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // indexPage is kept, so the request continues from the next page.
                requestData();
            }
        });

        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyViewStatus(EmptyLayout.LOADING);
                indexPage = 1;
                requestData();
            }
        });
        saleMyTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The disabled button marks the current choice. allMyTransaction gets false, the
                // opposite of what setSelectionButton passes.
                saleMyTransaction.setEnabled(false);
                purchaseMyTransaction.setEnabled(true);
                allMyTransaction.setClick(false, R.drawable.shape_purchase_subsidiary, R.drawable.shape_16dp_subsidiary);

                status = "sell";
                reloaddata();
            }
        });

        purchaseMyTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purchaseMyTransaction.setEnabled(false);
                saleMyTransaction.setEnabled(true);
                allMyTransaction.setClick(false, R.drawable.shape_purchase_subsidiary, R.drawable.shape_16dp_subsidiary);

                status = "got";
                reloaddata();
            }
        });
        requestData();

    }

    /**
     * Last value passed to setUserVisibleHint, used to detect the change from hidden to visible.
     */
    private boolean mUserVisibleHint = false;

    /**
     * Shows the sell button again each time the tab goes from hidden to visible, once
     * goSaleSubsidiary is bound.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils.E("=======setUserVisibleHint  11111");
        super.setUserVisibleHint(isVisibleToUser);
        if (!mUserVisibleHint && isVisibleToUser && goSaleSubsidiary != null) {
            goSaleSubsidiary.setVisibility(View.VISIBLE);
        }
        mUserVisibleHint = isVisibleToUser;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubsidiaryEvent(SubsidiarySelectEvent event) {
        // Only type 1 is handled; other types are ignored. status is not touched, so the new
        // category and sort combine with the current status.
        switch (event.getType()) {
            case 1:
                categoryId = event.getSubCategory();  //分类
                orderStr = event.getOrderType();
                orderType = event.getOrderfollow();
                reloaddata();
                break;
        }
    }


    private void reloaddata() {
        indexPage = 1;
        mAdapter.clear();
        requestData();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_my_transaction, container, false);
    }

    @OnClick({R.id.all_my_transaction, R.id.sale_my_transaction, R.id.purchase_my_transaction, R.id.go_sale_subsidiary})
    public void onViewClicked(View view) {
        // Only all_my_transaction and go_sale_subsidiary have cases here; clicks on the sale and
        // purchase ids match no case.
        switch (view.getId()) {
            case R.id.all_my_transaction:
                setSelectionButton(allMyTransaction, saleMyTransaction, purchaseMyTransaction);
                // Resets the buttons first. status stays unchanged until a label is picked in the
                // popup.
                popupWindow.showPopupWindow(allMyTransaction);
                break;
            case R.id.go_sale_subsidiary:  //跳转出售小号
                // With no stored phone number, the user goes to BindingActivity with binding_type
                // true and _type "phone" instead of the sell screen.
                if (TextUtils.isEmpty(SPModel.getTelephone(mContext))) {  //未绑定手机号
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
     * The parameters shadow the fields of the same name. The method marks allMyTransaction as
     * selected and re-enables both buttons.
     */
    private void setSelectionButton(MyTranSelectView allMyTransaction, Button saleMyTransaction, Button purchaseMyTransaction) {
        allMyTransaction.setClick(true, R.drawable.shape_purchase_subsidiary, R.drawable.shape_16dp_subsidiary);
        saleMyTransaction.setEnabled(true);
        purchaseMyTransaction.setEnabled(true);
    }

    /**
     * 我的交易弹出窗的点击结果
     */
    private void popupSelectResult(String content) {
        // Labels must match the popup's strings exactly; for example, "已出售" sets status to
        // "selled". For an unknown label, status keeps its old value, but the text is still shown
        // and the list is still reloaded.
        switch (content) {
            case "全部": //查询状态(all,got,outline,selled,sell,locking,confirm)
                status = "all";
                break;
            case "出售中":
                status = "sell";
                break;
            case "已出售":
                status = "selled";
                break;
            case "已下架":
                status = "outline";
                break;
            case "待支付":
                status = "locking";
                break;
            case "已购买":
                status = "got";
                break;
            case "待确认":
                status = "confirm";
                break;
        }
        allMyTransaction.setText(content);
        reloaddata();
    }

    private void requestData() {
        // Shown on every request, including load-more, so the list is hidden until the callback
        // returns.
        emptyViewStatus(EmptyLayout.LOADING);
        // Page number and page size go as strings. The user id comes from SPModel on each call.
        HttpModel.getMyTransactions(mContext, "list", null, SPModel.getUserId(mContext), status, categoryId, orderStr, orderType, indexPage + "", "20", new CodeDataResult() {
            @Override
            public void onSuccess(String dataArray) {
                // Brings the list back first; the branches below may replace it with the retry
                // layout on page 1.
                emptyViewStatus(EmptyLayout.HIDE_LAYOUT);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                refreshLayout.finishLoadMore();
                String objectJson = JsonUtils.getObjectJson(dataArray, "list");
                // A literal "null" string is treated the same as an absent list.
                if (!TextUtils.isEmpty(objectJson) && !objectJson.equals("null")) {
                    List<SellSubsidiaryInfo> list = JsonUtils.jsonToList(objectJson, SellSubsidiaryInfo.class);
                    if (list != null && list.size() > 0) {
                        mAdapter.addItems(list);
                        refreshLayout.setEnableLoadMore(true);
                        // For example, after the first page with rows indexPage becomes 2, and the
                        // next load-more asks for page 2.
                        indexPage++;
                    } else {
                        if (indexPage == 1) {
                            emptyViewStatus(EmptyLayout.NO_DATA_RETRY);
                            // Turned back on by the next page that has rows.
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            ToastUtils.showShortToast(mContext, getResources().getString(R.string.no_more_data));
                        }
                    }
                } else {
                    if (indexPage == 1) {
                        emptyViewStatus(EmptyLayout.NO_DATA_RETRY);
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        ToastUtils.showShortToast(mContext, getResources().getString(R.string.no_more_data));
                    }
                }

            }

            @Override
            public void onError(int errorCode, String errorMsg, Exception e) {
                // A failure on page 1 shows the retry layout. On a later page, the rows already
                // loaded stay visible and only the error message is toasted.
                emptyViewStatus(indexPage == 1 ? EmptyLayout.NO_DATA_RETRY : EmptyLayout.HIDE_LAYOUT);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                refreshLayout.finishLoadMore();
                ToastUtils.showShortToast(mContext, errorMsg);
            }
        });
    }

    /**
     * Keeps the list and the EmptyLayout from both showing. LOADING, NO_DATA and NO_DATA_RETRY
     * hide the list, and HIDE_LAYOUT shows it. Any other code changes nothing.
     */
    private void emptyViewStatus(int code) {
        switch (code) {
            case EmptyLayout.LOADING:
            case EmptyLayout.NO_DATA:
                refreshLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setShowType(code);
                break;
            case EmptyLayout.HIDE_LAYOUT:
                refreshLayout.setVisibility(View.VISIBLE);
                // The show type is updated before the empty view is hidden, so it holds
                // HIDE_LAYOUT the next time it becomes visible.
                emptyView.setShowType(code);
                emptyView.setVisibility(View.GONE);
                break;
            case EmptyLayout.NO_DATA_RETRY:
                refreshLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setShowType(code);
                break;
        }
    }


}
