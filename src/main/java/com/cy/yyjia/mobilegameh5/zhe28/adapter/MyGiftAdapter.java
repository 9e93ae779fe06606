/*
 * Lists GiftInfo items through BaseListAdapter; whatever the view type, each row gets a new
 * MyGiftHolder to bind it.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.MyGiftHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GiftInfo;

public class MyGiftAdapter extends BaseListAdapter<GiftInfo> {
    @Override
    protected IViewHolder<GiftInfo> createViewHolder(int viewType) {
        return new MyGiftHolder();
    }
}
