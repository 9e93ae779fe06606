/*
 * Binds one game row in a coupon list and opens that game's coupon list when tapped. onBind first
 * fills the fixed fields through initView1: name, rounded icon, player count, discount badge,
 * coupon value and count, category and size. It then resets the three tag labels and fills them
 * from a comma-separated string. initView must run before onBind, because every view that is bound
 * comes from the fields it caches.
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
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.Utils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideTool;

public class CouponHolder extends IViewHolderImpl<GameInfo> {
    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvDownloadCount;
    private TextView tvAppSize;
    private TextView gameTag1;
    private TextView gameTag2;
    private TextView gameTag3;
    private TextView tvGameDiscount;//折扣
    private TextView tvAppCatagoryname;
    private TextView tvYhqAmount;//优惠劵面值
    private TextView tvYhqNum;//优惠劵数量
    private Button btnOrderGame;//预约游戏
    private LinearLayout discountModule;
    private float imageWidth;
    private float imageHeight;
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
    }

    @Override
    public void onBind(GameInfo data, int position) {
        initView1(data);
        // All three tags are hidden first, so a recycled row never keeps tags from an earlier
        // game; only non-empty entries are made visible again.
        gameTag1.setVisibility(View.GONE);
        gameTag2.setVisibility(View.GONE);
        gameTag3.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(data.getTagsStrs())) {
            // Only the first three entries are used: "a,,c,d" shows tags 1 and 3, leaves tag 2
            // hidden and ignores "d". String.split also drops trailing empty entries.
            String[] array = data.getTagsStrs().split(",");

            int i = 0;
            for (String item : array) {
                if (i == 0) {
                    if (!TextUtils.isEmpty(item)) {
                        gameTag1.setText(item);
                        gameTag1.setVisibility(View.VISIBLE);
                    }

                } else if (i == 1) {
                    if (!TextUtils.isEmpty(item)) {
                        gameTag2.setText(item);
                        gameTag2.setVisibility(View.VISIBLE);
                    }
                } else if (i == 2) {
                    if (!TextUtils.isEmpty(item)) {
                        gameTag3.setText(item);
                        gameTag3.setVisibility(View.VISIBLE);
                    }
                }
                i++;
            }
        }
    }

    @Override
    public void onClick(GameInfo data) {
        super.onClick(data);
        Bundle bundle = new Bundle();
        // The game id travels under the key "game_id" to CouponListActivity.
        bundle.putString("game_id", data.getId());
        // The cast requires the holder's context to be an Activity.
        JumpUtils.Jump2OtherActivity((Activity) getContext(), CouponListActivity.class, bundle);

    }

    private void initView1(GameInfo data) {
        tvName.setText(data.getName());
        GlideTool.getInstance().loadImage(getContext(), data.getIcon(), ivIcon, 16);
        String strCount = Utils.parseDownCount(data.getPlayNum());
        tvDownloadCount.setText(strCount + "人在玩");
        // The badge is hidden only for an empty value or the exact string "0.0"; a value such as
        // "0" or "0.00" is still shown.
        if (!TextUtils.isEmpty(data.getShowDisscount()) && !data.getShowDisscount().equals("0.0")) {
            tvGameDiscount.setText(data.getShowDisscount());
            discountModule.setVisibility(View.VISIBLE);
        } else {
            discountModule.setVisibility(View.GONE);
        }
        // A missing coupon amount is shown as ￥0, so the text is set on both paths.
        if(!TextUtils.isEmpty(data.getYhqAmount())){
            tvYhqAmount.setText("￥" + data.getYhqAmount());
        }else{
            tvYhqAmount.setText("￥" + 0);
        }
        tvYhqNum.setText("共" + data.getYhqNum() + "张");

        // An empty category hides the label; otherwise the text goes through Utils.checkEmpty
        // before it is shown.
        if (TextUtils.isEmpty(data.getCatagoryName())) {
            tvAppCatagoryname.setVisibility(View.GONE);
        } else {
            tvAppCatagoryname.setText(Utils.checkEmpty(data.getCatagoryName()));
            tvAppCatagoryname.setVisibility(View.VISIBLE);
        }

        // The size must be numeric text, because Float.parseFloat throws on anything else. Zero or
        // negative sizes hide the label; positive ones are formatted by Utils.formatMBSize.
        if (TextUtils.isEmpty(data.getAndroidSize()) || !(Float.parseFloat(data.getAndroidSize()) > 0)) {
            tvAppSize.setVisibility(View.GONE);
        } else {
            String strSize = Utils.formatMBSize(Float.parseFloat(data.getAndroidSize()));
            tvAppSize.setText(strSize);
            tvAppSize.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_coupon;
    }

}
