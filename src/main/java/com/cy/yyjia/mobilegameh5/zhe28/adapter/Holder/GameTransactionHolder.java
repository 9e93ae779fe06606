/*
 * Binds one listing for a game role offered for sale: game name and icon, listing time, a role
 * picture, role name, server, asking price and total spent. Both the row and the purchase button
 * check the stored login status when tapped. Logged-in users go to TransactionDetailActivity with
 * the listing id, and everyone else goes to LoginActivity. The role picture uses the first listing
 * image when there is one, and falls back to the game icon when there is none.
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
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.DateUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.Utils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideTool;

public class GameTransactionHolder extends IViewHolderImpl<SellSubsidiaryInfo> {
    private ImageView ivGameIcon;//游戏图标
    private TextView rtGameName;//游戏名
    private TextView rtShelvesTime;//上架时间
    private ImageView rlRoleImage;//角色图片
    private TextView rtRoleName;//玩家角色名字
    private TextView rtDistrictService;//区服
    private TextView rtRolePrice;//出售价格
    private TextView rtRoleConsumed;//玩家花费
    private Button btnPurchase;//购买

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
        ivGameIcon = findById(R.id.iv_game_icon);
    }

    /**
     * Unlike the other holders this does not call super.onClick. Login is checked at tap time, so
     * a login made after binding still counts.
     */
    @Override
    public void onClick(SellSubsidiaryInfo info) {
        if (SPModel.getLoginStatus(getContext())) {
            TransactionDetailActivity.activityStart(getContext(), info.getId());
        } else {
            JumpUtils.Jump2OtherActivity(((Activity) getContext()), LoginActivity.class);
        }
    }

    @Override
    public void onBind(SellSubsidiaryInfo info, int position) {
        rtGameName.setText(info.getGameName());
        // The dateline is passed through Utils.checkEmpty and Utils.checkValue, then parsed as
        // seconds and multiplied by 1000 to get milliseconds for DateUtils (for example 120
        // becomes 120000). Long.valueOf throws on non-numeric text.
        long dateline = Long.valueOf(Utils.checkValue(Utils.checkEmpty(info.getDateline()))) * 1000;
        rtShelvesTime.setText(DateUtils.formatTimeMonth(dateline));
        GlideTool.getInstance().loadImage(getContext(),info.getGameIcon(),ivGameIcon);
        // A null or empty picture list falls back to the game icon; otherwise only the first
        // picture is used.
        if(info.getPic()==null||info.getPic().size()<1) {
            GlideTool.getInstance().loadImage(getContext(), info.getGameIcon(), rlRoleImage,16);
        }else {
            GlideTool.getInstance().loadImage(getContext(), info.getPic().get(0), rlRoleImage,16);
        }
        rtRoleName.setText(info.getRoleName());
        rtDistrictService.setText(info.getService());
        // Both amounts are shown as received with a "¥" prefix, with no number formatting.
        rtRolePrice.setText("¥" + info.getSellMoney());
        rtRoleConsumed.setText("¥" + info.getTotalMoney());
        // Same login-gated navigation as a row tap, so the purchase button opens the detail screen
        // rather than buying directly.
        btnPurchase.setOnClickListener(v -> {
            if (SPModel.getLoginStatus(getContext())) {
                TransactionDetailActivity.activityStart(getContext(), info.getId());
            } else {
                JumpUtils.Jump2OtherActivity(((Activity) getContext()), LoginActivity.class);
            }

        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyceview_game_transaction;
    }
}
