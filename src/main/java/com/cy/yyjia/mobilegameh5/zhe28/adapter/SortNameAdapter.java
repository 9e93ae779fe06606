/*
 * Lists sort names and styles the selected row apart from the others. The selected row gets a
 * white background and 15sp bold text in one color, and every other row gets 13sp regular text on
 * the category background. getView reuses the recycled row and its tagged holder and resets every
 * style on each bind, so a recycled row never keeps the selected look. changeSelected moves the
 * highlight and redraws only when the selection changes.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SortInfo;

import java.util.List;

public class SortNameAdapter extends BaseAdapter {

    private Context context;
    /**
     * Defaults to 0, so the first row is highlighted until changeSelected picks another one.
     */
    private int selectItem;
    private List<SortInfo> sortInfoList;

    public SortNameAdapter(Context context) {
        this.context = context;
    }

    public SortNameAdapter(Context context, List<SortInfo> sortInfoList) {
        this.context = context;
        this.sortInfoList = sortInfoList;
    }

    @Override
    public int getCount() {
        // The one-argument constructor leaves the list null, and a null list counts as empty here.
        return sortInfoList == null ? 0 : sortInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return sortInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_sort_name, null);
            holder = new ViewHolder();
            holder.rlItem = convertView.findViewById(R.id.rl_item);
            holder.tvLabel = convertView.findViewById(R.id.tv_label);
            holder.tvName = convertView.findViewById(R.id.tv_sort_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Fake bold is set on the text's paint, which stays with the recycled view, so it must be
        // turned off again for unselected rows.
        TextPaint textPaint = holder.tvName.getPaint();
        if (selectItem == position) {
            holder.rlItem.setBackgroundResource(R.color.white);
            holder.tvName.setTextSize(15f);
            textPaint.setFakeBoldText(true);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.btn_purchase_subsidiary));
        } else {
            holder.rlItem.setBackgroundResource(R.color.bg_sort_category);
            holder.tvName.setTextSize(13f);
            textPaint.setFakeBoldText(false);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.new_single_instr));
        }
        holder.tvName.setText(sortInfoList.get(position).getName());

        return convertView;
    }

    public void changeSelected(int position) { //刷新方法
        if (position != selectItem) {
            selectItem = position;
            notifyDataSetChanged();
        }
    }

    class ViewHolder {
        RelativeLayout rlItem;
        TextView tvLabel, tvName;
    }
}
