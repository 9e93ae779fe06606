/*
 * Binds one row of a list of games open for reservation and lets a logged-in user reserve the game
 * from the row's button. onBind fills the text fields and reservation state through initView1,
 * then shows up to three tags. It then attaches a button listener that sends the reservation
 * request, or opens the login screen when the user is not logged in. A successful request disables
 * the button and relabels it as reserved. Tapping elsewhere on the row opens the game's detail
 * screen.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GameDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeMsgResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.Utils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideTool;

public class OrderGameHolder extends IViewHolderImpl<GameInfo> {

    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvDownloadCount;
    private TextView tvAppSize;
    private TextView tvAppSort;
    private Context mContext;
    private TextView gameTag1;
    private TextView gameTag2;
    private TextView gameTag3;
    private Button btnOrderGame;
    /**
     * The button's label as defined in the layout, used to restore rows that were shown as
     * reserved before being recycled.
     */
    private CharSequence orderLabel;
    private TextView tvDaytime;
    private float imageHeight;
    private float imageWidth;

    @Override
    public void initView() {
        mContext = getContext();
        ivIcon = findById(R.id.iv_icon);
        tvName = findById(R.id.tv_name);
        tvDownloadCount = findById(R.id.tv_download_count);
        tvAppSize = findById(R.id.tv_app_size);
        tvAppSort = findById(R.id.tv_app_sort);
        btnOrderGame = findById(R.id.btn_order);
        // Read right after lookup, before any bind can change the text, so it holds the layout's
        // own label.
        orderLabel = btnOrderGame.getText();
        gameTag1 = findById(R.id.game_tag1);
        gameTag2 = findById(R.id.game_tag2);
        gameTag3 = findById(R.id.game_tag3);
        tvDaytime=findById(R.id.tv_daytime);
    }

    @Override
    public void onBind(GameInfo data, int pos) {
        initView1(data);
        String tagsStrs = data.getTagsStrs();
        // Only non-empty entries fill the three tag slots in order; for example, "a,,b,c,d" shows
        // a, b and c. getTagsStrs must not be null here.
        String[] tags=tagsStrs.split(",");
        gameTag1.setVisibility(View.GONE);
        gameTag2.setVisibility(View.GONE);
        gameTag3.setVisibility(View.GONE);
        int size=0;
        for (String s:tags){
            if (size==0&&!TextUtils.isEmpty(s)){
                gameTag1.setText(s);
                gameTag1.setVisibility(View.VISIBLE);
                size++;
            }else if (size==1&&!TextUtils.isEmpty(s)){
                gameTag2.setText(s);
                gameTag2.setVisibility(View.VISIBLE);
                size++;
            }else if (size==2&&!TextUtils.isEmpty(s)){
                gameTag3.setText(s);
                gameTag3.setVisibility(View.VISIBLE);
                size++;
            }

        }
        // The listener is replaced on every bind, so it always acts on the game currently shown in
        // this row.
        btnOrderGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPModel.getLoginStatus(mContext)) {
                    orderGame(data);
                } else {
                    JumpUtils.Jump2OtherActivity((Activity) getContext(), LoginActivity.class);
                }
            }
        });
    }

    @Override
    public void onClick(GameInfo data) {
        super.onClick(data);
        //跳游戏的详情
        Bundle bundle = new Bundle();
        // Opens GameDetailActivity with the game's getId value under "game_id"; the cast requires
        // the context to be an Activity.
        bundle.putString("game_id", data.getId());
        JumpUtils.Jump2OtherActivity((Activity) getContext(), GameDetailActivity.class, bundle);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_order_game;
    }

    //预约游戏
    private void orderGame(final GameInfo data) {
        // Sends an "add" reservation with the stored user id and the game id. On success the
        // button is disabled, relabelled and a toast shows the server's message. onError does
        // nothing, so the button stays as it was.
        HttpModel.getOrderGame(mContext, "add", SPModel.getUserId(mContext), data.getId(), new CodeMsgResult() {
            @Override
            public void onSuccess(String msg) {
                btnOrderGame.setEnabled(false);
                btnOrderGame.setText(mContext.getResources().getString(R.string.already_order_game));

                ToastUtils.showShortToast(mContext, msg);
            }

            @Override
            public void onError(int error, String msg, Exception e) {

            }
        });


    }

    private void initView1(GameInfo data){
        tvName.setText(data.getName());
        GlideTool.getInstance().loadImage(getContext(), data.getIcon(), ivIcon, 16);
        tvDownloadCount.setText(Utils.parseDownCount(data.getPlayNum()) + "人在玩");
        // The day text is shown when present and hidden otherwise, so recycled rows never keep
        // another game's day.
        if (!TextUtils.isEmpty(data.getDay())) {
            tvDaytime.setText(data.getDay());
            tvDaytime.setVisibility(View.VISIBLE);
        }else {
            tvDaytime.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(data.getCatagoryName())) {
            tvAppSort.setVisibility(View.GONE);
        } else {
            tvAppSort.setText(Utils.checkEmpty(data.getCatagoryName()));
            tvAppSort.setVisibility(View.VISIBLE);
        }
        // Size is shown when it parses to a number above zero. A non-numeric string makes
        // Float.parseFloat throw NumberFormatException.
        if (!TextUtils.isEmpty(data.getAndroidSize()) && Float.parseFloat(data.getAndroidSize()) > 0) {
            tvAppSize.setText(Utils.formatMBSize(Float.parseFloat(data.getAndroidSize())));
            tvAppSize.setVisibility(View.VISIBLE);
        } else {
            // Missing or non-positive sizes are replaced by "3" in the bean itself, so later
            // readers of this GameInfo also see "3". The row then shows that value formatted as
            // MB.
            data.setAndroidSize("3");
            tvAppSize.setText(Utils.formatMBSize(Float.parseFloat(data.getAndroidSize())));
            tvAppSize.setVisibility(View.VISIBLE);
        }
        // Only the exact string "true" marks a game as already reserved; otherwise the button
        // is enabled with its original label.
        if ("true".equals(data.getIsOrder())) {
            btnOrderGame.setEnabled(false);
            btnOrderGame.setText(mContext.getResources().getString(R.string.already_order_game));
        } else {
            btnOrderGame.setEnabled(true);
            btnOrderGame.setText(orderLabel);
        }
    }
}
