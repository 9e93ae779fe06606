/*
 * Lists a game's gift packs page by page in a RecyclerView, with pull-to-refresh, load-more and an
 * empty/retry layout. onCreate settles gameId and categoryId from the arguments, and init wires
 * the list and the three triggers. Each trigger ends in requestData, which fetches the page held
 * in indexPage; a non-empty result is appended and advances indexPage. Both callbacks stop the
 * refresh and load-more indicators, so all triggers share one page counter and one adapter.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.GameGiftsAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GiftInfo;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class GameDetailGiftsFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;

    private GameGiftsAdapter mAdapter;

    private Activity activity;

    private String gameId="";
    private String categoryId;//类型
    /**
     * Next page to request, starting at 1; a refresh or retry resets it to 1, and each non-empty
     * page moves it on by one.
     */
    private int indexPage = 1;

    /**
     * The gameId set here is kept unless the arguments also carry a non-empty gameId.
     */
    public GameDetailGiftsFragment(String gameId) {
        this.gameId = gameId;
    }

    public GameDetailGiftsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be present, since they are read directly. categoryId falls back to "1"
        // when it is missing or empty, so arguments holding only a gameId give categoryId "1" and
        // that gameId.
        if (!TextUtils.isEmpty(getArguments().getString("categoryId"))){
            categoryId = getArguments().getString("categoryId");

        }else {
            categoryId = "1";
        }
        if (!TextUtils.isEmpty(getArguments().getString("gameId"))){
            gameId = getArguments().getString("gameId");

        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_game_gift, container, false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        activity = getActivity();
        mAdapter = new GameGiftsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);

        // The loading state covers the list until the first response hides it.
        emptyLayout.setShowType(EmptyLayout.LOADING);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 and an empty adapter mean the refreshed first page replaces the list
                // instead of being appended.
                indexPage = 1;
                mAdapter.clear();
                requestData();
            }
        });
        // Load-more uses indexPage as it stands, which the last non-empty page already advanced.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                requestData();
            }
        });

        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新进行加载
                indexPage = 1;
                mAdapter.clear();
                requestData();
                // Loading is shown after the request is sent; the callback runs later and hides
                // the layout or shows it again.
                emptyLayout.setShowType(EmptyLayout.LOADING);
            }
        });
        requestData();
    }

    private void requestData() {
        // gameId and categoryId come from the constructor or onCreate; the page number is sent as
        // a string.
        HttpModel.getGameGiftList(mContext, "list", "", gameId, categoryId,
                indexPage + "", "20", new CodeDataResult() {
                    @Override
                    public void onSuccess(String result) {
                        // Hidden first; the empty branches below may show it again.
                        emptyLayout.setShowType(EmptyLayout.HIDE_LAYOUT);
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        refreshLayout.finishLoadMore();
                        String list = JsonUtils.getObjectJson(result, "list");
                        if (!TextUtils.isEmpty(list)) {
                            List<GiftInfo> gifts = JsonUtils.jsonToList(list, GiftInfo.class);
                            // Example: page 1 holding 5 gifts appends them, enables load-more and
                            // sets indexPage to 2; a later empty page leaves indexPage at 2 and
                            // only shows a toast.
                            if (gifts != null && gifts.size() > 0) {
                                mAdapter.addItems(gifts);
                                refreshLayout.setEnableLoadMore(true);
                                indexPage++;
                            } else {
                                // An empty first page shows the retry layout and turns load-more
                                // off; an empty later page keeps the loaded items, and load-more
                                // stays enabled.
                                if (indexPage == 1) {
                                    emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                                    refreshLayout.setEnableLoadMore(false);

                                } else {
                                    ToastUtils.showShortToast(mContext, getResources().getString(R.string.no_more_data));
                                }
                            }
                        } else {
                            // A missing or empty list field is treated like an empty page.
                            if (indexPage == 1) {
                                emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                ToastUtils.showShortToast(mContext, getResources().getString(R.string.no_more_data));
                            }
                        }
                    }

                    @Override
                    public void onError(int resultCode, String resultMsg, Exception e) {
                        // The empty state is shown only when no page has been listed yet.
                        if (indexPage == 1) {
                            emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                        }

                        // indexPage is not advanced on failure, so the next load-more asks for the
                        // same page.
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        refreshLayout.finishLoadMore();

                    }
                });
    }

}
