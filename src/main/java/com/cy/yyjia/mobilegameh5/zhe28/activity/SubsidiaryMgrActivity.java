/*
 * Screen that loads the user's sub-accounts into a ListView inside a pull-to-refresh layout, with
 * an EmptyLayout covering the loading, empty and failed states. requestData runs on create, on
 * pull-to-refresh and on a tap of the empty layout. Each reply stops the refresh spinner. A
 * non-empty parsed list gets a new SubsidiaryAdapter; an empty list or an error hides the list
 * behind a retry view. The activity passes itself to the adapter as the AccountMgr, and
 * createAccount refreshes the shown list in place.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.SubsidiaryAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SubsidiaryInfo;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.interfaces.AccountMgr;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;

import java.util.List;

public class SubsidiaryMgrActivity extends BaseActivity implements AccountMgr {

    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Stays null until a reply holds at least one item; a new adapter replaces it on each such
     * reply.
     */
    private SubsidiaryAdapter adapter;
    /**
     * Set from every successful reply, so it may be null or empty after a load.
     */
    private List<SubsidiaryInfo> list;

    /**
     * The left icon closes the screen through JumpUtils.
     */
    @OnClick({
            R.id.iv_left
    })
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                JumpUtils.finish(mActivity);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subsidiary_mgr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(getResources().getString(R.string.alt_account_management));
        setStatusBarColor(R.color.white);
        // 2: loading state
        emptyLayout.setShowType(EmptyLayout.LOADING);
        // A tap on the empty or retry view shows the loading state again before reloading.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emptyLayout.setShowType(EmptyLayout.LOADING);
                requestData();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        // Pull-to-refresh reloads without the loading overlay; the spinner is stopped in either
        // callback.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });
        requestData();
    }

    private void requestData() {
        // Uses the "list" action with an empty item id and the stored user id; the JSON reply is
        // parsed below.
        HttpModel.subsidiaryAccount(mActivity, "list", "", SPModel.getUserId(mActivity), "", "", "", new CodeDataResult() {
            @Override
            public void onSuccess(String json) {
                System.out.println("11111111 4444");
                // 4: hide the empty layout
                emptyLayout.setShowType(EmptyLayout.HIDE_LAYOUT);
                // The spinner is only running when the load came from a pull, so it is stopped
                // only in that case.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // jsonToList may give null, and the check below treats null like an empty list.
                list = JsonUtils.jsonToList(json, SubsidiaryInfo.class);
                if (list != null && list.size() > 0) {
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    // Builds a new adapter on each reload instead of updating the old one, and
                    // passes this activity as the AccountMgr callback.
                    adapter = new SubsidiaryAdapter(mActivity, list, SubsidiaryMgrActivity.this);
                    listView.setAdapter(adapter);
                    System.out.println("11111111");
                } else {
                    System.out.println("11111111 22222");
                    // 5: empty state
                    emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                    swipeRefreshLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                System.out.println("11111111 333333");
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                swipeRefreshLayout.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void createAccount(List<SubsidiaryInfo> alist) {
        list.clear();
        list.addAll(alist);
        adapter.notifyDataSetChanged();
    }
}
