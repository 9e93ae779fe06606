/*
 * Binds a GameInfo into a game row. Optional parts (category, size and discount) are hidden when
 * the data lacks them. The checkbox's visibility and mark come from string flags on the item, and
 * toggling it writes the mark back into that item. A tap on the row opens GameDetailActivity for
 * the game's id.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GameDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.Utils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideTool;

/**
 * A game row of the favourites and played lists: icon, name, players, category, size and discount,
 * plus a checkbox shown in the favourites' delete mode that marks the game for deletion.
 */
public class MyCollectionHolder extends IViewHolderImpl<GameInfo> {

    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvDownloadCount;
    private TextView tvAppSize;
    private TextView tvAppSort;
    private LinearLayout discountModule;
    private TextView gameDiscount;
    private CheckBox checkBox;

    private String userLayout;

    public MyCollectionHolder(String userLayout) {
        this.userLayout = userLayout;
    }

    @Override
    public void initView() {
        ivIcon = findById(R.id.iv_icon);
        tvName = findById(R.id.tv_name);
        tvDownloadCount = findById(R.id.tv_download_count);
        tvAppSize = findById(R.id.tv_app_size);
        tvAppSort = findById(R.id.tv_app_sort);
        discountModule = findById(R.id.discount_module);
        gameDiscount = findById(R.id.game_discount);
        checkBox = findById(R.id.checkbox);
    }

    @Override
    public void onBind(final GameInfo data, int position) {
        tvName.setText(data.getName());
        GlideTool.getInstance().loadImage(getContext(), data.getIcon(), ivIcon, 16);
        tvDownloadCount.setText(Utils.parseDownCount(data.getPlayNum()) + "人在玩");
        // Each optional view sets its visibility in both branches, so a reused row never keeps the
        // previous game's category shown.
        if (TextUtils.isEmpty(data.getCatagoryName())) {
            tvAppSort.setVisibility(View.GONE);
        } else {
            tvAppSort.setText(data.getCatagoryName());
            tvAppSort.setVisibility(View.VISIBLE);
        }
        // Size shows only when the string parses to a positive number: "" or "0" hides it, while
        // "125.5" goes through Utils.formatMBSize.
        if (!TextUtils.isEmpty(data.getAndroidSize()) && Float.parseFloat(data.getAndroidSize()) > 0) {
            tvAppSize.setText(Utils.formatMBSize(Float.parseFloat(data.getAndroidSize())));
            tvAppSize.setVisibility(View.VISIBLE);
        } else {
            tvAppSize.setVisibility(View.GONE);
        }
        // The exact string "0.0" means no discount; any other non-empty value, such as "9.5",
        // fills the game_discount format and shows the badge.
        if (!TextUtils.isEmpty(data.getShowDisscount()) && !data.getShowDisscount().equals("0.0")) {
            discountModule.setVisibility(View.VISIBLE);
            gameDiscount.setText(getContext().getString(R.string.game_discount, data.getShowDisscount()));
        } else {
            discountModule.setVisibility(View.GONE);
        }
        // The listener goes before the state is set, so a reused row does not write its old
        // game's mark onto this one.
        checkBox.setOnCheckedChangeListener(null);
        // Flags are strings: only "true" counts, so null or any other value hides the box and
        // leaves it unchecked.
        checkBox.setVisibility("true".equals(data.getIsShowCheckBox()) ? View.VISIBLE : View.GONE);
        checkBox.setChecked("true".equals(data.getIsCheck()));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The mark goes into the item rather than the view, so it survives recycling and
                // checked games can be collected from the list data.
                data.setIsCheck(isChecked ? "true" : "false");
            }
        });
    }

    @Override
    public void onClick(GameInfo data) {
        super.onClick(data);
        Bundle bundle = new Bundle();
        bundle.putString("game_id", data.getId());
        // getContext is cast to Activity for the jump, so the row must be inflated from an
        // activity context; the id travels under "game_id".
        JumpUtils.Jump2OtherActivity((Activity) getContext(), GameDetailActivity.class, bundle);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_my_collection;
    }
}
