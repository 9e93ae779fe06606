/*
 * Binds one role-for-sale listing to a trading card that shows the game name, listing time, icon,
 * role name, server, asking price and total spent. The question icon opens a TransactionTipDialog.
 * The purchase button opens TransactionDetailActivity for the listing's id when the user is logged
 * in, and LoginActivity otherwise. initView installs a purchase listener that reads the
 * sellSubsidiaryInfo field. onBind stores the bound item in that field and then installs its own
 * listener that captures the same item, so after any bind the button acts on the listing shown.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.TransactionDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SellSubsidiaryInfo;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.TransactionTipDialog;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.DateUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideTool;

/**
 * 交易页面 卡片 游戏图标 交易角色
 */
public class SellSubsidiaryHolder extends IViewHolderImpl<SellSubsidiaryInfo> {

    private TextView rtGameName;
    private TextView rtShelvesTime;
    private ImageView rlRoleImage;
    private TextView rtRoleName;
    private TextView rtDistrictService;
    private TextView rtRolePrice;
    private TextView rtRoleConsumed;
    private Button btnPurchase;
    private ImageView ivQuestion;
    /**
     * Holds the last item bound to this holder; it is null until the first onBind.
     */
    private SellSubsidiaryInfo sellSubsidiaryInfo;
    @Override
    public void initView() {
        rtGameName = findById(R.id.rt_game_name);
        rtShelvesTime = findById(R.id.rt_shelves_time);
        rlRoleImage = findById(R.id.rl_role_image);
        rtRoleName = findById(R.id.rt_role_name);
        rtDistrictService = findById(R.id.rt_district_service);
        rtRolePrice = findById(R.id.rt_role_price);
        rtRoleConsumed = findById(R.id.rt_role_consumed);
        btnPurchase = findById(R.id.btn_purchase);
        ivQuestion = findById(R.id.iv_question);
        ivQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the holder's context to be an Activity.
                TransactionTipDialog transactionTipDialog = new TransactionTipDialog((Activity) getContext());
                transactionTipDialog.show();
            }
        });
        btnPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPModel.getLoginStatus(getContext())) {
                    TransactionDetailActivity.activityStart(getContext(), sellSubsidiaryInfo.getId());
                } else {
                    JumpUtils.Jump2OtherActivity((Activity) getContext(), LoginActivity.class);
                }
            }
        });
    }

    @Override
    public void onBind(SellSubsidiaryInfo data, int position) {
        sellSubsidiaryInfo = data;
        rtGameName.setText(data.getGameName());
        // The dateline is passed to DateUtils.formatDates unchanged, and the result is inserted
        // into R.string.update_subsidiary_time.
        rtShelvesTime.setText(getContext().getResources().getString(R.string.update_subsidiary_time, DateUtils.formatDates(data.getDateline())));
        GlideTool.getInstance().loadImage(
                getContext(),data.getGameIcon(),rlRoleImage,16);
        rtRoleName.setText(data.getProductName());
        rtDistrictService.setText(data.getService());
        // Prices are shown as strings prefixed with "¥", so a sellMoney of "30" appears as "¥30".
        rtRolePrice.setText("¥" + data.getSellMoney());
        rtRoleConsumed.setText("¥" + data.getTotalMoney());
        // This replaces the listener set in initView and uses the bound data directly instead of
        // the field.
        btnPurchase.setOnClickListener(v -> {
            if (SPModel.getLoginStatus(getContext())) {
                TransactionDetailActivity.activityStart(getContext(), data.getId());
            } else {
                JumpUtils.Jump2OtherActivity((Activity) getContext(), LoginActivity.class);
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_role_transaction;
    }
}
