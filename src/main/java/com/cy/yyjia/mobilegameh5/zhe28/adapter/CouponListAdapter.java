/*
 * Binds CouponInfo items to rows. Its only override returns a fresh CouponListHolder whatever the
 * view type, so every coupon row uses the same holder.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.CouponListHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.CouponInfo;

/**
 *  折扣券列表适配器
 */

public class CouponListAdapter extends BaseListAdapter<CouponInfo> {

    @Override
    protected IViewHolder<CouponInfo> createViewHolder(int viewType) {
        return new CouponListHolder();
    }
}
