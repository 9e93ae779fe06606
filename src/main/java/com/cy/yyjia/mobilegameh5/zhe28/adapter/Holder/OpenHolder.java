/*
 * Binds one OpenInfo into a row showing the game's icon, name, server, date and time, and an
 * optional discount badge. The button and a tap on the row both go through activityStart, which
 * opens GameDetailActivity with the entry's game id.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GameDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.OpenInfo;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideTool;

public class OpenHolder extends IViewHolderImpl<OpenInfo> {

    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvDate;
    private TextView tvServerArea;
    private Button btnCheck;
    private TextView gameDiscount;

    @Override
    public void initView() {
        ivIcon = findById(R.id.iv_icon);
        tvName = findById(R.id.tv_name);
        tvServerArea = findById(R.id.tv_server_area);
        tvDate = findById(R.id.tv_date);
        btnCheck = findById(R.id.btn_order);
        gameDiscount = findById(R.id.game_discount);
    }

    @Override
    public void onBind(OpenInfo data, int pos) {
        tvName.setText(data.getName());

        // Day and time are joined with two spaces. A null part appears as the text "null", because
        // of Java string concatenation.
        String dateStr = new String(data.getDay() + "  " + data.getTime());
        tvDate.setText(dateStr);

        tvServerArea.setText(data.getServer());

        GlideTool.getInstance().loadImage(getContext(), data.getIcon(), ivIcon, 16);

        // Reset on each bind so the button uses this entry's game id.
        btnCheck.setOnClickListener(view -> activityStart(data.getGameId()));

        // Hidden when the discount is empty or exactly "0.0". Otherwise the value is placed into
        // the game_discount string resource.
        if (!TextUtils.isEmpty(data.getShowDisscount()) && !data.getShowDisscount().equals("0.0")) {
            gameDiscount.setVisibility(View.VISIBLE);
            gameDiscount.setText(getContext().getResources().getString(R.string.game_discount, data.getShowDisscount()));
        } else {
            gameDiscount.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(OpenInfo data) {
        super.onClick(data);
        activityStart(data.getGameId());
    }

    /**
     * Shared by the button and row clicks; the cast requires the context to be an Activity.
     */
    private void activityStart(String gameId) {
        Bundle bundle = new Bundle();
        bundle.putString("game_id", gameId);
        JumpUtils.Jump2OtherActivity((Activity) getContext(), GameDetailActivity.class, bundle);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_open;
    }
}
