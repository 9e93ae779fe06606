/*
 * Builds a tabbed list screen from the "open_sort" extra. "creditRecord" makes one
 * IntegralDetailFragment per title in Constants.USER_CREDIT_RECORD. Any other value, including a
 * missing extra, makes two OpenFragments from Constants.OPEN_SERVER. Titles are read from the same
 * int array that chose the tabs, and then titles and fragments go to a SlidingTabLayout over the
 * ViewPager.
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
import com.cy.yyjia.mobilegameh5.zhe28.fragment.IntegralDetailFragment;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.OpenFragment;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * A tabbed list screen chosen by the "open_sort" extra: "server" shows the server openings still to
 * come and those already open (Constants.OPEN_SERVER), "creditRecord" the user's points records
 * (Constants.USER_CREDIT_RECORD).
 */
public class OpenActivity extends BaseActivity {

    /**
     * The tab pages in display order. Each page is paired with its title by position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.finish(mActivity);
            }
        });
        TextView tvTitle = findViewById(R.id.tv_title);
        String openSort = getIntent().getStringExtra("open_sort");
        int[] tabs;
        // Calling equals on the literal handles a null extra. Every value other than
        // "creditRecord" falls through to the server list.
        if ("creditRecord".equals(openSort)) {
            tvTitle.setText(R.string.credit_record);
            tabs = Constants.USER_CREDIT_RECORD;
            for (int tab : tabs) {
                // Each points-record fragment receives its tab's title text as its argument.
                fragments.add(IntegralDetailFragment.newInstance(getString(tab)));
            }
        } else {
            tvTitle.setText(R.string.open_server_list);
            tabs = Constants.OPEN_SERVER;
            // These two fragments are fixed in this order, so the titles in Constants.OPEN_SERVER
            // pair with them by position.
            fragments.add(new OpenFragment("server", Constants.READY, ""));
            fragments.add(new OpenFragment("server", Constants.ALREADY, ""));
        }
        // The titles come from whichever resource array the branch chose, so they always match
        // that branch's tabs.
        String[] titles = new String[tabs.length];
        for (int i = 0; i < tabs.length; i++) {
            titles[i] = getString(tabs[i]);
        }
        ViewPager viewPager = findViewById(R.id.open_vp);
        // Keeps every tab's fragment alive, so switching tabs does not reload a list.
        viewPager.setOffscreenPageLimit(fragments.size());
        SlidingTabLayout slidingTabLayout = findViewById(R.id.open_slide);
        slidingTabLayout.setViewPager(viewPager, titles, this, fragments);
    }
}
