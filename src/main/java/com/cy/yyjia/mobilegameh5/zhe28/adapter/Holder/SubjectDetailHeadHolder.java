/*
 * Binds a subject to the header of its detail page, showing the title, body text, date and a
 * background image loaded with Glide. It overrides no click handling.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SubjectInfo;

public class SubjectDetailHeadHolder extends IViewHolderImpl<SubjectInfo> {
    private ImageView ivGameBg;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvDate;

    @Override
    public void initView() {
        ivGameBg = findById(R.id.iv_game_bg);
        tvTitle = findById(R.id.tv_title);
        tvContent = findById(R.id.tv_content);
        tvDate = findById(R.id.tv_date);
    }

    @Override
    public void onBind(SubjectInfo data, int position) {
        tvContent.setText(data.getContent());
        tvTitle.setText(data.getName());
        // The dateline string is shown exactly as received, without any formatting.
        tvDate.setText(data.getDateline());
        Glide.with(getContext()).load(data.getPic()).into(ivGameBg);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.head_subject_view;
    }
}
