/*
 * Shows recommended games in a list view, each row with an icon, a name and a category, and opens
 * that game's detail screen on tap. The row for each position is built once and cached in viewMap.
 * Later getView calls for that position return the same view and ignore the recycled view passed
 * in.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GameDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchRecommendAdapter extends BaseAdapter {

    private List<GameInfo> list = new ArrayList<>();
    private Context context;
    /**
     * Keyed by position, and entries are never removed, so after the list changes, existing
     * positions keep their old rows.
     */
    private HashMap<Integer, View> viewMap;

    public SearchRecommendAdapter(Context context, List<GameInfo> list) {
        // A null list becomes an empty list, so getCount returns 0 instead of throwing.
        if (list == null) {
            this.list = new ArrayList<>();
        } else {
            this.list = list;
        }
        this.context = context;
        viewMap = new HashMap<>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // The icon, name and category are set only when a row is first built; a cached row keeps
        // what it showed at that time.
        if (viewMap.containsKey(position) && viewMap.get(position) != null) {
            view = viewMap.get(position);
        } else {
            view = View.inflate(context, R.layout.item_recommend_game, null);
            TextView tvName = view.findViewById(R.id.tv_name);
            ImageView ivIcon = view.findViewById(R.id.iv_icon);
            TextView tvCategoryName = view.findViewById(R.id.tv_catagory_name);

            GlideTool.getInstance().loadImage(context, list.get(position).getIcon(), ivIcon, 16);
            tvName.setText(list.get(position).getName() + "");
            tvCategoryName.setText(list.get(position).getCatagoryName());
            viewMap.put(position, view);
        }
        // The listener is set on every call and reads the game at this position when clicked; the
        // context must be an Activity.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("game_id", list.get(position).getId());
                JumpUtils.Jump2OtherActivity((Activity) context, GameDetailActivity.class, bundle);
            }
        });
        return view;
    }
}
