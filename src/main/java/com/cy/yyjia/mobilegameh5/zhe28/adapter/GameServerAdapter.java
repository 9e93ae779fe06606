/*
 * Supplies server-opening rows from a list of OpenInfo to an AdapterView. Count, item and id all
 * come directly from that list and position. getView inflates item_gameserver for each row and
 * writes the server name and the formatted start time.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.bean.OpenInfo;
import com.cy.yyjia.mobilegameh5.zhe28.utils.DateUtils;

import java.util.List;

/**
 * 游戏详情开服
 */

public class GameServerAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Kept by reference, so a null list makes getCount throw.
     */
    private List<OpenInfo> list;

    public GameServerAdapter(Context context, List<OpenInfo> list) {
        this.mContext=context;
        this.list=list;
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
        // The id is just the position, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view=View.inflate(mContext, R.layout.item_gameserver,null);
        TextView tvsever_name=(TextView)view.findViewById(R.id.tv_serverName);
        TextView tvsever_time=(TextView)view.findViewById(R.id.tv_serverTime);
        // The server name is framed by dashes; a server named S1 shows as -S1-.
        tvsever_name.setText("-"+list.get(position).getServer()+"-");
        // Multiplied by 1000 to turn seconds into milliseconds before formatting; 1600000000
        // becomes 1600000000000.
        tvsever_time.setText(DateUtils.formatTimeMonth(Long.valueOf(list.get(position).getStartTime())*1000));
        return view;
    }
}
