/*
 * Binds one NewsInfo group into a row that contains a nested vertical RecyclerView of its news
 * items. Each bind with a non-empty news list builds a fresh NewsSingleAdapter from the group's
 * name, fills it and attaches it. A null or empty list leaves the nested list as it was.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.NewsSingleAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.NewsGameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.bean.NewsInfo;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.SpacingItemDecoration;

import java.util.List;

public class NewsHolder extends IViewHolderImpl<NewsInfo> {

    private RecyclerView recyclerView;

    @Override
    public void initView() {
        recyclerView = findById(R.id.recyclerView);
    }

    @Override
    public void onBind(NewsInfo data, int pos) {
        List<NewsGameInfo> newsGameInfos = data.getNews();
        if (newsGameInfos != null && newsGameInfos.size() > 0) {
            // A new adapter is built on every bind, taking the group's name, then refreshItem
            // loads the items.
            NewsSingleAdapter adapter = new NewsSingleAdapter(data.getName());
            adapter.refreshItem(newsGameInfos);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
            // The divider thickness comes from the item_line dimension, already converted to
            // pixels.
            int size = getContext().getResources().getDimensionPixelSize(R.dimen.item_line);
            // The decoration is added only once, so the spacing stays the same each
            // time the row is rebound.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(
                        new SpacingItemDecoration(getContext(),
                                1,
                                size,
                                R.color.spacing_line_thick
                        )
                );
            }
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_news;
    }
}
