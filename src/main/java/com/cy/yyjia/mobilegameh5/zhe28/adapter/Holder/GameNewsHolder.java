/*
 * Shows a news item's title and category, and opens NewsDetailActivity with the item's URL when
 * tapped.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.NewsDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.NewsGameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;

//展示游戏新闻Holder
public class GameNewsHolder extends IViewHolderImpl<NewsGameInfo> {
    private TextView tvName, tvCategoryname;

    @Override
    public void initView() {
        tvName = findById(R.id.tv_name);
        tvCategoryname = findById(R.id.tv_categoryname);
    }

    @Override
    public void onBind(NewsGameInfo info, int position) {
        tvName.setText(info.getTitle());
        // A null or empty category falls back to the fixed "活动公告" label, so the tag is never
        // blank.
        if (TextUtils.isEmpty(info.getCatagoryName())) {
            tvCategoryname.setText("活动公告");
        } else {
            tvCategoryname.setText(info.getCatagoryName());
        }
    }

    @Override
    public void onClick(NewsGameInfo info) {
        super.onClick(info);
        Bundle bundle = new Bundle();
        // The detail screen receives the article URL under "news_url", not an id.
        bundle.putString("news_url", info.getUrl());
        JumpUtils.Jump2OtherActivity(((Activity) getContext()), NewsDetailActivity.class, bundle);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_game_news;
    }

}
