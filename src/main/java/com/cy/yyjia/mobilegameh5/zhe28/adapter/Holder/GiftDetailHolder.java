/*
 * Binds a GiftInfo row with its name, content text and remaining percentage, and opens
 * GiftDetailActivity with the gift's id when the row is tapped.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GiftDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GiftInfo;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;

public class GiftDetailHolder extends IViewHolderImpl<GiftInfo> {

    private TextView tvName;
    private TextView tvLabel;
    private TextView tvSurplus;

    @Override
    public void initView() {
        tvName = findById(R.id.tv_name);
        tvLabel = findById(R.id.tv_label);
        tvSurplus = findById(R.id.tv_surplus);
    }

    @Override
    public void onBind(GiftInfo data, int position) {
        tvName.setText(data.getName());
        tvLabel.setText(data.getContent());
        // The percent is shown as given with a "%" suffix, so "40" becomes "40%"; it is not parsed
        // here.
        tvSurplus.setText(data.getPercent() + "%");
    }

    @Override
    public void onClick(GiftInfo data) {
        super.onClick(data);
        Bundle bundle = new Bundle();
        bundle.putString("gift_id", data.getId());
        // getContext() must be an Activity for this cast.
        JumpUtils.Jump2OtherActivity((Activity) getContext(), GiftDetailActivity.class, bundle);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item__recycle_gift_relate;
    }
}
