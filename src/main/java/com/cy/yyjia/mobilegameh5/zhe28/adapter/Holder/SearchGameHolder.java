/*
 * Binds one game to a search-result row. The row shows the name, a rounded icon, the player count,
 * the discount, the coupon amount and count, a server-opening tip, the roles for sale, the
 * category, the package size, up to three tags and a download or start button. onBind first fills
 * the fixed fields through initView1 and then resets and refills the tag views. Because rows are
 * recycled, each of these views is set or hidden on every bind so no value from a previous game
 * remains. Tapping the row or the button opens GameDetailActivity with the id under "game_id", and
 * the coupon strip opens CouponListActivity with the same key.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.CouponListActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GameDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.Utils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideTool;

public class SearchGameHolder extends IViewHolderImpl<GameInfo> {
    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvDownloadCount;
    private TextView tvAppSize;
    private TextView tvAppCatagoryname;
    private Button btnDownload;
    private TextView gameTag1;
    private TextView gameTag2;
    private TextView gameTag3;
    private TextView tvGameDiscount;
    private LinearLayout discountModule;
    private LinearLayout llGetcoupon;
    private TextView tvYhqNum;
    private TextView tvSellRoleNum;
    private TextView tvOpenserverTime;
    private TextView tvYhqAmount;

    private float imageHeight;
    private float imageWidth;


    @Override
    public void initView() {
        ivIcon = findById(R.id.iv_icon);
        tvName = findById(R.id.tv_name);
        tvDownloadCount = findById(R.id.tv_download_count);
        tvAppSize = findById(R.id.tv_app_size);
        gameTag1 = findById(R.id.game_tag1);
        gameTag2 = findById(R.id.game_tag2);
        gameTag3 = findById(R.id.game_tag3);
        tvGameDiscount = findById(R.id.game_discount);
        tvAppCatagoryname = findById(R.id.tv_app_catagoryname);
        tvYhqAmount = findById(R.id.tv_yhq_amount);
        tvYhqNum = findById(R.id.tv_yhq_num);
        discountModule = findById(R.id.discount_module);
        llGetcoupon = findById(R.id.ll_getcoupon);
        tvSellRoleNum = findById(R.id.tv_sell_role_num);
        tvOpenserverTime = findById(R.id.tv_openserver_time);
        btnDownload = findById(R.id.btn_download);
    }

    @Override
    public void onBind(GameInfo data, int position) {
        initView1(data);
        // All three tags are hidden first, so a game with fewer tags than the row's previous game
        // shows only its own.
        gameTag1.setVisibility(View.GONE);
        gameTag2.setVisibility(View.GONE);
        gameTag3.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(data.getTagsStrs())) {
            // Only the first three comma-separated entries are used, and an empty entry leaves its
            // slot hidden. For example, "hot,,new" shows tag1 "hot", hides tag2 and shows tag3
            // "new". String.split drops trailing empty entries.
            String[] split = data.getTagsStrs().split(",");
            int i = 0;
            for (String str : split
            ) {
                if (i == 0 && !TextUtils.isEmpty(str)) {
                    gameTag1.setText(str);
                    gameTag1.setVisibility(View.VISIBLE);
                } else if (i == 1 && !TextUtils.isEmpty(str)) {
                    gameTag2.setText(str);
                    gameTag2.setVisibility(View.VISIBLE);
                } else if (i == 2 && !TextUtils.isEmpty(str)) {
                    gameTag3.setText(str);
                    gameTag3.setVisibility(View.VISIBLE);
                }
                i++;
            }
        }
    }

    @Override
    public void onClick(GameInfo data) {
        super.onClick(data);
        Bundle bundle = new Bundle();
        bundle.putString("game_id", data.getId());
        JumpUtils.Jump2OtherActivity((Activity) getContext(), GameDetailActivity.class, bundle);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_searchgame;
    }

    private void initView1(GameInfo data) {
        tvName.setText(data.getName());
        GlideTool.getInstance().loadImage(getContext(), data.getIcon(), ivIcon, 16);
        tvDownloadCount.setText(Utils.parseDownCount(data.getPlayNum()) + "人在玩");
        // The discount block is shown unless the value is null, empty, "0.0" or "0".
        if (!TextUtils.isEmpty(data.getShowDisscount()) && !data.getShowDisscount().equals("0.0") && !data.getShowDisscount().equals("0")) {
            tvGameDiscount.setText(data.getShowDisscount());
            discountModule.setVisibility(View.VISIBLE);
        } else {
            discountModule.setVisibility(View.GONE);
        }
        // With no coupon amount, or an amount of "0", the strip is hidden, but the amount text is
        // still reset to "￥0" so a recycled row never shows an old figure.
        if (!TextUtils.isEmpty(data.getYhqAmount()) && !data.getYhqAmount().equals("0")) {
            tvYhqAmount.setText("￥" + data.getYhqAmount());
            llGetcoupon.setVisibility(View.VISIBLE);
        } else {
            llGetcoupon.setVisibility(View.GONE);
            tvYhqAmount.setText("￥0");
        }
        if (!TextUtils.isEmpty(data.getServiceTips())) {
            tvOpenserverTime.setText(data.getServiceTips());
        } else {
            tvOpenserverTime.setText("暂无开服信息");
        }
        if (!TextUtils.isEmpty(data.getRoleSellCount())) {
            tvSellRoleNum.setText(data.getRoleSellCount() + "个角色在出售");
        } else {
            tvSellRoleNum.setText("暂无角色出售");
        }
        tvYhqNum.setText("共" + data.getYhqNum() + "张");
        if (TextUtils.isEmpty(data.getCatagoryName())) {
            tvAppCatagoryname.setVisibility(View.GONE);
        } else {
            tvAppCatagoryname.setText(Utils.checkEmpty(data.getCatagoryName()));
            tvAppCatagoryname.setVisibility(View.VISIBLE);
        }
        // A size string that is not a number makes Float.parseFloat throw NumberFormatException. A
        // value of zero or less hides the size.
        if (!TextUtils.isEmpty(data.getAndroidSize()) && Float.parseFloat(data.getAndroidSize()) > 0) {
            tvAppSize.setText(Utils.formatMBSize(Float.parseFloat(data.getAndroidSize())));
            tvAppSize.setVisibility(View.VISIBLE);

        } else {
            tvAppSize.setVisibility(View.GONE);
        }

        // This listener is created on every bind and captures this bind's data, so a tap always
        // uses the game currently shown.
        llGetcoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("game_id", data.getId());
                JumpUtils.Jump2OtherActivity((Activity) getContext(), CouponListActivity.class, bundle);
            }
        });

        // The button reads download only for a game of type "gameapp" whose Android package is not
        // installed. Every other game reads start, and both cases lead to the detail screen.
        if (!TextUtils.isEmpty(data.getType()) && data.getType().equals("gameapp") && !Utils.isInstallApp(getContext(), data.getAndroidPackage())) {
            btnDownload.setText(R.string.status_download);
        } else {
            btnDownload.setText(R.string.status_start);
        }
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("game_id", data.getId());
                JumpUtils.Jump2OtherActivity((Activity) getContext(), GameDetailActivity.class, bundle);
            }
        });
    }
}
