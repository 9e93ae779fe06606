/*
 * Lists subject entries page by page, twenty per page. indexPage holds the next page to request.
 * Pull-to-refresh and the empty-view retry reset it to 1, while load-more requests whatever value
 * it holds. A non-empty response appends to the adapter and advances indexPage. Every success
 * stops both refresh indicators. An empty first page shows the retry layout and turns load-more
 * off, while an empty later page only shows a "no more data" toast.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.SubjectAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SubjectInfo;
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

public class SubjectActivity extends BaseActivity {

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

    private SubjectAdapter mAdapter;
    /**
     * Next page to fetch, starting at 1. It advances only after a non-empty page, so a failed
     * load-more asks for the same page again.
     */
    private int indexPage = 1;

    /**
     * The back arrow in the title bar closes the screen.
     */
    @OnClick({R.id.iv_left})
    public void click(View v) {
        int id = v.getId();
        if (id == R.id.iv_left) {
            JumpUtils.finish(mActivity);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subject;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(getResources().getString(R.string.subject));
        setStatusBarColor(R.color.white);

        mAdapter = new SubjectAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);

        recyclerView.addItemDecoration(new SpacingItemDecoration(mActivity, 1, getResources().getDimensionPixelSize(R.dimen.item_5dp), R.color.white));

        emptyLayout.setShowType(EmptyLayout.LOADING);

        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // indexPage is reset and the adapter cleared together, so page 1 is not appended
                // after the old rows.
                indexPage = 1;
                mAdapter.clear();
                requestData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // No reset here: indexPage already points past the last page that was loaded.
                requestData();
            }
        });
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.setShowType(EmptyLayout.LOADING);
                // Retry starts again from page 1.
                indexPage = 1;
                requestData();
            }
        });

        requestData();
    }

    private void requestData() {
        // The arguments are the action "list", the fixed value "new", the page number as a string
        // and a page size of "20".
        HttpModel.getSubjectList(mActivity, "list", "", "new", "" + indexPage, "20", new CodeDataResult() {
            @Override
            public void onSuccess(String result) {
                emptyLayout.setShowType(EmptyLayout.HIDE_LAYOUT);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Called on every success so the footer spinner stops even when no items arrive.
                refreshLayout.finishLoadMore();
                String s = JsonUtils.getObjectJson(result, "list");
                if (!TextUtils.isEmpty(s)) {
                    List<SubjectInfo> list = JsonUtils.jsonToList(s, SubjectInfo.class);
                    if (list != null && list.size() > 0) {
                        mAdapter.addItems(list);
                        // Load-more is enabled again after each non-empty page, since an empty
                        // first page turns it off.
                        refreshLayout.setEnableLoadMore(true);
                        ++indexPage;
                    } else {
                        // Example: after a refresh indexPage is 1, so an empty reply shows the
                        // retry layout. After pages 1 and 2 have loaded, indexPage is 3, and an
                        // empty reply only shows the toast.
                        if(indexPage==1){
                            emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                            refreshLayout.setEnableLoadMore(false);
                        }else{
                            ToastUtils.showShortToast(mActivity, getResources().getString(R.string.no_more_data));
                        }
                    }
                }else {
                    // A response with no "list" value at all is handled the same way as an empty
                    // list.
                    if(indexPage==1){
                        emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                        refreshLayout.setEnableLoadMore(false);
                    }else{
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
                // The pull-to-refresh spinner and the load-more footer are both stopped, whichever
                // gesture started the request.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                refreshLayout.finishLoadMore();
            }
        });
    }
}
