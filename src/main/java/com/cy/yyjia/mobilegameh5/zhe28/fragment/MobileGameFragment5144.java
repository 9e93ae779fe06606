/*
 * Builds a home-screen fragment that, on init, requests a featured recommended game and the banner
 * pages, fills a row of topic shortcuts, and ties four pager pages to a sliding tab strip;
 * onResume refreshes the search hint each time. Each HttpModel callback writes straight into the
 * views bound from createView, so those views must still be bound when the callbacks arrive. When
 * the page turns visible, user info is fetched on a worker thread and saved into SPModel, and a
 * Handler message with what equal to 1 then refreshes the message count. Tab 1 shows a dot once
 * per day, tracked by a day-of-month value stored in SPModel.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.CustomerActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GameDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GiftActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MessageActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MyPlayedActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.RankActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.SearchActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.SubjectActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.TurnGameActivity;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.RecommendAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseImmerseFragment;
import com.cy.yyjia.mobilegameh5.zhe28.bean.BannerInfo;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.bean.HotKeyInfo;
import com.cy.yyjia.mobilegameh5.zhe28.bean.UserInfo;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.MyEventModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.LogUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.Utils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.cy.yyjia.mobilegameh5.zhe28.widget.NetWorkImageView;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.GridSpacingItemDecoration;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.SpacingItemDecoration;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideTool;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most view fields are bound by ButterKnife from the layout inflated in createView, so they can
 * only be used after the base class has bound them.
 */
