/*
 * Binds GoodsRecordInfo items to rows. Its only override returns a new GoodsCreditHolder for each
 * view type, so every points record row shares one holder kind.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.GoodsCreditHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GoodsRecordInfo;

/**
 *   积分商城积分兑换记录适配器
 */

public class GoodsCreditAdapter extends BaseListAdapter<GoodsRecordInfo> {

    @Override
    protected IViewHolder<GoodsRecordInfo> createViewHolder(int viewType) {
        return new GoodsCreditHolder();
    }
}
