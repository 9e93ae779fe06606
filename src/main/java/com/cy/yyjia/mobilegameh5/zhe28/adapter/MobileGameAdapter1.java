/*
 * Drives a home header made of one row. That row holds an auto-turning banner, a strip of six
 * shortcut entries and a nested RecyclerView backed by MainCardTopicAdapter. Binding the row wires
 * up the views and then starts up to seven HttpModel requests. Each successful, non-empty result
 * is pushed into the shared pageAdapter through its own section setter. Failed requests and empty
 * lists are ignored, so pageAdapter keeps whatever it already held. The Context passed in must be
 * an Activity, because shortcut clicks cast it to open other screens.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.CustomerActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GiftActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.OpenActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.RankActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.SubjectActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.SubsidiaryTransactionActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.BannerInfo;
import com.cy.yyjia.mobilegameh5.zhe28.bean.DownloadEvent;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GiftInfo;
import com.cy.yyjia.mobilegameh5.zhe28.bean.NewsGameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SubjectInfo;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.NetWorkImageView;

import java.util.ArrayList;
import java.util.List;

public class MobileGameAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Always inflates the banner header layout and returns a HeadHolder whatever the viewType,
     * since the adapter reports only one row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.head_home_banner_view1, parent, false);
        return new HeadHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HeadHolder) {
            // A null list means addBanner has not been called yet, so the banner is left
            // unconfigured.
            if (bannerInfoList != null) {
                // Marks the holder non-recyclable so RecyclerView keeps using this instance
                // instead of recycling it.
                holder.setIsRecyclable(false);
                ((HeadHolder) holder).banner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        // Each page gets a new NetWorkImageView holder; the chain that follows
                        // sets the unfocused and focused indicator drawables and turns pages every
                        // 3000 ms.
                        return new NetWorkImageView();
                    }
                }, bannerInfoList).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).startTurning(3000);
            }

            ((HeadHolder) holder).recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // Rebuilt on every bind; setTopic clears the strip first.
            setTopic(((HeadHolder) holder).llScreen);
            ((HeadHolder) holder).recyclerView.setAdapter(pageAdapter);
            // Every bind issues all section requests again; results arrive asynchronously into
            // pageAdapter, already attached above. "recommend" asks for 4 games and "hot" for 7.
            getRecomGame("recommend", "4");
            getRecomGame("hot", "7");
            requestData();
            getGameGift();
            requestNews();
            getSubjectData();
            getMyPlayed();
        }

    }

    @Override
    public int getItemCount() {
        // The whole header is a single item.
        return 1;
    }

    /**
     * ButterKnife.bind fills the annotated fields by id in the constructor, so the views are
     * usable as soon as the holder exists.
     */
    class HeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        com.bigkoo.convenientbanner.ConvenientBanner banner;

        @BindView(R.id.ll_topic_module)
        RecyclerView recyclerView;

        @BindView(R.id.ll_screen)
        LinearLayout llScreen;

        public HeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Used for inflating, Glide and requests; it is also cast to Activity for navigation, so it
     * must be one.
     */
    private Context mContext;

    /**
     * Stays null until addBanner is called, and while null the banner setup is skipped on bind.
     */
    private List<BannerInfo> bannerInfoList;

    private RecommendAdapter recommendAdapter;

    /**
     * Shared target of every fetched section and the adapter of the nested list.
     */
    private MainCardTopicAdapter pageAdapter;

    private List<GameInfo> myPlayedList;

    public MobileGameAdapter1(Context mContext) {
        this.mContext = mContext;
        pageAdapter = new MainCardTopicAdapter(mContext);
    }

    /**
     * getMyPlayed only starts an asynchronous request, so notifyItemChanged(0) runs before its
     * result; the new list reaches pageAdapter later through addMyPlayed.
     */
    public void refershMyPalyed() {
        getMyPlayed();
        pageAdapter.notifyItemChanged(0);
    }

    //--添加banner
    public void addBanner(List<BannerInfo> list) {
        // Empties the previously held list before replacing it; notifyDataSetChanged then rebinds
        // the header, which rebuilds the banner and fetches every section again.
        if (bannerInfoList != null && bannerInfoList.size() > 0) {
            bannerInfoList.clear();
        }
        this.bannerInfoList = list;
        notifyDataSetChanged();
    }

    /**
     * Fetches page 1 of games of the given type, up to limit; "recommend" fills the recommended
     * section and any other type, such as "hot", fills the ranking section.
     */
    private void getRecomGame(final String type, String limit) {
        HttpModel.getGamelist(mContext, "all", type,
                "yunying", "", "*", "", "", "", 1, limit, new CodeDataResult() {
                    @Override
                    public void onSuccess(String data) {
                        // The JSON array sits under "list"; an empty string or an empty parsed
                        // list leaves the section unchanged.
                        String gamelist = JsonUtils.getObjectJson(data, "list");
                        if (!TextUtils.isEmpty(gamelist)) {
                            List<GameInfo> list = JsonUtils.jsonToList(gamelist, GameInfo.class);
                            if (list != null && list.size() > 0) {
                                if (type.equals("recommend")) {
                                    pageAdapter.setRecommendGame(list);
                                } else {
                                    pageAdapter.setRankGameList(list);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message, Exception e) {

                    }
                });
    }

    /**
     * Requests page 1 of 5 gifts sorted "new" for the stored user id; a non-empty result fills the
     * gift section.
     */
    private void getGameGift() {
        HttpModel.getGiftList(mContext, "list", SPModel.getUserId(mContext),
                "", "", "new", "1", "5", new CodeDataResult() {
                    @Override
                    public void onSuccess(String data) {
                        String gamelist = JsonUtils.getObjectJson(data, "list");
                        if (!TextUtils.isEmpty(gamelist)) {
                            List<GiftInfo> list = JsonUtils.jsonToList(gamelist, GiftInfo.class);
                            if (list != null && list.size() > 0) {
                                pageAdapter.setGameGiftList(list);
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message, Exception e) {

                    }
                });
    }

    /**
     * Same game-list request as getRecomGame with type "new" and limit 5, feeding the new-release
     * section.
     */
    private void requestData() {
        HttpModel.getGamelist(mContext, "all", "new",
                "yunying", "", "*", "", "", "", 1, "5", new CodeDataResult() {

                    @Override
                    public void onSuccess(String data) {
                        String gamelist = JsonUtils.getObjectJson(data, "list");
                        if (!TextUtils.isEmpty(gamelist)) {
                            List<GameInfo> list = JsonUtils.jsonToList(gamelist, GameInfo.class);
                            if (list != null && list.size() > 0) {
                                pageAdapter.setNewReleaseGame(list);
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message, Exception e) {

                    }
                });
    }

    /**
     * Requests page 1 of 5 news items, naming the columns to return in the field string, and fills
     * the news section.
     */
    private void requestNews() {
        HttpModel.getNewsList(mContext, "list", "", "",
                "", "12", "", "id,title,subTitle,catagoryId,pic,gameId,dateline,viewNum", "1", "5", new CodeDataResult() {

                    @Override
                    public void onSuccess(String data) {
                        String gamelist = JsonUtils.getObjectJson(data, "list");
                        if (!TextUtils.isEmpty(gamelist)) {
                            List<NewsGameInfo> list = JsonUtils.jsonToList(gamelist, NewsGameInfo.class);
                            if (list != null && list.size() > 0) {
                                pageAdapter.setNewsInfoList(list);
                            } else {
                                new ArrayList<>();
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message, Exception e) {

                    }
                });
    }

    /**
     * Fetches page 1 of 3 subjects ordered "new" into the subject section.
     */
    private void getSubjectData() {
        HttpModel.getSubjectList(mContext, "list", "",
                "new", "1", "3", new CodeDataResult() {
                    @Override
                    public void onSuccess(String data) {
                        String gamelist = JsonUtils.getObjectJson(data, "list");
                        if (!TextUtils.isEmpty(gamelist)) {
                            List<SubjectInfo> list = JsonUtils.jsonToList(gamelist, SubjectInfo.class);
                            if (list != null && list.size() > 0) {
                                pageAdapter.setSubjectInfoList(list);
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message, Exception e) {

                    }
                });
    }

    private void getMyPlayed() {
        // Skipped entirely when logged out, so pageAdapter keeps any list it already had.
        if (SPModel.getLoginStatus(mContext)) {
            HttpModel.getMy(mContext, SPModel.getUserId(mContext), "play", "", "", "1", "20", new CodeDataResult() {
                @Override
                public void onSuccess(String data) {
                    String gamelist = JsonUtils.getObjectJson(data, "list");
                    if (!TextUtils.isEmpty(gamelist)) {
                        final List<GameInfo> allList = JsonUtils.jsonToList(gamelist, GameInfo.class);
                        if (allList != null && allList.size() > 0) {
                            // Keeps at most the first 4 of up to 20 fetched games: 7 results give
                            // size 4, and 2 results give size 2.
                            int size = allList.size() <= 4 ? allList.size() : 4;
                            List<GameInfo> list = new ArrayList<>();
                            for (int i = 0; i < size; i++) {
                                list.add(allList.get(i));
                            }
                            pageAdapter.addMyPlayed(list);
                        }
                    }
                }

                @Override
                public void onError(int errorCode, String message, Exception e) {

                }
            });
        }
    }

    /**
     * Redraws every row of the nested pageAdapter list; the header row itself is not notified.
     */
    public void updateDownload(DownloadEvent mDownloadEvent) {
        pageAdapter.notifyDataSetChanged();
    }

    /**
     * Labels pair by index with topicIcon; both arrays must keep the same length and order, since
     * setTopic walks topicTitle and reads topicIcon[i].
     */
    private int[] topicTitle = {
            R.string.gifts,
            R.string.transaction,
            R.string.rank,
            R.string.service,
            R.string.open_server,
            R.string.subject,
    };
    private int[] topicIcon = {
            R.drawable.icon_gift_new,
            R.drawable.ic_transaction,
            R.drawable.icon_rank_new,
            R.drawable.icon_service_new,
            R.drawable.icon_open_server_new,
            R.drawable.icon_subject_new,
    };

    //--专题切换跳转
    private void switchJumpActivity(String title) {
        // Maps the label text to a code, then the code to a screen. A label whose resolved text
        // equals none of the literals leaves type at -1, and the click does nothing.
        int type = -1;
        switch (title) {
            case "礼包":
                type = 0;
                break;
            case "交易":
                type = 1;
                break;
            case "排行":
                type = 2;
                break;
            case "专题":
                type = 3;
                break;
            case "开服":
                type = 4;
                break;
            case "客服":
                type = 5;
                break;
        }
        switch (type) {
            case 0:
                // mContext must be an Activity here, or the cast throws ClassCastException.
                JumpUtils.Jump2OtherActivity((Activity) mContext, GiftActivity.class);
                break;
            case 1:
                JumpUtils.Jump2OtherActivity((Activity) mContext, SubsidiaryTransactionActivity.class);
                break;
            case 2:
                JumpUtils.Jump2OtherActivity((Activity) mContext, RankActivity.class);
                break;
            case 3:
                JumpUtils.Jump2OtherActivity((Activity) mContext, SubjectActivity.class);
                break;
            case 4:
                // Only the open-server screen gets extras: "open_sort" set to "server".
                Bundle bundle = new Bundle();
                bundle.putString("open_sort", "server");
                JumpUtils.Jump2OtherActivity((Activity) mContext, OpenActivity.class, bundle);
                break;
            case 5:
                JumpUtils.Jump2OtherActivity((Activity) mContext, CustomerActivity.class);
                break;
        }
    }

    private void setTopic(LinearLayout llTopicModule) {
        // Clearing first makes repeated binds rebuild the entries instead of appending them.
        llTopicModule.removeAllViews();
        for (int i = 0; i < topicTitle.length; i++) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_mainpage_topic,
                    llTopicModule, false);
            ImageView imageView = linearLayout.findViewById(R.id.main_topic_image);
            TextView textView = linearLayout.findViewById(R.id.main_topic_title);
            Glide.with(mContext).load(topicIcon[i]).into(imageView);
            textView.setText(topicTitle[i]);
            // A copy of the loop index, needed because the lambda can capture only an effectively
            // final variable.
            int finalI = i;
            // The label is resolved at click time, so the target screen follows the label text,
            // not the array position.
            linearLayout.setOnClickListener(view -> switchJumpActivity(mContext.getResources().getString(topicTitle[finalI])));
            llTopicModule.addView(linearLayout);
        }
    }
}
