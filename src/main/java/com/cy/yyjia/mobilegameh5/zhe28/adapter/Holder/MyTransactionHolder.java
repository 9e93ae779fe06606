/*
 * Binds one buy or sell trade record into a list row. It fills in text, the icon and a status
 * label mapped from the status code, then shows, hides, enables or disables the action button, the
 * dispute and usage links and the countdown for each status. For "confirm" it starts a one-second
 * Timer whose task posts message 0 to uiHandler, so updateTime refreshes the countdown to the
 * record's confirm time on the handler's thread. updateTime reads the record stored by onBind, so
 * onBind must run first. Button clicks call HttpModel.getMyTransactions with an action string and
 * patch the row on success.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.TransactionDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SellSubsidiaryInfo;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.AccountDisputeDialog;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.UseMethodDialog;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeMsgResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.DateUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideTool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 我的购买、我的出售
 */

public class MyTransactionHolder extends IViewHolderImpl<SellSubsidiaryInfo> {


    private TextView rtGameName;
    private TextView rtShelvesTime;
    private ImageView rlRoleImage;
    private TextView rtRoleName;
    private TextView rtDistrictService;
    private TextView rtRolePrice;
    private TextView rtRoleConsumed;
    TextView state;
    private TextView useMethod;
    private ImageView ivQuestion;
    private TextView dispute;
    TextView btnHandle;
    private RelativeLayout bottomModule;
    /**
     * Last bound record; updateTime reads its confirm time on every tick, so it must be set before
     * the timer starts.
     */
    private SellSubsidiaryInfo sellSubsidiaryInfo;
    /**
     * Non-null only after a "confirm" bind; the next onBind cancels it and clears it.
     */
    private Timer mTimer;
    /**
     * Seconds left until the confirm time, clamped at zero by updateTime.
     */
    private int balanceTime = 0;
    TextView tvConfirmTime;

    @Override
    public void initView() {
        rtGameName = findById(R.id.rt_game_name);
        rtShelvesTime = findById(R.id.rt_shelves_time);
        rlRoleImage = findById(R.id.rl_role_image);
        rtRoleName = findById(R.id.rt_role_name);
        rtDistrictService = findById(R.id.rt_district_service);
        rtRolePrice = findById(R.id.rt_role_price);
        rtRoleConsumed = findById(R.id.rt_role_consumed);
        state = findById(R.id.transaction_state);
        useMethod = findById(R.id.use_method);
        ivQuestion = findById(R.id.iv_question);
        dispute = findById(R.id.dispute_transaction);
        btnHandle = findById(R.id.btn_handle);
        bottomModule = findById(R.id.bottom_module);
        tvConfirmTime = findById(R.id.tv_confirmTime);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_my_transaction;
    }

