/*
 * Binds GameInfo items to rows. Its only override returns a new CouponHolder for every view type,
 * so one holder kind draws all rows.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.CouponHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;

/**
 * 折扣券适配器
 */

public class CouponAdapter extends BaseListAdapter<GameInfo> {

    @Override
    protected IViewHolder<GameInfo> createViewHolder(int viewType) {
        return new CouponHolder();
    }
}
