/*
 * Binds one subject to a card with a rounded picture, a title and a date. Tapping the card opens
 * SubjectDetailActivity with the subject id under "sub_id".
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.SubjectDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SubjectInfo;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;

/**
 * 专题
 */
public class SubjectHolder extends IViewHolderImpl<SubjectInfo> {
    private ImageView ivInstr;
    private TextView tvTtile;
    private TextView tvDate;

    @Override
    public void initView() {
        ivInstr = findById(R.id.iv_instr);
        tvTtile = findById(R.id.tv_title);
        tvDate = findById(R.id.tv_date);
    }

    @Override
    public void onBind(SubjectInfo data, int position) {
        // RoundedCorners(30) clips the loaded bitmap to a 30-pixel corner radius before it reaches
        // the view, so the rounding is part of the image and not of the view's outline.
        Glide.with(getContext())
                .load(data.getPic())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                .into(ivInstr);
        tvDate.setText(data.getDateline());
        tvTtile.setText(data.getName());
    }

    @Override
    public void onClick(SubjectInfo data) {
        super.onClick(data);
        // The receiving screen gets the id only under "sub_id", not under the "game_id" key that
        // game rows use. The cast below requires an Activity context.
        Bundle bundle = new Bundle();
        bundle.putString("sub_id", data.getId());
        JumpUtils.Jump2OtherActivity((Activity) getContext(), SubjectDetailActivity.class, bundle);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_cardview_special_topic;
    }
}