    @Override
    public void onBind(SellSubsidiaryInfo sellSubsidiaryInfo, int i) {

        rtGameName.setText(sellSubsidiaryInfo.getGameName());
        this.sellSubsidiaryInfo = sellSubsidiaryInfo;
        // Rows are reused, so the countdown started for an earlier record is stopped here;
        // otherwise its ticks would keep rewriting this row's countdown text.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // The countdown stays hidden unless the "confirm" branch below shows it again.
        tvConfirmTime.setVisibility(View.GONE);
        rtShelvesTime.setText(getContext().getResources().getString(R.string.update_subsidiary_time,
                DateUtils.formatDates(sellSubsidiaryInfo.getDateline())));
        GlideTool.getInstance().loadImage(getContext(), sellSubsidiaryInfo.getGameIcon(), rlRoleImage, 16);
        rtRoleName.setText(sellSubsidiaryInfo.getRoleName());
        rtDistrictService.setText(sellSubsidiaryInfo.getService());
        rtRolePrice.setText("¥" + sellSubsidiaryInfo.getSellMoney());
        rtRoleConsumed.setText("¥" + sellSubsidiaryInfo.getTotalMoney());
        // A status code not listed below leaves the label empty. getStatus() must not be null,
        // because a switch on a null String throws NullPointerException.
        String statusName = "";
        switch (sellSubsidiaryInfo.getStatus()) {
            case "all":
                statusName = "全部";
                break;
            case "pending":
                statusName = "待审核";
                break;
            case "sell":
                statusName = "出售中";
                break;
            case "selled":
                statusName = "已出售";
                break;
            case "beback":
                statusName = "被驳回";
                break;
            case "outline":
                statusName = "已下架";
                break;
            case "locking":
                statusName = "待支付";
                break;
            case "got":
                statusName = "已购买";
                break;
            case "confirm":
                statusName = "待确认收货";
                break;
            default:
                break;
        }
        state.setText(statusName);
        // A trade type of "buy" marks the buyer's view of a pending receipt. Any other type is
        // treated as the seller's view, which only waits and has no confirm button.
        if (sellSubsidiaryInfo.getStatus().equals("confirm")) {
            if (sellSubsidiaryInfo.getTreadType().equals("buy")) {
                state.setTextColor(getContext().getResources().getColor(R.color.btn_purchase_subsidiary));
                useMethod.setVisibility(View.VISIBLE);
                ivQuestion.setVisibility(View.VISIBLE);
                dispute.setVisibility(View.VISIBLE);
                btnHandle.setVisibility(View.VISIBLE);
                btnHandle.setText("确认收货");
                btnHandle.setEnabled(true);
                // The listener uses this bind's record id, so a reused row posts the id of the
                // record bound most recently.
                btnHandle.setOnClickListener(view -> {
                    HttpModel.getMyTransactions(
                            getContext(),
                            "confirm",
                            sellSubsidiaryInfo.getId(),
                            SPModel.getUserId(getContext()),
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            new CodeMsgResult() {
                                // On success the row is patched in place to the purchased state
                                // without reloading the list. The countdown is hidden, but mTimer
                                // keeps ticking until the next bind.
                                @Override
                                public void onSuccess(String message) {
                                    ToastUtils.showShortToast(getContext(), message);
                                    state.setText("已购买");
                                    btnHandle.setVisibility(View.INVISIBLE);
                                    tvConfirmTime.setVisibility(View.GONE);
                                }

                                // Failures are ignored, and the row keeps showing the confirm
                                // button.
                                @Override
                                public void onError(int code, String message, Exception e) {

                                }
                            });
                });
            } else {
                state.setTextColor(getContext().getResources().getColor(R.color.btn_purchase_subsidiary));
                // This replaces the "待确认收货" label set above with the seller-side wording.
                state.setText("等待买家收货");
                btnHandle.setEnabled(false);
                useMethod.setVisibility(View.INVISIBLE);
                ivQuestion.setVisibility(View.INVISIBLE);
                dispute.setVisibility(View.VISIBLE);
                btnHandle.setVisibility(View.INVISIBLE);
            }
            // Delay 0 and period 1000 ms. TimerTask runs on the Timer's own thread, so it only
            // posts message 0 and lets uiHandler touch the views.
            mTimer = new Timer();
            mTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    uiHandler.sendEmptyMessage(0);
                }
            }, 0, 1000);
            // Called directly so the countdown text is filled right away instead of after the
            // first posted tick.
            updateTime();
            tvConfirmTime.setVisibility(View.VISIBLE);
        } else if (sellSubsidiaryInfo.getStatus().equals("sell")) {
            state.setTextColor(getContext().getResources().getColor(R.color.green));
            useMethod.setVisibility(View.GONE);
            ivQuestion.setVisibility(View.GONE);
            dispute.setVisibility(View.GONE);
            btnHandle.setVisibility(View.VISIBLE);
            btnHandle.setText("下架");
            btnHandle.setEnabled(true);
            btnHandle.setOnClickListener(view -> {
                HttpModel.getMyTransactions(
                        getContext(),
                        "outsell",
                        sellSubsidiaryInfo.getId(),
                        SPModel.getUserId(getContext()),
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        new CodeMsgResult() {
                            // A successful take-down relabels the row and removes the button. Like
                            // the confirm case, errors leave the row unchanged.
                            @Override
                            public void onSuccess(String message) {
                                ToastUtils.showShortToast(getContext(), message);
                                state.setText("已下架");
                                btnHandle.setEnabled(false);
                                btnHandle.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onError(int code, String message, Exception e) {

                            }
                        });
            });
        } else if (sellSubsidiaryInfo.getStatus().equals("outline")) {
            // This branch changes only the label colour and the button. The dispute and usage
            // views keep whatever visibility the last branch run on this holder gave them.
            state.setTextColor(getContext().getResources().getColor(R.color.btn_purchase_subsidiary));
            btnHandle.setEnabled(false);
            btnHandle.setText("已下架");
        } else if (sellSubsidiaryInfo.getStatus().equals("got")) {
            state.setTextColor(getContext().getResources().getColor(R.color.btn_purchase_subsidiary));
            useMethod.setVisibility(View.VISIBLE);
            ivQuestion.setVisibility(View.VISIBLE);
            dispute.setVisibility(View.VISIBLE);
            btnHandle.setVisibility(View.INVISIBLE);
        } else if (sellSubsidiaryInfo.getStatus().equals("selled")) {
            state.setTextColor(getContext().getResources().getColor(R.color.btn_purchase_subsidiary));
            btnHandle.setEnabled(false);
            dispute.setVisibility(View.VISIBLE);
            btnHandle.setText("下架");
            btnHandle.setVisibility(View.INVISIBLE);
        } else if (sellSubsidiaryInfo.getStatus().equals("locking")) {
            state.setTextColor(getContext().getResources().getColor(R.color.btn_purchase_subsidiary));
            btnHandle.setEnabled(false);
            dispute.setVisibility(View.VISIBLE);
            btnHandle.setVisibility(View.INVISIBLE);
        } else {
            btnHandle.setEnabled(false);
            btnHandle.setVisibility(View.INVISIBLE);
        }
        // Both dialog listeners are set on every bind whatever the status. They cast getContext()
        // to Activity, so the holder must be inflated from an Activity context.
        dispute.setOnClickListener(view -> {
            new AccountDisputeDialog((Activity) getContext(), new AccountDisputeDialog.OnSelectClickListener() {
                @Override
                public void sure(String phone) {

                }
            }).show();
        });
        useMethod.setOnClickListener(view -> {
            new UseMethodDialog((Activity) getContext(), new UseMethodDialog.OnSelectClickListener() {
                @Override
                public void sure(String str) {

                }
            }).show();
        });

    }

    public void updateTime() {
        // An empty or null confirm time leaves the countdown text as it was. Otherwise the value
        // must parse as an int count of epoch seconds.
        if (!TextUtils.isEmpty(sellSubsidiaryInfo.getConfirmTime())) {
            int seconds = Integer.valueOf(String.valueOf(System.currentTimeMillis() / 1000));//当前时间
            // Example: a confirm time 3725 s ahead gives balanceTime 3725, so hours 1, minutes
            // 125/60 = 2 and seconds 125%60 = 5, which pads to "01:02:05".
            balanceTime = Integer.parseInt(sellSubsidiaryInfo.getConfirmTime()) - seconds; //剩余秒数
            // Once the deadline passes the display holds at 00:00:00, while the timer keeps
            // calling this method every second.
            if (balanceTime < 0) {
                balanceTime = 0;
            }
            String Hours = "" + balanceTime / 3600;//时
            String Minutes = "" + (balanceTime % 3600) / 60;//分
            String Second = "" + ((balanceTime % 3600) % 60);//秒
            // Each part is zero-padded to two digits. Hours of 100 or more are shown with three
            // digits.
            if (Integer.parseInt(Hours) < 10) {
                Hours = "0" + Hours;
            }
            if (Integer.parseInt(Minutes) < 10) {
                Minutes = "0" + Minutes;
            }
            if (Integer.parseInt(Second) < 10) {
                Second = "0" + Second;
            }
            String ttt = "" + Hours + ":" + Minutes + ":" + Second;
            Date date = new Date(balanceTime);
            // The pattern holds only digits and colons, which SimpleDateFormat copies out
            // literally. The formatted time therefore equals ttt, and the Date argument does not
            // change it.
            SimpleDateFormat formatter = new SimpleDateFormat(ttt);
            String time = formatter.format(date);

            tvConfirmTime.setText(time);

        }
    }

    @Override
    public void onClick(SellSubsidiaryInfo sellSubsidiaryInfo) {
        // A logged-out user is sent to the login screen instead of the trade detail screen.
        if (SPModel.getLoginStatus(getContext())) {
            TransactionDetailActivity.activityStart(getContext(), sellSubsidiaryInfo.getId());
        } else {
            JumpUtils.Jump2OtherActivity((Activity) getContext(), LoginActivity.class);
        }
    }

    /**
     * It handles what the countdown timer posts. Message 0 refreshes the countdown, and any other
     * code is ignored.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    updateTime();
                default:
                    break;
            }
        }
    };
}
