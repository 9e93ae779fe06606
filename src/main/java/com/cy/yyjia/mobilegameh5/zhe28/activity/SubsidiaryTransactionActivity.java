/*
 * Hosts a two-page trading screen: a ViewPager holding a listing fragment and a personal-trades
 * fragment, with a MagicIndicator tab strip bound to it and a filter bar above. The filter bar's
 * category popup and its time and price sort toggles write into the shared fields categoryId,
 * orderStr and orderType. Each change calls postSelectEvent, which adds the current page index
 * kept in pageNum and posts everything as one SubsidiarySelectEvent on the default EventBus.
 * pageNum is updated by a Handler fed from the pager's page-change callback. Opening the second
 * tab by its title requires login.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SortInfo;
import com.cy.yyjia.mobilegameh5.zhe28.constants.Constants;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.BuyerTipDialog;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.SelectPopupWindow;
import com.cy.yyjia.mobilegameh5.zhe28.event.SubsidiarySelectEvent;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.MyTransactionFragment;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.SubsidiaryTransactionFragment;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.DoubleTriangleView;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * 交易
 */
public class SubsidiaryTransactionActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_head)
    RelativeLayout llHead;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.subsidiary_fragment)
    ViewPager viewPager;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.shaixuan)
    RelativeLayout selectModule;
    @BindView(R.id.select)
    TextView select;
    @BindView(R.id.timeSort)
    TextView time;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.time_triangle)
    DoubleTriangleView triangleTime;
    @BindView(R.id.price_triangle)
    DoubleTriangleView trianglePrice;
    @BindView(R.id.rl_sort)
    LinearLayout timeSelect;
    @BindView(R.id.rl_price)
    LinearLayout priceSelect;


    /**
     * Pages in pager order: index 0 is the listing fragment and index 1 the user's own trades. The
     * adapter and the login check on title index 1 both rely on this order.
     */
    private List<Fragment> fragments;
    private Activity mContext;
    /**
     * Category choices for the popup. Each fill adds a leading "全部" entry followed by the server
     * list, so it has to be emptied before every request or entries would stack up.
     */
    List<SortInfo> optionList = new ArrayList<>();
    private SelectPopupWindow selectPopupWindow;
    /**
     * String resource ids for the tab titles. The indicator takes its tab count from this array,
     * while the pager takes its page count from fragments.
     */
    private int[] titleIds = Constants.SUBSIDIARY_FRAGMENT;
    /**
     * Current filter values carried by every posted event. categoryId is the chosen category's id
     * and orderStr the sort field ("sellMoney" or "startTime"); both stay empty until the user
     * picks one.
     */
    private String categoryId = "", orderStr = "";
    /**
     * Sort direction, "desc" or "asc", set by whichever sort toggle was clicked last.
     */
    private String orderType = "";
    private BuyerTipDialog buyerTipDialog;
    /**
     * Direction each sort toggle applies on its next click; true means the next click sorts
     * descending. The two flags are independent, so switching from time to price leaves the time
     * flag where it was.
     */
    private Boolean desTime = true, desPrice = true;
    /**
     * Index of the selected page, sent in each event; only mHandle writes it.
     */
    private int pageNum = 0;

    /**
     * Receives page-change messages and copies the page index into pageNum. Only the what values 0
     * and 1 are handled; any other value leaves pageNum unchanged. Because the message is queued,
     * pageNum changes after the page-change callback returns rather than inside it.
     */
    private Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    pageNum = 0;
                    break;
                case 1:
                    pageNum = 1;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subsidiary_transaction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        // Kept for the click handlers and the login check, which read resources and preferences
        // through it.
        mContext = this;
        // Uses the bound views, so it has to run after super.onCreate, or the view fields would
        // still be null.
        initView();
    }

    private void initView() {
        tvTitle.setText(getResources().getString(R.string.role_transaction_title));
        fragments = new ArrayList<>();
        // The listing page gets the first tab title as its argument.
        fragments.add(SubsidiaryTransactionFragment.newInstance(getResources().getString(titleIds[0])));
        fragments.add(new MyTransactionFragment());
        initViewPager();
        initMagicIndicator();
        viewPager.setCurrentItem(0);
    }

    /**
     * Single handler for the back arrow, the rules button, the category filter and the two sort
     * toggles.
     */
    @OnClick({R.id.iv_left, R.id.role_transaction_principle, R.id.ll_type, R.id.rl_sort, R.id.rl_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_type:
                // Emptied before each request because the success callback only appends to the
                // list.
                optionList.clear();
                // Black marks the filter while it is being opened; the highlight colour is set
                // again once a category is chosen.
                select.setTextColor(mActivity.getResources().getColor(R.color.black));
                requestGameSort();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.role_transaction_principle:
                // A new dialog is built on each click, and its return listener ignores the result.
                buyerTipDialog = new BuyerTipDialog();
                buyerTipDialog.setReturnListener(new BuyerTipDialog.onReturnListener() {
                    @Override
                    public void resultResut(String action, String reason) {

                    }
                });
                buyerTipDialog.show(getSupportFragmentManager(), null);
                break;
            case R.id.rl_price:
                // Each click flips the direction. Example: desPrice starts true, so the first
                // click sends orderStr "sellMoney" with "desc" and sets desPrice to false; the
                // second click sends "asc" and sets it back to true. Both branches colour the
                // label the same way; only the triangle state differs (1 for descending, 0 for
                // ascending).
                orderStr = "sellMoney";
                if (desPrice) {
                    price.setTextColor(mContext.getResources().getColor(R.color.btn_purchase_subsidiary));
                    trianglePrice.setSelectView(1);
                    orderType = "desc";
                    desPrice = false;
                } else {
                    price.setTextColor(mContext.getResources().getColor(R.color.btn_purchase_subsidiary));
                    trianglePrice.setSelectView(0);
                    orderType = "asc";
                    desPrice = true;
                }
                // Posts with the current category and page as well, so sorting keeps the chosen
                // filter.
                postSelectEvent();
                break;
            case R.id.rl_sort:
                // Same toggle as price, on the start-time field with its own flag desTime. The
                // price label keeps its highlight after switching to time.
                orderStr = "startTime";
                if (desTime) {
                    time.setTextColor(mContext.getResources().getColor(R.color.btn_purchase_subsidiary));
                    triangleTime.setSelectView(1);
                    orderType = "desc";
                    desTime = false;
                } else {
                    time.setTextColor(mContext.getResources().getColor(R.color.btn_purchase_subsidiary));
                    triangleTime.setSelectView(0);
                    orderType = "asc";
                    desTime = true;
                }
                postSelectEvent();
                break;

        }
    }


    /**
     * Fetches the categories, then builds and shows the popup below llHead, but only on success. A
     * new popup is created for every successful response.
     */
    private void requestGameSort() {
        HttpModel.getGameSort(mContext, new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                // Leading entry meaning all categories; only its name is set.
                SortInfo info = new SortInfo();
                info.setName("全部");
                optionList.add(info);
                // Server categories follow the leading entry, so popup positions are shifted by
                // one from the server list.
                List<SortInfo> list = JsonUtils.jsonToList(data, SortInfo.class);
                optionList.addAll(list);
                // "筛选" is the label before any choice. In that case the popup highlights "全部";
                // otherwise it highlights the name chosen last.
                String sortName = "全部";
                if (!select.getText().toString().equals("筛选")) {
                    sortName = select.getText().toString();
                }
                selectPopupWindow = new SelectPopupWindow(mActivity, optionList, sortName);
                selectPopupWindow.showPopupWindow(llHead);
                selectPopupWindow.setOnItemClickListener((sortInfo, position) -> {
                    selectPopupWindow.dismiss();
                    select.setTextColor(getResources().getColor(R.color.btn_purchase_subsidiary));
                    select.setText(sortInfo.getName());
                    // Choosing the leading entry stores whatever id that bare SortInfo returns,
                    // since only its name was set.
                    categoryId = sortInfo.getId();
                    postSelectEvent();
                });
            }

            @Override
            public void onError(int code, String message, Exception e) {

            }
        });
    }

    /**
     * 配置ViewPager
     */
    private void initViewPager() {
        // Hands the pre-built fragments to a state adapter. Pages come straight from the list, so
        // positions must stay within its two entries.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Forwards the new index through mHandle instead of writing pageNum directly; the
                // handler only accepts 0 or 1.
                Message message = new Message();
                message.what = i;
                mHandle.sendMessage(message);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 配置MagicIndicator
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleIds == null ? 0 : titleIds.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(mActivity);
                titleView.setText(titleIds[index]);
                titleView.setTextSize(16);
                // The title shows new_single_data when idle and black when selected.
                titleView.setNormalColor(getResources().getColor(R.color.new_single_data));
                titleView.setSelectedColor(getResources().getColor(R.color.black));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opening tab 1 by its title needs login. A logged-out user is sent to
                        // LoginActivity and the pager is held on page 0.
                        if (!SPModel.getLoginStatus(mContext) && index == 1) {
                            JumpUtils.Jump2OtherActivity(mActivity, LoginActivity.class);
                            viewPager.setCurrentItem(0);
                            return;
                        }
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // A fixed 11.5dp by 3dp bar with 1dp corners under the selected title. The
                // accelerating start and decelerating end interpolators move its two ends at
                // different speeds while paging.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 11.5));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 1));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(getResources().getColor(R.color.btn_purchase_subsidiary));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the strip to the pager so swipes move the indicator and the titles together.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 筛选项改变的时候，发送事件通知更新数据
     */
    private void postSelectEvent() {
        // Bundles all filter state with the page index, so subscribers get the full query in one
        // event rather than just the value that changed.
        SubsidiarySelectEvent event = new SubsidiarySelectEvent();
        event.setSubCategory(categoryId);
        event.setOrderType(orderStr);
        event.setOrderfollow(orderType);
        event.setType(pageNum);
        EventBus.getDefault().post(event);
    }
}
