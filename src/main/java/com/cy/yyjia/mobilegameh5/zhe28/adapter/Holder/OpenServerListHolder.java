/*
 * Binds one time slot of an open-server schedule: a heading built from the day and time, and a
 * nested vertical list of the games in that slot. The slot's game list is written to JSON and
 * parsed back as GameInfo objects. The result is handed to a single OpenServerGameListAdapter,
 * which initView creates per holder and every bind reuses.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.OpenServerGameListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.bean.OpenServerInfo;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.LogUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.SpacingItemDecoration;

import java.util.List;

public class OpenServerListHolder extends IViewHolderImpl<OpenServerInfo> {
    private TextView tvOpenserverDaytime;
    private RecyclerView itemRecyclerView;
    private Context mContext;
    private OpenServerGameListAdapter openServerGameListAdapter;
    @Override
    public void initView() {
        mContext = getContext();
        tvOpenserverDaytime = findById(R.id.tv_openserver_daytime);
        itemRecyclerView = findById(R.id.item_recyclerView);
        // With nested scrolling off, scroll gestures go to the enclosing list rather than to this
        // inner one.
        itemRecyclerView.setNestedScrollingEnabled(false);
        // Created once per holder and reused for every slot this holder binds, instead of being
        // rebuilt on each bind.
        openServerGameListAdapter=new OpenServerGameListAdapter("MainPageModuleFragment5144");
    }

    @Override
    public void onBind(OpenServerInfo data, int pos) {
        initView1(data);
    }

    @Override
    public void onClick(OpenServerInfo data) {
        super.onClick(data);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_openserver_list;
    }

    private void initView1(OpenServerInfo data){
        if (!TextUtils.isEmpty(data.getDay())) {
            // The day, when present, is joined to the time with no separator; without a day only
            // the time is shown.
            tvOpenserverDaytime.setText(data.getDay()+data.getDaytime());
        }else {
            tvOpenserverDaytime.setText(data.getDaytime());
        }
        // The JSON round trip converts whatever element type getList returns into GameInfo objects
        // for the adapter.
        String dataString = JsonUtils.BeanToJson(data.getList());

        LogUtils.E("OpenServerListHolder initView1 "+dataString);
        List<GameInfo> gameInfo = JsonUtils.jsonToList(dataString, GameInfo.class);

        // A null or empty parse result leaves the nested list untouched.
        if (gameInfo!=null&&gameInfo.size()>0){

            // These calls run on every bind, but the spacing decoration is added only once;
            // refreshItem replaces the same adapter's rows with this day's games.
            itemRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            itemRecyclerView.setAdapter(openServerGameListAdapter);
            if (itemRecyclerView.getItemDecorationCount() == 0) {
                itemRecyclerView.addItemDecoration(new SpacingItemDecoration(mContext,1,0,R.color.spacing_line_thick));
            }

            openServerGameListAdapter.refreshItem(gameInfo);
        }
    }
}
