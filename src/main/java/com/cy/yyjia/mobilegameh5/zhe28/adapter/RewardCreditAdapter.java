/*
 * Plugs RewardCreditInfo items into the shared list adapter base and creates a new
 * RewardCreditHolder for every holder request, whatever the view type.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.RewardCreditHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.RewardCreditInfo;

public class RewardCreditAdapter extends BaseListAdapter<RewardCreditInfo>{

    @Override
    protected IViewHolder<RewardCreditInfo> createViewHolder(int viewType) {
        return new RewardCreditHolder();
    }
}
