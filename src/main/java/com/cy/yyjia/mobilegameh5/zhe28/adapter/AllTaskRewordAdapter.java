/*
 * Binds AllWelfareTaskInfo items to list rows. Its only override hands back a fresh
 * AllTaskRewordHolder whatever view type is requested, so every task row uses the same holder
 * kind.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.AllTaskRewordHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.AllWelfareTaskInfo;

/**
 * 所有任务列表适配器
 */

public class AllTaskRewordAdapter extends BaseListAdapter<AllWelfareTaskInfo> {

    @Override
    protected IViewHolder<AllWelfareTaskInfo> createViewHolder(int viewType) {
        return new AllTaskRewordHolder();
    }
}
