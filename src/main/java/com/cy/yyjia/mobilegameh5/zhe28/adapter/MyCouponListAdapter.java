/*
 * Supplies CouponInfo rows to BaseListAdapter and returns a new MyCouponListHolder for every view
 * type, so each row is bound by the same holder class.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.MyCouponListHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.CouponInfo;

public
class MyCouponListAdapter extends BaseListAdapter<CouponInfo>{
    @Override
    protected IViewHolder<CouponInfo> createViewHolder( int viewType ){
        return new MyCouponListHolder();
    }
}
