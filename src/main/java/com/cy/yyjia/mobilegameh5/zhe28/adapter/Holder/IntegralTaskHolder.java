/*
 * Shows one points task and handles taps on it. A task is in one of three states: not finished,
 * finished with the reward not yet claimed, or finished and claimed. onBind reads the "complete"
 * and "receive" flags to pick the task's texts and the button style. onClick first checks the
 * login status, then claims the reward over HTTP, shows a toast, or routes to the task's page. A
 * tap while logged out opens LoginActivity instead.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.WelfareTaskInfo;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.ReceiveCreditDialog;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.taskutils.TaskRouter;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;

public class IntegralTaskHolder extends IViewHolderImpl<WelfareTaskInfo> {

    private TextView taskContent;
    private ImageView taskStar;
    private TextView taskReward;
    private TextView taskRewardCoins;
    private TextView taskInvite;
    private TextView taskCompleteNumber;
    /**
     * Holds the most recent success dialog; a new one is created on each successful claim.
     */
    private ReceiveCreditDialog creditDialog;

    @Override
    public void initView() {
        taskContent = findById(R.id.task_content);
        taskStar = findById(R.id.task_star);
        taskReward = findById(R.id.task_reward);
        taskRewardCoins = findById(R.id.task_reward_coins);
        taskInvite = findById(R.id.task_invite);
        taskCompleteNumber = findById(R.id.task_receive_number);
    }

    @Override
    public void onBind(WelfareTaskInfo data, int position) {
        // Compared with the exact text "yes"; any other value, including "no", counts as not
        // finished. A null flag throws.
        if (data.getComplete().equals("yes")) {
            taskStar.setVisibility(View.VISIBLE);
            taskReward.setText(getContext().getResources().getString(R.string.task_reward_number, data.getCredit()));
            // A finished task whose receive flag is not "yes" gets the orange claim button.
            if (data.getReceive().equals("yes")) {
                taskInvite.setText(getContext().getResources().getString(R.string.done));
                taskInvite.setTextColor(getContext().getResources().getColor(R.color.white));
                taskInvite.setBackground(getContext().getDrawable(R.drawable.shape_corner_base_gray));
            } else {
                taskInvite.setText(getContext().getResources().getString(R.string.task_receive));
                taskInvite.setTextColor(getContext().getResources().getColor(R.color.white));
                taskInvite.setBackground(getContext().getDrawable(R.drawable.shape_corner_base_orange));
            }
        } else {
            // The unfinished branch sets the short description, reward coins and invite text, but
            // leaves the text color as it was.
            taskStar.setVisibility(View.GONE);
            taskReward.setText(data.getShortDesc());
            taskRewardCoins.setText(getContext().getResources().getString(R.string.task_complete_reward, data.getCredit()));
            taskInvite.setText(getContext().getResources().getString(R.string.invite));
            taskInvite.setBackground(getContext().getDrawable(R.drawable.shape_round_base_color));
        }
        taskContent.setText(data.getName());
        // Both counts are filled into one format string, for example completed out of allowed
        // times.
        taskCompleteNumber.setText(getContext().getResources().getString(R.string.task_complete_number, data.getCompleteNum(), data.getTimes()));
    }

    @Override
    public void onClick(final WelfareTaskInfo data) {
        super.onClick(data);
        // Login is checked before any flag is read, so a logged-out user is always sent to
        // LoginActivity.
        if (SPModel.getLoginStatus(getContext())) {
            if (data.getComplete().equals("yes")) {
                // The claim request is sent only when the flag is exactly "no". A finished task
                // with any other receive value gets the "already completed" toast, even if onBind
                // showed the claim button.
                if (data.getReceive().equals("no")) {
                    // The claim sends the "receiver" action with the task's id. On
                    // success only the button is updated; the bean's receive flag stays "no", so a
                    // rebind shows the claim button again.
                    HttpModel.getUserTaskInfo(getContext(), SPModel.getUserId(getContext()), "receiver",
                            data.getId(), new CodeDataResult() {
                                @Override
                                public void onSuccess(String result) {
                                    creditDialog = new ReceiveCreditDialog(getContext(), getContext().getResources().
                                            getString(R.string.task_receive_notice, data.getCredit()));
                                    creditDialog.showDialog();
                                    taskInvite.setText(getContext().getResources().getString(R.string.done));
                                    taskInvite.setTextColor(getContext().getResources().getColor(R.color.white));
                                    taskInvite.setBackground(getContext().getDrawable(R.drawable.shape_corner_base_gray));
                                }

                                @Override
                                public void onError(int errorNo, String strMsg, Exception Error) {
                                    // The server's message is shown as is; the button keeps its
                                    // claim style, so the user can tap it again.
                                    ToastUtils.showShortToast(IntegralTaskHolder.this.getContext(), strMsg);
                                }
                            });
                } else {
                    ToastUtils.showShortToast(getContext(), "该任务已经完成");
                }
            } else {
                // An unfinished task opens the page that its appPage value selects in TaskRouter.
                TaskRouter.getInstance().routerActivity(getContext(), data.getAppPage());
            }
        } else {
            JumpUtils.Jump2OtherActivity(((Activity) getContext()), LoginActivity.class);
        }

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_integral_task;
    }
}
