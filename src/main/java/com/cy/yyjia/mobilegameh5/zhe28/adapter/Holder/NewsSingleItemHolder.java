/*
 * Binds one NewsGameInfo into a plain list row showing date, picture, title and subtitle. Tapping
 * the row opens NewsDetailActivity with the item's URL under "news_url".
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.NewsDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.NewsGameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;

public class NewsSingleItemHolder extends IViewHolderImpl<NewsGameInfo> {

    private ImageView ivItemIcon;
    private TextView tvItemTitle;
    private TextView tvDate;
    private TextView tvInstr;


    @Override
    public void initView() {
        ivItemIcon = findById(R.id.iv_icon);
        tvItemTitle = findById(R.id.tv_title);
        tvDate = findById(R.id.tv_date);
        tvInstr = findById(R.id.tv_instr);
    }

    @Override
    public void onBind(NewsGameInfo data, int pos) {
        // Every text is set on each bind, so a recycled row shows no leftovers from its previous
        // item.
        tvDate.setText(data.getDateline());
        Glide.with(getContext()).load(data.getPic()).into(ivItemIcon);
        tvItemTitle.setText(data.getTitle());
        tvInstr.setText(data.getSubTitle());
    }

    /**
     * The cast requires the holder's context to be an Activity.
     */
    @Override
    public void onClick(NewsGameInfo data) {
        super.onClick(data);
        Bundle bundle = new Bundle();
        bundle.putString("news_url", data.getUrl());
        JumpUtils.Jump2OtherActivity((Activity) getContext(), NewsDetailActivity.class, bundle);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_news_single;
    }
}
