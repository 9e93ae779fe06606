/*
 * Shows a paged list of invite entries fetched through HttpModel.getInviteList, twenty per
 * request, with pull-to-refresh, load-more, a tap-to-retry empty layout and back and search
 * buttons. indexPage is the shared cursor: refresh and retry reset it to 1 and clear the adapter
 * before requesting, load-more requests it as is, and onSuccess advances it only after a non-empty
 * page arrives. The success callback chooses between appending rows, showing the retry layout,
 * toasting that nothing more exists and showing the tvNomore label, based on indexPage and the
 * page size. Failures show the retry layout and stop both refresh indicators.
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
import com.cy.yyjia.mobilegameh5.zhe28.adapter.InviteAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.InviteInfo;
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

public class InviteActivity extends BaseActivity {
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.refreshLayout) RefreshLayout refreshLayout;
  @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.empty_view) EmptyLayout emptyLayout;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.tv_nomore) TextView tvNomore;
  @BindView(R.id.iv_right) ImageView ivSearch;

  /**
   * Holds this activity, set in onCreate, and used as the context for opening the search screen.
   */
  private Activity activity;
  private InviteAdapter mAdapter;
  /**
   * Next page number to request, counting from 1, so the value 1 also means nothing has been
   * loaded since the last reset.
   */
  private int indexPage = 1;

  /**
   * Receives clicks for both header buttons through the binding class and tells them apart by view
   * id.
   */
  @OnClick({R.id.iv_left, R.id.iv_right}) public void click(View v) {
    switch (v.getId()) {
      case R.id.iv_left:
        JumpUtils.finish(mActivity);
        break;
      case R.id.iv_right:
        JumpUtils.Jump2OtherActivity(activity, SearchActivity.class);
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStatusBarColor(R.color.white);
    activity = this;
    // init reads the bound view fields, so it has to run after they are bound in the super call
    // chain.
    init();
  }

  private void init() {
    tvTitle.setText(getResources().getString(R.string.invite_text));
    ivSearch.setImageDrawable(getResources().getDrawable(R.drawable.icon_search));

    mAdapter = new InviteAdapter();
    recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    recyclerView.setAdapter(mAdapter);
    recyclerView.addItemDecoration(new SpacingItemDecoration(mActivity, 1,
        getResources().getDimensionPixelSize(R.dimen.item_line), R.color.spacing_line_thick));
    emptyLayout.setShowType(EmptyLayout.LOADING);

    swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        // The cursor is reset before clearing and requesting, so the request below asks for page 1
        // and its rows replace the old list.
        indexPage = 1;
        mAdapter.clear();
        requestData();
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshlayout) {
        // Load-more keeps indexPage as is, so the returned rows are appended after those already
        // shown.
        requestData();
      }
    });
    emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Retry shows the loading state again and restarts from page 1, mirroring the refresh
        // path.
        emptyLayout.setShowType(EmptyLayout.LOADING);
        indexPage = 1;
        mAdapter.clear();
        requestData();
      }
    });
    requestData();
  }

  private void requestData() {
    // The page size is passed as the string "20", and onSuccess compares against the literal 20,
    // so the two must change together.
    HttpModel.getInviteList(mActivity, "invite", indexPage, "20", new CodeDataResult() {
      @Override public void onSuccess(String data) {
        // The empty layout is hidden first, and the empty-page branches below show it again when
        // needed.
        emptyLayout.setShowType(EmptyLayout.HIDE_LAYOUT);
        if (swipeRefreshLayout.isRefreshing()) {
          swipeRefreshLayout.setRefreshing(false);
        }
        // finishLoadMore runs on every success, so a load-more spinner stops even when the page
        // turns out empty.
        refreshLayout.finishLoadMore();
        String mData = JsonUtils.getObjectJson(data, "list");
        if (!TextUtils.isEmpty(mData)) {
          List<InviteInfo> mInviteList = JsonUtils.jsonToList(mData, InviteInfo.class);
          if (mInviteList != null && mInviteList.size() > 0) {
            mAdapter.addItems(mInviteList);
            refreshLayout.setEnableLoadMore(true);
            // The cursor advances only here, so an empty or failed page leaves the next request on
            // the same page number.
            indexPage++;
            // A short page, for example 7 rows, shows the label while load-more stays enabled. A
            // later load-more that returns no rows then reaches the empty branch with indexPage
            // above 1 and only toasts.
            if (mInviteList.size() < 20) {
              tvNomore.setVisibility(View.VISIBLE);
            } else {
              tvNomore.setVisibility(View.GONE);
            }
          } else {
            // On page 1 an empty list means there is nothing to show, so the retry layout appears
            // and load-more is switched off.
            if (indexPage == 1) {
              emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
              refreshLayout.setEnableLoadMore(false);
            } else {
              ToastUtils.showShortToast(mActivity, getResources().getString(R.string.no_more_data));
            }
            tvNomore.setVisibility(View.VISIBLE);
          }
        } else {
          // A missing or empty "list" field is handled exactly like an empty array.
          if (indexPage == 1) {
            emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
            refreshLayout.setEnableLoadMore(false);
          } else {
            ToastUtils.showShortToast(mActivity, getResources().getString(R.string.no_more_data));
          }
          tvNomore.setVisibility(View.VISIBLE);
        }
      }

      @Override public void onError(int code, String msg, Exception e) {
        // The retry layout is shown even when earlier pages are already listed, and tapping it
        // reloads from page 1.
        emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
        if (swipeRefreshLayout.isRefreshing()) {
          swipeRefreshLayout.setRefreshing(false);
        }
        refreshLayout.finishLoadMore();
      }
    });
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_invite;
  }
}
