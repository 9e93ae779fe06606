/*
 * Builds a tabbed coupon screen. For each title resource in Constants.MYCOUPON_TAG, it creates a
 * MyCouponListFragment whose "op" argument is the OPS entry at the same index. The titles and
 * fragments then go to a SlidingTabLayout over a ViewPager. OPS must be at least as long as
 * MYCOUPON_TAG, or the loop throws ArrayIndexOutOfBoundsException.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.constants.Constants;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.MyCouponListFragment;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 我的优惠券: one tab per Constants.MYCOUPON_TAG title, each a MyCouponListFragment listing the
 * user's coupons in one state (the "op" argument).
 */
public class MyCouponListActivity extends BaseActivity {

    /** The state each tab of Constants.MYCOUPON_TAG lists, in the same order. */
    private static final String[] OPS = {"unused", "used", "overdue"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupon_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.my_coupons);
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.finish(mActivity);
            }
        });
        String[] titles = new String[Constants.MYCOUPON_TAG.length];
        ArrayList<Fragment> fragments = new ArrayList<>();
        // One pass builds the title and the fragment for the same index, so both lists end up with
        // the same length and order.
        for (int i = 0; i < titles.length; i++) {
            titles[i] = getString(Constants.MYCOUPON_TAG[i]);
            MyCouponListFragment fragment = new MyCouponListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("op", OPS[i]);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        ViewPager viewPager = findViewById(R.id.view_pager);
        // Setting the limit to the page count keeps every tab's fragment alive, so switching tabs
        // does not rebuild a list.
        viewPager.setOffscreenPageLimit(fragments.size());
        SlidingTabLayout tabLayout = findViewById(R.id.tab_layout);
        // The activity is passed so the tab layout can build the pager's fragment adapter. Titles
        // pair with fragments by position.
        tabLayout.setViewPager(viewPager, titles, this, fragments);
    }
}
