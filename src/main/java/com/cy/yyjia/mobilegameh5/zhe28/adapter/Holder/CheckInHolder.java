/*
 * Draws one day cell of a check-in strip. The holder is built with the number of days already
 * checked in. Each bound item is a day number, shown through a string resource, and the cell is
 * marked checked when that day falls within the count.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;

public class CheckInHolder extends IViewHolderImpl<Integer> {

    private ImageView checkIn;
    private TextView checkInDay;
    private Integer checkInday;

    public CheckInHolder(Integer i){
        this.checkInday=i;
    }

    @Override
    public void initView() {
        checkIn = findById(R.id.check_in);
        checkInDay = findById(R.id.check_in_day);
    }

    @Override
    public void onBind(Integer data, int position) {
        checkInDay.setText(getContext().getResources().getString(R.string.integral_checkin_day,data +""));
        // The comparison is inclusive: with checkInday 3, days 1 to 3 get the checked icon and
        // colour, and day 4 keeps the layout default.
        if(data<=checkInday){
            checkIn.setImageResource(R.drawable.icon_integral_checked);
            checkInDay.setTextColor(getContext().getResources().getColor(R.color.checked_integral_day));
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_integral_checkin;
    }
}
