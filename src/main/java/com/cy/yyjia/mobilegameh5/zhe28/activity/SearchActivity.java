/*
 * Two panels share the screen: llSearchHome with hot keywords and a grid of recommended games, and
 * llResult with paged results. search() checks the keyword, resets the paging state and switches
 * panels, then requestResult fetches the page at indexPage and moves it forward only when that
 * page is non-empty. Load-more and the empty view's retry both reuse the stored keyword. Hot keys
 * and recommendations are each loaded once in onCreate, and their errors are ignored.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.SearchGameAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.SearchRecommendAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.bean.HotKeyInfo;
import com.cy.yyjia.mobilegameh5.zhe28.constants.Constants;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * Game search. Before a search: the hot keywords (a tap searches one) and recommended games. A
 * search lists the games whose name holds the keyword, 20 a page with load-more. The optional
 * "keyword" extra is shown as the box's hint.
 */
public class SearchActivity extends BaseActivity {

    private EditText edtSearch;
    private LinearLayout llHotKeys;
    private GridView gvRecommend;
    private View llSearchHome;
    private View llResult;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private EmptyLayout emptyLayout;

    private SearchGameAdapter gameAdapter;
    /**
     * Holds the trimmed keyword of the latest accepted search; the empty view's retry and every
     * load-more page reuse it.
     */
    private String keyword = "";
    /**
     * The next page of the current keyword's results.
     */
    private int indexPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        edtSearch = findViewById(R.id.edt_search);
        llHotKeys = findViewById(R.id.ll_hot_keys);
        gvRecommend = findViewById(R.id.gv_recommend);
        llSearchHome = findViewById(R.id.ll_search_home);
        llResult = findViewById(R.id.ll_result);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        emptyLayout = findViewById(R.id.empty_view);

        // The extra only sets the hint; nothing is searched until the user submits, so submitting
        // an empty box still shows the toast.
        String hint = getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(hint)) {
            edtSearch.setHint(hint);
        }
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.finish(mActivity);
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(edtSearch.getText().toString());
            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false and
                // get their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(edtSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });

        gameAdapter = new SearchGameAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(gameAdapter);
        // Load-more asks for indexPage, which already points past the last page shown.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> requestResult());
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns the stored keyword from page 1.
                search(keyword);
            }
        });

        requestHotKeys();
        requestRecommend();
    }

    /**
     * Starts a search from its first page; an empty keyword is not sent.
     */
    private void search(String text) {
        String key = text == null ? "" : text.trim();
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showShortToast(mActivity, getResources().getString(R.string.search_input_keyword));
            return;
        }
        keyword = key;
        // Reset before the request so the first response counts as page 1: an empty page then
        // shows the no-data view rather than a "no more" toast.
        indexPage = 1;
        gameAdapter.clear();
        llSearchHome.setVisibility(View.GONE);
        llResult.setVisibility(View.VISIBLE);
        emptyLayout.setShowType(EmptyLayout.LOADING);
        // Turned back on here because a search with no results turns load-more off.
        refreshLayout.setEnableLoadMore(true);
        requestResult();
    }

    /**
     * One page of results. The keyword travels as the name filter of a "Custome" list, in the form
     * getGamelist documents; quotes and wildcards cannot be part of it.
     */
    private void requestResult() {
        // Example: the keyword "O'Ne%" becomes "ONe", giving " AND (app_name like '%ONe%' or
        // app_name1 like '%ONe%')".
        String key = keyword.replace("'", "").replace("%", "");
        String selectStr = " AND (app_name like '%" + key + "%' or app_name1 like '%" + key + "%')";
        // Result pages hold a fixed 20 games, and indexPage picks which page is sent.
        HttpModel.getGamelist(mActivity, "Custome", "hot", "yunying", "", selectStr, "", "", "", indexPage, "20", new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                emptyLayout.setShowType(EmptyLayout.HIDE_LAYOUT);
                refreshLayout.finishLoadMore();
                String json = JsonUtils.getObjectJson(data, "list");
                List<GameInfo> list = TextUtils.isEmpty(json) ? null : JsonUtils.jsonToList(json, GameInfo.class);
                // Only a non-empty page moves indexPage forward, so an empty or failed page is
                // asked for again by the next load-more.
                if (list != null && list.size() > 0) {
                    gameAdapter.addItems(list);
                    indexPage++;
                } else if (indexPage == 1) {
                    emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    // An empty later page keeps the shown list and leaves load-more on; it only
                    // shows a toast.
                    ToastUtils.showShortToast(mActivity, getResources().getString(R.string.no_more_data));
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                // A failed first page shows the retry view; a failed later page keeps the list and
                // only stops the load-more spinner.
                if (indexPage == 1) {
                    emptyLayout.setShowType(EmptyLayout.NO_DATA_RETRY);
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void requestHotKeys() {
        HttpModel.getHotKey(mActivity, new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                List<HotKeyInfo> list = JsonUtils.jsonToList(data, HotKeyInfo.class);
                // Cleared before the null check, so a response that parses to nothing also leaves
                // no old tags.
                llHotKeys.removeAllViews();
                if (list == null) {
                    return;
                }
                for (HotKeyInfo hotKeyInfo : list) {
                    TextView tag = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.item_search_hot_key, llHotKeys, false);
                    tag.setText(hotKeyInfo.getName());
                    tag.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tag's text is copied into the box as well, so the box matches
                            // the keyword being searched.
                            edtSearch.setText(hotKeyInfo.getName());
                            search(hotKeyInfo.getName());
                        }
                    });
                    llHotKeys.addView(tag);
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
            }
        });
    }

    private void requestRecommend() {
        HttpModel.getGamelist(mActivity, "all", "recommend", "yunying", "", "*", "", "", "", 1, Constants.RECOM_PER_PAGE, new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                String json = JsonUtils.getObjectJson(data, "list");
                // An empty or missing "list" leaves the grid without an adapter.
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                List<GameInfo> list = JsonUtils.jsonToList(json, GameInfo.class);
                gvRecommend.setAdapter(new SearchRecommendAdapter(mActivity, list));
            }

            @Override
            public void onError(int code, String msg, Exception e) {
            }
        });
    }
}
