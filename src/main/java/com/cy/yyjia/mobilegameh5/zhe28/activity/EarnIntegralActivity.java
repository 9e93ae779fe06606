/*
 * Shows the credit screen: the cached credit total, a seven-cell check-in strip and a task list.
 * onCreate sets up the list, shows cached credit, then init requests sign info and tasks.
 * requestSignInfo serves both the "info" and "sign" ops; on success it redraws the strip, caches
 * experience and credit, and posts CreditEvent. This activity receives that event itself and
 * re-reads the cache. setCheckDisplay sets isChecked, which stops a repeat sign-in request on the
 * same day.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.AllTaskRewordAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.AllWelfareTaskInfo;
import com.cy.yyjia.mobilegameh5.zhe28.bean.MessageEvent;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SignInfo;
import com.cy.yyjia.mobilegameh5.zhe28.bean.UserInfo;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.ReceiveCreditDialog;
import com.cy.yyjia.mobilegameh5.zhe28.event.CreditEvent;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.DateUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.SpacingItemDecoration;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EarnIntegralActivity extends BaseActivity {

    @BindView(R.id.integral)
    TextView integral;
    @BindView(R.id.mine_integral)
    TextView mineIntegral;
    @BindView(R.id.ll_screen)
    LinearLayout llScreen;
    @BindView(R.id.today_integral)
    TextView todayIntegral;
    @BindView(R.id.today_integral_task)
    RecyclerView taskRecyclerview;
    @BindView(R.id.integral_check_now)
    ImageView integralCheckNow;
    @BindView(R.id.integral_detail)
    TextView integralDetail;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    /**
     * Labels for the seven strip cells, indexed 0 to 6 by setCheckDisplay.
     */
    private String[] dayNumber =new String[]{"第1天","第2天","第3天","第4天","第5天","第6天","第7天"};


    private AllTaskRewordAdapter      taskAdapter;

    /**
     * Total signed days from the last response, or 0 when logged out; setCheckDisplay maps it onto
     * the weekly strip.
     */
    private int  signDays;
    private String checkLastTime;
    /**
     * True when the last check-in date formats to the same string as today; it stays false until
     * the first sign-info response arrives.
     */
    private boolean isChecked = false;
  @Override
  protected int getLayoutId() {
    return R.layout.activity_earn_integral;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      initTask();
      initCredit();
      init();

      // Registered here and removed in onDestroy, so events reach only a living screen.
      EventBus.getDefault().register(this);
      ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(false).statusBarColor(R.color.transparent).init();

  }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any MessageEvent reloads everything: cached credit, sign info and the task list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessevent(MessageEvent messageEvent) {
        //刷新积分、签到信息和任务列表
            initCredit();
            showDate();
            requestTaskData();
    }


    /**
     * Also fires after this activity's own post in requestSignInfo, which is how a sign-in updates
     * the displayed total.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreditEvent(CreditEvent creditEvent) {
        //积分变化,刷新积分显示
        initCredit();
    }

    private void init() {
        showDate();
        initTask();
        // A retry tap shows the loading state and empties the adapter before requesting again, so
        // stale rows are not shown during the reload.
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyView.setShowType(EmptyLayout.LOADING);
                taskAdapter.clear();
                requestTaskData();
            }
        });

        requestTaskData();
    }


  private void initCredit(){
      // A logged-out user always sees "0", whatever credit is cached.
      if(SPModel.getLoginStatus(mActivity)){
          mineIntegral.setText(SPModel.getUserCredit(mActivity));
      }else{
          mineIntegral.setText("0");
      }

  }

    @OnClick({  R.id.integral_check_now, R.id.integral_detail , R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.integral_check_now:
                // A logged-in user who has not signed today sends the "sign" op. A logged-out user
                // is sent to LoginActivity instead.
                if (SPModel.getLoginStatus(mActivity)){

                    if (isChecked){
                        ToastUtils.showShortToast(mActivity,mActivity.getResources().getString(R.string.task_complete_check_tip));
                        return;
                    }
                    requestSignInfo(SPModel.getUserId(mActivity), "sign");
                }else{
                    JumpUtils.Jump2OtherActivity(mActivity, LoginActivity.class);
                }
                break;
            case R.id.integral_detail:
                Bundle bundle = new Bundle();
                // OpenActivity receives "creditRecord" under the key "open_sort".
                bundle.putString("open_sort","creditRecord");
                JumpUtils.Jump2OtherActivity(this, OpenActivity.class,bundle);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * 获取签到信息
     */
    private void showDate() {
        // A logged-out user gets no request; the strip is redrawn with zero days, so every cell is
        // unchecked.
        if (SPModel.getLoginStatus(mActivity)){
            requestSignInfo(SPModel.getUserId(mActivity), "info");
        }else{
            signDays = 0;
            setCheckDisplay();
        }
    }

    /**
     * 初始化任务列表
     */
    private void initTask() {
        taskAdapter = new AllTaskRewordAdapter();

        taskRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        //根据屏幕适配，单位px
        int spacing = this.getResources().getDimensionPixelSize(R.dimen.item_line);
        // Uses the screen-dependent pixel spacing from R.dimen.item_line between rows, drawn in
        // the thick spacing-line color.
        taskRecyclerview.addItemDecoration(new SpacingItemDecoration(this, 1, spacing, R.color.spacing_line_thick));
        taskRecyclerview.setAdapter(taskAdapter);
    }


    /**
     * 获取签到信息或签到
     * @param userId
     * @param op
     */
    private void requestSignInfo(String userId ,final  String op) {
        // op is "info" to read status or "sign" to check in; both return the same shape and share
        // this handling.
        HttpModel.getUserCheckInfo(mActivity, userId, op, new CodeDataResult() {
            @Override
            public void onSuccess(String data) {

                // The response carries two nested objects, each pulled out as JSON text and then
                // parsed into its bean.
                String signInfos = JsonUtils.getObjectJson(data, "signInfo");
                String userInfo = JsonUtils.getObjectJson(data, "userInfo");


                UserInfo mUserInfo = JsonUtils.GsonToBean(userInfo, UserInfo.class);
                SignInfo signInfo = JsonUtils.GsonToBean(signInfos, SignInfo.class);
                signDays = Integer.valueOf(signInfo.getSignDays());
                // lastTime is in seconds, so it is multiplied by 1000 to get milliseconds. It is
                // then formatted with the same DateUtils.formatDate used for today in
                // setCheckDisplay, so the two strings compare like for like.
                checkLastTime = DateUtils.formatDate(Long.valueOf(signInfo.getLastTime())*1000L);
                setCheckDisplay();

                // The reward dialog appears only after an actual sign-in, not after an info
                // refresh.
                if (op.equals("sign")) {
                    // The credit list is indexed by signDays - 1, so day 1 reads index 0; a streak
                    // longer than the list starts over at its first entry.
                    ReceiveCreditDialog receiveCreditDialog = new ReceiveCreditDialog(mActivity, getResources().getString(R.string.task_receive_notice, signInfo.getCredit().get((signDays - 1) % signInfo.getCredit().size())));
                    receiveCreditDialog.showDialog();
                }

                /*------更新用户经验和积分缓存------*/
                SPModel.setUserExperience(mActivity,mUserInfo.getAllExperience());
                SPModel.setUserCredit(mActivity,mUserInfo.getAllCredit());
                EventBus.getDefault().post(new CreditEvent());
            }

            @Override
            public void onError(int errorCode, String errorMsg, Exception e) {
                // On error only a toast is shown; signDays, isChecked and the strip keep their
                // previous values.
                ToastUtils.showShortToast(mActivity, errorMsg);
            }
        });
    }


    /**
     * 处理签到布局展示信息
     */
    private void setCheckDisplay() {
        // Only the position within the current week is shown: 9 signed days gives day 2, lighting
        // the first two cells; a multiple of 7, e.g. 7, lights all seven.
        int day = signDays == 0 ? 0 : (signDays - 1) % 7 + 1;

        String nowDate = DateUtils.formatDate(System.currentTimeMillis());

        // Cleared first so that each redraw replaces the seven cells instead of adding more.
        llScreen.removeAllViews();

        for (int y =0; y<7; y++ ){
            // Inflated with llScreen as parent for layout params but not attached; addView below
            // attaches it.
            View checkIn = LayoutInflater.from(mActivity).inflate(R.layout.item_recyclerview_integral_checkin, llScreen, false);

            ImageView checkInImg = checkIn.findViewById(R.id.check_in);
            TextView checkInDay = checkIn.findViewById(R.id.check_in_day);
            checkInDay.setText(dayNumber[y]);

            // Cells 0 to day-1 are checked; with day 0 the condition is never true and all seven
            // are unchecked.
            if (y <= day-1){
                Glide.with(mActivity).load(R.drawable.icon_integral_checked).into(checkInImg);
                checkInDay.setTextColor(mActivity.getResources().getColor(R.color.checked_integral_day));
            }else{
                Glide.with(mActivity).load(R.drawable.icon_integral_uncheck).into(checkInImg);
                checkInDay.setTextColor(mActivity.getResources().getColor(R.color.uncheck_integral_day));
            }

            llScreen.addView(checkIn);
        }

        // If no sign info has loaded, checkLastTime is null, equals returns false, and the button
        // shows the to-check icon.
        if (nowDate.equals(checkLastTime)){
            isChecked = true;
            integralCheckNow.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.icon_integral_had_checked));
        }else{
            isChecked = false;
            integralCheckNow.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.icon_integral_to_check));
        }
    }

    /**
     * 获取任务列表
     */
    private void requestTaskData() {
        // "0" is sent as the user id when logged out, so the task list still loads.
        String userId ="0";
        if(SPModel.getLoginStatus(mActivity)){
         userId = SPModel.getUserId(mActivity);
        }
        HttpModel.getUserTaskInfo(mActivity, userId, "list", "", new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                // The empty view is hidden first and only shown again when the body, the "list"
                // field or the parsed list is missing or empty.
                emptyView.setShowType(EmptyLayout.HIDE_LAYOUT);

                if (!TextUtils.isEmpty(data)) {
                    String list = JsonUtils.getObjectJson(data, "list");

                    if (!TextUtils.isEmpty(list)) {
                        List<AllWelfareTaskInfo> allWelfareTaskInfos = JsonUtils.jsonToList(list, AllWelfareTaskInfo.class);

                        // On a null or empty list the adapter is not refreshed, so rows already in
                        // it stay behind the no-data view.
                        if (allWelfareTaskInfos != null && allWelfareTaskInfos.size() > 0) {
                            taskAdapter.refreshItem(allWelfareTaskInfos);
                        } else {
                            emptyView.setShowType(EmptyLayout.NO_DATA_RETRY);
                        }
                    } else {
                        emptyView.setShowType(EmptyLayout.NO_DATA_RETRY);
                    }
                } else {
                    emptyView.setShowType(EmptyLayout.NO_DATA_RETRY);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg, Exception e) {
                // Failure shows the retry view, whose tap handler in init reloads the list.
                emptyView.setShowType(EmptyLayout.NO_DATA_RETRY);
                ToastUtils.showShortToast(mActivity, errorMsg);
            }
        });
    }
}
