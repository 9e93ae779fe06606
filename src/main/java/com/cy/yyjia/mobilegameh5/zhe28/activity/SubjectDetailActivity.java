/*
 * Shows one subject: a header row with the subject's own data, followed by its games, both loaded
 * by a single request keyed on the "sub_id" extra. onCreate builds the two adapters, joins them in
 * a MergeAdapter so they scroll as one list, and starts the first requestData. Pull-to-refresh and
 * a tap on the empty layout each call requestData again. The empty layout carries the state:
 * LOADING while waiting, hidden on success, and NO_DATA_RETRY on error or when the data does not
 * parse.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.MergeAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.GameWithPicAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.SubjectDetailHeadAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SubjectInfo;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SubjectDetailActivity extends BaseActivity{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * Subject id from the "sub_id" extra, passed as the id in every requestData call; it stays
     * null when there is no intent.
     */
    private String gameId;
    private SubjectDetailHeadAdapter mHeadAdapter;
    private GameWithPicAdapter gameAdapter;//游戏列表


    @OnClick(R.id.iv_left)
    public void click(View v) {
        if (v.getId() == R.id.iv_left) {
            JumpUtils.finish(mActivity);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        tvTitle.setText(getResources().getString(R.string.subject_detail));
        if (getIntent()!=null){
            gameId = getIntent().getStringExtra("sub_id");
        }

        mHeadAdapter = new SubjectDetailHeadAdapter(); //专题头部
        gameAdapter = new GameWithPicAdapter("MainPageModuleFragment5144");//专题详情包含的游戏
        // MergeAdapter lists every header row before any game row, so the subject's own data sits
        // above its games.
        MergeAdapter mergeAdapter = new MergeAdapter(mHeadAdapter,gameAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mergeAdapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration(mActivity, LinearLayoutManager.VERTICAL,getResources().getDimensionPixelSize(R.dimen.item_line), R.color.spacing_line_thick));

        emptyLayout.setShowType(EmptyLayout.LOADING);//数据加载中
        // Refresh
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        // Both adapters are emptied before the reload, so stale rows do not stay on screen while
        // the new request is in flight.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mHeadAdapter.clear();
                gameAdapter.clear();
                requestData();
            }
        });
        // After a failure, a tap on the empty layout shows the loading state again and retries
        // with the same id.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.setShowType(EmptyLayout.LOADING);
                requestData();
            }
        });

        requestData();

    }

    private void requestData() {
        HttpModel.getSubjectList(mActivity, "detail",gameId,"","","", new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                // The layout is hidden before parsing and shown again, as NO_DATA_RETRY, only when
                // the JSON yields no SubjectInfo.
                emptyLayout.setShowType(EmptyLayout.HIDE_LAYOUT);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                SubjectInfo subjectInfo = JsonUtils.GsonToBean(data, SubjectInfo.class);
                if (subjectInfo!=null){
                    // The header adapter takes a list, so the single subject is wrapped in a
                    // one-element list.
                    List<SubjectInfo> detailInfo = new ArrayList<>();
                    detailInfo.clear();
                    detailInfo.add(subjectInfo);
                    mHeadAdapter.refreshItem(detailInfo);
                    // With no games field the game adapter is left untouched; after a
                    // pull-to-refresh this means it stays empty.
                    if (subjectInfo.getGames()!=null){
                        gameAdapter.refreshItem(subjectInfo.getGames());
                    }

                }else {
                    emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                // Any failure shows the retry layout and stops the refresh spinner, so the user
                // can try again by tapping.
                emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subject_detail;
    }
}
