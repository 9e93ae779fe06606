/*
 * Adapter over Integer items that hands the check-in day given to its constructor to every
 * CheckInHolder it creates, so all rows share that one value.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder.CheckInHolder;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolder;

public class CheckInAdapter extends BaseListAdapter<Integer> {

    /**
     * Boxed, so it may be null; it is passed to each holder unchanged.
     */
    private Integer checkInday;

    public CheckInAdapter(Integer checkInday) {
        this.checkInday = checkInday;
    }

    @Override
    protected IViewHolder<Integer> createViewHolder(int viewType) {
        return new CheckInHolder(checkInday);
    }
}
