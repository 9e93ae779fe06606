/*
 * Binds one open-server entry: the open time, made from a dateline string of seconds, and the
 * server area passed through Utils.checkEmpty.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.OpenInfo;
import com.cy.yyjia.mobilegameh5.zhe28.utils.DateUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.Utils;

public class OpenServerHolder extends IViewHolderImpl<OpenInfo> {

    private TextView tvName,tvServerArea;

    @Override
    public void initView() {
        tvName = findById(R.id.tv_name);
        tvServerArea = findById(R.id.tv_server_area);
    }

    @Override
    public void onBind(OpenInfo data, int pos) {
        // The dateline is in seconds and DateUtils takes milliseconds, so "1600000000" becomes
        // 1600000000000. A non-numeric value makes Long.valueOf throw NumberFormatException.
        tvName.setText(DateUtils.formatTime(Long.valueOf(data.getDateline())*1000));
        tvServerArea.setText(Utils.checkEmpty(data.getServer()));

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_open_server;
    }
}
