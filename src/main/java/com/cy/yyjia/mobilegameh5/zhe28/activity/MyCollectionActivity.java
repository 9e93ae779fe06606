/*
 * Lists the user's favorites in pages of 20 and lets them be deleted in bulk. requestData appends
 * page indexPage to the adapter. Pull-to-refresh, the empty-view retry and reloadData all reset
 * indexPage to 1 and clear the adapter before calling it. Load-more just requests the next page.
 * Delete mode, switched by the right-hand text, shows a checkbox on every item and a delete bar.
 * The select-all box sets every item's check flag. The confirm button sends the checked ids and
 * reloads from page 1.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.MyCollectionAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeMsgResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.LogUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.SpacingItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class MyCollectionActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_right)
    TextView tvRight;
    private MyCollectionAdapter mAdapter;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    @BindView(R.id.ll_delete_bar)
    LinearLayout llDeleteBar;
    @BindView(R.id.checkbox_selectall)
    CheckBox checkBoxSelectall;
    /**
     * Next page to request, starting at 1. It advances only after a non-empty page has been added.
     */
    private int indexPage = 1;
    /**
     * True while checkboxes are shown, so pages loaded in that mode get their checkbox shown too.
     */
    private boolean isshowdelete = false;

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.btn_sure_delete, 2131231185})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                JumpUtils.finish(mActivity);
                break;
            case R.id.tv_right:
                showAllCheckBox();
                break;
            case R.id.btn_sure_delete:
                deleteItem();
                break;
        }
    }

    public void showAllCheckBox() {
        // The mode is read from the button's own text. While the text equals the label set in
        // onCreate, a tap enters delete mode and changes the text; any other text leaves delete
        // mode.
        if (TextUtils.equals(tvRight.getText(), "删除")) {
            isshowdelete = true;
            tvRight.setText("取消");
            llDeleteBar.setVisibility(View.VISIBLE);
            for (GameInfo mInfo : mAdapter.getItems()) {
                mInfo.setIsShowCheckBox("true");
            }
        } else {
            isshowdelete = false;
            tvRight.setText("删除");
            // INVISIBLE hides the bar but keeps its space, so the list does not shift.
            llDeleteBar.setVisibility(View.INVISIBLE);
            for (GameInfo mInfo : mAdapter.getItems()) {
                mInfo.setIsShowCheckBox("false");
            }
        }
        // Only the item flags changed above, so the adapter has to be told to redraw.
        mAdapter.updateView();
    }

    public void deleteItem() {
        // Builds a comma-separated list of checked ids; checked ids 5 and 9 give "5,9". With
        // nothing checked, the list stays empty and the request is still sent.
        String delids = "";
        for (GameInfo mInfo : mAdapter.getItems()) {
            if ("true".equals(mInfo.getIsCheck())) {
                if (TextUtils.isEmpty(delids)) {
                    delids = "" + mInfo.getId();
                } else {
                    delids = delids + "," + mInfo.getId();
                }

            }
        }
        // Uses the same call as the list request, with action "delete" and the id list; the
        // current page and size 20 are passed as well. On success the reply string is shown as a
        // toast and the list reloads from page 1. Errors are ignored.
        HttpModel.getMy(mActivity, SPModel.getUserId(mActivity), "favorite", "delete", delids, "" + indexPage,
                "20", new CodeMsgResult() {
                    @Override
                    public void onSuccess(String json) {
                        ToastUtils.showShortToast(mActivity, json);
                        reloadData();
                    }

                    @Override
                    public void onError(int code, String msg, Exception e) {
                    }
                });
    }

    /**
     * Unlike swipe refresh, this also turns load-more back on, which an empty first page turns
     * off.
     */
    private void reloadData() {
        emptyLayout.setShowType(EmptyLayout.LOADING);
        indexPage = 1;
        mAdapter.clear();
        requestData();
        refreshLayout.setEnableLoadMore(true);
    }


    /**
     * Sets every loaded item's check flag to the given string, "true" or "false". Items loaded
     * later keep their own flag.
     */
    public void CheckItem(String isCheck) {
        for (GameInfo mInfo : mAdapter.getItems()) {
            mInfo.setIsCheck(isCheck);
        }
        mAdapter.updateView();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        tvTitle.setText(getResources().getString(R.string.my_collection));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("删除");
        mAdapter = new MyCollectionAdapter("MainPageModuleFragment5144");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
        // Draws a divider between rows, using the item_line dimension and the thick spacing color.
        recyclerView.addItemDecoration(new SpacingItemDecoration(mActivity, 1,
                getResources().getDimensionPixelSize(R.dimen.item_line), R.color.spacing_line_thick));
        emptyLayout.setShowType(EmptyLayout.LOADING);


        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        // Restarts from page 1 but leaves the load-more setting as it is.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                indexPage = 1;
                mAdapter.clear();
                requestData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // indexPage already points at the next page, because it was incremented after the
                // last page was added.
                requestData();
            }
        });

        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the empty view resets the page and clears the adapter.
                emptyLayout.setShowType(EmptyLayout.LOADING);
                indexPage = 1;
                mAdapter.clear();
                requestData();
            }
        });

        // Fires for both user taps and programmatic changes, applying the state to every item
        // currently loaded.
        checkBoxSelectall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.E("MyCollectionHolder setOnCheckedChangeListener ");
                if (isChecked) {
                    CheckItem("true");
                } else {
                    // 执行取消
                    CheckItem("false");
                }
            }
        });
        // The first load; the LOADING state set above stays until the reply arrives.
        requestData();
    }

    /**
     * Fetches page indexPage of 20 favorites and appends it. For example, page 1 returns 20 items,
     * they are added and indexPage becomes 2. If page 2 then comes back with an empty or missing
     * "list", indexPage stays 2 and only a no-more-data toast shows. If page 1 itself is empty,
     * the retry empty view shows and load-more is turned off.
     */
    private void requestData() {
        HttpModel.getMy(mActivity, SPModel.getUserId(mActivity), "favorite", "", "", "" + indexPage,
                "20", new CodeDataResult() {
                    @Override
                    public void onSuccess(String json) {
                        // Hidden on every successful reply; the empty-result branches below show
                        // it again when the first page has nothing.
                        emptyLayout.setShowType(EmptyLayout.HIDE_LAYOUT);
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // Called on every reply so the load-more footer stops spinning, whether or
                        // not data came back.
                        refreshLayout.finishLoadMore();
                        String list_json = JsonUtils.getObjectJson(json, "list");
                        if (!TextUtils.isEmpty(list_json)) {

                            List<GameInfo> dataLists = JsonUtils.jsonToList(list_json, GameInfo.class);
                            if (dataLists != null && dataLists.size() > 0) {

                                // New rows join in the current mode, so a page loaded during
                                // deletion still shows checkboxes.
                                if (isshowdelete) {
                                    for (GameInfo mInfo : dataLists) {
                                        mInfo.setIsShowCheckBox("true");
                                    }
                                }

                                mAdapter.addItems(dataLists);
                                // Advances only after data is added, so a failed or empty reply
                                // leaves the same page to be requested again.
                                indexPage++;
                            } else {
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
                    public void onError(int code, String msg, Exception e) {
                        // The empty state is shown only when no page has been listed yet.
                        if (indexPage == 1) {
                            emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                        }
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // Also stops the load-more footer on failure, so a later load-more retries
                        // the same page.
                        refreshLayout.finishLoadMore();
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }
}
