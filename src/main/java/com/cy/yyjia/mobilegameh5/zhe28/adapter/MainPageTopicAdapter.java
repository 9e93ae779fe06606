/*
 * Builds a home screen of six fixed rows, each a titled section holding its own nested
 * RecyclerView of games, gifts, news or subjects. Callers give each section its list through the
 * setters, which swap the stored reference and ask for a rebind. onBindViewHolder then picks the
 * section by position and collapses the row when its data is missing or empty. Otherwise it
 * creates a fresh child adapter, layout manager and decorations for that row. The header image in
 * each row either opens a full list screen or, for row 1, fetches a new random set of recommended
 * games over HTTP and rebuilds that grid in place.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GiftActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MyPlayedActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.NewGamesActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.NewsActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.SubjectActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GiftInfo;
import com.cy.yyjia.mobilegameh5.zhe28.bean.NewsGameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SubjectInfo;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.GridSpacingItemDecoration;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every row uses the same layout and holder type, so the rows differ only in what onBindViewHolder
 * does for each position.
 */
public class MainPageTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for resources, layout managers and the login lookup; the header click listeners cast it
     * to Activity, so those taps only work when an Activity was passed in.
     */
    private Context mContext;
    /**
     * Child adapters are created again on every bind of their row, so these fields only hold the
     * most recently built instance; recommendAdapter is also replaced by each refresh of row 1.
     */
    private RecommendAdapter myPlayAdapter;
    private RecommendAdapter recommendAdapter;
    private GameWithPicAdapter newReleaseAdapter;
    private GiftAdapter giftAdapter;
    private NewsSingleAdapter newsAdapter;
    private SubjectAdapter subjectAdapter;

    /**
     * Section data, one list per row; a null or empty list makes its row collapse to zero size.
     * The setters store the caller's list reference itself rather than a copy.
     */
    private List<GameInfo> myPlayedList;
    private List<GameInfo> recomList;
    private List<GameInfo> newReleaseList;
    private List<GiftInfo> gameGiftList;
    private List<NewsGameInfo> newsInfoList;
    private List<SubjectInfo> subjectInfoList;

    private int moduleNumber = 5;

    /**
     * No data is set here, so each row stays collapsed until its setter supplies a non-empty list.
     */
    public MainPageTopicAdapter(Context context){
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row RecyclerView.LayoutParams,
        // which isVisible later casts and resizes.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycleview_mainsecond, parent, false);
        // viewType is not consulted: all six rows share one holder type, so any recycled holder
        // can be rebound to any position and must be fully reset by onBindViewHolder.
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch either shows and rebuilds the row or collapses it, so a holder recycled from
        // another position never shows stale content.
        if (holder instanceof ItemHolder){
            if (position==0){
                // Row 0 needs both a logged-in user and a non-empty played list; if either is
                // missing the row collapses even when data was set.
                if (SPModel.getLoginStatus(mContext)){
                    if (myPlayedList!=null&&myPlayedList.size()>0){
                        ItemHolder itemHolder = (ItemHolder) holder;
                        isVisible(itemHolder.itemView,true);

                        //模块logo
                        itemHolder.moduleTitle.setText(R.string.my_played);
                        Glide.with(holder.itemView).asBitmap().fitCenter()
                                .load(R.drawable.icon_main_right)
                                .into(itemHolder.muduleImage);
                        // Listeners are set on every bind and replace the earlier one, so a reused
                        // holder opens the screen for its current row.
                        itemHolder.muduleImage.setOnClickListener(view -> {
                            JumpUtils.Jump2OtherActivity((Activity) mContext,MyPlayedActivity.class);
                        });

                        myPlayAdapter = new RecommendAdapter();
                        myPlayAdapter.refreshItem(myPlayedList);
                        // Decorations are cleared and added again on every bind, so a recycled or
                        // rebound row keeps the same spacing each time its data is set again.
                        clearItemDecorations(itemHolder.recyclerView);
                        itemHolder.recyclerView.addItemDecoration(new SpacingItemDecoration(mContext,1,1,R.color.white));
                        itemHolder.recyclerView.addItemDecoration(new GridSpacingItemDecoration(myPlayedList.size(),2,false,false));
                        // Four columns; a list of 6 games lays out as one full line of 4 and a
                        // second line of 2.
                        itemHolder.recyclerView.setLayoutManager(new GridLayoutManager(mContext,4));
                        itemHolder.recyclerView.setAdapter(myPlayAdapter);
                    }else {
                        isVisible(((ItemHolder) holder).itemView,false);
                    }
                }else {
                    isVisible(((ItemHolder) holder).itemView,false);
                }
            }
            // This is a plain if rather than an else-if after the row-0 branch; a position matches
            // only one value, so rows 1 to 5 still act as a single chain.
            if (position==1){
                if (recomList!=null&&recomList.size()>0){
                    ItemHolder itemHolder = (ItemHolder) holder;
                    isVisible(itemHolder.itemView,true);

                    //模块logo
                    itemHolder.moduleTitle.setText("精品推荐");
                    Glide.with(holder.itemView).asBitmap().fitCenter()
                            .load(R.drawable.icon_refresh)
                            .into(itemHolder.muduleImage);

                    // Vertical is already the GridLayoutManager default; refreshRecomGame builds
                    // the same setup so the grid looks the same after a refresh.
                    GridLayoutManager manager = new GridLayoutManager(mContext, 4);
                    manager.setOrientation(RecyclerView.VERTICAL);

                    recommendAdapter = new RecommendAdapter();
                    recommendAdapter.refreshItem(recomList);
                    clearItemDecorations(itemHolder.recyclerView);
                    itemHolder.recyclerView.addItemDecoration(new SpacingItemDecoration(mContext,1,1,R.color.white));
                    itemHolder.recyclerView.addItemDecoration(new GridSpacingItemDecoration(recomList.size(),2,false,false));
                    itemHolder.recyclerView.setLayoutManager(manager);
                    itemHolder.recyclerView.setAdapter(recommendAdapter);

                    // The tap rotates the header image and swaps the grid for a random pick from
                    // the server without touching recomList, so the next full rebind of row 1
                    // shows recomList again.
                    itemHolder.muduleImage.setOnClickListener(view -> {
                        Animation refreshRotate = AnimationUtils.loadAnimation(mContext, R.anim.refresh_rotate);
                        ItemHolder holder1 = (ItemHolder) holder;
                        holder1.muduleImage.startAnimation(refreshRotate);
                        refreshRecomGame(holder1.recyclerView);
                    });
                }else {
                    isVisible(((ItemHolder) holder).itemView,false);
                }
            }else if (position==2){
                // Rows 2 to 5 follow one pattern: show the row, set title and arrow icon, build a
                // single-column list and link the icon to a full-screen list.
                if (newReleaseList!=null&&newReleaseList.size()>0){
                    ItemHolder itemHolder = (ItemHolder) holder;
                    isVisible(itemHolder.itemView,true);

                    //模块logo
                    itemHolder.moduleTitle.setText("最新上架");
                    Glide.with(holder.itemView).asBitmap().fitCenter()
                            .load(R.drawable.icon_main_right)
                            .into(itemHolder.muduleImage);

                    newReleaseAdapter = new GameWithPicAdapter("");
                    newReleaseAdapter.refreshItem(newReleaseList);
                    clearItemDecorations(itemHolder.recyclerView);
                    // Unlike the two grid rows, the list rows use a LinearLayoutManager and one
                    // SpacingItemDecoration sized from the item_line dimension.
                    itemHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    itemHolder.recyclerView.addItemDecoration(new SpacingItemDecoration(mContext,
                            1,mContext.getResources()
                            .getDimensionPixelSize(R.dimen.item_line),R.color.spacing_line_thick));
                    itemHolder.recyclerView.setAdapter(newReleaseAdapter);

                    itemHolder.muduleImage.setOnClickListener(view -> {
                        JumpUtils.Jump2OtherActivity((Activity) mContext,NewGamesActivity.class);
                    });
                }else {
                    isVisible(((ItemHolder) holder).itemView,false);
                }
            }else if (position==3){
                if (gameGiftList!=null&&gameGiftList.size()>0) {
                    ItemHolder itemHolder = (ItemHolder) holder;
                    isVisible(itemHolder.itemView,true);
                    moduleNumber++;

                    //模块logo
                    itemHolder.moduleTitle.setText("手游礼包");
                    Glide.with(holder.itemView).asBitmap().fitCenter()
                            .load(R.drawable.icon_main_right)
                            .into(itemHolder.muduleImage);

                    giftAdapter = new GiftAdapter();
                    giftAdapter.refreshItem(gameGiftList);
                    clearItemDecorations(itemHolder.recyclerView);
                    itemHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    itemHolder.recyclerView.addItemDecoration(new SpacingItemDecoration(mContext,
                            1,mContext.getResources()
                            .getDimensionPixelSize(R.dimen.item_line),R.color.spacing_line_thick));
                    itemHolder.recyclerView.setAdapter(giftAdapter);

                    itemHolder.muduleImage.setOnClickListener(view -> {
                        JumpUtils.Jump2OtherActivity((Activity) mContext,GiftActivity.class);
                    });
                }else {
                    isVisible(((ItemHolder) holder).itemView,false);
                }
            }else if (position==4){
                if (newsInfoList!=null&&newsInfoList.size()>0) {
                    ItemHolder itemHolder = (ItemHolder) holder;
                    isVisible(itemHolder.itemView,true);
                    moduleNumber++;

                    //模块logo
                    itemHolder.moduleTitle.setText("新闻资讯");
                    Glide.with(holder.itemView).asBitmap().fitCenter()
                            .load(R.drawable.icon_main_right)
                            .into(itemHolder.muduleImage);

                    newsAdapter = new NewsSingleAdapter("活动");
                    newsAdapter.refreshItem(newsInfoList);
                    clearItemDecorations(itemHolder.recyclerView);
                    itemHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    itemHolder.recyclerView.addItemDecoration(new SpacingItemDecoration(mContext,
                            1,mContext.getResources()
                            .getDimensionPixelSize(R.dimen.item_line),R.color.spacing_line_thick));
                    itemHolder.recyclerView.setAdapter(newsAdapter);

                    itemHolder.muduleImage.setOnClickListener(view -> {
                        JumpUtils.Jump2OtherActivity((Activity) mContext, NewsActivity.class);
                    });
                }else {
                    // When the news row is empty, its separator view is hidden as well as the row
                    // itself.
                    ItemHolder itemHolder = (ItemHolder) holder;
                    itemHolder.lineSeparate.setVisibility(View.GONE);
                    isVisible(((ItemHolder) holder).itemView,false);
                }
            }else if (position==5){
                if (subjectInfoList!=null&&subjectInfoList.size()>0) {
                    ItemHolder itemHolder = (ItemHolder) holder;
                    isVisible(itemHolder.itemView,true);
                    moduleNumber++;

                    //模块logo
                    itemHolder.moduleTitle.setText("热门专题");
                    Glide.with(holder.itemView).asBitmap().fitCenter()
                            .load(R.drawable.icon_main_right)
                            .into(itemHolder.muduleImage);

                    subjectAdapter = new SubjectAdapter();
                    subjectAdapter.refreshItem(subjectInfoList);
                    clearItemDecorations(itemHolder.recyclerView);
                    itemHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    itemHolder.recyclerView.addItemDecoration(new SpacingItemDecoration(mContext,
                            1,mContext.getResources()
                            .getDimensionPixelSize(R.dimen.item_line),R.color.spacing_line_thick));
                    itemHolder.recyclerView.setAdapter(subjectAdapter);

                    itemHolder.muduleImage.setOnClickListener(view -> {
                        JumpUtils.Jump2OtherActivity((Activity) mContext, SubjectActivity.class);
                    });
                }else {
                    isVisible(((ItemHolder) holder).itemView,false);
                }
            }
        }
    }

    /**
     * Each setter clears the old list before swapping in the new reference. If the caller passes
     * back the same list object, it is emptied first and the row then hides. The full refresh
     * rebinds every row.
     */
    public void setRecommendGame(List<GameInfo> mRecomList){
        if (recomList!=null&&recomList.size()>0){
            recomList.clear();
        }
        this.recomList=mRecomList;
        notifyDataSetChanged();
    }

    public void setNewReleaseGame(List<GameInfo> mNewReleaseList){
        if (newReleaseList!=null&&newReleaseList.size()>0){
            newReleaseList.clear();
        }
        this.newReleaseList=mNewReleaseList;
        notifyDataSetChanged();
    }

    /**
     * Unlike the other setters, only row 0 is notified, so the other five rows are not rebound.
     */
    public void addMyPlayed(List<GameInfo> mMyPlayedList){
        if (myPlayedList!=null&&myPlayedList.size()>0){
            myPlayedList.clear();
        }
        this.myPlayedList =mMyPlayedList;
        notifyItemChanged(0);
    }

    public void setGameGiftList(List<GiftInfo> mGameGiftList){
        if (gameGiftList!=null&&gameGiftList.size()>0){
            gameGiftList.clear();
        }
        this.gameGiftList=mGameGiftList;
        notifyDataSetChanged();
    }

    public void setNewsInfoList(List<NewsGameInfo> mNewsInfoList){
        if (newsInfoList!=null&&newsInfoList.size()>0){
            newsInfoList.clear();
        }
        this.newsInfoList=mNewsInfoList;
        notifyDataSetChanged();
    }

    public void setSubjectInfoList(List<SubjectInfo> mSubjectInfoList){
        if (subjectInfoList!=null&&subjectInfoList.size()>0){
            subjectInfoList.clear();
        }
        this.subjectInfoList=mSubjectInfoList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always six rows, one per section; empty sections are collapsed rather than removed, so
        // positions 0 to 5 keep a fixed meaning.
        return 6;
    }

    /**
     * Collapsing sets GONE plus a 0x0 size so the row takes no space; showing restores
     * wrap-content height and full width. setLayoutParams runs in both cases so the new size is
     * applied.
     */
    public void isVisible(View view, Boolean isVisible) {

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (isVisible) {
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.width = 0;
        }
        view.setLayoutParams(layoutParams);
    }

    private void clearItemDecorations(RecyclerView recyclerView) {
        // Removing index 0 until the count reaches zero clears every decoration however many there
        // are; without this, each rebind would stack another set of spacings.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
    }

    private void refreshRecomGame(RecyclerView recyclerView
    ) {
        HttpModel.getGamelist(mContext, "all", "recommend", "yunying", "",
                "*", "", "", "", 1, "20", new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                // Only the list field of the response is used; a missing or empty field, or one
                // that parses to no games, leaves the grid as it was.
                String list = JsonUtils.getObjectJson(data, "list");
                if (!TextUtils.isEmpty(list)) {
                    List<GameInfo> gameInfoList = JsonUtils.jsonToList(list, GameInfo.class);
                    if (gameInfoList!=null&&gameInfoList.size()>0) {
                        // Shuffling and then taking the first n gives a random pick of at most 8
                        // games: 20 results give 8, while 5 results give all 5 in random order.
                        Collections.shuffle(gameInfoList);
                        List<GameInfo> newList = new ArrayList<>();
                        int n = 8;
                        if (gameInfoList.size()<=8){
                            n = gameInfoList.size();
                        }
                        for (int i = 0; i < n; i++) {
                            newList.add(gameInfoList.get(i));
                        }
                        // The grid, adapter and decorations are rebuilt on every refresh,
                        // so spacing stays the same across repeated taps.
                        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
                        manager.setOrientation(RecyclerView.VERTICAL);

                        recommendAdapter = new RecommendAdapter();
                        recommendAdapter.refreshItem(newList);
                        clearItemDecorations(recyclerView);
                        recyclerView.addItemDecoration(new SpacingItemDecoration(mContext, 1, 1, R.color.white));
                        recyclerView.addItemDecoration(new GridSpacingItemDecoration(newList.size(), 2, false, false));
                        recyclerView.setLayoutManager(manager);
                        recyclerView.setAdapter(recommendAdapter);
                    }
                }
            }

            // Nothing happens on failure, so a failed request leaves the current grid and adapter
            // unchanged.
            @Override
            public void onError(int errorCode, String msg, Exception e) {
            }
        });
    }

    /**
     * Looks up the header title, header image, nested list and separator by id once, so each bind
     * can reuse them without searching again.
     */
    public static class ItemHolder<T> extends RecyclerView.ViewHolder {

        private TextView moduleTitle;
        private ImageView muduleImage;
        private RecyclerView recyclerView;
        private View lineSeparate;

        public ItemHolder(View itemView) {
            super(itemView);
            moduleTitle = itemView.findViewById(R.id.mainsencond_titile);
            muduleImage = itemView.findViewById(R.id.mainsencond_iamge);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            lineSeparate = itemView.findViewById(R.id.lineSeparate);
        }
    }
}
