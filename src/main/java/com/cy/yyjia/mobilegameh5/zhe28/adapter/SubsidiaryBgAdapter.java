/*
 * Lists subsidiary entries for one game in a RecyclerView: each row shows total recharge, name,
 * creation date, a single-select radio button, and delete and sell buttons. Selection lives in
 * each SubsidiaryInfo's ischeck string, "true" or "false". Checking a row calls clearStates, so
 * that row alone holds "true", then reports the row to selectListener and rebinds every row.
 * Delete asks for confirmation through SubsidiaryDeleteDialog, sends a "delete" request through
 * HttpModel, and removes the row only when the request succeeds. Sell opens SellSubsidiaryActivity
 * with the constructor's game fields plus the row's name and id.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.SellSubsidiaryActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SubsidiaryInfo;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.SubsidiaryDeleteDialog;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.DateUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.LogUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SubsidiaryBgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<SubsidiaryInfo> mList;
    private String gameName;
    private String gameIcon;
    private String gameId;
    private String gameType;
    private String sourceActivity;//源地

    /**
     * mContext must be an Activity, because the delete button casts it to Activity to show the
     * confirmation dialog.
     */
    public SubsidiaryBgAdapter(Context mContext, List<SubsidiaryInfo> mList, String gameName,String gameIcon,String gameId,String gameType) {
        this.mContext = mContext;
        this.gameName = gameName;
        // An empty or null icon leaves gameIcon null, and that null is later passed on to
        // SellSubsidiaryActivity.
        if (!TextUtils.isEmpty(gameIcon)){
            this.gameIcon = gameIcon;
        }

        // A null list becomes an empty one, so getItemCount and addData still work. A non-null
        // list is kept as given, so it stays shared with the caller.
        if (mList == null) {
            this.mList = new ArrayList<>();
        } else {
            this.mList = mList;
        }
        this.gameId = gameId;
        this.gameType = gameType;
    }

    /**
     * Removes the entry at that index and redraws the whole list; position must be in 0..size-1,
     * or List.remove throws.
     */
    public void DeleteItem(int position){
        mList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_ attributes on the item layout's root are
        // not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyceleview_subsidiary_bg , null, false);
        ItemHolder lh = new ItemHolder(view);
        return lh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // For example, a total of "100" shows as "累计充值100元".
            itemHolder.subsidiaryPaymoney.setText("累计充值"+mList.get(position).getTotalMoney()+"元");
            itemHolder.subsidiaryName.setText(mList.get(position).getName());
            String createtime = mList.get(position).getDateline();
            String time = DateUtils.formatDates(createtime);
            itemHolder.subsidiaryCreateTime.setText(time);

            itemHolder.radioButton.setOnCheckedChangeListener(null);
            // ischeck must not be null. Only the exact string "true" checks the button; any other
            // value unchecks it.
            if(mList.get(position).getIscheck().equals("true"))
                itemHolder.radioButton.setChecked(true);
            else
                itemHolder.radioButton.setChecked(false);


            itemHolder.deleteSubsidiary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The cancel callback does nothing, so only sure() sends a request.
                    new SubsidiaryDeleteDialog((Activity) mContext, new SubsidiaryDeleteDialog.OnSelectClickListener() {
                        @Override
                        public void sure() {
                            LogUtils.E(mList.get(position).getId());
                            LogUtils.E(mList.get(position).getGameId());



                                // Only the delete request is sent here; on success the row goes.
                                HttpModel.subsidiaryAccount(
                                        mContext,
                                        "delete",
                                        mList.get(position).getId(),
                                        SPModel.getUserId(mContext),
                                        "",
                                        mList.get(position).getGameId(),
                                        "",
                                        new CodeDataResult() {
                                            @Override
                                            public void onSuccess(String result) {
                                                ToastUtils.showLongToast(mContext,"小号删除成功");
                                                DeleteItem(position);
                                            }


                                            @Override
                                            public void onError(int code, String message, Exception e) {
                                                // On failure the server's message is shown and the
                                                // list is left unchanged.
                                                ToastUtils.showShortToast(mContext,message);
                                            }
                                        });



                        }

                        @Override
                        public void cancel() {

                        }
                    }).show();


                }
            });

            // The status values are compared with "sell" first. Views are recycled, so other
            // statuses set the radio button and the status label back.
            if (mList.get(position).getStatus().equals("sell")){
                // INVISIBLE keeps the radio button's space, so a row with the "sell" status keeps
                // the same layout while its status label shows. GONE hides the label and takes no
                // space.
                itemHolder.radioButton.setVisibility(View.INVISIBLE);
                itemHolder.subsidiaryStatue.setVisibility(View.VISIBLE);
            } else {
                itemHolder.radioButton.setVisibility(View.VISIBLE);
                itemHolder.subsidiaryStatue.setVisibility(View.GONE);
            }

            itemHolder.sellSubsidiary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Game name, icon, id and type come from the adapter; only the entry's name
                    // and id come from this row.
                    SellSubsidiaryActivity.activityStart(
                            mContext,
                            gameName,
                            gameIcon,
                            mList.get(position).getName(),
                            mList.get(position).getId(),
                            gameId,
                            gameType);
                }
            });


            // The listener is replaced on every bind. The previous row's listener is detached
            // before setChecked above, so a recycled view does not fire that older listener.
            itemHolder.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecked events are ignored. For example, with row 0 checked, checking row
                    // 2 sets row 0 to "false" and row 2 to "true", and the rebind shows row 0
                    // unchecked. setSelectListener must have been called first, because the
                    // listener is used directly.
                    if (isChecked){
                        clearStates(position);
                        LogUtils.E("SubsidiaryBgAdapter setOnCheckedChangeListener ");
                        selectListener.onselectSubsidiary(mList.get(position).getName(),mList.get(position).getId(),position);
                        notifyDataSetChanged();
                    }

                }
            });


        }

    }
    /**
     * Sets every entry to "false", then marks the given index "true". A position of -1 leaves all
     * entries unchecked.
     */
    public void clearStates(int position){
    for (SubsidiaryInfo bean :mList){
        bean.setIscheck("false");
    }
    if(position!=-1)
        mList.get(position).setIscheck("true");

}

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the row's views, looked up once when the holder is created, for reuse across binds.
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        private TextView subsidiaryName;
        private TextView subsidiaryPaymoney;
        private TextView subsidiaryCreateTime;
        private RadioButton radioButton;
        private Button deleteSubsidiary;
        private Button sellSubsidiary;
        private TextView subsidiaryStatue;
        public ItemHolder(View itemView) {
            super(itemView);
            subsidiaryPaymoney = itemView.findViewById(R.id.subsidiary_paymoney);
            subsidiaryName = itemView.findViewById(R.id.subsidiary_bg_name);
            subsidiaryCreateTime = itemView.findViewById(R.id.subsidiary_bg_time);
            deleteSubsidiary = itemView.findViewById(R.id.subsidiary_bg_delete);
            sellSubsidiary = itemView.findViewById(R.id.subsidiary_bg_sell);
            subsidiaryStatue = itemView.findViewById(R.id.subsidiary_bg_status);
            radioButton = itemView.findViewById(R.id.checkbox_select);
        }
    }

    /**
     * Clears the list without notifying the RecyclerView; a following addData call, which does
     * notify, refreshes the display.
     */
    public void clearData() {
        mList.clear();
    }

    /**
     * 追加数据
     */
    public void addData(List<SubsidiaryInfo> data) {
        // data must be non-null. The new entries go after the existing ones.
        mList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 设置选择回调接口
     */
    private onSelectListener selectListener;
    /**
     * Replaces any earlier listener; only one listener receives selection events.
     */
    public void setSelectListener(onSelectListener listener) {
        selectListener = listener;
    }



    /**
     * 小号选择回调接口
     */
    public interface onSelectListener {

        /**
         * Receives the checked entry's name, its id and its adapter position.
         */
        void onselectSubsidiary(String name, String id, int position);

    }

}
