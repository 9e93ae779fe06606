/*
 * Shows the user's credit balance above two tabbed GiftShopFragment pages, one per entry in
 * titleList. Two icons lead to the earning and exchange-record screens, and signed-out users go to
 * login instead. The activity registers with EventBus in onCreate and unregisters in onDestroy. A
 * MessageEvent or CreditEvent in between re-runs initView, which reads the balance again from
 * SPModel.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.MessageEvent;
import com.cy.yyjia.mobilegameh5.zhe28.event.CreditEvent;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.GiftShopFragment;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelfareShopActivity extends BaseActivity {
    @BindView(R.id.integral)
    TextView integral;
    @BindView(R.id.mine_integral)
    TextView mineIntegral;
    @BindView(R.id.integral_detail)
    TextView integralDetail;
    @BindView(R.id.integral_earn)
    ImageView integralEarn;
    @BindView(R.id.integral_exchange_recorder)
    ImageView integralExchangeRecorder;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * This is set to this in onCreate before initView first reads it, so initView must not run
     * before that assignment.
     */
    private Activity mActivity;
    /**
     * Tab titles by position: each title is passed to the fragment at the same index, and the loop
     * in initFragmetn assumes exactly two entries.
     */
    private String[] titleList = new String[]{"礼包卡券", "实物商品",};
    private List<Fragment> fragmentList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_welfare_shop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        EventBus.getDefault().register(this);
        mActivity=this;

        initView();

        // This must run before setViewPager, because fragmentList is null until initFragmetn fills
        // it.
        initFragmetn();
        // The cast to ArrayList holds because initFragmetn always builds an ArrayList.
        tabLayout.setViewPager(viewPager, titleList, ((FragmentActivity) mActivity), (ArrayList<Fragment>) fragmentList);

        // This runs after the white status bar color was set above and configures a transparent
        // status bar with dark icons.
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(false).statusBarColor(R.color.transparent).init();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both subscribers ignore the event contents and only refresh the balance. MAIN thread
     * delivery is needed because initView touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessevent(MessageEvent event) {
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreditEvent(CreditEvent event) {
        initView();
    }

    @OnClick({R.id.integral_earn, R.id.integral_exchange_recorder,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            // Both icon handlers check the stored login flag and open LoginActivity instead when
            // it is false.
            case R.id.integral_earn:
                if(SPModel.getLoginStatus(mActivity)){
                    JumpUtils.Jump2OtherActivity(this, EarnIntegralActivity.class);
                }else{
                    JumpUtils.Jump2OtherActivity(this, LoginActivity.class);
                }
                break;
            case R.id.integral_exchange_recorder:
                if(SPModel.getLoginStatus(mActivity)){
                    JumpUtils.Jump2OtherActivity(this, GoodsExchangeActivity.class);
                }else{
                    JumpUtils.Jump2OtherActivity(this, LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }


    /**
     * The list is stored in the fragmentList field, and onCreate ignores the returned value.
     */
    private List<Fragment> initFragmetn() {
        fragmentList = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            fragmentList.add(GiftShopFragment.newGiftShopFragement(titleList[i]));
        }
        return fragmentList;
    }

    /**
     * Shows the stored credit when signed in, otherwise "0", so after logout an event-driven
     * refresh resets the display.
     */
    private void initView() {
        if (SPModel.getLoginStatus(mActivity)) {
            mineIntegral.setText(SPModel.getUserCredit(mActivity));
        } else {
            mineIntegral.setText("0");
        }
    }

}
