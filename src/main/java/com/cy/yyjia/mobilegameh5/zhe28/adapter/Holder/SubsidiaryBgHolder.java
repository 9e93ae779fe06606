/*
 * Binds one sub-account row of a RecyclerView list. initView looks up two labels and two icons,
 * and onBind fills them from a SubsidiaryInfo and wires the delete and sell clicks. The game
 * details passed to the constructor are shared by every row this holder binds. A delete goes
 * through a confirmation dialog and then a server request, and on success it reports to the
 * listener registered through setDeleteSuccessListener.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.SellSubsidiaryActivity;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SubsidiaryInfo;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.SubsidiaryDeleteDialog;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.DateUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;

public class SubsidiaryBgHolder extends IViewHolderImpl<SubsidiaryInfo> {
    private TextView subsidiaryName;
    private TextView subsidiaryCreateTime;
    private ImageView deleteSubsidiary;
    private ImageView sellSubsidiary;
    /**
     * These game details are fixed at construction, and only the sell click reads them.
     */
    private String gameIcon;
    private String gameName;
    private String gameId;
    private String gameType;
    /**
     * Receives deleteSuccess after the server confirms a delete, and is set only through
     * setDeleteSuccessListener.
     */
    DeleteSuccessListener mDeleteSuccessListener;
    public interface DeleteSuccessListener{
        void deleteSuccess();

    }

    public SubsidiaryBgHolder(String gameName, String gameIcon,String gameId,String gameType){
        this.gameName = gameName;
        this.gameIcon = gameIcon;
        this.gameId = gameId;
        this.gameType = gameType;
    }

    @Override
    public void initView() {
        subsidiaryName = findById(R.id.subsidiary_bg_name);
        subsidiaryCreateTime = findById(R.id.subsidiary_bg_time);
        deleteSubsidiary = findById(R.id.subsidiary_bg_delete);
        sellSubsidiary = findById(R.id.subsidiary_bg_sell);
    }

    @Override
    public void onBind(SubsidiaryInfo info, int position) {
        // Only rows whose status equals "no" get text and click listeners; other rows have
        // them cleared. getStatus() must not be null here.
        if (info.getStatus().equals("no")){
            subsidiaryName.setText(info.getName());
            String s = DateUtils.formatDates(info.getDateline());
            subsidiaryCreateTime.setText(s);
            // getContext() is the parent's context captured in createItemView, so this cast needs
            // the list to live inside an Activity.
            deleteSubsidiary.setOnClickListener(v -> new SubsidiaryDeleteDialog((Activity) getContext(),new SubsidiaryDeleteDialog.OnSelectClickListener() {
                @Override
                public void sure() {
                    // Sends a "delete" request for this row's id and game id, with the user id
                    // read from SPModel, and the result arrives through the CodeDataResult
                    // callbacks below.
                    HttpModel.subsidiaryAccount(
                            getContext(),
                            "delete",
                            info.getId(),
                            SPModel.getUserId(getContext()),"",
                            info.getGameId(),"",
                            new CodeDataResult() {
                                @Override
                                public void onSuccess(String data) {
                                    ToastUtils.showLongToast(getContext(),"小号删除成功");
                                    // On success it shows a long toast and then hands control to
                                    // the registered listener, because the holder itself does not
                                    // remove the row.
                                    mDeleteSuccessListener.deleteSuccess();
                                }

                                @Override
                                public void onError(int code, String message, Exception e) {
                                    ToastUtils.showShortToast(getContext(),message);
                                }
                            }
                    );
                }

                @Override
                public void cancel() {

                }
            }).show());

            // Opens the sell screen with the constructor's game details plus this row's name and
            // id.
            sellSubsidiary.setOnClickListener(v -> SellSubsidiaryActivity.activityStart(getContext(),gameName,gameIcon,info.getName(),info.getId(),gameId,gameType));
        } else {
            // RecyclerView reuses views, so clearing the text and listeners stops values and
            // active clicks from a row bound earlier from staying here.
            subsidiaryName.setText("");
            subsidiaryCreateTime.setText("");
            deleteSubsidiary.setOnClickListener(null);
            sellSubsidiary.setOnClickListener(null);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyceleview_subsidiary_bg;
    }

    public void setDeleteSuccessListener(DeleteSuccessListener deleteSuccessListener) {
        mDeleteSuccessListener = deleteSuccessListener;
    }
}
