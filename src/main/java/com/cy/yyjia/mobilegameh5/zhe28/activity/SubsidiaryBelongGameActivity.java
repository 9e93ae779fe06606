/*
 * Lists the current user's sub-accounts for one game and lets the user delete or sell the one they
 * select. Game id, name, type and, outside sell mode, the icon come from intent extras.
 * requestData fetches the list and appends it to SubsidiaryBgAdapter. Selecting a row stores its
 * name, id and position in fields that the delete and sell buttons then read. In sell mode the
 * sell button hands the pick back to the caller with setResult; otherwise it opens
 * SellSubsidiaryActivity, and selling first needs a bound phone number.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.SubsidiaryBgAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SubsidiaryInfo;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.SubsidiaryDeleteDialog;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.SpacingItemDecoration;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideTool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 【我要卖小号】
 *
 */
public class SubsidiaryBelongGameActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R.id.ll_delete_bar)
    LinearLayout llDeleteBar;
    @BindView(R.id.subsidiary_game_name)
    TextView tvSubsidiaryGameName;
    @BindView(R.id.subsidiary_all_icon)
    ImageView ivIcon;
    private SubsidiaryBgAdapter mAdapter;
    /**
     * subsidiaryName, subsidiaryId and subsidiaryPos describe the row selected last; only the
     * adapter's select listener sets them.
     */
    private String gameId, gameName, gameIcon, gameType, subsidiaryName, subsidiaryId;
    private int subsidiaryPos;
    /**
     * Read from the "isSellSubsidiary" extra with a default of false; it decides whether the sell
     * button returns a result or opens the sell screen.
     */
    private boolean isSellSubsidiary;//是否買賣小号
    /**
     * Most recent list parsed by requestData; each item is reset to unchecked before it reaches
     * the adapter.
     */
    private List<SubsidiaryInfo> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        ButterKnife.bind(this);
        isSellSubsidiary = getIntent().getBooleanExtra("isSellSubsidiary", false);
        // In sell mode the icon extra is not read, so gameIcon stays null, and that null goes to
        // the image loader and to the adapter.
        if (!isSellSubsidiary && getIntent() != null) {
            gameIcon = getIntent().getStringExtra("game_icon");
        }
        gameId = getIntent().getStringExtra("game_Id");
        gameName = getIntent().getStringExtra("game_name");
        gameType = getIntent().getStringExtra("game_type");
        tvTitle.setText(gameName);
        tvSubsidiaryGameName.setText(gameName);
        //加载图片
        GlideTool.getInstance().loadImage(this, gameIcon, ivIcon, 16);
        emptyView.setShowType(EmptyLayout.LOADING);//数据加载中

        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyView.setShowType(EmptyLayout.LOADING);
                requestData();
            }
        });
        // Refresh
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        // The adapter is cleared first because requestData appends with addData; without this,
        // each refresh would duplicate every row.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            mAdapter.clearData();
            requestData();
        });
        // Starts with null data; rows arrive only through addData in requestData.
        mAdapter = new SubsidiaryBgAdapter(mActivity, null, gameName, gameIcon, gameId, gameType);
        mAdapter.setSelectListener(new SubsidiaryBgAdapter.onSelectListener() {
            @Override
            public void onselectSubsidiary(String name, String id, int position) {
                // Selecting a row shows the delete bar and records which row the delete and sell
                // buttons will act on.
                llDeleteBar.setVisibility(View.VISIBLE);
                subsidiaryName = name;
                subsidiaryId = id;
                subsidiaryPos = position;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new SpacingItemDecoration(mActivity, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelSize(R.dimen.item_line), R.color.spacing_line_thick));
        recyclerView.setAdapter(mAdapter);
        requestData();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subsidiary_belong_game;
    }

    @OnClick({R.id.iv_left, R.id.btn_sure_sale, R.id.btn_sure_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                JumpUtils.finish(mActivity);
                break;
            case R.id.btn_sure_delete:
                // Deletion runs only after the dialog is confirmed; cancel does nothing.
                new SubsidiaryDeleteDialog(mActivity, new SubsidiaryDeleteDialog.OnSelectClickListener() {
                    @Override
                    public void sure() {
                        // Deletes the selected sub-account for the current user and this game. On
                        // success only the row at the stored position is removed, with no reload,
                        // and the bar is hidden again.
                        HttpModel.subsidiaryAccount(mActivity, "delete", subsidiaryId, SPModel.getUserId(mActivity), "", gameId, "", new CodeDataResult() {
                            @Override
                            public void onSuccess(String data) {
                                ToastUtils.showLongToast(mActivity, "小号删除成功");
                                mAdapter.DeleteItem(subsidiaryPos);
                                llDeleteBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(int code, String msg, Exception e) {
                                ToastUtils.showShortToast(mActivity, msg);
                            }
                        });
                    }

                    @Override
                    public void cancel() {

                    }
                }).show();
                break;
            case R.id.btn_sure_sale:
                // With no stored phone number the user is sent to bind one and nothing is sold, so
                // the tap has to be repeated afterwards.
                if (TextUtils.isEmpty(SPModel.getTelephone(this))) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("binding_type", true);
                    bundle.putString("_type", "phone");
                    JumpUtils.Jump2OtherActivity(this, BindingActivity.class, bundle);
                } else if (isSellSubsidiary) {
                    // Picked for the sell screen that asked: the choice goes back to it.
                    setResult(RESULT_OK, new Intent().putExtra("subsidiaryId", subsidiaryId).putExtra("subsidiaryName", subsidiaryName)
                            .putExtra("gameId", gameId).putExtra("gameName", gameName).putExtra("gameType", gameType));
                    // Closing here returns the extras above to the screen that opened this one.
                    finish();
                } else {
                    // Outside sell mode the selection and the game details go to the sell screen,
                    // and this activity stays open.
                    SellSubsidiaryActivity.activityStart(mActivity, gameName, gameIcon, subsidiaryName, subsidiaryId, gameId, gameType);
                }
                break;
        }
    }

    /**
     * 加载该游戏下的小号列表
     */
    private void requestData() {
        // Requests the list for the current user and this game. Success appends the results to the
        // adapter rather than replacing its rows.
        HttpModel.subsidiaryAccount(mActivity, "list", "", SPModel.getUserId(mActivity), "", gameId, "", new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                emptyView.setShowType(EmptyLayout.HIDE_LAYOUT);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                list = JsonUtils.jsonToList(data, SubsidiaryInfo.class);
                // An empty or unparsable list hides the list and shows the retry layout, whose tap
                // calls requestData again.
                if (list != null && list.size() > 0) {
                    for (SubsidiaryInfo bean : list) {
                        // Every row starts unchecked; the flag is stored as the string "false".
                        bean.setIscheck("false");
                    }
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    mAdapter.addData(list);
                } else {
                    swipeRefreshLayout.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setShowType(EmptyLayout.NO_DATA_RETRY);
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // A failure shows the server's message as a toast, then hides the list and leaves
                // the retry layout visible.
                ToastUtils.showShortToast(mActivity, msg);
                swipeRefreshLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setShowType(EmptyLayout.NO_DATA_RETRY);
            }
        });
    }
}
