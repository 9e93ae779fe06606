/*
 * Binds one game to a cell of a recommendation grid, with its icon loaded by Glide, its name and
 * an optional discount label, and opens the game's detail screen on tap. initView looks up the
 * views once, and onBind fills them each time the cell is reused.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GameDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;

/**
 * 推荐：gride
 */
public class RecommendHolder extends IViewHolderImpl<GameInfo> {
    private ImageView ivIcon;
    private TextView tvName;
    private TextView gameDiscount;

    @Override
    public void initView() {
        ivIcon = findById(R.id.iv_icon);
        tvName = findById(R.id.tv_name);
        gameDiscount = findById(R.id.game_discount);
    }

    @Override
    public void onBind(GameInfo data, int position) {
        Glide.with(getContext()).load(data.getIcon()).into(ivIcon);
        tvName.setText(data.getName());
        // The label is hidden when the discount string is null, empty or exactly "0.0". Any other
        // value, such as "8.5", is shown after being formatted into R.string.game_discount.
        if (!TextUtils.isEmpty(data.getShowDisscount()) && !data.getShowDisscount().equals("0.0")) {
            gameDiscount.setVisibility(View.VISIBLE);
            gameDiscount.setText(getContext().getResources().getString(R.string.game_discount,data.getShowDisscount()));
        }else {
            gameDiscount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(GameInfo data) {
        super.onClick(data);
        // When this grid sits inside a detail screen, that screen is finished before the new one
        // opens, so tapping through recommendations replaces the detail screen instead of stacking
        // it. The cast requires the holder's context to be an Activity.
        if ((Activity)getContext() instanceof GameDetailActivity)(
                (Activity)getContext()).finish();
        Bundle bundle = new Bundle();
        bundle.putString("game_id", data.getId());
        JumpUtils.Jump2OtherActivity((Activity) getContext(), GameDetailActivity.class,bundle);
    }

    @Override
    protected int getItemLayoutId()  {
        return R.layout.item_gridview_recommend;
    }
}
