/*
 * Binds one game entry of a home or ranking list to its row views, adds a strip of screenshot
 * thumbnails to some rows, and opens the game's detail screen on a tap. initView looks up the
 * views once. onBind then uses the layout key given to the constructor and the row position to
 * decide whether to build the screenshot strip and whether to show a rank number. It calls
 * initView1 for the name, icon, size or play count and button label, and last sets the discount
 * badge and up to three tags. Tapping a thumbnail opens AppScreenActivity with a ScreenShot
 * holding every url of the row and the tapped index.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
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

/**
 * description：首页图片文字游戏的item的ViewHolder
 */
public class HomeGameWithPicHolder extends IViewHolderImpl<GameInfo> {
    private int position;
    private Context mContext;
    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvAppSize;
    private TextView tvAppSort;

    private TextView gameDiscount;
    private TextView gameTag1;
    private TextView gameTag2;
    private TextView gameTag3;
    private TextView tvServerTime;
    private TextView tvAppSizeSplit;

    private TextView tvDownloadCount;
    private LinearLayout picView;
    private LinearLayout llScreen;
    private LinearLayout discountModule;

    private WebSettings webSettings;
    private WebView webView;
    private int taskId;
    /**
     * Layout key that picks the row variant; onBind calls equals on it, so a null key passed to
     * the constructor throws on the first bind.
     */
    private String userLayout;

    private Button btnDownload;
    /**
     * Size of whichever bitmap finished loading last. Every thumbnail of every row bound by this
     * holder shares these two fields.
     */
    private float imageHeight;
    private float imageWidth;
    private TextView rankOrder;

    public HomeGameWithPicHolder(String userLayout) {
        this.userLayout = userLayout;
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
        tvServerTime = findById(R.id.tv_serverTime);
        tvAppSizeSplit = findById(R.id.tv_app_size_split);
    }

