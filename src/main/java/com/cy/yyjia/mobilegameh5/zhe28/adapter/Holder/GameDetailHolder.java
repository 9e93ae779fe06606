/*
 * Binds the body of a game detail page: a VIP benefit list, a strip of screenshots, short and long
 * HTML descriptions, and a four-game recommendation grid that can be cycled. onBind rebuilds all
 * of these from one GameInfo, then requests the recommended games. The response callback picks a
 * slice of four based on nums and installs a new adapter. Tapping the change link calls
 * reloaddata, which advances nums, empties the current adapter and fetches again, so nums is the
 * state shared between clicks and callbacks.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.AppScreenActivity;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.RecommendAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.VipAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ScreenUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.ScreenShot;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.GridSpacingItemDecoration;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.SpacingItemDecoration;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class GameDetailHolder extends IViewHolderImpl<GameInfo> {
    private TextView tvGameInstr;
    private TextView tvGmaeChangerecommend;
    private LinearLayout llOpenOrClose;
    private ImageView ivOpen;
    private TextView tvOpen;
    private RecyclerView recyclerView;
    private RecommendAdapter recommendAdapter;
    private VipAdapter vipAdapter;
    private TextView tvShortdesc;
    private RecyclerView tvGameRecommend;
    private LinearLayout llScreen;
    private int imageHeight;
    private int imageWidth;
    /**
     * Index of the four-game slice to show. reloaddata advances it, and the callback resets it to
     * 0 once it runs past the end of the list.
     */
    private int nums = 0;

    public GameDetailHolder() {
    }

    @Override
    public void initView() {
        llScreen = findById(R.id.ll_screen);
        tvGameInstr = findById(R.id.tv_game_instr);
        tvGameRecommend = findById(R.id.tv_game_recommend);
        tvGmaeChangerecommend = findById(R.id.tv_game_changerecommend);
        tvGmaeChangerecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloaddata();
            }
        });
        tvShortdesc = findById(R.id.tv_shortdesc);
        llOpenOrClose = findById(R.id.ll_open_or_close);
        tvOpen = findById(R.id.tv_open);
        ivOpen = findById(R.id.iv_open);
        recyclerView = findById(R.id.recyclerView);
    }

    public void reloaddata() {
        // nums is incremented before the request, so the response shows the next slice, for
        // example items 4-7 after items 0-3.
        nums++;
        // 推荐列表尚未加载完成时没有适配器
        if (recommendAdapter != null) {
            recommendAdapter.clear();
        }
        getDetailRecomGame(tvGameRecommend);
    }

    @Override
    public void onBind(GameInfo data, int position) {
        // A new VipAdapter is created on every bind, so the benefit list holds only this
        // GameInfo's getVipQy items.
        vipAdapter = new VipAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(vipAdapter);
        vipAdapter.addItems(data.getVipQy());
        if (data.getGamePic() != null && data.getGamePic().size() > 0) {
            //获取屏幕的宽度
            int screenWidth = ScreenUtils.getScreenWidth(getContext());
            //获取截图地址集合
            List<String> photeUrls = data.getGamePic();
            // One ScreenShot holds all the URLs and is shared by every thumbnail. Each click sets
            // its own index on it before it is passed to AppScreenActivity as the "phone" extra.
            final ScreenShot screenShot = new ScreenShot();
            screenShot.setPhoteUrls(photeUrls);
            // Old thumbnails are removed before new ones are added, so a rebind does not duplicate
            // the strip.
            llScreen.removeAllViews();
            for (int i = 0; i < photeUrls.size(); i++) {
                final ImageView imageItem = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.item_imageview_recommend_screen, llScreen, false);
                // 获取每张游戏截屏的尺寸
                Glide.with(getContext())
                        .asBitmap()
                        .load(photeUrls.get(i))
                        .transform(new GlideRoundTransform(16))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Records the size of the loaded bitmap in the fields; with
                                // several screenshots, whichever load finishes last sets the
                                // values.
                                imageHeight = resource.getHeight();
                                imageWidth = resource.getWidth();
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
                //设置游戏截屏的大小
                int imageWight = (screenWidth - 230) / 3;
                // Each thumbnail is a third of the screen width minus 230, with a height 1.34
                // times its width. For a width of 1080, (1080 - 230) / 3 = 283 and (int)(283 *
                // 1.34) = 379.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageWight, (int) (imageWight * 1.34));
                params.setMargins(0, 0, 20, 0);
                imageItem.setLayoutParams(params);
                Glide.with(getContext()).load(photeUrls.get(i)).transform(new GlideRoundTransform(16)).into(imageItem);

                // Copied to a final local so that each click listener keeps its own screenshot
                // index.
                final int position2 = i;
                imageItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        screenShot.setPosition(position2);
                        // The shared-element transition, named "displayImage" on the tapped
                        // thumbnail, needs API 21; older versions start the same activity with the
                        // same extra and no animation.
                        if (Build.VERSION.SDK_INT >= 21) {
                            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) getContext(), imageItem, "displayImage");
                            getContext().startActivity(new Intent(getContext(), AppScreenActivity.class)
                                    .putExtra("phone", screenShot), options.toBundle());
                        } else {
                            getContext().startActivity(new Intent(getContext(), AppScreenActivity.class)
                                    .putExtra("phone", screenShot));
                        }
                    }
                });
                llScreen.addView(imageItem);
            }
        }
        // 展开/收起会员权益列表
        llOpenOrClose.setClickable(true);
        llOpenOrClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The open or closed state lives only in tvOpen's text. "收起" means the list is
                // open, so a tap hides it, gives the row a 210 px top margin and switches the
                // label and arrow. Any other text opens the list again with zero margin.
                if (tvOpen.getText().toString().equals("收起")) {
                    recyclerView.setVisibility(View.GONE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            llOpenOrClose.getWidth(), llOpenOrClose.getHeight());
                    params.setMargins(0, 210, 0, 0);
                    llOpenOrClose.setLayoutParams(params);
                    tvOpen.setText("展开");
                    ivOpen.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_down2));
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            llOpenOrClose.getWidth(), llOpenOrClose.getHeight());
                    params.setMargins(0, 0, 0, 0);
                    llOpenOrClose.setLayoutParams(params);
                    recyclerView.setVisibility(View.VISIBLE);
                    tvOpen.setText("收起");
                    ivOpen.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_up2));
                }
            }
        });
        // Both descriptions are parsed as HTML; a null text leaves whatever the view already
        // shows.
        if (data.getShortDesc() != null) {
            tvShortdesc.setText(Html.fromHtml(data.getShortDesc()));
        }
        if (data.getDescription() != null) {
            tvGameInstr.setText(Html.fromHtml(data.getDescription()));
        }
        // Uses the current nums, so a rebind keeps the slice the user had reached unless the
        // callback resets it.
        getDetailRecomGame(tvGameRecommend);
    }

    private void getDetailRecomGame(final RecyclerView pgameRecomendation) {
        // The full recommended list is requested again on every call, even though only four
        // entries are shown at a time.
        HttpModel.getGamelist(getContext(), "all", "recommend", "yunying", "", "", "", "", "", 1, "30", new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                // Only the "list" field of the response is parsed; an empty value leaves the
                // current grid unchanged.
                String arrayJson = JsonUtils.getObjectJson(data, "list");
                // 判断是否存在数据,存在数据时,添加数据
                if (!TextUtils.isEmpty(arrayJson)) {
                    List<GameInfo> list = JsonUtils.jsonToList(arrayJson, GameInfo.class);
                    List<GameInfo> recommendGame = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        int listNums = list.size();
                        int i;
                        // Slice selection with 30 games: nums 0 shows items 0-3, and nums 7 shows
                        // only 28-29 because the end is capped at listNums. At nums 8, n = 32
                        // reaches past the end, so nums and n reset to 0 and items 0-3 show again.
                        int n = nums * 4;
                        if (n >= listNums) {
                            nums = 0;
                            n = 0;
                        }
                        int j = n + 4;
                        if (j < listNums) {
                            i = j;
                        } else {
                            i = listNums;
                        }
                        for (int p = n; p < i; p++) {
                            // Null entries are skipped, so a slice can hold fewer than four games.
                            if (list.get(p) != null) {
                                recommendGame.add(list.get(p));
                            }
                        }

                        // A four-column vertical grid, so each slice fills one row.
                        GridLayoutManager linearLayout = new GridLayoutManager(getContext(), 4);
                        linearLayout.setOrientation(RecyclerView.VERTICAL);
                        // A new adapter replaces the previous one on each response, and
                        // reloaddata's clear acts on that adapter the next time.
                        recommendAdapter = new RecommendAdapter();
                        recommendAdapter.refreshItem(recommendGame);
                        // Each response removes the old decorations before adding both again, so
                        // the spacing stays the same on every reload.
                        while (pgameRecomendation.getItemDecorationCount() > 0) {
                            pgameRecomendation.removeItemDecorationAt(0);
                        }
                        pgameRecomendation.addItemDecoration(new SpacingItemDecoration(getContext(), 1, 1, R.color.white));
                        pgameRecomendation.addItemDecoration(new GridSpacingItemDecoration(recommendGame.size(), 2, false, false));
                        pgameRecomendation.setLayoutManager(linearLayout);
                        pgameRecomendation.setAdapter(recommendAdapter);

                    }

                }
            }

            @Override
            public void onError(int code, String error, Exception exception) {
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_game_detial;
    }
}
