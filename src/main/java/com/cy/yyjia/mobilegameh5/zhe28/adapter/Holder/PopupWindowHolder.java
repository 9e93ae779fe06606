/*
 * Binds one choice in a selectable list. The choice is styled purple with white text when its name
 * equals the option given at construction, and light gray otherwise.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SortInfo;

public class PopupWindowHolder extends IViewHolderImpl<SortInfo> {

    private String option;
    private TextView options;

    public PopupWindowHolder(String option){
        this.option=option;
    }

    @Override
    public void initView() {
        options=findById(R.id.select_option);
    }

    @Override
    public void onBind(SortInfo data, int pos) {
        options.setText(data.getName());
        // This is an exact, case-sensitive match, and option must not be null.
        if (option.equals(data.getName())){

            options.setBackground(getContext().getDrawable(R.drawable.shape_round_corner_purple));
            options.setTextColor( getContext().getResources().getColor(R.color.white));

        }else{

            options.setBackground(getContext().getDrawable(R.drawable.shape_round_light_gray));
            options.setTextColor( getContext().getResources().getColor(R.color.new_single_title));

        }
    }

    @Override
    public void onClick(SortInfo data) {
        super.onClick(data);
        // Tapping restyles only this row as selected; other rows keep their look until they are
        // bound again.
        options.setBackground(getContext().getDrawable(R.drawable.shape_round_corner_purple));
        options.setTextColor( getContext().getResources().getColor(R.color.white));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_popupwindow;
    }
}
