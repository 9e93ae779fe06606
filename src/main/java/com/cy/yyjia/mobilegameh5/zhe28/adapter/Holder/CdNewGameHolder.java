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
import com.cy.yyjia.mobilegameh5.zhe28.adapter.CdTowGameAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.GridSpacingItemDecoration;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.SpacingItemDecoration;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideTool;

import java.util.List;

/**
 * Shows a "new games" card built from the list passed to the constructor rather than from the
 * bound item. The first game fills the large card, and every later game goes into a two-column
 * grid through CdTowGameAdapter. The card's click listener is set once in initView and reads
 * firstId, which onBind refreshes each time. The list must hold at least one game, or get(0)
 * throws.
 */
public class CdNewGameHolder extends IViewHolderImpl<GameInfo> {

    private CardView cardView;
    private ImageView gameIcon; //游戏图标
    private TextView gameName; //游戏名称
    private TextView gameDescription; //游戏描述
    private TextView gameScore; //游戏评分
    private RecyclerView recyclerView;

    private List<GameInfo> mList;
    /**
     * Id of the list's first game; written in onBind and read when the large card is tapped.
     */
    private String firstId;

    private CdTowGameAdapter mAdapter;

    public CdNewGameHolder(List<GameInfo> gameInfos) {
        mList = gameInfos;
    }

    @Override
    public void initView() {
        gameIcon = findById(R.id.game_icon);
        gameName = findById(R.id.game_name);
        gameDescription = findById(R.id.game_description);
        gameScore = findById(R.id.game_score);
        recyclerView = findById(R.id.cardview_new_game);
        cardView = findById(R.id.cd_big_game);
        cardView.setOnClickListener(view -> {
            Bundle mBundle = new Bundle();
            mBundle.putString("game_id", firstId);
            JumpUtils.Jump2OtherActivity((Activity) getContext(), GameDetailActivity.class, mBundle);
        });
    }

    @Override
    public void onBind(GameInfo data, int position) {
        GlideTool.getInstance().loadImage(getContext(), mList.get(0).getIcon(), gameIcon);
        gameName.setText(mList.get(0).getName());
        gameDescription.setText(mList.get(0).getShortDesc());
        firstId = mList.get(0).getId();
        setAdapter();
    }

    /**
     * Each call makes a new adapter; the decorations are added only on the first call.
     */
    private void setAdapter() {
        mAdapter = new CdTowGameAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 30, false, false));
            recyclerView.addItemDecoration(new SpacingItemDecoration(getContext(), 1, 12, R.color.white));
        }
        recyclerView.setAdapter(mAdapter);
        // Starts at index 1 because index 0 is the large card; a one-game list leaves the grid
        // empty.
        for (int i = 1; i < mList.size(); i++) {
            mAdapter.addItem(mList.get(i));

        }
    }

    @Override
    public void onClick(GameInfo data) {
        super.onClick(data);


    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_cardview_new_game;
    }
}
