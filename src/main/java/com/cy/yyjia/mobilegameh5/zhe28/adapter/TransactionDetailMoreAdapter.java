/*
 * Fills a ListView row for each SellSubsidiaryInfo with a picture, the game icon, the role and
 * product names, the sale price, a struck-through price, and the start time. getView inflates a
 * fresh row on every call and ignores convertView. The list is kept as given and must be non-null.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SellSubsidiaryInfo;
import com.cy.yyjia.mobilegameh5.zhe28.utils.DateUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideTool;

import java.util.List;

public class TransactionDetailMoreAdapter extends BaseAdapter {
    private Context mContext;
    private List<SellSubsidiaryInfo> list;

    public TransactionDetailMoreAdapter(Context context, List<SellSubsidiaryInfo> list) {
        this.mContext = context;
        this.list = list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(mContext, R.layout.item_transaction_detail_more, null);
        ImageView ivPic = view.findViewById(R.id.iv_pic);
        ImageView ivIcon= view.findViewById(R.id.iv_icon);
        TextView tvrolename= view.findViewById(R.id.tv_rolename);
        TextView tvproductname= view.findViewById(R.id.tv_productname);
        TextView tvPrice= view.findViewById(R.id.tv_price);
        TextView tvOldPrice= view.findViewById(R.id.tv_oldprice);
        TextView tvDate= view.findViewById(R.id.tv_date);
        // getPic must return a non-null list. When it is empty, the game icon fills the picture
        // slot as well as the icon slot.
        List<String> imgList = list.get(position).getPic();
        if (imgList.size()>0) {
            GlideTool.getInstance().loadImage(mContext,imgList.get(0),ivPic);
        }else {
            GlideTool.getInstance().loadImage(mContext,list.get(position).getGameIcon(),ivPic);
        }
        GlideTool.getInstance().loadImage(mContext,list.get(position).getGameIcon(),ivIcon);
        tvrolename.setText(list.get(position).getRoleName());
        tvproductname.setText(list.get(position).getName());
        tvPrice.setText(list.get(position).getSellMoney());
        // The struck-through price is twice the sale price, formatted by float-to-string. For
        // example, "10" shows "20.0". sellMoney must parse as a float.
        tvOldPrice.setText(Float.parseFloat(list.get(position).getSellMoney())*2+"");
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        String createTime = list.get(position).getStartTime();
        // startTime is read as seconds and multiplied by 1000 to get milliseconds. For example,
        // 1000 becomes 1,000,000.
        String time = DateUtils.formatTimeMonth(Long.valueOf(createTime) * 1000L);
        tvDate.setText("发布时间:"+time);
        return view;
    }
}
