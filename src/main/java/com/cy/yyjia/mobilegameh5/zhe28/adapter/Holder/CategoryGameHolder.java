/*
 * Binds one game row in a category, home-page or ranking list, and sends taps to the game detail
 * screen. The userLayout string passed to the constructor decides whether a row of screenshots
 * appears and whether a rank number shows. onBind then fills the common fields through initView1
 * and sets the discount badge and up to three tags. Screenshots are sized by screenParams from the
 * screen width and the bitmap size, which Glide reports asynchronously into the imageHeight and
 * imageWidth fields. Tapping a screenshot opens AppScreenActivity at that picture's index; tapping
 * the row or its button opens GameDetailActivity with the game id.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.AppScreenActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GameDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.LogUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ScreenUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.Utils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.ScreenShot;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideTool;

import java.util.List;

public class CategoryGameHolder extends IViewHolderImpl<GameInfo> {

    private ImageView ivIcon; //游戏icon
    private TextView tvName; //游戏名称
    private LinearLayout llScreen; //游戏截图容器
    private LinearLayout discountModule; //折扣容器
    private TextView tvDownloadCount; //下载数量
    private TextView tvAppSize; //游戏大小
    private TextView tvAppSort; //游戏分类
    private TextView rankOrder; //记录排序
    private LinearLayout picView;
    private TextView gameDiscount;
    private TextView gameTag1;

    //标签二
    private TextView gameTag2;
    //标签三
    private TextView gameTag3;
    //下载按钮
    private Button btnDownload;

    /**
     * Set in initView and read by initView1 for the install check, so initView must run before the
     * first onBind.
     */
    private Context mContext;

    /**
     * Layout key from the constructor, compared with equals in onBind, so it must not be null.
     * "MainPageModuleFragment5144" and "ranking" hide screenshots, and only "ranking" shows the
     * rank number.
     */
    private  String userLayout;

    private  int position;
    private  int taskId;

    /**
     * Last bitmap size reported by any screenshot load in this holder; it is shared by all its
     * images and kept across binds, and each later load overwrites the sizes of an earlier one.
     */
    private float imageHeight;
    private float imageWidth;


    public CategoryGameHolder(String userLayout) {
        this.userLayout = userLayout;
    }

    @Override
    public void initView() {
        LogUtils.E("GAMEWITHPICHOLDER initView");
        mContext=getContext();
        ivIcon=findById(R.id.iv_icon);
        tvName=findById(R.id.tv_name);
        llScreen=findById(R.id.ll_screen);
        discountModule=findById(R.id.discount_module);
        tvDownloadCount=findById(R.id.tv_download_count);
        tvAppSize=findById(R.id.tv_app_size);
        tvAppSort=findById(R.id.tv_app_sort);
        rankOrder=findById(R.id.ranking_order);
        picView=findById(R.id.pic_view);
        gameDiscount=findById(R.id.game_discount);
        gameTag1=findById(R.id.game_tag1);
        gameTag2=findById(R.id.game_tag2);
        gameTag3=findById(R.id.game_tag3);
        btnDownload=findById(R.id.btn_download);

    }

    @Override
    public void onBind(GameInfo data, int position) {
        LogUtils.E("GAMEWITHPICHOLDER onBind");
        if(userLayout.equals("MainPageModuleFragment5144") ||userLayout.equals("ranking") ){
            picView.setVisibility(View.GONE);
        }else{

            // Only positions 0, 1 and 2 show screenshots; rows further down hide the picture area
            // even when the game has pictures, as does a null or empty picture list.
            if(position < 3){
                //游戏截图
                picView.setVisibility(View.VISIBLE);
                if (data.getGamePic() != null && data.getGamePic().size() > 0) {
                    int Screen_Width = ScreenUtils.getScreenWidth(getContext());
                    //遍历显示
                    List<String> gamePics = data.getGamePic();
                    // One ScreenShot holds every URL of this game and is shared by all its image
                    // listeners; each click sets its position just before it is passed to
                    // AppScreenActivity.
                    ScreenShot screenShot = new ScreenShot();
                    screenShot.setPhoteUrls(gamePics);
                    // Clears screenshots left by an earlier bind of this recycled holder before
                    // this game's ones are added.
                    llScreen.removeAllViews();
                    for (int i = 0; i < gamePics.size(); i++) {
                        //获取游戏截图
                        final ImageView imageView = (ImageView) LayoutInflater.from(getContext())
                                .inflate(R.layout.item_imageview_recommend_screen, llScreen, false);
                        // Same name as the one passed to makeSceneTransitionAnimation below, so
                        // the transition on API 21 and above can match this view by that name.
                        imageView.setTransitionName("displayImage");
                        String screenPic = gamePics.get(i);

                        // This load is asynchronous, so the size check below reads the sizes
                        // stored by an earlier load, or 0 on the first one; with both at 0 the
                        // portrait branch is taken, and the view is sized again once the bitmap is
                        // ready.
                        Glide.with(getContext()).asBitmap().load(screenPic).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageHeight = resource.getHeight();
                                imageWidth = resource.getWidth();
                                imageView.setLayoutParams(screenParams(Screen_Width, imageHeight, imageWidth));
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });

                        imageView.setLayoutParams(screenParams(Screen_Width, imageHeight, imageWidth));
                        // A second, plain load puts the picture into the view; the bitmap load
                        // above only measures it.
                        Glide.with(getContext()).load(screenPic).into(imageView);
                        final int imageIndex = i;
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                screenShot.setPosition(imageIndex);
                                // Scene transitions need API 21; older versions start the same
                                // intent without options.
                                if (Build.VERSION.SDK_INT >= 21) {
                                    ActivityOptions options = ActivityOptions
                                            .makeSceneTransitionAnimation((Activity) getContext(), imageView, "displayImage");
                                    getContext().startActivity(new Intent(getContext(), AppScreenActivity.class).putExtra("phone", screenShot), options.toBundle());
                                } else {
                                    getContext().startActivity(new Intent(getContext(), AppScreenActivity.class).putExtra("phone", screenShot));
                                }

                            }
                        });
                        llScreen.addView(imageView);
                    }

                } else {
                    picView.setVisibility(View.GONE);
                }

            }else{
                //游戏截图
                picView.setVisibility(View.GONE);
            }


        }
        // The rank text is position plus 4, so position 0 shows "4" and position 6 shows "10". The
        // integer sum is taken before the string is appended.
        if(userLayout.equals("ranking")){
            rankOrder.setVisibility(View.VISIBLE);
            rankOrder.setText(position +4 +"");
        }else{
            rankOrder.setVisibility(View.GONE);
        }


        initView1(data);

        // Hidden when empty or exactly "0.0"; any other string, such as "0" or "8.5", is shown as
        // it is.
        if(!TextUtils.isEmpty(data.getShowDisscount()) && !data.getShowDisscount().equals("0.0")){
            discountModule.setVisibility(View.VISIBLE);
            gameDiscount.setText(data.getShowDisscount());
        }else{
            discountModule.setVisibility(View.GONE);
        }

        // With null tags, the three tag views keep the visibility they had from the previous bind.
        if (data.getTagsStrs() != null) {
            String[] strArray = data.getTagsStrs().split(",");
            gameTag1.setVisibility(View.GONE);
            gameTag2.setVisibility(View.GONE);
            gameTag3.setVisibility(View.GONE);

            // i counts filled slots, not array entries, so empty pieces are skipped: "a,,b" puts
            // "a" in the first tag and "b" in the second. Pieces after the third filled slot are
            // ignored.
            int i = 0;
            for (String index : strArray) {

                if (i == 0 && !TextUtils.isEmpty(index)) {
                    gameTag1.setText(index);
                    gameTag1.setVisibility(View.VISIBLE);
                    i++;
                } else if (i == 1 && !TextUtils.isEmpty(index)) {
                    gameTag2.setText(index);
                    gameTag2.setVisibility(View.VISIBLE);
                    i++;
                } else if (i == 2 && !TextUtils.isEmpty(index)) {
                    gameTag3.setText(index);
                    i++;
                }
            }
        }
    }
    @Override
    public void onClick(GameInfo data) {

        // Row taps and the download button below both open GameDetailActivity with the same
        // game_id bundle; the cast assumes the holder's context is an Activity.
        super.onClick(data);
        Bundle mBundle = new Bundle();
        mBundle.putString("game_id", data.getId());
        JumpUtils.Jump2OtherActivity((Activity) getContext(),GameDetailActivity.class,mBundle);
    }

    private void initView1(GameInfo data) {

        LogUtils.E("GAMEWITHPICHOLDER initView1");

        tvName.setText(data.getName());
        GlideTool.getInstance().loadImage(getContext(), data.getIcon(), ivIcon, 16);
        tvDownloadCount.setText(Utils.parseDownCount(data.getPlayNum()) + "人在玩");
        if (TextUtils.isEmpty(data.getCatagoryName())) {
            tvAppSort.setVisibility(View.GONE);
        } else {
            tvAppSort.setText(Utils.checkEmpty(data.getCatagoryName()));
            tvAppSort.setVisibility(View.VISIBLE);
        }

        // Shown only for a size above 0. The string is parsed with Float.parseFloat, which throws
        // NumberFormatException if it is not a number.
        if (!TextUtils.isEmpty(data.getAndroidSize()) && Float.parseFloat(data.getAndroidSize()) > 0) {
            tvAppSize.setText(Utils.formatMBSize(Float.parseFloat(data.getAndroidSize())));
            tvAppSize.setVisibility(View.VISIBLE);
        } else {
            tvAppSize.setVisibility(View.GONE);
        }

        //选择按钮文字
        if (TextUtils.isEmpty(data.getType()) || !data.getType().equals("gameapp") || Utils.isInstallApp(mContext, data.getAndroidPackage())) {
            btnDownload.setText(R.string.status_start);
        } else {
            btnDownload.setText(R.string.status_download);
        }

        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putString("game_id", data.getId());
                JumpUtils.Jump2OtherActivity((Activity) getContext(),GameDetailActivity.class,mBundle);
            }
        });
    }

    /**
     * Sizes a screenshot from the screen width in pixels. Portrait or square images take about a
     * third of the width and are 1.7 times as tall; landscape images take nearly the full width.
     * With Screen_Width 1080, portrait gives 330 by 588 (1040 / 3 is 346 in integer math, times
     * 1.7 is 588.2, cut to 588), and landscape gives 1040 by 611.
     */
    private LinearLayout.LayoutParams screenParams(int Screen_Width, float height, float width) {
        LinearLayout.LayoutParams lp;
        if (height >= width) {
            lp = new LinearLayout.LayoutParams((Screen_Width - 90) / 3, (int) (((Screen_Width - 40) / 3) * 1.7));
        } else {
            lp = new LinearLayout.LayoutParams(Screen_Width - 40, (int) ((Screen_Width - 40) / 1.7));
        }

        lp.setMargins(0, 0, 20, 0);
        return lp;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_category_game;
    }
}
