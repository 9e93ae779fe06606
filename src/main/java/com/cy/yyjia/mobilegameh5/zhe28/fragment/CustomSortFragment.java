/*
 * Hosts four pages in a ViewPager with a MagicIndicator tab strip. init builds the page list,
 * attaches a FragmentStatePagerAdapter over it, keeps every page alive, binds the tab strip and
 * opens the pending page or page 0. setCurrentPage may be called before init; it keeps the index
 * in pendingPage until the pager exists. Tab i shows SORT[i] and page i is fragments.get(i), so
 * both must keep the same length and order.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseImmerseFragment;
import com.cy.yyjia.mobilegameh5.zhe28.constants.Constants;
import com.cy.yyjia.mobilegameh5.zhe28.widget.ScaleTransitionPagerTitleView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * The categories tab: the pages of Constants.CUSTOM_SORT, in that order categories, server
 * openings, new games and bookings. The home tab's shortcuts select a page by its index.
 */
public class CustomSortFragment extends BaseImmerseFragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Tab titles; the pages in fragments follow the same order.
     */
    private int[] SORT = Constants.CUSTOM_SORT;
    /**
     * Filled once in init; getItem hands out these same instances instead of creating new ones.
     */
    private List<Fragment> fragments;
    /**
     * A page asked for before the pager exists, shown once it does.
     */
    private int pendingPage = -1;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_custom_sort, container, false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        fragments = new ArrayList<>();
        // The categories page is embedded here, so it hides its own title bar.
        SortFragment sortFragment = new SortFragment();
        Bundle bundle = new Bundle();
        bundle.putString("isCustom", "yes");
        sortFragment.setArguments(bundle);
        fragments.add(sortFragment);
        fragments.add(new OpenServerFragment());
        fragments.add(new NewGameFragment());
        fragments.add(new OrderGameFragment());

        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // A limit of size - 1, here 3, keeps all four pages alive once created, so switching tabs
        // does not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        initMagicIndicator();
        // Runs after initMagicIndicator, so the strip is already bound when the first page is
        // picked. For example, an earlier setCurrentPage(2) opens page 2, while -1 falls back to
        // page 0.
        viewPager.setCurrentItem(pendingPage >= 0 ? pendingPage : 0);
    }

    /**
     * Shows the page at the given index of Constants.CUSTOM_SORT.
     */
    public void setCurrentPage(int index) {
        // Out-of-range indexes are ignored, for example -1 or 4 with four titles. The check uses
        // SORT, which matches the pages only while both have the same length.
        if (index < 0 || index >= SORT.length) {
            return;
        }
        // While viewPager is still null the index waits in pendingPage, and init applies it. Calls
        // made after that go straight to the pager.
        if (viewPager == null) {
            pendingPage = index;
        } else {
            // false jumps directly to the page without scrolling through the ones in between.
            viewPager.setCurrentItem(index, false);
        }
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the titles across the whole strip instead of letting it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from SORT, not from fragments.
                return SORT.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                // SORT holds ints, so setText(int) treats each value as a string resource id.
                titleView.setText(SORT[index]);
                titleView.setTextSize(16);
                titleView.setNormalColor(getResources().getColor(R.color.tab_normal));
                titleView.setSelectedColor(getResources().getColor(R.color.black));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tapped title changes page with the pager's default scrolling.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 15 dp line, 3 dp high with a 2 dp corner radius,
                // whatever the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // The start edge accelerates and the end edge decelerates, so the line stretches
                // and then shrinks as it moves between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.base_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes page scrolls move the indicator and update the selected title.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void initImmersionBar() {
        // Dark status bar icons on a white bar; fitsSystemWindows keeps the content below the
        // status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .init();
    }
}
