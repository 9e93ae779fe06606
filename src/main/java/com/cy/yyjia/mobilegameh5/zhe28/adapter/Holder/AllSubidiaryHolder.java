package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.SubsidiaryBelongGameActivity;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.AllSubsidiaryInfo;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideTool;

/**
 * Row holder for one game in the full sub-account list; a tap opens that game's sub-account page.
 */
public class AllSubidiaryHolder extends IViewHolderImpl<AllSubsidiaryInfo> {

    private ImageView gameIcon; //游戏头像
    private TextView gameName; //游戏名称
    private TextView gameType; //游戏类型
    private TextView subsidiaryNum; //小号数量


    @Override
    public void initView() {
        gameIcon = findById(R.id.subsidiary_all_icon);
        gameName = findById(R.id.subsidiary_all_name);
        gameType = findById(R.id.subsidiary_all_game_type);
        subsidiaryNum = findById(R.id.subsidiary_all_number);
    }

    @Override
    public void onBind(AllSubsidiaryInfo data, int position) {
        gameName.setText(data.getName());
        // Only the type "gameweb" is labelled H5; any other value, including an empty or missing
        // one, shows APP.
        if ("gameweb".equals(data.getType())) {
            gameType.setText("H5");
        } else {
            gameType.setText("APP");
        }
        // The count is shown with the unit suffix, e.g. 3 becomes "3个小号".
        subsidiaryNum.setText(data.getAccountNum()+"个小号");
        GlideTool.getInstance().loadImage(getContext(), data.getIcon(), gameIcon, 16);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recycelview_subsidiaty_all;
    }

    @Override
    public void onClick(AllSubsidiaryInfo data) {
        super.onClick(data);
        Bundle mBundle = new Bundle();
        mBundle.putString("game_Id", data.getId());
        mBundle.putString("game_name", data.getName());
        mBundle.putString("game_icon", data.getIcon());
        mBundle.putString("game_type", data.getType());
        // The cast assumes the holder's context is an Activity. Started for a result (the sell
        // screen picking a game), the list is the selling flow and its choice comes back here.
        Activity activity = (Activity) getContext();
        mBundle.putBoolean("isSellSubsidiary", activity.getCallingActivity() != null);
        if (activity.getCallingActivity() != null) {
            activity.startActivityForResult(new Intent(activity, SubsidiaryBelongGameActivity.class).putExtras(mBundle), 1);
            return;
        }
        JumpUtils.Jump2OtherActivity(activity,SubsidiaryBelongGameActivity.class,mBundle);
    }
}
