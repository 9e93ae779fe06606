/*
 * Shows sub-account rows in a RecyclerView and runs the delete flow for each one. A tap on a row's
 * delete icon opens a confirmation dialog. Its confirm callback sends a "delete" request through
 * HttpModel with the item id and the stored user id. On success the item leaves the list and every
 * row is redrawn; on error the server message is shown as a toast. The constructor keeps the
 * caller's list object itself, so deletions, clearData and addData change that same list.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SubsidiaryInfo;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.SubsidiaryDeleteDialog;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.DateUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists sub-accounts and lets each one be deleted after confirmation. Rows are filled only for
 * items whose status is "no"; other rows are shown blank with no delete action.
 */
public class SubsidiaryBgAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Never null, because the constructor puts an empty list in place of a null argument.
     */
    private List<SubsidiaryInfo> mList;
    /**
     * Must be an Activity by the time a delete icon is tapped, since the click handler casts it to
     * Activity to host the dialog.
     */
    private Context mContext;

    /**
     * Looks up the three row views once per inflated row, so binding a recycled row does not
     * search the layout again.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        private TextView subsidiaryName;
        private TextView subsidiaryCreateTime;
        private ImageView deleteSubsidiary;

        public ItemHolder(View view) {
            super(view);
            subsidiaryName = view.findViewById(R.id.subsidiary_bg_name);
            subsidiaryCreateTime = view.findViewById(R.id.subsidiary_bg_time);
            deleteSubsidiary = view.findViewById(R.id.subsidiary_bg_delete);
        }
    }

    public SubsidiaryBgAdpater(Context context, List<SubsidiaryInfo> userList) {
        super();
        mContext = context;
        if (userList == null) {
            mList = new ArrayList<>();
        } else {
            mList = userList;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with a null parent means the root's layout params from the XML are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recyceleview_subsidiary_bg, null, false);
        ItemHolder itemHolder = new ItemHolder(view);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ItemHolder) {
            // getStatus must not return null here, because equals is called on it directly.
            if (mList.get(position).getStatus().equals("no")) {
                ItemHolder itemHolder = (ItemHolder) viewHolder;
                itemHolder.subsidiaryName.setText(mList.get(position).getName());
                String time = DateUtils.formatDates(mList.get(position).getDateline());
                itemHolder.subsidiaryCreateTime.setText(time);
                // The listener is set on every bind and replaces the earlier one, because holders
                // are reused for other positions.
                itemHolder.deleteSubsidiary.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SubsidiaryDeleteDialog subsidiaryDeleteDialog = new SubsidiaryDeleteDialog(((Activity) mContext), new SubsidiaryDeleteDialog.OnSelectClickListener() {
                            @Override
                            public void sure() {
                                // The item is fetched when the user confirms, not when the row is
                                // bound, and kept as final so onSuccess removes this object by
                                // equals instead of by index.
                                final SubsidiaryInfo info = mList.get(position);
                                // Uses the "delete" action with this item's id and the stored user
                                // id; the three trailing arguments are passed as empty strings.
                                HttpModel.subsidiaryAccount(mContext, "delete", info.getId(), SPModel.getUserId(mContext), "", "", "", new CodeDataResult() {
                                    @Override
                                    public void onSuccess(String json) {
                                        // Removes the deleted item from mList and redraws the rows.
                                        mList.remove(info);
                                        updateAdapter();
                                        // A long toast reports the successful deletion.
                                        ToastUtils.showLongToast(mContext, "小号删除成功");
                                    }

                                    @Override
                                    public void onError(int code, String msg, Exception e) {
                                        // The list is left unchanged on failure, so the row stays
                                        // visible.
                                        ToastUtils.showShortToast(mContext, msg);
                                    }
                                });
                            }

                            // Cancelling leaves the list and server untouched.
                            @Override
                            public void cancel() {

                            }
                        });
                        subsidiaryDeleteDialog.show();
                    }
                });
            } else {
                // Clears both texts and the click listener, so a recycled holder keeps neither the
                // text nor the delete action of a row bound earlier.
                ItemHolder itemHolder = (ItemHolder) viewHolder;
                itemHolder.subsidiaryName.setText("");
                itemHolder.subsidiaryCreateTime.setText("");
                itemHolder.deleteSubsidiary.setOnClickListener(null);
            }
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Does not notify the RecyclerView; call updateAdapter afterwards or the rows on screen will
     * not match the emptied list.
     */
    public void clearData() {
        mList.clear();
    }

    /**
     * Redraws every row, because no item ranges are tracked.
     */
    public void updateAdapter() {
        this.notifyDataSetChanged();
    }

    /**
     * Appends after any existing items and redraws; vouchers must not be null, since addAll would
     * throw.
     */
    public void addData(List<SubsidiaryInfo> vouchers) {
        mList.addAll(vouchers);
        this.notifyDataSetChanged();
    }
}
