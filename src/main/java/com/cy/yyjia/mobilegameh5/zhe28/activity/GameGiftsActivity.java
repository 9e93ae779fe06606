/*
 * Shows one game's gift categories as swipeable pages under a tab strip. onCreate reads the game
 * id and name from the launching intent, shows the name as the title and requests the category
 * list. Only when that request succeeds with a non-empty list does the page setup run: one
 * GameDetailGiftsFragment per category, a pager adapter over them, and a MagicIndicator whose
 * titles come from the same list. The list index, page index and title index therefore always
 * match.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GiftCategoryInfo;
import com.cy.yyjia.mobilegameh5.zhe28.constants.Constants;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.GameDetailGiftsFragment;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.ScaleTransitionPagerTitleView;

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

public class GameGiftsActivity extends BaseActivity {

    /**
     * Taken from the "game_id" extra and passed to every category fragment; stays null if the
     * activity was started without an intent.
     */
    private String gameId;
    private int[] GAMEGIFTTAG;

    private String gameName;

    /**
     * Built in initViewPage in the same order as list, so page i shows category i.
     */
    private List<Fragment> fragments;
    /**
     * Set only by a successful request; stays null until then, which the indicator's getCount
     * guards against.
     */
    private List<GiftCategoryInfo> list;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.game_gift_bar_color);
        setAndroidNativeLightStatusBar(mActivity,false);
        // Without an intent both extras stay null, and the title and the request go ahead with
        // null values.
        if (getIntent() != null) {
            gameId = getIntent().getStringExtra("game_id");
            gameName = getIntent().getStringExtra("game_name");
        }
        mActivity = this;
        tvTitle.setText(gameName);
        // The request is asynchronous; pages appear only later, from its success callback.
        requestData();

        GAMEGIFTTAG = Constants.GAME_GIFT_TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_gift;
    }

    @OnClick({R.id.iv_left})
    public void click(View v) {
        // iv_left is the only id handled; it closes the activity through JumpUtils.
        switch (v.getId()) {
            case R.id.iv_left:
                JumpUtils.finish(mActivity);
                break;
        }
    }

    /**
     * Reached only from onSuccess, after list has been checked to hold at least one category.
     */
    private void initViewPage() {
        fragments = new ArrayList<>();
        for (GiftCategoryInfo giftCategoryInfo : list) {
            // Each fragment gets the game id in its constructor and again in its arguments bundle,
            // along with its own category id.
            GameDetailGiftsFragment fragment = new GameDetailGiftsFragment(gameId);
            Bundle bundle = new Bundle();
            bundle.putString("categoryId", giftCategoryInfo.getId());
            bundle.putString("gameId", gameId);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // Page titles come from the MagicIndicator, so the adapter's own titles are blank.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "";
            }
        });
        // Keeps every page alive off screen: with 4 categories the limit is 3, so all four
        // fragments stay created while swiping. With 1 category the value is 0, which ViewPager
        // raises to its minimum of 1.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        // Built after the adapter is set, so the indicator and the pager share the same page
        // count.
        initMagicIndicator();
        viewPager.setCurrentItem(0);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        // Adjust mode spreads the titles evenly over the indicator's full width rather than
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // One title per category, gray when unselected and white when its page is
                // selected, with the scale effect supplied by ScaleTransitionPagerTitleView.
                ScaleTransitionPagerTitleView commonPagerTitleView = new ScaleTransitionPagerTitleView(mActivity);
                commonPagerTitleView.setText(list.get(index).getName());
                commonPagerTitleView.setTextSize(18);
                commonPagerTitleView.setNormalColor(getResources().getColor(R.color.bg_gray));
                commonPagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                // Tapping a title selects its page; index is captured per title view when it is
                // created.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY fixes the underline at the 15dp width set below rather than
                // following each title's text width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 15));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // Different interpolators for the two line ends make the underline stretch and
                // then shrink as it moves between titles during a swipe.
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(getResources().getColor(R.color.white));
                return linePagerIndicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Links the two so pager scrolling and selection drive the indicator, while title taps
        // drive the pager through the listener above.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void requestData() {
        // On an empty or missing "list", or on error, no pages are ever built, and the screen
        // stays with only the title; an error also shows its message.
        HttpModel.geGiftCategoryList(mActivity, new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                // Takes the "list" member from the response data; an empty string here ends the
                // callback with no pages.
                String giftCategoryInfo = JsonUtils.getObjectJson(data, "list");
                if (TextUtils.isEmpty(giftCategoryInfo)) {
                    return;
                }
                // The parsed list replaces the field that the indicator adapter reads, so it must
                // be set before initViewPage runs.
                list = JsonUtils.jsonToList(giftCategoryInfo, GiftCategoryInfo.class);
                if (list == null ||list.size() <=0){
                    return;
                }
                initViewPage();
            }

            @Override
            public void onError(int code, String error, Exception e) {
                // Only the message is shown; the screen keeps its title and gets no pages.
                ToastUtils.showShortToast(mActivity, error);
            }
        });
    }
}
