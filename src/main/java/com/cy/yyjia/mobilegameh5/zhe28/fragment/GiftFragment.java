/*
 * Shows the gift list as a paged list with pull-to-refresh, with its own title bar and status-bar
 * styling. init sets the title, hides the back icon and wires swipe refresh, load-more and a tap
 * on the empty view to requestData. Each request asks for 20 rows of the current page for the user
 * id stored in SPModel. indexPage is the cursor these paths share: refresh and retry reset it to
 * 1, and it advances after each page that returns rows. The empty view reports page 1's loading,
 * empty and error states, while an empty later page only shows a toast.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.GiftAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseImmerseFragment;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GiftInfo;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.SpacingItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class GiftFragment extends BaseImmerseFragment {
    @BindView(R.id.iv_left)
    ImageView ivLeft;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;

    private GiftAdapter mAdapter;
    /**
     * Next page to request. It advances only after a page returns rows, so failures and empty
     * pages leave it unchanged.
     */
    private int indexPage = 1;
    private Activity activity;

    @Override
    public void init(Bundle savedInstanceState) {
        // Passes straight to the private no-arg init, which does all the setup.
        init();
    }

    private void init() {
        tvTitle.setText(getResources().getString(R.string.main_gift));
        ivLeft.setVisibility(View.GONE);
        mAdapter = new GiftAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // Adds a line between rows with the item_line dimension as its size and spacing_line_thick
        // as its colour.
        recyclerView.addItemDecoration(new SpacingItemDecoration(mContext, 1, getResources().getDimensionPixelSize(R.dimen.item_line), R.color.spacing_line_thick));

        emptyLayout.setShowType(EmptyLayout.LOADING);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                indexPage = 1;
                // Clears the old rows before fetching page 1, so the refreshed page replaces the
                // list instead of being appended.
                mAdapter.clear();
                requestData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the page indexPage currently holds; for example, after two loaded pages
                // it asks for page 3.
                requestData();
            }
        });
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.setShowType(EmptyLayout.LOADING);
                indexPage = 1;
                // The retry tap also clears the adapter before refetching page 1, so only the
                // fresh page is shown afterwards.
                mAdapter.clear();
                requestData();
            }
        });
        requestData();
    }


    /**
     * 从服务器获取礼包列表的数据
     */
    private void requestData() {
        // Only the page number changes between calls. The user id is read from SPModel again on
        // each request, and the page size is fixed at "20".
        HttpModel.getGiftList(mContext, "list", SPModel.getUserId(mContext), "", "","new", indexPage + "", "20", new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                // Hides the empty view first; the branches below show it again if page 1 comes
                // back empty.
                emptyLayout.setShowType(EmptyLayout.HIDE_LAYOUT);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Called on every successful response, so the load-more footer stops even when no
                // rows were added.
                refreshLayout.finishLoadMore();


                String objectJson = JsonUtils.getObjectJson(data, "list");

                // A missing or empty "list" field gets the same handling as an empty array in the
                // else branch.
                if (!TextUtils.isEmpty(objectJson)) {
                    List<GiftInfo> giftInfos = JsonUtils.jsonToList(objectJson, GiftInfo.class);
                    if (giftInfos != null && giftInfos.size() > 0) {
                        mAdapter.addItems(giftInfos);
                        refreshLayout.setEnableLoadMore(true);
                        // Example: page 1 returns 20 gifts, they are appended, load-more is
                        // switched on and indexPage becomes 2.
                        indexPage++;
                    } else {
                        if (indexPage == 1) {
                            emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            // indexPage is not advanced, so the next load-more asks for this same
                            // page again.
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
                // The empty state is shown only when no page has been listed yet.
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

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.activity_gift, container, false);
    }

    @Override
    public void initImmersionBar() {
        // Sets the status bar colour and uses fitsSystemWindows, so the layout, including its
        // title bar, sits below the status bar instead of under it.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .init();
    }
}
