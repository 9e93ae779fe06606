/*
 * Builds a home screen list of seven fixed module rows, each a titled card that holds its own
 * nested RecyclerView. Each setter stores one module's data and asks the outer list to rebind.
 * onBindViewHolder then picks the module by position, clears the nested list's old decorations,
 * builds a fresh child adapter from the stored data and wires the header arrow to the matching
 * full-screen activity. A row is collapsed to zero size through isVisible, not removed, when its
 * data is null or empty, or for the played-games row when the user is not logged in, so the item
 * count stays at seven.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.MergeAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GiftActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MyPlayedActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.NewGamesActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.NewsActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.RankActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.SubjectActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GiftInfo;
import com.cy.yyjia.mobilegameh5.zhe28.bean.NewsGameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SubjectInfo;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.GridSpacingItemDecoration;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses one view type and one row layout for every module. The context passed in is cast to
 * Activity in every header click listener, so it must be an Activity or the click throws
 * ClassCastException.
 */
public class MainCardTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Data for each module row, read in onBindViewHolder at a fixed position: 0 myPlayedList, 1
     * recomList, 2 newReleaseList, 3 gameGiftList, 4 newsInfoList, 5 rankList, 6 subjectInfoList.
     */
    private List<GameInfo> recomList;
    private List<GameInfo> newReleaseList;
    private List<NewsGameInfo> newsInfoList;
    private List<SubjectInfo> subjectInfoList;
    private List<GiftInfo> gameGiftList;
    private List<GameInfo> rankList;
    private List<GameInfo> myPlayedList;
    private Context mContext;
    /**
     * Each child adapter is replaced by a new instance whenever its row is bound, so these fields
     * point to the adapter from the latest bind.
     */
    private RecommendAdapter myPlayAdapter;
    private CdRecommendAdapter recommendAdapter; //推荐游戏
    private CdNewGameAdapter newReleaseAdapter;//新游上架
    private NewsSingleAdapter newsAdapter;
    private SubjectAdapter subjectAdapter;
    private ShowTwcardAdapter secondrankAdapter;
    private GiftAdapter giftAdapter;
    private RankHeadAdapter headrankAdapter;
    private int moduleNumber = 5; //默认5个模块

    public MainCardTopicAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets RecyclerView attach the row itself
        // while still giving it RecyclerView.LayoutParams, which isVisible later casts to.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycleview_mainsecond, parent, false);
        return new ItemHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            // Holders are recycled between positions, and several branches below add decorations
            // again. Old ones must go first, or spacing would stack up on every rebind, and a row
            // reused for position 1 or 2 would keep spacing from another module.
            clearDecorations(((ItemHolder) holder).recyclerView);
            // Position 0 is tested on its own rather than in the chain below; a row has only one
            // position, so at most one branch runs either way.
            if (position == 0) {
                // The played-games row shows only when SPModel reports a login and the list has
                // items; if either check fails, the row is hidden.
                if (SPModel.getLoginStatus(mContext) && myPlayedList != null && myPlayedList.size() > 0) {
                    isVisible(((ItemHolder) holder).itemView, true);
                    ((ItemHolder) holder).moduleTitle.setText(R.string.my_played);
                    Glide.with(holder.itemView).asBitmap().fitCenter().load(R.drawable.icon_main_right).into(((ItemHolder) holder).muduleImage);
                    ((ItemHolder) holder).muduleImage.setOnClickListener(v -> JumpUtils.Jump2OtherActivity((Activity) mContext, MyPlayedActivity.class));
                    // A fresh adapter is filled with the whole played list and shown in a
                    // four-column grid.
                    myPlayAdapter = new RecommendAdapter();
                    myPlayAdapter.refreshItem(myPlayedList);
                    ((ItemHolder) holder).recyclerView.addItemDecoration(new SpacingItemDecoration(mContext, 1, 1, R.color.white));
                    ((ItemHolder) holder).recyclerView.addItemDecoration(new GridSpacingItemDecoration(myPlayedList.size(), 2, false, false));
                    ((ItemHolder) holder).recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                    ((ItemHolder) holder).recyclerView.setAdapter(myPlayAdapter);
                } else {
                    isVisible(((ItemHolder) holder).itemView, false);
                }
            }
            if (position == 1) {//初始化，推荐游戏
                if (recomList != null && recomList.size() > 0) {
                    isVisible(((ItemHolder) holder).itemView, true);
                    ((ItemHolder) holder).moduleTitle.setText("精品推荐");
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                    gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    // The adapter is built from the whole list, then clear() is called and only
                    // the entry at index 0 is added; the size check above guarantees that index
                    // exists.
                    recommendAdapter = new CdRecommendAdapter(recomList);
                    recommendAdapter.clear();
                    recommendAdapter.addItem(recomList.get(0));
                    ((ItemHolder) holder).recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    ((ItemHolder) holder).recyclerView.setAdapter(recommendAdapter);
                } else {
                    isVisible(((ItemHolder) holder).itemView, false);
                }
            } else if (position == 2) {
                if (newReleaseList != null && newReleaseList.size() > 0) {
                    isVisible(((ItemHolder) holder).itemView, true);
                    ((ItemHolder) holder).moduleTitle.setText("最新上架");
                    Glide.with(holder.itemView).asBitmap().fitCenter().load(R.drawable.icon_main_right).into(((ItemHolder) holder).muduleImage);
                    // Same one-item pattern as position 1, with the header arrow opening
                    // NewGamesActivity.
                    newReleaseAdapter = new CdNewGameAdapter(newReleaseList);
                    newReleaseAdapter.clear();
                    newReleaseAdapter.addItem(newReleaseList.get(0));
                    ((ItemHolder) holder).recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    ((ItemHolder) holder).recyclerView.setAdapter(newReleaseAdapter);
                    ((ItemHolder) holder).muduleImage.setOnClickListener(v -> JumpUtils.Jump2OtherActivity((Activity) mContext, NewGamesActivity.class));
                } else {
                    isVisible(((ItemHolder) holder).itemView, false);
                }
            } else if (position == 3) {
                if (gameGiftList != null && gameGiftList.size() > 0) {
                    isVisible(((ItemHolder) holder).itemView, true);
                    moduleNumber++;
                    ((ItemHolder) holder).moduleTitle.setText("手游礼包");
                    Glide.with(holder.itemView).asBitmap().fitCenter().load(R.drawable.icon_main_right).into(((ItemHolder) holder).muduleImage);
                    // All gifts are shown, one per row, separated by lines of the item_line
                    // dimension in the spacing_line_thick color.
                    giftAdapter = new GiftAdapter();
                    giftAdapter.refreshItem(gameGiftList);
                    ((ItemHolder) holder).recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    ((ItemHolder) holder).recyclerView.addItemDecoration(new SpacingItemDecoration(mContext, 1,
                            mContext.getResources().getDimensionPixelSize(R.dimen.item_line), R.color.spacing_line_thick));
                    ((ItemHolder) holder).recyclerView.setAdapter(giftAdapter);
                    ((ItemHolder) holder).muduleImage.setOnClickListener(v -> JumpUtils.Jump2OtherActivity((Activity) mContext, GiftActivity.class));
                } else {
                    isVisible(((ItemHolder) holder).itemView, false);
                }
            } else if (position == 4) {
                if (newsInfoList != null && newsInfoList.size() > 0) {
                    isVisible(((ItemHolder) holder).itemView, true);
                    moduleNumber++;
                    ((ItemHolder) holder).moduleTitle.setText("新闻资讯");
                    Glide.with(holder.itemView).asBitmap().fitCenter().load(R.drawable.icon_main_right).into(((ItemHolder) holder).muduleImage);
                    // All news entries are shown, with the same line separators as the gift
                    // module.
                    newsAdapter = new NewsSingleAdapter("活动");
                    newsAdapter.refreshItem(newsInfoList);
                    ((ItemHolder) holder).recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    ((ItemHolder) holder).recyclerView.addItemDecoration(new SpacingItemDecoration(mContext, 1,
                            mContext.getResources().getDimensionPixelSize(R.dimen.item_line), R.color.spacing_line_thick));
                    ((ItemHolder) holder).recyclerView.setAdapter(newsAdapter);
                    ((ItemHolder) holder).muduleImage.setOnClickListener(v -> JumpUtils.Jump2OtherActivity((Activity) mContext, NewsActivity.class));
                } else {
                    isVisible(((ItemHolder) holder).itemView, false);
                }
            } else if (position == 5) {
                if (rankList != null && rankList.size() > 0) {
                    isVisible(((ItemHolder) holder).itemView, true);
                    moduleNumber++;
                    ((ItemHolder) holder).moduleTitle.setText("热度飙升");
                    Glide.with(holder.itemView).asBitmap().fitCenter().load(R.drawable.icon_main_right).into(((ItemHolder) holder).muduleImage);
                    // Splits the ranking: headrankAdapter takes up to the first three games and
                    // secondrankAdapter takes the rest. With seven games, indices 0–2 go to the
                    // header and 3–6 to secondList; with two games, the header gets both and
                    // secondList stays empty.
                    headrankAdapter = new RankHeadAdapter(mContext,null);
                    headrankAdapter.clearData();
                    // Takes up to the first three entries as the header rows.
                    for (int i = 0; i < Math.min(3, rankList.size()); i++) {
                        headrankAdapter.addData(rankList.get(i));
                    }
                    List<GameInfo> secondList=new ArrayList<>();
                    secondList.clear();
                    // Everything from index 3 on goes to the second section, which stays empty
                    // when there are three ranked games or fewer.
                    for (int i = 3;i<rankList.size();i++){
                        secondList.add(rankList.get(i));
                    }
                    secondrankAdapter = new ShowTwcardAdapter(secondList);
                    // The guard avoids get(0) on an empty second section; otherwise the game at
                    // rankList index 3 is added to the adapter after construction.
                    if (!secondList.isEmpty()) {
                        secondrankAdapter.addItem(secondList.get(0));
                    }
                    // MergeAdapter chains the two adapters so the header rows come first and the
                    // rest follow in one nested list.
                    MergeAdapter concatAdapter = new MergeAdapter(headrankAdapter, secondrankAdapter);
                    ((ItemHolder) holder).recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    ((ItemHolder) holder).recyclerView.addItemDecoration(new SpacingItemDecoration(mContext, 1, 30, R.color.white));
                    ((ItemHolder) holder).recyclerView.setAdapter(concatAdapter);
                    ((ItemHolder) holder).muduleImage.setOnClickListener(v -> JumpUtils.Jump2OtherActivity((Activity) mContext, RankActivity.class));
                } else {
                    isVisible(((ItemHolder) holder).itemView, false);
                }
            } else if (position==6) {
                if(subjectInfoList !=null && subjectInfoList.size()>0){
                    isVisible(((ItemHolder) holder).itemView, true);
                    moduleNumber++;
                    ((ItemHolder) holder).moduleTitle.setText("热门专题");
                    Glide.with(holder.itemView).asBitmap().fitCenter().load(R.drawable.icon_main_right).into(((ItemHolder) holder).muduleImage);
                    // All topics are shown, with line separators, and the arrow opens
                    // SubjectActivity.
                    subjectAdapter=new SubjectAdapter();
                    subjectAdapter.refreshItem(subjectInfoList);
                    ((ItemHolder) holder).recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    ((ItemHolder) holder).recyclerView.addItemDecoration(new SpacingItemDecoration(mContext, 1,
                            mContext.getResources().getDimensionPixelSize(R.dimen.item_line), R.color.spacing_line_thick));
                    ((ItemHolder) holder).recyclerView.setAdapter(subjectAdapter);
                    ((ItemHolder) holder).muduleImage.setOnClickListener(v -> JumpUtils.Jump2OtherActivity((Activity) mContext, SubjectActivity.class));
                }else{
                    isVisible(((ItemHolder) holder).itemView, false);
                }
          }
        }
    }


    public void setRecommendGame(List<GameInfo> recommendGmaes) {
        // The previously stored list is emptied in place before the new reference is stored as
        // given, with no copy made. A null or empty list hides row 1 on the next bind.
        if (recomList != null && recomList.size() > 0) {
            recomList.clear();
        }
        recomList = recommendGmaes;
        // Refreshes all seven modules, which rebuilds every child adapter and resets the
        // decorations on the rows that use them.
        notifyDataSetChanged();
    }

    /**
     * Feeds row 2. The full rebind also recreates the other modules' child adapters.
     */
    public void setNewReleaseGame(List<GameInfo> newReleaseGames) {
        if (newReleaseList != null && newReleaseList.size() > 0) {
            newReleaseList.clear();
        }
        newReleaseList = newReleaseGames;
        notifyDataSetChanged();
    }

    /**
     * Unlike the other setters, this rebinds only row 0, so the other modules keep their current
     * child adapters.
     */
    public void addMyPlayed(List<GameInfo> data) {
        if (myPlayedList != null && myPlayedList.size() > 0) {
            myPlayedList.clear();
        }
        myPlayedList = data;
        notifyItemChanged(0);
    }

    /**
     * Feeds row 3; a null or empty list hides that row on the next bind.
     */
    public void setGameGiftList(List<GiftInfo> giftList) {
        if (gameGiftList != null && gameGiftList.size() > 0) {
            gameGiftList.clear();
        }
        gameGiftList = giftList;
        notifyDataSetChanged();
    }

    /**
     * Feeds row 4, with the same clear-then-replace steps and full rebind.
     */
    public void setNewsInfoList(List<NewsGameInfo> news) {
        if (newsInfoList != null && newsInfoList.size() > 0) {
            newsInfoList.clear();
        }
        newsInfoList = news;
        notifyDataSetChanged();
    }

    /**
     * Feeds row 6, with the same clear-then-replace steps and full rebind.
     */
    public void setSubjectInfoList(List<SubjectInfo> subject) {
        if (subjectInfoList != null && subjectInfoList.size() > 0) {
            subjectInfoList.clear();
        }
        subjectInfoList = subject;
        notifyDataSetChanged();
    }

    /**
     * Feeds row 5. The list is split into header and remainder at bind time, so callers pass the
     * full ranking in order.
     */
    public void setRankGameList(List<GameInfo> rankGameInfoList) {
        if (rankList != null && rankList.size() > 0) {
            rankList.clear();
        }
        rankList = rankGameInfoList;
        notifyDataSetChanged();
    }

    /**
     * Along with setting GONE, the row's width and height are set to zero so a hidden module takes
     * no room in the outer list; the visible branch restores wrap-content height and full width.
     * The cast needs the view to carry RecyclerView.LayoutParams, as rows from onCreateViewHolder
     * do.
     */
    public void isVisible(View myview, Boolean isVisible) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) myview.getLayoutParams();
        if (isVisible) {
            //设置高度
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            //设置宽度
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            myview.setVisibility(View.VISIBLE);
        } else {
            myview.setVisibility(View.GONE);
            //设置高度
            params.height = 0;
            //设置宽度
            params.width = 0;
        }
        // Setting the params again makes the view request a new layout, so the size change takes
        // effect.
        myview.setLayoutParams(params);
    }
    private void clearDecorations(RecyclerView recyclerView) {
        // Always removes index 0 until none remain, because each removal shifts the later
        // decorations down. On a list with no decorations, the loop does nothing.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at seven, one per module, whatever data is present; modules without
        // data stay in the list as collapsed rows.
        return 7;
    }

    public static class ItemHolder<T> extends RecyclerView.ViewHolder {
        private TextView moduleTitle;
        private ImageView muduleImage;
        private RecyclerView recyclerView;
        private View lineSeparate;

        public ItemHolder(View view) {
            super(view);
            // Looks up the title, arrow image, nested list and separator in
            // item_recycleview_mainsecond, the layout every module row shares.
            moduleTitle = view.findViewById(R.id.mainsencond_titile);
            muduleImage = view.findViewById(R.id.mainsencond_iamge);
            recyclerView = view.findViewById(R.id.recyclerView);
            lineSeparate = view.findViewById(R.id.lineSeparate);
        }
    }


}
