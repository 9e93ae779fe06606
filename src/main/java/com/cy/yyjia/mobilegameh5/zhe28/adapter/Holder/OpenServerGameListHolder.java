/*
 * Binds one game row of an open-server list: name, icon, play count, category, size, discount,
 * open time, server, up to three tags and a download or start label. The userLayout string given
 * at construction picks the variant. For "ranking" the row shows a rank number. For any key other
 * than "ranking" and "MainPageModuleFragment5144", the first three rows also get a strip of
 * screenshots that opens a full-screen viewer. initView must run before onBind, because onBind and
 * initView1 write into the views it looks up, and tapping the row opens the game's detail screen.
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

public class OpenServerGameListHolder extends IViewHolderImpl<GameInfo> {

    private ImageView ivIcon;
    private TextView tvName;
    private LinearLayout llScreen;
    private TextView tvDownloadCount;
    private TextView tvAppSize;
    private TextView tvAppSort;
    private Context mContext;
    private TextView rankOrder;
    private LinearLayout picView;
    private TextView gameDiscount;
    private TextView gameTag1;
    private TextView gameTag2;
    private TextView gameTag3;
    private Button btnDownload;
    private TextView tvDaytime,tvServer;
    private LinearLayout discountModule;
    /**
     * Layout key fixed at construction; onBind calls equals on it, so it must not be null.
     */
    private String userLayout;
    /**
     * Size of the most recently loaded screenshot bitmap. All screenshot loads of this holder
     * share it, so each finished load overwrites the previous value.
     */
    private float imageHeight;
    private float imageWidth;
    private int taskId;
    private int position;


    public OpenServerGameListHolder(String userLayout) {
        this.userLayout=userLayout;
    }

    @Override
    public void initView() {
        LogUtils.E("GAMEWITHPICHOLDER initView");
        mContext = getContext();
        ivIcon = findById(R.id.iv_icon);
        tvName = findById(R.id.tv_name);
        llScreen = findById(R.id.ll_screen);
        discountModule = findById(R.id.discount_module);
        tvDownloadCount = findById(R.id.tv_download_count);
        tvAppSize = findById(R.id.tv_app_size);
        tvAppSort = findById(R.id.tv_app_sort);
        rankOrder = findById(R.id.ranking_order);
        picView = findById(R.id.pic_view);
        gameDiscount = findById(R.id.game_discount);
        gameTag1 = findById(R.id.game_tag1);
        gameTag2 = findById(R.id.game_tag2);
        gameTag3 = findById(R.id.game_tag3);
        btnDownload = findById(R.id.btn_download);
        tvDaytime=findById(R.id.tv_daytime);
        tvServer=findById(R.id.tv_server);
    }

    @Override
    public void onBind(GameInfo data, int pos) {
        LogUtils.E("GAMEWITHPICHOLDER onBind");
        // Screenshots appear only when three things hold: the key is neither of these two, the row
        // is at position 0, 1 or 2, and the game has at least one picture. Every other case hides
        // the picture area.
        if (!userLayout.equals("MainPageModuleFragment5144")&&!userLayout.equals("ranking")){
            if (pos<3){
                picView.setVisibility(View.VISIBLE);
                if (data.getGamePic()!=null&&data.getGamePic().size()>0){
                    // Screen width in pixels, the base for every size computed in screenParams.
                    int width= ScreenUtils.getScreenWidth(getContext());
                    List<String> urls=data.getGamePic();
                    // One ScreenShot holds the whole url list and, once tapped, the index of the
                    // tapped image; it is sent to the viewer as the "phone" extra.
                    ScreenShot screenShot=new ScreenShot();
                    screenShot.setPhoteUrls(urls);
                    // Clearing first keeps a recycled row from piling this game's screenshots on
                    // top of an earlier game's.
                    llScreen.removeAllViews();
                    for (int index=0;index<urls.size();index++){
                        // Final copy of the loop index so the click listener keeps the index of
                        // its own image.
                        final int imageIndex=index;
                        final ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.item_imageview_recommend_screen, llScreen, false);
                        // Matches the shared-element name passed to makeSceneTransitionAnimation
                        // below, so the tapped image animates into the viewer.
                        imageView.setTransitionName("displayImage");
                        // This load records the bitmap size into the fields and runs
                        // asynchronously, so the size check below reads whatever the previous load
                        // left, or 0 before any load has finished; the view is sized again once
                        // the bitmap is ready.
                        Glide.with(getContext())
                                .asBitmap()
                                .load(urls.get(index))
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                        imageHeight=bitmap.getHeight();
                                        imageWidth=bitmap.getWidth();
                                        imageView.setLayoutParams(screenParams(width, imageHeight, imageWidth));
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }
                                });

                        imageView.setLayoutParams(screenParams(width, imageHeight, imageWidth));
                        // This second load draws the picture into the view; the CustomTarget above
                        // only reads the bitmap's size.
                        Glide.with(getContext()).load(urls.get(index)).into(imageView);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                screenShot.setPosition(imageIndex);
                                // Scene transitions need API 21 (LOLLIPOP); older versions start
                                // the viewer with no animation. The cast requires getContext() to
                                // be an Activity.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) getContext(), imageView, "displayImage");
                                    getContext().startActivity(new Intent(getContext(), AppScreenActivity.class).putExtra("phone",  screenShot), options.toBundle());
                                } else {
                                    getContext().startActivity(new Intent(getContext(), AppScreenActivity.class).putExtra("phone", screenShot));
                                }
                            }
                        });
                        llScreen.addView(imageView);

                    }


                }else {
                    picView.setVisibility(View.GONE);
                }

            }else {
                picView.setVisibility(View.GONE);
            }
        }else {
            picView.setVisibility(View.GONE);
        }

        if (userLayout.equals("ranking")){
           rankOrder.setVisibility(View.VISIBLE);
           // The displayed rank is offset by four: position 0 shows "4" and position 5 shows "9".
           rankOrder.setText(""+(pos+4));
           initView1(data);
        }else {
           rankOrder.setVisibility(View.GONE);
           initView1(data);
        }
        // Tags are a comma-separated string; all three tag views are hidden first, so a recycled
        // row never keeps tags from another game.
        if (data.getTagsStrs()!=null){
            String[] ss=data.getTagsStrs().split(",");
            gameTag1.setVisibility(View.GONE);
            gameTag2.setVisibility(View.GONE);
            gameTag3.setVisibility(View.GONE);
            // size counts filled slots, and empty entries are skipped without using one. For
            // example, "a,,b,c,d" shows a, b and c and drops d.
            int size=0;
            for (String s:ss){
                if (size==0&&!TextUtils.isEmpty(s)){
                    gameTag1.setText(s);
                    gameTag1.setVisibility(View.VISIBLE);
                    size++;
                }else if (size==1&&!TextUtils.isEmpty(s)){
                    gameTag2.setText(s);
                    gameTag2.setVisibility(View.VISIBLE);
                    size++;
                }else if (size==2&&!TextUtils.isEmpty(s)){
                    gameTag3.setText(s);
                    gameTag3.setVisibility(View.VISIBLE);
                    size++;
                }

            }

        }
    }

    @Override
    public void onClick(GameInfo data) {
        super.onClick(data);
        //跳游戏的详情
        Bundle bundle = new Bundle();
        bundle.putString("game_id", data.getGameId());
        JumpUtils.Jump2OtherActivity((Activity) getContext(), GameDetailActivity.class, bundle);
    }

    /**
     * Tall or square bitmaps (including 0 by 0, before any load) get a third-width tile; wide ones
     * get a nearly full-width tile. With screenWidth 1080, the tall case is 330 by 588 ((1040/3 =
     * 346) * 1.7, truncated). The wide case is 1040 by 611 (1040 / 1.7, truncated).
     */
    private LinearLayout.LayoutParams screenParams(int screenWidth, float height, float width) {
        LinearLayout.LayoutParams layoutParams;
        if (height>=width){
            layoutParams = new LinearLayout.LayoutParams((screenWidth-90)/3, (int) (((screenWidth-40)/3)*1.7));
        }else{
            layoutParams = new LinearLayout.LayoutParams((screenWidth-40), (int) ((screenWidth-40)/1.7) );
        }

        // A 20 px right margin separates neighbouring screenshots in the strip.
        layoutParams.setMargins(0, 0, 20, 0);
        return layoutParams;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_openserver_gamelist;
    }

    /**
     * Fills the fields every row variant shares; onBind calls it after the screenshot and rank
     * handling.
     */
    private void initView1(GameInfo data){
        LogUtils.E("GAMEWITHPICHOLDER initView1");
        // The discount is hidden only when it is empty or exactly "0.0"; any other string, such as
        // "0" or "8.5", is shown as it is.
        if (!TextUtils.isEmpty(data.getShowDisscount())&&!data.getShowDisscount().equals("0.0")) {
            discountModule.setVisibility(View.VISIBLE);
            gameDiscount.setText(data.getShowDisscount());
        }else {
            discountModule.setVisibility(View.GONE);
        }
        tvName.setText(data.getName());
        GlideTool.getInstance().loadImage(getContext(), data.getIcon(), ivIcon, 16);
        // The play count is formatted by Utils and followed by a suffix meaning "people playing".
        tvDownloadCount.setText(Utils.parseDownCount(data.getPlayNum()) + "人在玩");
        if (TextUtils.isEmpty(data.getCatagoryName())) {
            tvAppSort.setVisibility(View.GONE);
        } else {
            tvAppSort.setText(Utils.checkEmpty(data.getCatagoryName()));
            tvAppSort.setVisibility(View.VISIBLE);
        }
        // Size is shown only when it parses to a number above zero. A non-numeric string makes
        // Float.parseFloat throw NumberFormatException.
        if (!TextUtils.isEmpty(data.getAndroidSize()) && Float.parseFloat(data.getAndroidSize()) > 0) {
            tvAppSize.setText(Utils.formatMBSize(Float.parseFloat(data.getAndroidSize())));
            tvAppSize.setVisibility(View.VISIBLE);
        } else {
            tvAppSize.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getDaytime())) {
            tvDaytime.setText(data.getDaytime());
            tvDaytime.setVisibility(View.VISIBLE);
        }else {
            tvDaytime.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getServer())) {
            tvServer.setText(data.getServer());
            tvServer.setVisibility(View.VISIBLE);
        }else {
            // An empty server gets the placeholder "暂无" as its text, and its visibility is left as
            // it was.
            tvServer.setText("暂无");
        }

        // Only "gameapp" entries check whether the package is installed, showing download when it
        // is not and start when it is. Every other type shows start.
        if (!TextUtils.isEmpty(data.getType()) && data.getType().equals("gameapp")) {
            if (!Utils.isInstallApp(mContext, data.getAndroidPackage())) {
                btnDownload.setText(R.string.status_download);
            } else {
                btnDownload.setText(R.string.status_start);
            }
        } else {
            btnDownload.setText(R.string.status_start);
        }
    }
}
