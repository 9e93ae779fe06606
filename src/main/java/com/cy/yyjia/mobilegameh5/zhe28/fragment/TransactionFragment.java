/*
 * Builds the trading screen: a titled header, two tab pages in a ViewPager with a MagicIndicator
 * tab strip, and sort and category controls above them. Each sort or category choice updates
 * shared filter fields (category id, sort field, sort direction, current page) and posts all of
 * them at once as a SubsidiarySelectEvent on the default EventBus. The page index reaches those
 * fields asynchronously: a page change posts a message, and the Handler copies it into pageNum.
 * The fragment registers itself with EventBus in init and unregisters in onDestroy, and uses that
 * registration to prompt logged-in users without a phone number to bind one.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.TradeNoteActivity;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseImmerseFragment;
import com.cy.yyjia.mobilegameh5.zhe28.bean.MessageEvent;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SortInfo;
import com.cy.yyjia.mobilegameh5.zhe28.constants.Constants;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.BindPhoneDialog;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.BuyerTipDialog;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.SelectPopupWindow;
import com.cy.yyjia.mobilegameh5.zhe28.event.SubsidiarySelectEvent;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.DoubleTriangleView;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransactionFragment extends BaseImmerseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_head)
    RelativeLayout llHead;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.rl_price)
    LinearLayout priceSelect;
    @BindView(R.id.rl_sort)
    LinearLayout timeSelect;
    @BindView(R.id.subsidiary_fragment)
    ViewPager viewPager;
    @BindView(R.id.shaixuan)
    RelativeLayout selectModule;

    /**
     * Category options for the popup. Cleared before each request and refilled on success, so
     * reopening the filter does not stack duplicate entries.
     */
    List<SortInfo> optionList = new ArrayList<>();

    /**
     * Replaced by a new window on every successful category request; only the latest one is
     * referenced.
     */
    private SelectPopupWindow selectPopupWindow;

    /**
     * String resource ids for the tab titles. Element 0 also names the first child fragment.
     */
    private int[] OPEN = Constants.SUBSIDIARY_FRAGMENT;
    /**
     * Child pages in tab order: index 0 is the subsidiary list, index 1 is the user's own
     * transactions.
     */
    private List<Fragment> fragments;

    @BindView(R.id.select)
    TextView select;
    private BuyerTipDialog buyerTipDialog;

    @BindView(R.id.time_triangle)
    DoubleTriangleView triangleTime;
    @BindView(R.id.price_triangle)
    DoubleTriangleView trianglePrice;

    @BindView(R.id.ll_type)
    LinearLayout llType;
    /**
     * Filter state sent by postSelectEvent. It keeps its initial values until the user picks a
     * category or a sort.
     */
    private String categoryId = "";
    private String orderStr = "";
    private String orderType="";
    /**
     * Per-column toggles. true means the next click on that column sorts descending. The two
     * columns share orderType but flip independently.
     */
    private Boolean desPrice = true;
    private Boolean desTime = true;
    /**
     * Written only by mHandle, so it lags a page change until the posted message is handled.
     */
    private  int pageNum = 0;

    /**
     * Receives the page index posted by onPageSelected and stores it in pageNum for the next
     * postSelectEvent call.
     */
    private Handler mHandle = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only positions 0 and 1 are handled; any other value leaves pageNum unchanged.
            switch (msg.what) {
                case 0:
                    pageNum = 0;
                    break;
                case 1:
                    pageNum = 1;
                    break;
            }
        }
    };

    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.timeSort)
    TextView time;
    @BindView(R.id.iv_left)
    ImageView ivLeft;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.activity_subsidiary_transaction, container, false);
    }

    /**
     * initView must run before EventBus registration so the views and pages exist before any event
     * handler can touch them.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        EventBus.getDefault().register(this);
    }

    /**
     * Matches the register call in init. EventBus rejects a second registration of the same
     * subscriber, so the two calls must stay paired.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches the header controls. The sort buttons toggle direction and post immediately, the
     * rules button opens a screen, and the type button loads categories first.
     */
    @OnClick({R.id.role_transaction_principle, R.id.iv_left, R.id.rl_sort, R.id.rl_price, R.id.ll_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Time sort example: the first click finds desTime true, so it sends startTime/desc
            // and flips desTime to false. The second click sends startTime/asc and sets desTime
            // back to true.
            case R.id.rl_sort:
                orderStr = "startTime";
                if(desTime){
                    time.setTextColor(mContext.getResources().getColor(R.color.btn_purchase_subsidiary));
                    triangleTime.setSelectView(1);
                    orderType = "desc";
                    desTime = false;
                }else{
                    time.setTextColor(mContext.getResources().getColor(R.color.btn_purchase_subsidiary));
                    triangleTime.setSelectView(0);
                    orderType = "asc";
                    desTime = true;
                }
                // Posts the current category and page together with the new sort.
                postSelectEvent();
                break;
            // Price sort mirrors the time sort with sellMoney and desPrice. The direction depends
            // only on desPrice, not on the last time sort.
            case R.id.rl_price:
                orderStr = "sellMoney";
                if(desPrice){
                    price.setTextColor(mContext.getResources().getColor(R.color.btn_purchase_subsidiary));
                    trianglePrice.setSelectView(1);
                    orderType = "desc";
                    desPrice = false;
                }else{
                    price.setTextColor(mContext.getResources().getColor(R.color.btn_purchase_subsidiary));
                    trianglePrice.setSelectView(0);
                    orderType = "asc";
                    desPrice = true;
                }
                postSelectEvent();
                break;
            case R.id.role_transaction_principle:
                JumpUtils.Jump2OtherActivity(getActivity(), TradeNoteActivity.class);
                break;
            // Clears the old options so the success callback's additions start from an empty list.
            // If the request fails, no popup appears.
            case R.id.ll_type:
                optionList.clear();
                select.setTextColor(mContext.getResources().getColor(R.color.black));
                requestGameSort();
                break;
            default:
                break;
        }
    }

    /**
     * Hides the back arrow, sets the title, and builds both pages before wiring the pager and tab
     * strip, because both adapters read the fragments list.
     */
    private void initView() {
        ivLeft.setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.role_transaction_title));

        fragments = new ArrayList<>();
        fragments.add(SubsidiaryTransactionFragment.newInstance(getResources().getString(OPEN[0])));
        fragments.add(new MyTransactionFragment());

        initViewPager();
        initMagicIndicator();
        viewPager.setCurrentItem(0);
    }


    /**
     * 获取游戏分类
     */
    private void requestGameSort() {
        // Loads the categories from the server. On success it builds the option list, shows the
        // popup under the header, and on a pick stores the category and posts the filter.
        HttpModel.getGameSort(mContext, new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                // A synthetic "全部" entry is always placed first, ahead of the server's categories.
                SortInfo sortInfo = new SortInfo();
                sortInfo.setName("全部");
                optionList.add(sortInfo);
                List<SortInfo> infos = JsonUtils.jsonToList(data, SortInfo.class);
                optionList.addAll(infos);
                // The label "筛选" means nothing is chosen yet, so the popup preselects "全部".
                // Otherwise it preselects the label currently shown.
                String type = select.getText().toString().equals("筛选")?"全部":select.getText().toString();
                selectPopupWindow = new SelectPopupWindow(getActivity(), optionList,type);
                selectPopupWindow.showPopupWindow(llHead);
                // On a pick, the chosen item's id becomes the category filter and is posted
                // together with the current sort and page.
                selectPopupWindow.setOnItemClickListener((item, position) -> {
                    selectPopupWindow.dismiss();
                    select.setTextColor(getResources().getColor(R.color.btn_purchase_subsidiary));
                    select.setText(item.getName());
                    categoryId = item.getId();
                    postSelectEvent();
                });
            }

            @Override
            public void onError(int code, String errorMsg, Exception e) {

            }
        });
    }


    private void initViewPager() {
        // Serves the prebuilt fragment instances from the fragments list rather than creating new
        // ones per position.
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
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Forwards the selected position through mHandle instead of writing pageNum
                // directly.
                Message msg = new Message();
                msg.what = position;
                mHandle.sendMessage(msg);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds the tab strip from OPEN and binds it to the pager so scrolling and tab taps stay in
     * sync.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the tabs evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count comes from OPEN, while the pager's page count comes from fragments.
                return OPEN == null ? 0 : OPEN.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(mContext);
                titleView.setText(OPEN[index]);
                titleView.setTextSize(13.f);
                titleView.setNormalColor(getResources().getColor(R.color.new_single_data));
                titleView.setSelectedColor(getResources().getColor(R.color.black));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tab 1 requires login. A logged-out tap opens LoginActivity and keeps the
                        // pager on tab 0; any other tab switches directly.
                        if (SPModel.getLoginStatus(mContext) || index != 1) {
                            viewPager.setCurrentItem(index);
                        } else {
                            JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                            viewPager.setCurrentItem(0);
                        }

                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 11.5dp width instead of the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 11.5));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.btn_purchase_subsidiary));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks to the indicator.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Packs the four filter fields into a single event so that a receiver always gets the full
     * current filter, not just the field that changed.
     */
    private void postSelectEvent() {
        SubsidiarySelectEvent subsidiarySelectEvent = new SubsidiarySelectEvent();
        subsidiarySelectEvent.setSubCategory(categoryId);
        subsidiarySelectEvent.setOrderType(orderStr);
        subsidiarySelectEvent.setOrderfollow(orderType);
        subsidiarySelectEvent.setType(pageNum);
        EventBus.getDefault().post(subsidiarySelectEvent);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .init();
    }

    /**
     * Runs on the main thread for any MessageEvent. It shows the bind-phone dialog only when the
     * user is logged in, has a login count below 2, and has no stored telephone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessevent(MessageEvent messageEvent) {
        if (SPModel.getLoginStatus(mContext) && SPModel.getLoginNum(mContext) < 2 && TextUtils.isEmpty(SPModel.getTelephone(mContext))) {
            BindPhoneDialog bindPhoneDialog = new BindPhoneDialog(getActivity());
            bindPhoneDialog.show();
        }
    }
}
