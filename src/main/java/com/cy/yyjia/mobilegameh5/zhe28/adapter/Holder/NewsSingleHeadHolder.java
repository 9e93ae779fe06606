/*
 * Binds a NewsGameInfo as the header entry of a news list, with an optional section title bar and
 * one picture with a headline. The title comes from the constructor and is the same for every bind
 * of this holder. Tapping the picture opens NewsDetailActivity with the item's URL.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.NewsDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.NewsGameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;

public class NewsSingleHeadHolder extends IViewHolderImpl<NewsGameInfo> {

    /**
     * Null disables the whole bind, and an empty string only hides the title bar.
     */
    private String title;
    private ImageView ivIcon;
    private TextView tvTitle;
    private TextView tvNewsTitle;
    private LinearLayout newsTitle;

    public NewsSingleHeadHolder(String title) {
        this.title = title;
    }

    @Override
    public void initView() {
        tvTitle = findById(R.id.tv_title);
        ivIcon = findById(R.id.iv_icon);
        tvNewsTitle = findById(R.id.tv_news_title);
        newsTitle = findById(R.id.single_news_title);
    }

    @Override
    public void onBind(NewsGameInfo data, int pos) {
        // When the title is null nothing is updated and no click listener is set.
        if (title != null) {
            if (!title.equals("")) {
                newsTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
            } else {
                newsTitle.setVisibility(View.GONE);
            }

            // Only position 0 loads the picture and headline; other positions keep what the views
            // already show.
            if (pos == 0) {
                Glide.with(getContext()).load(data.getPic()).into(ivIcon);
                tvNewsTitle.setText(data.getTitle());
            }

            // Set again on every bind so the click uses the URL of the current data.
            ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("news_url", data.getUrl());
                    JumpUtils.Jump2OtherActivity((Activity) getContext(), NewsDetailActivity.class, bundle);
                }
            });
        }


    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_news_head;
    }
}
