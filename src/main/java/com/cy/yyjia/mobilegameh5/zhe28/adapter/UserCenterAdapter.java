/*
 * Fills a grid with one cell per entry in Constants.USER_CENTER_NAME, each cell showing that
 * entry's string resource as its title. A ViewHolder stored in the view's tag lets recycled cells
 * skip findViewById.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.constants.Constants;

public class UserCenterAdapter extends BaseAdapter {
    private Context mContext;

    public UserCenterAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return Constants.USER_CENTER_NAME.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is just its position, since the grid has no per-item data beyond the resource
        // array.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gridview_user_center, null);
            viewHolder.ivLogo = convertView.findViewById(R.id.iv_logo);
            viewHolder.tvName = convertView.findViewById(R.id.tv_title);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each array entry is a string resource id, which is resolved through the context's
        // resources.
        viewHolder.tvName.setText(mContext.getResources().getString(Constants.USER_CENTER_NAME[position]));
        return convertView;
    }

    class ViewHolder {
        private ImageView ivLogo;
        private TextView tvName;
    }
}
