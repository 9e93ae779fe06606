/*
 * Binds one group of new games into a row: a heading built from the group's day and time text,
 * plus a nested vertical list of that group's games. The group's list is serialized to JSON and
 * parsed back as GameInfo items. These are then given to a single NewGameListAdapter that initView
 * creates once and reuses across binds. Nested scrolling is turned off so the inner list moves
 * with the outer list rather than scrolling by itself.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.NewGameListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.bean.NewGameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.LogUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class NewGameHolder extends IViewHolderImpl<NewGameInfo> {

    private RecyclerView itemRecyclerView;
    private Context mContext;
    /**
     * One adapter per holder, reused on every bind; refreshItem swaps its rows.
     */
    private NewGameListAdapter newGameListAdapter;

    private TextView tvOpenserverDaytime;

    @Override
    public void initView() {
        mContext = getContext();
        tvOpenserverDaytime = findById(R.id.tv_openserver_daytime);
        itemRecyclerView = findById(R.id.item_recyclerView);
        // Turned off so the inner list's scrolling is not passed up to the outer list.
        itemRecyclerView.setNestedScrollingEnabled(false);
        newGameListAdapter=new NewGameListAdapter("MainPageModuleFragment5144");
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_newgame_list;
    }

    @Override
    public void onBind(NewGameInfo o, int i) {
        initView1(o);
    }

    @Override
    public void onClick(NewGameInfo newGameInfo) {
        super.onClick(newGameInfo);

    }

    private void  initView1(NewGameInfo tmpOpenServerInfo){

        // With an empty day only the daytime text is shown; otherwise the two strings are joined
        // with no separator.
        if (!TextUtils.isEmpty(tmpOpenServerInfo.getDay())){
            tvOpenserverDaytime.setText(tmpOpenServerInfo.getDay()+tmpOpenServerInfo.getDaytime());
        }else{
            tvOpenserverDaytime.setText(tmpOpenServerInfo.getDaytime());
        }
        // A JSON round trip turns whatever element type getList returns into GameInfo objects.
        // Fields that do not match GameInfo are dropped or left unset by the parser.
        String dataList = JsonUtils.BeanToJson(tmpOpenServerInfo.getList());
        LogUtils.E("OpenServerListHolder initView1 " + dataList);
        List<GameInfo> beans = JsonUtils.jsonToList(dataList, GameInfo.class);
        // An empty or unparseable list clears the adapter's rows and returns early. The layout
        // manager and decoration from an earlier bind are then left untouched.
        if (beans == null || beans.size() <= 0) {
            newGameListAdapter.refreshItem(new ArrayList<GameInfo>());
            return;
        }

        // A fresh layout manager and the same adapter are attached on every non-empty bind,
        // replacing any from the previous group.
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        itemRecyclerView.setAdapter(newGameListAdapter);
        // The decoration is added only once per holder; refreshItem
        // replaces the reused adapter's rows with this group's games.
        if (itemRecyclerView.getItemDecorationCount() == 0) {
            itemRecyclerView.addItemDecoration(new SpacingItemDecoration(mContext,1,1, R.color.spacing_line_thick));
        }
        newGameListAdapter.refreshItem(beans);
    }
}
