package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GameDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.CsRecomAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.GridSpacingItemDecoration;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideTool;

import java.util.List;

/**
 * Shows a recommendation card from the constructor's list and ignores the bound item. The game at
 * index 3 fills the large card and opens its detail screen when tapped, while games 0 to 2 fill a
 * three-column grid through CsRecomAdapter. The list must hold at least four games, since indexes
 * 0 to 3 are read directly.
 */
public class CdRecommendHolder extends IViewHolderImpl<GameInfo> {

    private CardView cardView;

    private ImageView gameIcon; //游戏图标
    private TextView gameName;  //游戏名称
    private TextView gameDescription; //游戏描述
    private RecyclerView recyclerView;

    private List<GameInfo> gamelist;

    private CsRecomAdapter mAdapter;

    public CdRecommendHolder(List<GameInfo> gamelist) {
        this.gamelist = gamelist;
    }

    @Override
    public void initView() {
        gameIcon = findById(R.id.game_icon);
        gameName = findById(R.id.game_name);
        gameDescription = findById(R.id.game_description);
        recyclerView = findById(R.id.show_three_game);
        cardView = findById(R.id.cd_big_game);
        // Reads gamelist.get(3) at tap time, so the list's contents at that moment decide which
        // game opens.
        cardView.setOnClickListener(view -> {
            Bundle mBundle = new Bundle();
            mBundle.putString("game_id", gamelist.get(3).getId());
            JumpUtils.Jump2OtherActivity((Activity) getContext(), GameDetailActivity.class, mBundle);
        });
    }

    @Override
    public void onBind(GameInfo data, int position) {
        GlideTool.getInstance().loadImage(getContext(), gamelist.get(3).getIcon(), gameIcon);
        gameName.setText(gamelist.get(3).getName());
        gameDescription.setText(gamelist.get(3).getShortDesc());
        setAdapter();
    }


    @Override
    public void onClick(GameInfo data) {
        super.onClick(data);
    }

    private void setAdapter() {
        mAdapter = new CsRecomAdapter();
        // Each bind creates a new adapter; the decoration is added only on the first bind.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 30, false, false));
        }
        recyclerView.setAdapter(mAdapter);
        // Always adds exactly games 0, 1 and 2; games after index 3 never appear in this card.
        for (int i = 0; i < 3; i++) {
            mAdapter.addItem(gamelist.get(i));
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_cardview_recom_game;
    }
}
