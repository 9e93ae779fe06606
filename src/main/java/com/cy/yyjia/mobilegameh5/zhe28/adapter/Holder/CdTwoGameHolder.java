package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GameDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideTool;

/**
 * Binds one game as a card with its icon, name and short description, and opens GameDetailActivity
 * with that game's id when the row is clicked.
 */
public class CdTwoGameHolder extends IViewHolderImpl<GameInfo> {


    private ImageView gameIcon; //游戏图标
    private TextView gameDescription; //游戏描述
    private TextView gameName; //游戏名称
    private TextView gameScore; //游戏评分

    @Override
    public void initView() {
        gameIcon = findById(R.id.game_icon);
        gameDescription = findById(R.id.game_description);
        gameName = findById(R.id.game_name);
        gameScore = findById(R.id.game_score);
    }

    @Override
    public void onBind(GameInfo data, int position) {
        GlideTool.getInstance().loadImage(getContext(), data.getIcon(), gameIcon);
        gameName.setText(data.getName());
        gameDescription.setText(data.getShortDesc());
    }

    @Override
    public void onClick(GameInfo data) {
        super.onClick(data);
        Bundle mBundle = new Bundle();
        mBundle.putString("game_id", data.getId());
        JumpUtils.Jump2OtherActivity((Activity) getContext(),GameDetailActivity.class,mBundle);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_cardview_seperate_game;
    }
}
