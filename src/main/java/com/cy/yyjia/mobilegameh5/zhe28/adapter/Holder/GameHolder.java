/*
 * Binds one game row: icon, name, play count, optional size, category and discount labels, and a
 * short description. The type string given to the constructor sets the mode. On "sort" lists the
 * category is hidden. On "collection" and "played" lists a visible check button opens the game's
 * detail screen; in every other mode the button is hidden. Tapping the row also opens
 * GameDetailActivity with the game id.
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
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.Utils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideTool;

public class GameHolder extends IViewHolderImpl<GameInfo> {
    private ImageView ivIcon;
    private TextView tvName, tvDownloadCount, tvAppSize, tvAppSort;
    private TextView tvCompany;
    private Button btnDownload;
    /**
     * Compared with equals() on every bind, so it must not be null.
     */
    private String type;
    private TextView gameDiscount;

    public GameHolder(String type) {
        this.type = type;
    }

    @Override
    public void initView() {
        ivIcon = (ImageView) findById(R.id.iv_icon);
        tvName = (TextView) findById(R.id.tv_name);
        btnDownload = (Button) findById(R.id.btn_order);
        tvAppSort = (TextView) findById(R.id.tv_app_sort);
        tvCompany = findById(R.id.tv_company);
        tvAppSize = findById(R.id.tv_app_size);

        tvDownloadCount = (TextView) findById(R.id.tv_download_count);
        gameDiscount=findById(R.id.game_discount);
    }

    @Override
    public void onBind(final GameInfo data, int position) {
        GlideTool.getInstance().loadImage(getContext(), data.getIcon(), ivIcon,16);
        tvName.setText(data.getName());
        // Play count goes through Utils.parseDownCount, and "人" is appended.
        tvDownloadCount.setText(Utils.parseDownCount(data.getPlayNum()) + "人");
        // The && makes parseFloat run only on non-empty text, but non-numeric text still throws. A
        // size of "0" or below hides the label, and "12.5" is formatted by Utils.formatMBSize.
        if (!TextUtils.isEmpty(data.getAndroidSize()) && Float.parseFloat(data.getAndroidSize()) > 0) {
            tvAppSize.setText(Utils.formatMBSize(Float.parseFloat(data.getAndroidSize())));
            tvAppSize.setVisibility(View.VISIBLE);
        } else {
            tvAppSize.setVisibility(View.GONE);
        }
        // Category is shown only when present and the list is not the "sort" mode.
        if (!TextUtils.isEmpty(data.getCatagoryName()) && !type.equals("sort")) {
            tvAppSort.setText(Utils.checkEmpty(data.getCatagoryName()));
            tvAppSort.setVisibility(View.VISIBLE);
        } else {
            tvAppSort.setVisibility(View.GONE);
        }
        // Hidden when empty or exactly the string "0.0"; any other value, for example "8.5", is
        // put into the game_discount string resource.
        if(TextUtils.isEmpty(data.getShowDisscount())||data.getShowDisscount().equals("0.0")) {
            gameDiscount.setVisibility(View.GONE);
        }else {
            gameDiscount.setVisibility(View.VISIBLE);
            gameDiscount.setText(getContext().getResources().getString(R.string.game_discount, data.getShowDisscount()));
        }
        tvCompany.setText(data.getShortDesc());

        // Only these two modes show the button, and its click does the same thing as a row click.
        if (type.equals("collection") || type.equals("played")) {
            btnDownload.setText(R.string.check);
            btnDownload.setVisibility(View.VISIBLE);
            btnDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("game_id", data.getId());
                    JumpUtils.Jump2OtherActivity((Activity) getContext(), GameDetailActivity.class, bundle);
                }
            });
        } else {
            // The label is chosen by the game's type ("gameapp" means download, anything else
            // means start), even though the button is hidden just below.
            if(!TextUtils.isEmpty(data.getType())&&data.getType().equals("gameapp")){
                btnDownload.setText(R.string.status_download);
            }else {
                btnDownload.setText(R.string.status_start);
            }
            btnDownload.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(GameInfo info) {
        // The same navigation as the check button: GameDetailActivity with "game_id".
        super.onClick(info);
        Bundle bundle = new Bundle();
        bundle.putString("game_id", info.getId());
        JumpUtils.Jump2OtherActivity((Activity) getContext(), GameDetailActivity.class, bundle);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_game;
    }
}
