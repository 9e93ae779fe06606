/*
 * Shows game categories in a side list and, for the selected category, a paged list of games.
 * requestData loads the categories, puts a featured entry in front and selects it. selected
 * records the category, sort order and page 1, then calls requestGamelist. Each reply goes to
 * catagoryGame, which builds a fresh adapter for page 1 or appends later pages, and then advances
 * indexPage. Swipe refresh resets to page 1 and load more reuses the current page counter. A
 * generation counter that only selected bumps turns replies for earlier selections into no-ops.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.SearchActivity;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.CategoryGameAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.SortNameAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SortInfo;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.LogUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.SpacingItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SortFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivBack;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    @BindView(R.id.empty_view_game)
    EmptyLayout emptyGameLayout;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_right)
    ImageView ivSearch;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;

    private Activity activity;

    private List<SortInfo> sortInfoList;
    private SortNameAdapter sortNameAdapter;
    private CategoryGameAdapter gameAdapter;

    /**
     * Set by selected: "recommend" for position 0 and "new" for any other position. It is read
     * each time a request is built.
     */
    private String orderType;
    /**
     * Next page to request, starting at 1. It only grows after a non-empty page is shown, so a
     * failed or empty load more asks for the same page again.
     */
    private int indexPage = 1;
    private String catagoryId;
    /**
     * Changes on every category switch so replies to requests for an earlier selection are ignored.
     */
    private int selectionGeneration;

    private boolean isCustom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        sortInfoList = new ArrayList<>();

        // Any other value, or a missing "isCustom" string, leaves isCustom false.
        if (!TextUtils.isEmpty(getArguments().getString("isCustom")) && getArguments().getString("isCustom").equals("yes")) {
            isCustom = true;
        } else {
            isCustom = false;
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        LogUtils.E("--->SortFragment createView=");
        return inflater.inflate(R.layout.fragment_sort, container, false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Embedded mode hides the whole title bar; otherwise the title and search icon are shown.
        // The back icon is INVISIBLE in both modes, so it still takes its space.
        if (isCustom) {
            titleBar.setVisibility(View.GONE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.sort));
            ivSearch.setVisibility(View.VISIBLE);
        }
        ivBack.setVisibility(View.INVISIBLE);
        // Until the categories load, sortNameAdapter is null and taps are ignored. After that the
        // adapter highlights the row and selected loads that category's games.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (sortNameAdapter != null) {
                    sortNameAdapter.changeSelected(i);
                    selected(i);
                }
            }
        });
        // Tapping the category empty view repeats the category request.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestData();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the page before the request makes the reply rebuild the adapter
                // instead of appending. The generation is not bumped, so this reply still counts
                // for the current selection.
                indexPage = 1;
                requestGamelist(catagoryId);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the current indexPage, which catagoryGame has already moved past the last
                // shown page.
                requestGamelist(catagoryId);
            }
        });

        requestData();
    }

    @OnClick({R.id.iv_right})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                JumpUtils.Jump2OtherActivity(activity, SearchActivity.class, null);
                break;
            default:
                break;
        }
    }

    /**
     * Position of the selected category; only selected writes it.
     */
    private int index;

    private void requestData() {
        // The loading state covers the category area until the reply or error arrives.
        emptyLayout.setShowType(EmptyLayout.LOADING);
        HttpModel.getGameSort(mContext, new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                // The first entry is the featured list, shown before the server categories
                SortInfo firstInfo = new SortInfo();
                firstInfo.setName("精选");
                sortInfoList.add(firstInfo);
                // Server categories follow the featured entry, so server item k sits at list
                // position k+1.
                List<SortInfo> sortInfos = JsonUtils.jsonToList(data, SortInfo.class);
                sortInfoList.addAll(sortInfos);

                sortNameAdapter = new SortNameAdapter(mContext, sortInfoList);
                listView.setAdapter(sortNameAdapter);
                emptyLayout.setShowType(EmptyLayout.HIDE_LAYOUT);
                // Selecting position 0 sends the first game list request with the featured order.
                selected(0);
            }

            @Override
            public void onError(int statusCode, String reasonPhrase, Exception error) {
                emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
            }
        });
    }

    private void selected(int i) {
        index = i;
        // Featured entry is ordered by recommendation, real categories by newest
        if (index == 0) {
            orderType = "recommend";
        } else {
            orderType = "new";
        }

        // Order matters here. The generation is bumped and the page reset before requestGamelist
        // reads them. Load more is also re-enabled, because an empty first page for an earlier
        // category may have turned it off.
        catagoryId = sortInfoList.get(i).getId();
        selectionGeneration++;
        indexPage = 1;
        emptyGameLayout.setShowType(EmptyLayout.LOADING);
        requestGamelist(catagoryId);
        refreshLayout.setEnableLoadMore(true);
    }

    private void requestGamelist(String categoryId) {
        // Captured when the request is sent. For example, selecting row 2 sets the generation to
        // 3, then selecting row 5 sets it to 4. The late reply for row 2 sees 3 != 4 and returns
        // without touching the list or the spinners.
        final int generation = selectionGeneration;
        HttpModel.getGamelist(mContext, "all", orderType, "yunying", "", "*", categoryId, "", "", indexPage, "20", new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                if (generation != selectionGeneration) {
                    return;
                }
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Ends any load-more animation, whether this was a refresh, a load more or a first
                // load.
                refreshLayout.finishLoadMore();
                String list = JsonUtils.getObjectJson(data, "list");
                if (!TextUtils.isEmpty(list)) {
                    catagoryGame(list);
                } else {
                    // On a later page, an empty "list" changes nothing beyond stopping the
                    // spinners, so the games already shown stay.
                    if (indexPage == 1) {
                        emptyGameLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                        refreshLayout.setEnableLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(int statusCode, String reasonPhrase, Exception error) {
                if (generation != selectionGeneration) {
                    return;
                }
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                refreshLayout.finishLoadMore();
                // The empty state is shown only when no page has been listed yet.
                if (indexPage == 1) {
                    emptyGameLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                }
            }
        });
    }

    private void catagoryGame(String list) {
        // Hidden before parsing; if page 1 parses to no games, the else branch below shows it
        // again.
        emptyGameLayout.setShowType(EmptyLayout.HIDE_LAYOUT);
        List<GameInfo> gameInfoList = JsonUtils.jsonToList(list, GameInfo.class);
        if (gameInfoList != null && gameInfoList.size() > 0) {
            // Page 1 replaces the adapter and layout manager, dropping the games of the previous
            // category or those shown before a refresh. Later pages append to the existing
            // adapter, which is set because indexPage only passes 1 after page 1 has been shown.
            if (indexPage == 1) {
                gameAdapter = new CategoryGameAdapter("MainPageModuleFragment5144");
                gameAdapter.refreshItem(gameInfoList);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(gameAdapter);
                // The decoration is added only once, so spacing stays the same on every
                // category switch or refresh.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new SpacingItemDecoration(mContext, 1,
                            getResources().getDimensionPixelSize(R.dimen.item_line),
                            R.color.spacing_line_thick));
                }
            } else {
                gameAdapter.addItems(gameInfoList);
            }
            // For example, once page 1 is shown indexPage becomes 2, which the next load more
            // requests.
            indexPage++;
        } else {
            // Only an empty first page shows the empty view and turns off load more. selected
            // turns load more back on.
            if (indexPage == 1) {
                emptyGameLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }
}
