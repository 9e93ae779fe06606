/*
 * Binds a claimable gift row and handles its button, which either copies an existing gift code to
 * the clipboard or claims a code through HttpModel. The button label follows the data on each
 * bind, and a claimed code is held by that bind's listener so later taps copy it. When a claim
 * fails and the user is not logged in, the row sends them to LoginActivity instead of showing the
 * error. Tapping elsewhere on the row opens GiftDetailActivity with the gift id.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GiftDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GiftInfo;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.GiftCodeDialog;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideTool;

public class GiftHolder extends IViewHolderImpl<GiftInfo> {

    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvLabel;
    private TextView tvDate;
    private TextView tvSurplus;
    private Button btnReceive;
    private ProgressBar progressBar;

    @Override
    public void initView() {
        ivIcon = findById(R.id.iv_icon);
        tvName = findById(R.id.tv_name);
        tvLabel = findById(R.id.tv_label);
        tvDate = findById(R.id.tv_end_date);
        tvSurplus = findById(R.id.tv_surplus);
        btnReceive = findById(R.id.btn_receive);
        progressBar = findById(R.id.progress_bar);
    }


    @Override
    public void onBind(final GiftInfo data, int i) {
        tvName.setText(data.getName());
        GlideTool.getInstance().loadImage(getContext(), data.getGameIcon(), ivIcon, 16);
        tvDate.setText(data.getDateline());
        tvSurplus.setText(data.getPercent() + "%");
        // The percent must be an integer string or parseInt throws; "75" gives the text "75%" and
        // a bar at 75.
        progressBar.setProgress(Integer.parseInt(data.getPercent()));
        // The content is treated as HTML, so its markup is rendered rather than shown as text.
        tvLabel.setText(Html.fromHtml(data.getContent()));

        // A gift with a code shows "copy"; any other gift shows "receive", so a reused holder
        // never keeps the label of its earlier row.
        if (data.getCode() != null && data.getCode().length() > 0) {
            btnReceive.setText(getContext().getResources().getString(R.string.copy));
        } else {
            btnReceive.setText(getContext().getResources().getString(R.string.receive));
        }

        // A new listener is made on every bind, so claimedCode starts null again whenever the
        // holder is rebound, and the button then falls back to data.getCode().
        btnReceive.setOnClickListener(new View.OnClickListener() {
            // Code returned by a claim made from this row.
            private String claimedCode;

            @Override
            public void onClick(View view) {
                // A code claimed through this listener takes precedence over the code the row was
                // bound with.
                String current = claimedCode != null ? claimedCode : data.getCode();
                if (current != null && current.length() > 0) {
                    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", current);
                    // The clipboard label is fixed; only the code itself is copied.
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.showShortToast(getContext(), "复制成功");
                } else {
                    // The request passes "gift", the stored user id and this gift's id, and sends
                    // the other arguments empty.
                    HttpModel.getGiftList(getContext(), "gift", SPModel.getUserId(getContext()), "", data.getId(), "", "", "", new CodeDataResult() {
                        @Override
                        public void onSuccess(String data) {
                            // A null response counts as a failed claim. On success, the returned
                            // JSON's "code" field is shown in a dialog and kept, so a later click
                            // copies it instead of claiming again.
                            if (data != null) {
                                // Inside this callback, data is the response string, not the row's
                                // GiftInfo.
                                btnReceive.setText(getContext().getResources().getString(R.string.copy));
                                String code = JsonUtils.getObjectJson(data, "code");
                                claimedCode = code;
                                GiftCodeDialog giftCodeDialog = new GiftCodeDialog((Activity) getContext(), code);
                                giftCodeDialog.show();
                                ToastUtils.showShortToast(getContext(), R.string.receive_successful);
                            } else {
                                ToastUtils.showShortToast(getContext(), R.string.receive_failure);
                            }
                        }

                        @Override
                        public void onError(int code, String error, Exception e) {
                            // An error while logged in shows the server's message; otherwise the
                            // error is treated as needing a login.
                            if (SPModel.getLoginStatus(getContext())) {
                                ToastUtils.showShortToast(getContext(), error);
                            } else {
                                JumpUtils.Jump2OtherActivity((Activity) getContext(), LoginActivity.class);
                            }
                        }
                    });
                }
            }
        });
    }


    @Override
    public void onClick(GiftInfo data) {
        super.onClick(data);
        Bundle bundle = new Bundle();
        bundle.putString("gift_id", data.getId());
        // Uses the same "gift_id" extra key as GiftDetailHolder.
        JumpUtils.Jump2OtherActivity((Activity) getContext(), GiftDetailActivity.class, bundle);
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_gift;
    }
}
