/*
 * Shows a single header row holding the first three ranked games from a list: an icon, a name, an
 * optional discount label, and a tap on each icon that opens that game's detail screen. The list
 * is held by reference and changed through clearData and addData, and only addData tells the
 * RecyclerView to redraw. getItemCount always reports one row. The row is filled only once the
 * list holds at least three games, so with fewer entries the header keeps whatever its layout
 * shows.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GameDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideTool;

import java.util.ArrayList;
import java.util.List;

public class RankHeadAdapter extends RecyclerView.Adapter<RankHeadAdapter.HeadHolder>{

    private Context mContext;
    private List<GameInfo> list;

    public RankHeadAdapter(Context context, List<GameInfo> list) {
        this.mContext = context;
        // A null list is replaced by a new empty ArrayList so clearData and addData need no null
        // checks; a non-null list is kept by reference, so the caller's later changes to it show
        // up here.
        if (list == null)
            this.list = new ArrayList<>();
        else
            this.list = list;
    }

    @Override
    public HeadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.head_rank_view, parent, false);
        return new HeadHolder(view);
    }

    @Override
    public void onBindViewHolder(HeadHolder holder, int position) {
        // Three entries are needed because indexes 0 to 2 are read; with two or fewer nothing is
        // bound, and any entries after the third are ignored.
        if (list != null && list.size() > 2) {
            GlideTool.getInstance().loadImage(mContext, list.get(0).getIcon(), holder.ivIcon1, 16);
            GlideTool.getInstance().loadImage(mContext, list.get(1).getIcon(), holder.ivIcon2, 16);
            GlideTool.getInstance().loadImage(mContext, list.get(2).getIcon(), holder.ivIcon3, 16);

            holder.tvName1.setText(list.get(0).getName());
            holder.tvName2.setText(list.get(1).getName());
            holder.tvName3.setText(list.get(2).getName());

            showDiscount(list.get(0).getShowDisscount(), holder.discount1);
            showDiscount(list.get(1).getShowDisscount(), holder.discount2);
            showDiscount(list.get(2).getShowDisscount(), holder.discount3);

            activityStart(holder.ivIcon1, list.get(0).getId());
            activityStart(holder.ivIcon2, list.get(1).getId());
            activityStart(holder.ivIcon3, list.get(2).getId());
        }
    }

    @Override
    public int getItemCount() {
        // There is always exactly one header row, whatever the list size.
        return 1;
    }

    public void clearData() {
        // Does not notify the adapter, so the screen changes only on the next addData or another
        // refresh.
        list.clear();
    }

    public void addData(GameInfo info) {
        list.add(info);
        notifyDataSetChanged();
    }

    class HeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon1)
        ImageView ivIcon1;
        @BindView(R.id.iv_icon2)
        ImageView ivIcon2;
        @BindView(R.id.iv_icon3)
        ImageView ivIcon3;
        @BindView(R.id.tv_name1)
        TextView tvName1;
        @BindView(R.id.tv_name2)
        TextView tvName2;
        @BindView(R.id.tv_name3)
        TextView tvName3;
        @BindView(R.id.game_discount1)
        TextView discount1;
        @BindView(R.id.game_discount2)
        TextView discount2;
        @BindView(R.id.game_discount3)
        TextView discount3;

        public HeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void showDiscount(String disscount, TextView textView) {
        // Hides the label when the value is null, empty or exactly "0.0"; a value such as "0" or
        // "0.00" is still shown.
        if (!TextUtils.isEmpty(disscount) && !disscount.equals("0.0")) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(mContext.getResources().getString(R.string.game_discount, disscount));  // 设置折扣数值
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    // 跳转游戏详情
    private void activityStart(ImageView imageView, final String id) {
        // The game id is captured for each icon at bind time, and the context must be an Activity
        // because it is cast for the jump.
        imageView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("game_id", id);
            JumpUtils.Jump2OtherActivity((Activity) mContext, GameDetailActivity.class, bundle);
        });
    }
}
