/*
 * Shows one home-page game list module, picked by the "title" argument: switchContentDisplay maps
 * four fixed title strings to codes 0 to 3 and each code to a type and order pair for the game
 * list request. initAdapter then builds the adapter, wires refresh, load-more and retry, each
 * capturing that pair, and loads page 1; requestData appends 20 games per page and advances
 * indexPage. The fragment registers with EventBus in onCreate and unregisters in onDestroy, where
 * it also nulls gameAdapter; download events redraw the whole list.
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

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.HomeGameWithPicAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.zhe28.bean.DownloadEvent;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainPageModuleFragment5144 extends BaseFragment {

    /**
     * These four views are found by id in createView, so they are null until the view has been
     * inflated.
     */
    RecyclerView recyclerView;
    RefreshLayout refreshLayout;
    SwipeRefreshLayout  swipeRefreshLayout;
    EmptyLayout emptyLayout;
    private HomeGameWithPicAdapter gameAdapter;
    /**
     * One-based number of the next page to request; reset to 1 on refresh and retry.
     */
    private int indexPage = 1;
    private Activity activity;

    @Override
    public void init(Bundle savedInstanceState) {
        // The title is stored by newInstance under the same "title" key.
        String title =  (String) this.getArguments().get("title");
        switchContentDisplay(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        activity = getActivity();


    }



    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_main_5144wan, container, false);
        emptyLayout = view.findViewById(R.id.empty_view);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        return view;
    }



    public static MainPageModuleFragment5144 newInstance(String title) {
        MainPageModuleFragment5144 fragment = new MainPageModuleFragment5144();
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A title outside the four cases leaves modulTitle at -1, no case matches, and neither an
     * adapter nor a request is set up. Example: the fourth title gives 3, which asks for type
     * "gameweb" ordered by "hot".
     */
    private void switchContentDisplay(String fragmentTag){
        int modulTitle = -1;
        switch (fragmentTag) {
            case "热门游戏":
                modulTitle=0;
                break;
            case "本周新游":
                modulTitle=1;
                break;
            case "本周推荐":
                modulTitle=2;
                break;
            case "无需下载":
                modulTitle=3;
                break;
        }
        switch (modulTitle) {
            case 0:
                initAdapter("all","hot");
                break;
            case 1:
                initAdapter("all","new");
                break;
            case 2:
                initAdapter("all","recommend");
                break;
            case 3:
                initAdapter("gameweb","hot");
                break;
        }
    }

    /**
     * type and orderType are captured by the three listeners below, so every reload asks for the
     * same module's list.
     */
    private void initAdapter(String type,String orderType) {
        gameAdapter = new HomeGameWithPicAdapter("MainPageModuleFragment5144");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(gameAdapter);
        emptyLayout.setShowType(EmptyLayout.LOADING);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing before the request makes the reply replace the rows instead of
                // appending to the old ones.
                indexPage = 1;
                gameAdapter.clear();
                requestData(type,orderType);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                requestData(type,orderType);
            }
        });

        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                indexPage = 1;
                // The empty-view retry asks for this module's list again; it does not clear the
                // adapter.
                requestData(type,orderType);
                emptyLayout.setShowType(EmptyLayout.LOADING);

            }
        });
        requestData(type,orderType);
    }

    private void requestData(String type, String orderType) {
        //此处的网络请求需要根据模块的标题分类
        HttpModel.getGamelist(mContext, type, orderType, "yunying", "", "*", "", "", "",indexPage, "20", new CodeDataResult() {
            @Override
            public void onSuccess(String result) {
                // onDestroy clears the adapter: a reply that comes after the screen is left is dropped.
                if (gameAdapter == null) {
                    return;
                }
                // Every reply first hides the loading view and ends both spinners; the branches
                // below may show the empty view again.
                emptyLayout.setShowType(EmptyLayout.HIDE_LAYOUT);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                refreshLayout.finishLoadMore();
                String string = JsonUtils.getObjectJson(result, "list");
                if (!TextUtils.isEmpty(string)) {
                    List<GameInfo> list = JsonUtils.jsonToList(string, GameInfo.class);
                    if (list != null && list.size() > 0) {
                        gameAdapter.addItems(list);
                        refreshLayout.setEnableLoadMore(true);
                        // Advances only after rows were added: pages 1 and 2 with rows make it 3,
                        // and an empty page 3 shows the no-more-data toast and keeps it at 3.
                        indexPage = (1 + indexPage);
                    } else {
                        // An empty first page shows the retry view and turns load-more off until a
                        // later page-1 success enables it.
                        if (indexPage == 1) {
                            emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                            refreshLayout.setEnableLoadMore(false);
                        } else {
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

    /**
     * Unregistering comes first, so onDownloadEvent, which uses gameAdapter, stops being delivered
     * before the adapter is nulled.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        gameAdapter = null;
        super.onDestroy();
    }

    /**
     * Delivered on the main thread; both status branches call notifyDataSetChanged, so every
     * non-null event redraws every row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(DownloadEvent event) {
        String fragmentTag =  (String) this.getArguments().get("title");
        if (event != null) {
            if (event.getStatus() != 1001 && event.getStatus() != 1002) {
                gameAdapter.notifyDataSetChanged();
            } else {
                gameAdapter.notifyDataSetChanged();
            }

        }
    }
}