public class MobileGameFragment5144 extends BaseImmerseFragment {

    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R.id.ll_recommend_game)
    LinearLayout llRecommendGame;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_download_count)
    TextView tvDownloadCount;
    @BindView(R.id.tv_serverTime)
    TextView tvServerTime;
    @BindView(R.id.tv_app_sort)
    TextView tvAppSort;
    @BindView(R.id.tv_app_size_split)
    TextView tvAppSortSplit;
    @BindView(R.id.tv_app_size)
    TextView tvAppSize;
    @BindView(R.id.btn_download)
    Button btnDownload;
    @BindView(R.id.slidtab)
    SlidingTabLayout slidtab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.discount_module)
    LinearLayout discountModule;
    @BindView(R.id.game_discount)
    TextView gameDiscount;
    @BindView(R.id.recommend_game)
    LinearLayout recommendGame;
    @BindView(R.id.game_tag1)
    TextView gameTag1;
    @BindView(R.id.game_tag2)
    TextView gameTag2;
    @BindView(R.id.game_tag3)
    TextView gameTag3;
    @BindView(R.id.message_num)
    TextView tvMessageNum;
    @BindView(R.id.mainsencond_titile)
    TextView playedTitile;
    @BindView(R.id.ll_screen)
    LinearLayout llScreens;
    @BindView(R.id.edt_keyword)
    TextView edtKeyword;
    @BindView(R.id.ranking_order)
    TextView rankOrder;
    @BindView(R.id.mainsencond_iamge)
    ImageView playedIamge;
    @BindView(R.id.game_grade_display)
    LinearLayout gameGradeDisplay;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.play_num)
    TextView playNum;
    @BindView(R.id.pic_view)
    LinearLayout picView;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ll_screens)
    LinearLayout llScreen;

    /**
     * Holds the previous visibility hint, so user info is refetched only when the page goes from
     * hidden to visible, not on every repeated hint.
     */
    private boolean mUserVisibleHint = false;
    /**
     * A private bus created in onCreate; the topic shortcuts post MyEventModel events to this
     * instance, not to the default bus.
     */
    private EventBus eventBus;
    private List<BannerInfo> bannerList;
    private RecommendAdapter recommendAdapter;
    private List<String> stringList;
    /**
     * Captured in onCreate and used for the activity jumps and for the SPModel calls in onResume
     * and requestData.
     */
    Activity activity;
    float imageHeight;
    float imageWidth;
    String userLayout;

    /**
     * A Handler built without a Looper argument binds to the looper of the thread that creates the
     * fragment. Only what equal to 1 is acted on, and it re-reads the saved message count; any
     * other value is ignored.
     */
    private Handler myHandle = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                updateUserInfoUI();
            }
        }
    };
    /**
     * Both the tab listener and the page listener clear the tab 1 dot, and this flag limits that
     * clearing and the date save to once per fragment instance.
     */
    private boolean firstScroll = true;
    /**
     * Filled by initFragment and handed to the tab strip; it must exist before configureSlideTab
     * runs.
     */
    private List<Fragment> fragmentList;


    /**
     * Makes the status bar transparent with dark icons, and turns off fitsSystemWindows so the
     * layout draws beneath the bar.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .init();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_mobile_game5144, container, false);
    }

    /**
     * Four labels whose indexes match the pages from initFragment and the positions 0 to 3 handled
     * in onPageSelected; each label is also passed to its page fragment.
     */
    String[] titles = { "本周新游","热门游戏","本周推荐","无需下载"
    };
    /**
     * topicTitle and topicIcon are parallel arrays of six entries; setTopic indexes topicIcon with
     * topicTitle's index, so both must keep the same length and order.
     */
    private int [] topicTitle = {R.string.newgame,R.string.open_server,R.string.rank,R.string.zhuanyou,R.string.service,R.string.subject};
    private int [] topicIcon = {R.drawable.xinyou,R.drawable.kaifu,R.drawable.paihang,R.drawable.zhuanyou_icon,R.drawable.kefu2,R.drawable.icon_subject_new};
    /**
     * The network requests are asynchronous and return after this method ends. setTopic,
     * initFragment and configureSlideTab run in that order because configureSlideTab needs the
     * fragmentList built by initFragment.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        // Show type 2 is applied before the banner request, and the success callback switches to
        // type 4. A failed request shows type 5, and tapping the layout sends the request again.
        emptyView.setShowType(EmptyLayout.LOADING);
        bannerList = new ArrayList<>();
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emptyView.setShowType(EmptyLayout.LOADING);
                requestBanner();
            }
        });
        // Shows the last saved message count at once, before any user-info fetch has updated it.
        tvMessageNum.setText(SPModel.getMessageCount(mContext));
        playedTitile.setText(getResources().getString(R.string.my_played));
        Glide.with(getActivity()).asBitmap().fitCenter().load(R.drawable.icon_main_right).into(playedIamge);
        requestRecommend();
        requestBanner();

        setTopic();
        initFragment();
        configureSlideTab();
    }

    /**
     * One handler for three views: the search hint, the played-games image and the message icon.
     */
    @OnClick({R.id.edt_keyword,R.id.mainsencond_iamge,R.id.message_icon})
    public void click(View v) {
        Bundle bundle=new Bundle();
        switch (v.getId()) {
            case R.id.edt_keyword:
                // Passes the hint text now shown as the keyword; after setSearchKey succeeds, that
                // text is the formatted hot-word string.
                bundle.putString("keyword",edtKeyword.getText().toString());
                JumpUtils.Jump2OtherActivity(getActivity(), SearchActivity.class,bundle);
                break;
            case R.id.mainsencond_iamge:
                JumpUtils.Jump2OtherActivity(activity, MyPlayedActivity.class);
                break;
            case R.id.message_icon:
                // The message screen needs login; a logged-out user is sent to the login screen
                // instead.
                if (!SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                } else  {
                    JumpUtils.Jump2OtherActivity(getActivity(), MessageActivity.class);
                }
                break;
        }
    }

    /**
     * Runs before the views exist, so this method only captures the activity and sets up the bus.
     * The host activity is registered as a subscriber only when the fragment is already attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        eventBus = new EventBus();
        if (this.getActivity() != null){
            eventBus.register(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hot keyword is requested again on every resume, so the hint follows the server's
        // current first entry.
        setSearchKey();
        if (!SPModel.getLoginStatus(activity)){
            gameGradeDisplay.setVisibility(View.GONE);
        }else{
            gameGradeDisplay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called by the pager when this page's visibility changes, and possibly before onCreate; that
     * is why the base context is checked first.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils.E("=======setUserVisibleHint  11111");
        super.setUserVisibleHint(isVisibleToUser);
        // The pager shows its first page before adding it, when there is no context yet.
        if (mContext == null) {
            return;
        }
        // Example: a hint that goes from false to true with a stored user id starts
        // updateUserInfo. A true to true call, or a missing id, fetches nothing. The stored flag
        // is updated in every case.
        if (!mUserVisibleHint && isVisibleToUser) {
            if (!TextUtils.isEmpty(SPModel.getUserId(mContext))) {
                updateUserInfo();
            }
        }
        mUserVisibleHint = isVisibleToUser;
    }

    /**
     * Runs on the handler's thread after updateUserInfo has saved the new count; a logged-out user
     * keeps the old text.
     */
    private void updateUserInfoUI() {
        if (SPModel.getLoginStatus(mContext)) {
            tvMessageNum.setText(SPModel.getMessageCount(mContext));
        }
    }

    /**
     * Starts a new thread for the request. The result does not touch the views directly; the
     * message count is shown later through myHandle, on the handler's looper.
     */
    private void updateUserInfo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpModel.getUserInfo(mContext, SPModel.getUserId(mContext), new CodeDataResult() {
                    @Override
                    public void onSuccess(String sourceData) {
                        // An empty response ends the callback with nothing saved and no UI
                        // refresh.
                        if (sourceData == null || TextUtils.isEmpty(sourceData)) {
                            return;
                        }
                        UserInfo userInfo = JsonUtils.GsonToBean(sourceData, UserInfo.class);
                        if (userInfo != null) {
                            SPModel.setUserMoney(mContext, userInfo.getMoney());
                            SPModel.setUserCredit(mContext, userInfo.getAllCredit());
                            SPModel.setUserExperience(mContext, userInfo.getAllExperience());
                            SPModel.setMessageCount(mContext, userInfo.getMessageCount());
                            // The real-name flag comes only from whether the returned ID card
                            // field is empty: empty gives false, anything else gives true.
                            if (TextUtils.isEmpty(userInfo.getIdCard())) {
                                SPModel.setRealNameVerified(mContext, false);
                            } else {
                                SPModel.setRealNameVerified(mContext, true);
                            }
                            // The message is sent only after all the preferences are written, so
                            // updateUserInfoUI reads the new count.
                            Message msg = new Message();
                            msg.what = 1;
                            myHandle.sendMessage(msg);
                        }
                    }

                    // Errors are ignored; the saved values and the displayed count stay as they
                    // were.
                    @Override
                    public void onError(int errCode, String errMsg, Exception e) {
                    }
                });
            }
        }).start();
    }
    /**
     * 初始化tabs
     */
    private void configureSlideTab() {
        // Links the tabs to the pager and its page fragments; the cast works because initFragment
        // always builds an ArrayList.
        slidtab.setViewPager(vp, this.titles, this.getActivity(), (ArrayList<Fragment>) fragmentList);
        // The selected tab shows an image background instead of its text, and tab 0 is selected at
        // start, so it starts with its image and blank text.
        slidtab.getTitleView(0).setBackground(getResources().getDrawable(R.drawable.new_tab_icon));
        slidtab.getTitleView(0).setText("");
        // The stored value is a day of month as a string. Example: if "14" is stored and today is
        // the 14th, the dot on tab 1 is hidden; on the 15th it is shown.
        String date = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        if (date.equals(SPModel.getBrowseDate(mContext))){
            slidtab.hideMsg(1);
        }else{
            slidtab.showDot(1);
        }
        // A zero-width indicator leaves the image backgrounds as the only mark of the selected
        // tab.
        slidtab.setIndicatorWidth(0);
        slidtab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping tab 1 clears its dot and stores today's day, so the dot stays hidden for
                // the rest of that day.
                if (position == 1&&firstScroll){
                    slidtab.hideMsg(position);
                    SPModel.setBrowseDate(mContext,String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
                    firstScroll = false;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping to page 1 clears the dot the same way as tapping its tab; firstScroll
                // stops the second path from repeating it.
                if (position == 1&&firstScroll){
                    slidtab.hideMsg(position);
                    SPModel.setBrowseDate(mContext,String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
                    firstScroll = false;
                }
                // Resets every tab on each page change. Example: at position 2, tab 2 gets the
                // game image and blank text, while tabs 0, 1 and 3 get their titles back and lose
                // their backgrounds.
                int tabCount = slidtab.getTabCount();
                for (int i = 0; i < tabCount; i++) {
                    if (i == position) {
                        if (position == 0){
                            slidtab.getTitleView(position).setBackground(getResources().getDrawable(R.drawable.new_tab_icon));
                        }
                        else if (position == 1){
                            slidtab.getTitleView(position).setBackground(getResources().getDrawable(R.drawable.hot_tab_icon));
                        }else if (position == 2){
                            slidtab.getTitleView(position).setBackground(getResources().getDrawable(R.drawable.game_tab_icon));
                        }else if (position == 3){
                            slidtab.getTitleView(position).setBackground(getResources().getDrawable(R.drawable.hgame_tab_icon));
                        }
                        slidtab.getTitleView(position).setText("");

                    } else {
                        slidtab.getTitleView(i).setText(titles[i]);
                        slidtab.getTitleView(i).setBackground(null);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }


    /**
     * A failure shows the retry layout, and the click listener set in init calls this method
     * again.
     */
    private void requestBanner() {
        HttpModel.getBanner(mContext, new CodeDataResult() {
            @Override
            public void onSuccess(String sourceData) {
                // The empty layout is hidden before the response is parsed, so a response with no
                // "list" or an empty list leaves the page shown without banner pages.
                emptyView.setShowType(EmptyLayout.HIDE_LAYOUT);
                String array = JsonUtils.getObjectJson(sourceData, "list");
                if (TextUtils.isEmpty(array)) {
                    return;
                }
                List<BannerInfo> list = JsonUtils.jsonToList(array, BannerInfo.class);
                if (list == null || list.size() <= 0) {
                    return;
                }

                // Each page is drawn by a new NetWorkImageView holder. The indicator uses two
                // drawables for unselected and selected pages, and the banner advances every 3000
                // ms.
                banner.setPages(new CBViewHolderCreator<NetWorkImageView>() {
                    @Override
                    public NetWorkImageView createHolder() {
                        return new NetWorkImageView();
                    }
                }, list)
                        .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                        .startTurning(3000);
            }

            @Override
            public void onError(int errCode, String errMsg, Exception e) {
                emptyView.setShowType(EmptyLayout.NO_DATA_RETRY);
            }
        });
    }

    /**
     * 搜索热词
     */
    private void setSearchKey() {
        // The first hot word is put into a format string for the hint; an empty or unparsable list
        // gives the generic hint instead, and an error leaves the current text.
        HttpModel.getHotKey(getActivity(), new CodeDataResult() {
            @Override
            public void onSuccess(String sourceData) {
                List<HotKeyInfo> list = JsonUtils.jsonToList(sourceData, HotKeyInfo.class);
                if (list != null&&list.size()>0) {
                    edtKeyword.setText(getResources().getString(R.string.search_hot_game,list.get(0).getName()));
                }else{
                    edtKeyword.setText(getResources().getString(R.string.search_u_need_game));
                }
            }

            @Override
            public void onError(int errCode, String errMsg, Exception e) {
            }
        });
    }


    /**
     * Shows the given games in a RecyclerView with a four-column grid; requestData passes at most
     * four, so they fill a single row. The two item decorations are added to the RecyclerView on
     * each call.
     */
    private void setUpAdapter(List<GameInfo> list) {
        recommendAdapter = new RecommendAdapter();
        recommendAdapter.refreshItem(list);
        recyclerView.addItemDecoration(new SpacingItemDecoration( mContext, 1, 1,R.color.white));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(list.size(), 2, false, false));
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(recommendAdapter);
    }


    /**
     * Requests page 1 of up to 20 of the user's played games and keeps only the first four for the
     * grid.
     */
    private void requestData() {
        HttpModel.getMy(activity, SPModel.getUserId(activity), "play", "", "", "1", "20", new CodeDataResult() {
            @Override
            public void onSuccess(String sourceData) {
                String array = JsonUtils.getObjectJson(sourceData, "list");
                if (TextUtils.isEmpty(array)) {
                    return;
                }
                List<GameInfo> list = JsonUtils.jsonToList(array, GameInfo.class);
                // An empty parsed list hides the grade display. An empty "list" string returns
                // earlier, before this check, and leaves the display as it was.
                if (list == null||list.size()<= 0) {
                    gameGradeDisplay.setVisibility(View.GONE);
                    return;
                }
                // Caps the count at four. Example: 7 games returned gives 4 shown, and 3 returned
                // gives 3.
                int mcount;
                if (list.size() > 4){
                    mcount = 4;
                }else{
                    mcount = list.size();
                }
                List <GameInfo> mlist = new ArrayList<>();
                for (int i = 0;i< mcount;i++) {
                    mlist.add(list.get(i));
                }
                setUpAdapter(mlist);
            }
            @Override
            public void onError(int errCode, String errMsg, Exception e) {

            }
        });
    }

    /**
     * Requests up to 60 recommended games, but initRecomViewPager uses only the first one; an
     * empty or failed response leaves the card untouched.
     */
    private void requestRecommend() {
        HttpModel.getGamelist(mContext, "specialRecommend", "recommend", "yunying", "",
                "*", "", "", "", 1, "60", new CodeDataResult() {
                    @Override
                    public void onSuccess(String sourceData) {
                        String array = JsonUtils.getObjectJson(sourceData, "list");
                        if (TextUtils.isEmpty(array)) {
                            return;
                        }

                        List<GameInfo> gameInfoList = JsonUtils.jsonToList(array, GameInfo.class);
                        if (gameInfoList == null || gameInfoList.size() <= 0) {
                            return;
                        }
                        initRecomViewPager(gameInfoList);
                    }

                    @Override
                    public void onError(int errCode, String errMsg, Exception e) {

                    }
                });
    }

    /**
     * Builds one page fragment for each title; the loop bound of 4 must match the length of
     * titles.
     */
    private List<Fragment> initFragment(){
        fragmentList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            fragmentList.add(MainPageModuleFragment5144.newInstance(titles[i]));
        }
        return fragmentList;
    }

    private void setTopic(){
        // Clears the container first, so calling this again does not add a second set of
        // shortcuts.
        llScreen.removeAllViews();
        for (int i = 0; i < topicTitle.length; i++) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_mainpage_topic, llScreen, false);
            ImageView iv = linearLayout.findViewById(R.id.main_topic_image);
            TextView tvTopic = linearLayout.findViewById(R.id.main_topic_title);
            Glide.with(mContext).load(topicIcon[i]).into(iv);
            tvTopic.setText(topicTitle[i]);
            // A copy of the loop index that the click lambda can capture, since the loop variable
            // itself changes.
            int ii =i;
            linearLayout.setOnClickListener(view -> {
                // Passes the text of the resolved string resource, and switchJumpActivity matches
                // it exactly against its literal labels. Text that matches no case does nothing on
                // tap.
                switchJumpActivity(getResources().getString(topicTitle[ii]));
            });
            if (i>0){
                linearLayout.setLeft(40);
            }
            llScreen.addView(linearLayout);
        }
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEvent(MyEventModel myEventModel){
    }

    /**
     * The first two cases post a MyEventModel with eventType 2 or 1 to this fragment's own
     * eventBus; every other matched label opens an activity.
     */
    private void switchJumpActivity(String item) {
        switch (item){
            case "新游":
                MyEventModel myEventModel = new MyEventModel();
                myEventModel.eventType = 2;
                eventBus.post(myEventModel);
                break;
            case "开服":
                MyEventModel myEventModel1 = new MyEventModel();
                myEventModel1.eventType = 1;
                eventBus.post(myEventModel1);
                break;
            case "专题":
                JumpUtils.Jump2OtherActivity(activity, SubjectActivity.class);
                break;
            case "礼包":
                JumpUtils.Jump2OtherActivity(activity, GiftActivity.class);
                break;
            case "排行":
                JumpUtils.Jump2OtherActivity(activity, RankActivity.class);
                break;
            case "转游":
                JumpUtils.Jump2OtherActivity(activity, TurnGameActivity.class);
                break;
            case "客服":
                JumpUtils.Jump2OtherActivity(activity, CustomerActivity.class);
                break;
        }
    }
    /**
     * Fills the featured-game card from the first game in the list; the rest of the list is not
     * used.
     */
    private void initRecomViewPager(List<GameInfo> list) {
        if (list.size() > 0) {

            GameInfo gameInfo = list.get(0);
            recommendGame.setVisibility(View.VISIBLE);
            // The discount is shown unless it is empty or exactly "0.0". Example: "3.5" shows the
            // discount module, while "0.0" hides it.
            if (!TextUtils.isEmpty(gameInfo.getShowDisscount()) && !gameInfo.getShowDisscount().equals("0.0")) {
                discountModule.setVisibility(View.VISIBLE);
                gameDiscount.setText(gameInfo.getShowDisscount());
            } else {
                discountModule.setVisibility(View.GONE);
            }

            // All three tags are hidden first, and then the first three non-empty comma pieces
            // fill them in order. Example: "a,,b,c,d" shows a, b and c. A null tag string leaves
            // the tags as the layout set them.
            if (gameInfo.getTagsStrs() != null) {
                String[] sections = gameInfo.getTagsStrs().split(",");
                gameTag1.setVisibility(View.GONE);
                gameTag2.setVisibility(View.GONE);
                gameTag3.setVisibility(View.GONE);
                int i = 0;
                for (String string : sections) {
                    if (i == 0 && !TextUtils.isEmpty(string)) {
                        gameTag1.setText(string);
                        gameTag1.setVisibility(View.VISIBLE);
                        i++;
                    } else if (i == 1 && !TextUtils.isEmpty(string)) {
                        gameTag2.setText(string);
                        gameTag2.setVisibility(View.VISIBLE);
                        i++;
                    } else if (i == 2 && !TextUtils.isEmpty(string)) {
                        gameTag3.setText(string);
                        gameTag3.setVisibility(View.VISIBLE);
                        i++;
                    }
                }
            }
            tvName.setText(gameInfo.getName());
            GlideTool.getInstance().loadImage(getContext(), gameInfo.getIcon(), ivIcon, 16);
            // The download count is filled in but then hidden; the visible count is the play-count
            // line with its suffix.
            tvDownloadCount.setText(Utils.parseDownCount(gameInfo.getPlayNum()) + "人");
            tvDownloadCount.setVisibility(View.GONE);
            playNum.setText(Utils.parseDownCount(gameInfo.getPlayNum()) + "人在玩");
            if (TextUtils.isEmpty(gameInfo.getTime())) {
                tvServerTime.setVisibility(View.GONE);
            } else {
                // This branch sets only the text and never makes the view visible, so it shows
                // only if the layout already has it visible.
                tvServerTime.setText(Utils.parseDownCount(gameInfo.getTime() + "新服"));
            }
            if (TextUtils.isEmpty(gameInfo.getCatagoryName())) {
                tvAppSort.setVisibility(View.GONE);
            } else {
                tvAppSort.setText(Utils.checkEmpty(gameInfo.getCatagoryName()));
                tvAppSort.setVisibility(View.VISIBLE);
            }
            // The size string is parsed as a float, and a non-numeric value throws
            // NumberFormatException here. Only a positive size shows the size view and its
            // separator.
            if (!TextUtils.isEmpty(gameInfo.getAndroidSize()) && Float.parseFloat(gameInfo.getAndroidSize()) > 0) {
                tvAppSize.setText(Utils.formatMBSize(Float.parseFloat(gameInfo.getAndroidSize())));
                tvAppSize.setVisibility(View.VISIBLE);
                tvAppSortSplit.setVisibility(View.VISIBLE);
            } else {
                tvAppSize.setVisibility(View.GONE);
                tvAppSortSplit.setVisibility(View.GONE);
            }
            // The button offers download only for a game of type "gameapp" whose package is not
            // installed; every other case gets the start label.
            if (!TextUtils.isEmpty(gameInfo.getType()) && gameInfo.getType().equals("gameapp") && !Utils.isInstallApp(mContext, gameInfo.getAndroidPackage())) {
                btnDownload.setText(R.string.status_download);
            } else {
                btnDownload.setText(R.string.status_start);
            }
            // The button and the whole card both open the detail screen with this game's id.
            // getContext is cast to Activity, so the fragment must be attached to an activity.
            btnDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("game_id", gameInfo.getId());
                    JumpUtils.Jump2OtherActivity((Activity) getContext(), GameDetailActivity.class, bundle);
                }
            });
            llRecommendGame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("game_id", gameInfo.getId());
                    JumpUtils.Jump2OtherActivity((Activity) getContext(), GameDetailActivity.class, bundle);
                }
            });


        } else {
            recommendGame.setVisibility(View.GONE);
        }
    }
}
