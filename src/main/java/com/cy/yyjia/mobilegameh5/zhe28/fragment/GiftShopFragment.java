/*
 * One tab of the points mall, whose content depends on the title argument. init reads the title,
 * finds the views, picks GiftShopAdapter for the gift tab and MallGoodsAdapter otherwise, wires
 * refresh, load-more and retry, then asks for page 1. requestData builds one CodeDataResult and
 * sends it to getGiftList or getMallgoodsInfo with indexPage and a page size of 20. The reply's
 * "list" is parsed into the type that matches the adapter. indexPage is the shared paging state:
 * refresh and retry reset it to 1 and clear the adapter.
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

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.GiftShopAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.MallGoodsAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GiftInfo;
import com.cy.yyjia.mobilegameh5.zhe28.bean.MallGoodsInfo;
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

/**
 * One tab of the points mall, chosen by the title passed to newGiftShopFragement: "礼包卡券" lists the
 * gifts bought with points (a row opens the gift, where claiming spends the points), any other title
 * the mall goods (a row opens the goods). Pages of 20, with pull-to-refresh and load-more.
 */
public class GiftShopFragment extends BaseFragment {

    /**
     * Compared exactly; any other title, null included, gives the goods tab.
     */
    private static final String GIFT_TAB = "礼包卡券";

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SmartRefreshLayout refreshLayout;
    private EmptyLayout emptyLayout;

    private String title;
    /**
     * The adapter type is chosen at run time. The casts in requestData match the choice in init
     * because both go through isGiftTab.
     */
    private BaseListAdapter<?> mAdapter;
    /** The next page to request; it advances only after a non-empty page. */
    private int indexPage = 1;

    /**
     * The title travels in the arguments Bundle, so it is available again when the fragment is
     * recreated.
     */
    public static GiftShopFragment newGiftShopFragement(String title) {
        GiftShopFragment fragment = new GiftShopFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.activity_integral_detail, container, false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The fragment must be created through newGiftShopFragement; without arguments,
        // getArguments() returns null and this line throws.
        title = getArguments().getString("title");
        recyclerView = contentView.findViewById(R.id.recyclerView);
        swipeRefreshLayout = contentView.findViewById(R.id.swipeRefreshLayout);
        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        emptyLayout = contentView.findViewById(R.id.empty_view);

        mAdapter = isGiftTab() ? new GiftShopAdapter() : new MallGoodsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration(mContext, 1,
                getResources().getDimensionPixelSize(R.dimen.item_line), R.color.spacing_line_thick));
        emptyLayout.setShowType(EmptyLayout.LOADING);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before clearing, so the reply is handled as a first page: an empty reply
                // then shows the retry layout instead of a toast.
                indexPage = 1;
                mAdapter.clear();
                requestData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more does not reset the page; it asks for indexPage as the last non-empty
                // page left it. For example, after pages 1 and 2 have loaded, it asks for 3.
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

    private boolean isGiftTab() {
        return GIFT_TAB.equals(title);
    }

    private void requestData() {
        CodeDataResult result = new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                emptyLayout.setShowType(EmptyLayout.HIDE_LAYOUT);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Called on every successful reply, so the load-more footer stops whether or not
                // this request came from load-more.
                refreshLayout.finishLoadMore();
                String list = JsonUtils.getObjectJson(data, "list");
                boolean added = false;
                if (!TextUtils.isEmpty(list)) {
                    if (isGiftTab()) {
                        List<GiftInfo> gifts = JsonUtils.jsonToList(list, GiftInfo.class);
                        added = gifts != null && gifts.size() > 0;
                        if (added) {
                            ((GiftShopAdapter) mAdapter).addItems(gifts);
                        }
                    } else {
                        List<MallGoodsInfo> goods = JsonUtils.jsonToList(list, MallGoodsInfo.class);
                        added = goods != null && goods.size() > 0;
                        if (added) {
                            ((MallGoodsAdapter) mAdapter).addItems(goods);
                        }
                    }
                }
                // For example, a non-empty page 1 enables load-more and moves indexPage to 2. An
                // empty page 1 shows retry and disables load-more. An empty later page only shows
                // a toast and leaves indexPage unchanged, so the next load-more asks for the same
                // page again.
                if (added) {
                    refreshLayout.setEnableLoadMore(true);
                    indexPage++;
                } else if (indexPage == 1) {
                    emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    ToastUtils.showShortToast(mContext, getResources().getString(R.string.no_more_data));
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                // An error on a later page keeps the loaded items and leaves indexPage as it is,
                // so load-more retries the same page.
                if (indexPage == 1) {
                    emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                }
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                refreshLayout.finishLoadMore();
            }
        };
        if (isGiftTab()) {
            // The gift request carries the saved user id from SPModel; the goods request sends no
            // user id.
            HttpModel.getGiftList(mContext, "shop", SPModel.getUserId(mContext), "", "", "", indexPage + "", "20", result);
        } else {
            HttpModel.getMallgoodsInfo(mContext, "list", "", indexPage + "", "20", result);
        }
    }
}
