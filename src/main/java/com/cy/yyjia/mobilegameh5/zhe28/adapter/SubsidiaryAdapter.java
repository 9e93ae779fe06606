/*
 * Lists sub-accounts with a name and a sale price, and lets some rows be renamed through a dialog.
 * getView reuses the recycled row and its tagged holder. When the stored name is empty, it shows a
 * default name built from the row number. The rename button opens a dialog that receives the shown
 * name and the account id. The AccountMgr given to the constructor is passed on to every dialog
 * this adapter opens.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SubsidiaryInfo;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.SubsidiaryModifyDialog;
import com.cy.yyjia.mobilegameh5.zhe28.interfaces.AccountMgr;

import java.util.List;

public class SubsidiaryAdapter extends BaseAdapter {

    private Context mContext;
    private List<SubsidiaryInfo> list;
    /**
     * Passed unchanged to each rename dialog; the adapter itself never calls it.
     */
    private AccountMgr accountMgr;      //更新名字字段的监听器

    public SubsidiaryAdapter(Context context, List<SubsidiaryInfo> list, AccountMgr accountMgr) {
        this.mContext = context;
        this.list = list;
        this.accountMgr = accountMgr;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_listview_subsidiary_account, parent, false);
            viewHolder.tvName = convertView.findViewById(R.id.tv_name);
            viewHolder.tvModify = convertView.findViewById(R.id.tv_modify);
            viewHolder.tvPrice = convertView.findViewById(R.id.tv_price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every row is bound; only rows with status "no" (not on sale) show the rename button. A null
        // status throws here.
        viewHolder.tvModify.setVisibility(list.get(position).getStatus().equals("no") ? View.VISIBLE : View.INVISIBLE);
        {
            // An empty name is shown as the fixed prefix followed by the 1-based row number, so
            // the third row ends in 3; a null name throws here.
            if (list.get(position).getName().equals(""))
                viewHolder.tvName.setText("小号" + (position + 1));
            else
                viewHolder.tvName.setText(list.get(position).getName());

            viewHolder.tvPrice.setText(list.get(position).getSellMoney());
            // The listener is replaced on each bind and reads the name from the text view at click
            // time. For an unnamed account, the dialog therefore receives the default label. The
            // context must be an Activity because it is cast for the dialog.
            viewHolder.tvModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SubsidiaryModifyDialog subsidiaryModifyDialog = new SubsidiaryModifyDialog((Activity) mContext, viewHolder.tvName.getText().toString(), list.get(position).getId());
                    subsidiaryModifyDialog.setAccountMgr(accountMgr);
                    subsidiaryModifyDialog.show();
                }
            });
        }

        return convertView;
    }
    private class ViewHolder {
        TextView tvName, tvModify, tvPrice;
    }
}