    @Override
    public void onBind(final GameInfo data, int position) {
        LogUtils.E("GAMEWITHPICHOLDER onBind");
        // The strip is built only when the key is neither of these two strings, the position is
        // below 3, and the game has at least one picture. In every other case picView is hidden.
        if (!userLayout.equals("MainPageModuleFragment5144") && !userLayout.equals("ranking")) {
            if (position >= 3) {
                picView.setVisibility(View.GONE);
            } else {
                picView.setVisibility(View.VISIBLE);
                if (data.getGamePic() == null || data.getGamePic().size() <= 0) {
                    picView.setVisibility(View.GONE);
                } else {
                    final int layoutScreenWidth = ScreenUtils.getScreenWidth(getContext());
                    List<String> photoUrls = data.getGamePic();
                    final ScreenShot screenShot = new ScreenShot();
                    screenShot.setPhoteUrls(photoUrls);
                    // The holder is recycled, so thumbnails from the row it showed before are
                    // removed first; without this they would pile up after the new ones.
                    llScreen.removeAllViews();
                    for (int i = 0; i < photoUrls.size(); i++) {
                        // Copies the index into a final local so the click listener below can
                        // capture it.
                        final int k = i;
                        final ImageView imageView = (ImageView) LayoutInflater.from(getContext())
                                .inflate(R.layout.item_imageview_recommend_screen, llScreen, false);
                        // Must match the name passed to makeSceneTransitionAnimation below, or the
                        // shared-element animation has nothing to pair.
                        imageView.setTransitionName("displayImage");

                        // This load is asynchronous, so imageHeight and imageWidth are normally
                        // still from an earlier bitmap, or 0 and 0, when the size check below
                        // runs; the view is sized again once the bitmap is ready.
                        Glide.with(getContext()).asBitmap().load(photoUrls.get(i))
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        imageHeight = resource.getHeight();
                                        imageWidth = resource.getWidth();
                                        imageView.setLayoutParams(screenParams(layoutScreenWidth, imageHeight, imageWidth));
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                    }
                                });
                        // Sized now from the shared fields. When both are still 0, screenParams
                        // treats the picture as portrait until the bitmap callback resizes it.
                        imageView.setLayoutParams(screenParams(layoutScreenWidth, imageHeight, imageWidth));
                        Glide.with(getContext()).load(photoUrls.get(i)).into(imageView);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // One ScreenShot is shared by all thumbnails of this row. Setting
                                // the index just before the launch tells the viewer which picture
                                // to open first.
                                screenShot.setPosition(k);
                                // Scene transitions exist only from API 21, so older devices start
                                // the same intent without the animation options.
                                if (Build.VERSION.SDK_INT >= 21) {
                                    ActivityOptions options =
                                            ActivityOptions.makeSceneTransitionAnimation(((Activity) HomeGameWithPicHolder.this.getContext()),
                                                    imageView, "displayImage");
                                    HomeGameWithPicHolder.this.getContext().startActivity(new Intent(HomeGameWithPicHolder.this.getContext(),
                                            AppScreenActivity.class).putExtra("phone", screenShot), options.toBundle());
                                } else {
                                    HomeGameWithPicHolder.this.getContext().startActivity(new Intent(HomeGameWithPicHolder.this.getContext(),
                                            AppScreenActivity.class).putExtra("phone", screenShot));
                                }
                            }
                        });
                        llScreen.addView(imageView);
                    }
                }
            }
        } else {
            picView.setVisibility(View.GONE);
        }
        if (userLayout.equals("ranking")) {
            rankOrder.setVisibility(View.VISIBLE);
            // The number shown is the position plus 4; for example, position 0 shows "4" and
            // position 2 shows "6".
            rankOrder.setText("" + (position + 4));
            initView1(data);
        } else {
            rankOrder.setVisibility(View.GONE);
            initView1(data);
        }


        // Only an empty value or the exact text "0.0" hides the badge; "0" or "0.00" would still
        // be shown as the discount.
        if (TextUtils.isEmpty(data.getShowDisscount()) || data.getShowDisscount().equals("0.0")) {
            discountModule.setVisibility(View.GONE);
        } else {
            discountModule.setVisibility(View.VISIBLE);
            gameDiscount.setText(data.getShowDisscount());
        }
        // When the tag string is null, the three tag views keep the text and visibility from the
        // row this holder showed before.
        if (data.getTagsStrs() != null) {
            String[] tagsStrs = data.getTagsStrs().split(",");
            gameTag1.setVisibility(View.GONE);
            gameTag2.setVisibility(View.GONE);
            gameTag3.setVisibility(View.GONE);
            int j = 0;
            // Each non-empty piece fills the next free tag, empty pieces are skipped, and pieces
            // after the third are dropped. For example, "a,,b,c,d" shows a, b and c.
            for (String str : tagsStrs) {
                if (j == 0) {
                    if (!TextUtils.isEmpty(str)) {
                        gameTag1.setText(str);
                        gameTag1.setVisibility(View.VISIBLE);
                        j++;
                        continue;
                    }
                }
                if (j == 1) {
                    if (!TextUtils.isEmpty(str)) {
                        gameTag2.setText(str);
                        gameTag2.setVisibility(View.VISIBLE);
                        j++;
                        continue;
                    }
                }
                if (j == 2) {
                    if (!TextUtils.isEmpty(str)) {
                        gameTag3.setText(str);
                        gameTag3.setVisibility(View.VISIBLE);
                        j++;
                        continue;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(GameInfo data) {
        super.onClick(data);
        // Same navigation as the download button: GameDetailActivity with the game id under
        // "game_id".
        Bundle bundle = new Bundle();
        bundle.putString("game_id", data.getId());
        JumpUtils.Jump2OtherActivity(((Activity) getContext()), GameDetailActivity.class, bundle);
    }

    /**
     * Portrait when height is at least width, landscape otherwise. With a 1080 px screen, portrait
     * gives 330 px wide by (1040/3 = 346) × 1.7 = 588 px high, and landscape gives 1040 px by
     * 1040/1.7 ≈ 611 px.
     */
    private LinearLayout.LayoutParams screenParams(int layoutScreenWidth, float height, float width) {
        LinearLayout.LayoutParams layoutParams;
        // 处理 截图全是竖向图片的问题 如果 图片高 大于 图片宽 则  表示是竖向图片 按竖向展示
        if (height >= width) {
            layoutParams = new LinearLayout.LayoutParams((layoutScreenWidth - 90) / 3,
                    (int) (((layoutScreenWidth - 40) / 3) * 1.7));
        } else {
            layoutParams = new LinearLayout.LayoutParams(layoutScreenWidth - 40,
                    (int) ((layoutScreenWidth - 40) / 1.7));
        }
        // The 20 px right margin spaces the thumbnails apart inside the horizontal strip.
        layoutParams.setMargins(0, 0, 20, 0);
        return layoutParams;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_home_game_with_pic;
    }

    /**
     * Fills the views shared by every variant: name, rounded icon, server time, category, size or
     * play count, and the button label.
     */
    private void initView1(final GameInfo data) {
        LogUtils.E("GAMEWITHPICHOLDER initView1");
        tvName.setText(data.getName());
        GlideTool.getInstance().
                loadImage(getContext(), data.getIcon(), ivIcon, 16);
        // tvServerTime is hidden when empty and made visible again when a time is present.
        if (TextUtils.isEmpty(data.getTime())) {
            tvServerTime.setVisibility(View.GONE);
        } else {
            tvServerTime.setText(Utils.parseDownCount(data.getTime()) + "");
            tvServerTime.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(data.getCatagoryName())) {
            tvAppSort.setVisibility(View.GONE);
        } else {
            tvAppSort.setText(Utils.checkEmpty(data.getCatagoryName()));
            tvAppSort.setVisibility(View.VISIBLE);
        }
        // A null type is treated as a non-app game here, as in the later check.
        if ("gameapp".equals(data.getType())) {
            // A size that is not a number makes parseFloat throw; a size of 0 or less falls back
            // to the play count.
            if (TextUtils.isEmpty(data.getAndroidSize()) || Float.parseFloat(data.getAndroidSize()) <= 0) {
                tvAppSize.setVisibility(View.GONE);
                // The play count goes through Utils.parseDownCount and is followed by the "people
                // playing" suffix.
                tvDownloadCount.setText(Utils.parseDownCount(data.getPlayNum()) + "人在玩");
                tvDownloadCount.setVisibility(View.VISIBLE);
            } else {
                tvAppSize.setText(Utils.formatMBSize(Float.parseFloat(data.getAndroidSize())));
                tvAppSize.setVisibility(View.VISIBLE);
                tvDownloadCount.setVisibility(View.GONE);
            }
        } else {
            tvAppSize.setVisibility(View.GONE);
            tvDownloadCount.setText(Utils.parseDownCount(data.getPlayNum()) + "人在玩");
            tvDownloadCount.setVisibility(View.VISIBLE);
        }
        //安卓游戏 判断游戏是否安装过
        if (!TextUtils.isEmpty(data.getType()) && data.getType().equals("gameapp")) {
            if (!Utils.isInstallApp(mContext, data.getAndroidPackage())) {
                btnDownload.setText(R.string.status_download);
            } else {
                btnDownload.setText(R.string.status_start);
            }
        } else {
            btnDownload.setText(R.string.status_start);
        }
        // A new listener is set on each bind, so the button always opens the game currently bound.
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("game_id", data.getId());
                JumpUtils.Jump2OtherActivity(((Activity) getContext()), GameDetailActivity.class, bundle);
            }
        });

    }
}
