/*
 * Binds one gift row in a list: the gift name, its remaining share as a circular progress ring
 * with a matching percent label, and a status label that depends on whether the user already holds
 * a code. initView saves the layout's default status text and colours once, and onBind restores
 * them before applying any grey or claimed state, because rows are recycled. Tapping the ring asks
 * HttpModel for a code and shows it in GiftCodeDialog; on error it shows the message or sends the
 * user to login. Tapping the row opens GiftDetailActivity with the gift id.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.cy.yyjia.mobilegameh5.zhe28.ui.CircularProgressView;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;

public class GameGiftsHolder extends IViewHolderImpl<GiftInfo> {

    private TextView tvPercent;//百分比的文本视图
    private TextView tvName;//名字
    private TextView tvStaus;//状态
    private CircularProgressView circleProgressbar;
    /**
     * Snapshots of the layout's original status text and colours, so a recycled row greyed out by
     * an earlier item can be put back to normal.
     */
    private CharSequence defaultStatusText;
    private ColorStateList defaultStatusColors;
    private ColorStateList defaultPercentColors;

    @Override
    public void initView() {
        tvPercent = findById(R.id.tv_percent);
        tvName = findById(R.id.tv_name);
        tvStaus = findById(R.id.tv_status);
        circleProgressbar =findById(R.id.circleProgressbar);
        // Read straight after the views are found, so these are the XML defaults; onBind depends
        // on initView having run first.
        defaultStatusText = tvStaus.getText();
        defaultStatusColors = tvStaus.getTextColors();
        defaultPercentColors = tvPercent.getTextColors();
    }

    @Override
    public void onBind(final GiftInfo data, int position) {
        tvName.setText(data.getName());
        // Reset before any branch runs, otherwise a row that last showed a sold-out gift would
        // stay grey and keep the sold-out text.
        tvStaus.setText(defaultStatusText);
        tvStaus.setTextColor(defaultStatusColors);
        tvPercent.setTextColor(defaultPercentColors);
        String percent = data.getPercent();
        // Integer.parseInt throws NumberFormatException for null, empty or non-integer text, so
        // percent must arrive as a plain whole-number string.
        int count = Integer.parseInt(percent);//将从服务器端拿到的数据转换类型
        // A non-empty code means the user already claimed this gift: the status reads claimed
        // whatever the count is, and only the percent text turns grey when nothing is left. For
        // example, code "X" with percent "-2" shows 0% in grey beside a claimed status in the
        // default colour.
        if (!TextUtils.isEmpty(data.getCode())) {
            tvStaus.setText("已领取");
            if (count <= 0) {
                tvPercent.setTextColor(getContext().getResources().getColor(R.color.progress_text_gray));
                count = 0;
            }
        } else {
            // Unclaimed and none left: percent and status both turn grey, the status reads sold
            // out, and a negative count such as -3 is shown as 0.
            if (count <= 0) {
                tvPercent.setTextColor(getContext().getResources().getColor(R.color.progress_text_gray));
                tvStaus.setText("已领完");
                tvStaus.setTextColor(getContext().getResources().getColor(R.color.progress_text_gray));
                count = 0;
            }
        }


        //进度条，显示多少
        circleProgressbar.setProgress(count);
        // The label uses the same count as the ring, so "45" becomes 45% and a clamped -3 becomes
        // 0%.
        tvPercent.setText(""+count+"%");

        // Set again on every bind so the click captures this row's data and not the item bound
        // before it.
        circleProgressbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the code with the stored user id and this gift's id; the other
                // parameters are passed as empty strings.
                HttpModel.getGiftList(getContext(), "gift", SPModel.getUserId(getContext()), "", data.getId(), "", "", "", new CodeDataResult() {
                    @Override
                    public void onSuccess(String string) {
                        // A null result counts as failure; otherwise the "code" field is taken
                        // from the JSON and shown in a dialog.
                        if (string != null) {
                            String code = JsonUtils.getObjectJson(string, "code");
                            // The cast needs the holder's context to be an Activity.
                            new GiftCodeDialog(((Activity) getContext()), code).show();
                            ToastUtils.showShortToast(getContext(), R.string.receive_successful);
                        } else {
                            ToastUtils.showShortToast(getContext(), R.string.receive_failure);
                        }
                    }
                    @Override
                    public void onError(int errorCode, String errorMessage, Exception e) {
                        // When logged in, the server's error message is shown; when not, the user
                        // is sent to login.
                        if (SPModel.getLoginStatus(getContext())) {
                            ToastUtils.showShortToast(getContext(), errorMessage);
                        } else {
                            JumpUtils.Jump2OtherActivity(((Activity) getContext()), LoginActivity.class);
                        }
                    }
                });
            }
        });
    }


    @Override
    public void onClick(GiftInfo info) {
        // Runs the base click handling first, then opens the gift detail screen keyed by
        // "gift_id".
        super.onClick(info);
        Bundle bundle = new Bundle();
        bundle.putString("gift_id", info.getId());
        JumpUtils.Jump2OtherActivity(((Activity) getContext()), GiftDetailActivity.class, bundle);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_game_gift;
    }
}
