/*
 * Lists the games in which the user holds sub-accounts and switches between that list and an empty
 * view. onCreate wires the adapter and pull-to-refresh, shows the loading state and calls
 * requestData. The pull gesture and a tap on the empty view call requestData too. Each reply
 * replaces the whole list. An empty list and a failed request both hide the list and show the
 * retry view. When this screen was started for a result, an OK result from the screen it opened is
 * passed back unchanged and this screen closes.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.AllSubsidiaryAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.AllSubsidiaryInfo;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;

import java.util.List;

/**
 * 我的小号: the games in which the user has sub-accounts. A row opens that game's sub-accounts; the
 * title bar's 小号管理 opens the list where they are renamed.
 * Started for a result (the sell screen picking a game), the sub-account chosen there comes back
 * through this screen.
 */
public class AllSubsidiaryActivity extends BaseActivity {

    private SwipeRefreshLayout swipeRefreshLayout;
    private EmptyLayout emptyView;
    private AllSubsidiaryAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_subsidiary;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.my_subsidiary);
        findViewById(R.id.iv_left).setOnClickListener(v -> JumpUtils.finish(mActivity));
        findViewById(R.id.tv_right).setOnClickListener(v -> JumpUtils.Jump2OtherActivity(mActivity, SubsidiaryMgrActivity.class));
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        emptyView = findViewById(R.id.empty_view);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        mAdapter = new AllSubsidiaryAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        swipeRefreshLayout.setOnRefreshListener(this::requestData);
        emptyView.setOnLayoutClickListener(v -> {
            emptyView.setShowType(EmptyLayout.LOADING);
            requestData();
        });
        emptyView.setShowType(EmptyLayout.LOADING);
        requestData();
    }

    private void requestData() {
        // Asks for op "game-list" for the current user; the other filter arguments stay empty.
        HttpModel.subsidiaryAccount(mActivity, "game-list", "", SPModel.getUserId(mActivity), "", "", "", new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                // Both outcomes stop the refresh spinner first, so a pull never leaves it
                // spinning.
                swipeRefreshLayout.setRefreshing(false);
                List<AllSubsidiaryInfo> list = JsonUtils.jsonToList(data, AllSubsidiaryInfo.class);
                // A null list, from a reply that could not be parsed, is treated the same as an
                // empty one.
                if (list != null && list.size() > 0) {
                    emptyView.setShowType(EmptyLayout.HIDE_LAYOUT);
                    // The list and the empty view are swapped by visibility, so exactly one of
                    // them shows after each reply.
                    emptyView.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    mAdapter.refreshItem(list);
                } else {
                    swipeRefreshLayout.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setShowType(EmptyLayout.NO_DATA_RETRY);
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setShowType(EmptyLayout.NO_DATA_RETRY);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The sub-account picked in SubsidiaryBelongGameActivity goes on to whoever asked this screen.
        if (resultCode == RESULT_OK) {
            // Only RESULT_OK is forwarded. A cancelled pick leaves this list open for another
            // choice.
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
