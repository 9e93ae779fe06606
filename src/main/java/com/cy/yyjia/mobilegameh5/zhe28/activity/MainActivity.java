/*
 * Builds a pager of six fragment pages and a bar of seven equal-width labels, in the order of the
 * calls in initTabs, then acts on the launch extras. The fragments and tabs lists grow together in
 * addTab, so a tab's index is its page's index. The one extra label from addButton sits in the bar
 * but in neither list, so it never shifts page indexes and is never recolored. Page changes flow
 * back into selectTab through the pager listener, and onEvent moves the pager to the page held by
 * customSortFragment.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.UpdateDialog;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.MineFragment;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.GiftFragment;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.TransactionFragment;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.CustomSortFragment;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.MobileGameFragment5144;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.NewsFragment;
import com.cy.yyjia.mobilegameh5.zhe28.model.MyEventModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the tab pages in a ViewPager and a bottom tab bar. SplashActivity opens it with
 * the update check's result and, from the ad, a game to show.
 */
public class MainActivity extends BaseActivity {

    /**
     * Pages in pager order; index i here is also the label at index i in tabs.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();
    private ViewPager viewPager;
    private LinearLayout tabBar;
    /**
     * Kept as a field so onEvent can find its page index with indexOf.
     */
    private final CustomSortFragment customSortFragment = new CustomSortFragment();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager = findViewById(R.id.main_pager);
        tabBar = findViewById(R.id.main_tab_bar);
        // Must run before the offscreen limit and the adapter are set, because both read
        // fragments.size(), which is 0 until the tabs are added.
        initTabs();
        // A limit equal to the page count (6) reaches every other page from any position, so all
        // pages are kept alive instead of being destroyed when far from the current one.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The page listener is not called for the initial page, so the home tab is highlighted by
        // hand.
        selectTab(0);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getBoolean returns false when the extra is missing, so the dialog shows only when
            // the flag was set to true.
            if (bundle.getBoolean("isUpdate")) {
                new UpdateDialog(this, bundle.getString("updateUrl"), bundle.getString("updateVersion"),
                        bundle.getString("updateDesc")).show();
            }
            String gameId = bundle.getString("game_id");
            // Skips both a missing and an empty id; the detail screen opens on top of this one,
            // after the tabs are already set up.
            if (!TextUtils.isEmpty(gameId)) {
                openGame(gameId);
            }
        }
    }

    private void initTabs() {
        addTab(new MobileGameFragment5144(), R.string.tab_home);
        addTab(customSortFragment, R.string.sort);
        addTab(new GiftFragment(), R.string.main_gift);
        addButton(R.string.tab_welfare, RoleRelativeActivity.class);
        addTab(new NewsFragment(), R.string.news);
        addTab(new TransactionFragment(), R.string.tab_trade);
        addTab(new MineFragment(), R.string.tab_mine);
    }

    private void openGame(String gameId) {
        Bundle bundle = new Bundle();
        bundle.putString("game_id", gameId);
        JumpUtils.Jump2OtherActivity(this, GameDetailActivity.class, bundle);
    }

    private void addTab(Fragment fragment, int titleRes) {
        // The index is taken before the add. For example, NewsFragment becomes page 3 although its
        // label is the fifth view in the bar, because the welfare button took a bar slot but no
        // page slot.
        final int index = fragments.size();
        fragments.add(fragment);
        TextView tab = newTabView(titleRes);
        // false jumps straight to the page without the swipe animation.
        tab.setOnClickListener(v -> viewPager.setCurrentItem(index, false));
        tabs.add(tab);
    }

    /** A button in the tab bar that opens a screen instead of showing a page. */
    private void addButton(int titleRes, final Class<?> screen) {
        TextView button = newTabView(titleRes);
        button.setTextColor(ContextCompat.getColor(this, R.color.white));
        button.setBackgroundColor(ContextCompat.getColor(this, R.color.base_color));
        // Opens the screen on every tap; because the label is never added to tabs, selectTab
        // leaves its highlight colors alone.
        button.setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }

    private TextView newTabView(int titleRes) {
        TextView tab = new TextView(this);
        tab.setText(titleRes);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(14);
        tab.setTextColor(ContextCompat.getColor(this, R.color.tab_normal));
        // Width 0 with weight 1 splits the bar evenly, one seventh each for the six tabs and the
        // button, so the call order in initTabs is the bar's left-to-right order.
        tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return tab;
    }

    private void selectTab(int position) {
        // Every tab is recolored on each call, so exactly one tab carries the highlight.
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(ContextCompat.getColor(this,
                    i == position ? R.color.base_color : R.color.tab_normal));
        }
    }

    /**
     * The home tab posts these on its own bus: eventType 1 shows the open-server page and 2 the
     * new-games page of the categories tab.
     */
    @Subscribe
    public void onEvent(MyEventModel event) {
        // This is 1 with the order set in initTabs; the check turns the handler into a no-op if
        // that page is absent.
        int index = fragments.indexOf(customSortFragment);
        if (index >= 0) {
            viewPager.setCurrentItem(index, false);
            // Asks the adapter for the fragment it has attached for that page rather than using
            // the field, since after recreation the FragmentManager may hold a restored instance
            // instead. finishUpdate commits any transaction that instantiateItem started before
            // the sub-page is chosen.
            CustomSortFragment shown = (CustomSortFragment) viewPager.getAdapter().instantiateItem(viewPager, index);
            viewPager.getAdapter().finishUpdate(viewPager);
            shown.setCurrentPage(event.eventType);
        }
    }
}
