/*
 * Shows recharge amounts in an adapter-backed view and highlights one selected cell. getView
 * reuses the recycled view and its tagged holder, writes the amount with a currency sign and unit,
 * and picks the selected or plain background by comparing the row with selectItem. selectItem
 * redraws only when the choice actually changes.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.bean.RechargeInfo;

import java.util.List;

public class RechargeItemAdapter extends BaseAdapter {

    private List<RechargeInfo> list;
    private Context mContext;
    /**
     * Starts at 0, so the first cell is shown as selected before selectItem is ever called.
     */
    private int selectItem;  //选中项

    public RechargeItemAdapter(Context context, List<RechargeInfo> list) {
        this.list = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the RechargeInfo stored at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the layout params on the root of the XML are not
            // applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_gridview_recharge, null);
            holder.tvValue = view.findViewById(R.id.tv_value);
            holder.itemView = view.findViewById(R.id.item_view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tvValue.setText("￥ " + list.get(position).getMoney() + "元");
        if (selectItem == position) {
            holder.itemView.setBackgroundResource(R.drawable.shape_stroke_base_solid_gray);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_stroke_gray_solid_white);
        }

        return view;
    }

    public void selectItem(int position) {
        if (position != selectItem) {
            this.selectItem = position;
            notifyDataSetChanged();
        }
    }

    class ViewHolder {
        private TextView tvValue;
        private RelativeLayout itemView;
    }
}
