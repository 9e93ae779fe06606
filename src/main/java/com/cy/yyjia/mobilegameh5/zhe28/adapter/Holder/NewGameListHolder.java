/*
 * Binds one GameInfo into a game-list row showing its icon, name, player count, category, size,
 * release time, server, discount, up to three tags and an action button. The userLayout string
 * passed to the constructor picks the variant: "ranking" shows a rank number and hides the
 * screenshot strip, "MainPageModuleFragment5144" also hides the strip, and any other layout shows
 * a horizontal strip of screenshots for the first three positions. initView must run before
 * onBind, because it looks up every view and stores the context that initView1 uses. Tapping a
 * screenshot opens AppScreenActivity, while tapping the row or its button opens GameDetailActivity
 * with the game id.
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

public class NewGameListHolder extends IViewHolderImpl<GameInfo> {

    private Context mContext;
    /**
     * Compared by exact string in onBind, so it must not be null. Only "ranking" and
     * "MainPageModuleFragment5144" get special handling, and every other value gets the screenshot
     * strip.
     */
    private String userLayout;
    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvDownloadCount;
    private TextView tvAppSize;
    private TextView tvAppSort;
    private TextView rankOrder;
    private Button btnDownload;
    private int position;
    private LinearLayout discountModule;//折扣
    private LinearLayout picView;
    private TextView gameDiscount;//折扣
    private TextView gameTag1;//游戏标签
    private TextView gameTag2;//游戏标签
    private TextView gameTag3;//游戏标签
    /**
     * Shared by all screenshots of this holder and kept across binds, so these hold the size of
     * whichever bitmap finished loading last. Both start at 0.
     */
    private float imageHeight;
    private float imageWidth;
    private LinearLayout llScreen;//截图模块
    private TextView tvDaytime;//发行时间
    private TextView tvServer;//运营服务器

    public NewGameListHolder(String userLayout) {
        this.userLayout = userLayout;
    }

    private int taskId;

    @Override
    public void initView() {
        LogUtils.E("GAMEWITHPICHOLDER initView");
        // Kept in a field because initView1 needs it for the install check.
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
        tvDaytime = findById(R.id.tv_daytime);
        tvServer = findById(R.id.tv_server);
    }

    @Override
    public void onBind(GameInfo data, int pos) {
        LogUtils.E("GAMEWITHPICHOLDER onBind");
        // Both of these layouts hide the screenshot strip entirely, whatever the position.
        if (userLayout.equals("MainPageModuleFragment5144") || userLayout.equals("ranking")) {
            picView.setVisibility(View.GONE);
        } else {
            // Only positions 0, 1 and 2 can show screenshots. Position 3 and later always hide the
            // strip, as does a missing or empty picture list.
            if (pos < 3) {
                picView.setVisibility(View.VISIBLE);
                if (data.getGamePic() != null && data.getGamePic().size() > 0) {
                    int screenWidth = ScreenUtils.getScreenWidth(getContext());
                    List<String> photeUrls = data.getGamePic();
                    // One ScreenShot object carries the whole URL list for this row. Each
                    // thumbnail's click writes its own index into it before it is sent.
                    ScreenShot screenShot = new ScreenShot();
                    screenShot.setPhoteUrls(photeUrls);
                    // Cleared first because a recycled row still holds the thumbnails from its
                    // last bind, and without this they would pile up.
                    llScreen.removeAllViews();
                    for (int i = 0; i < photeUrls.size(); i++) {
                        // Inflated without attaching, then added at the end of the loop; its
                        // layout params are replaced by screenParams.
                        ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.item_imageview_recommend_screen, llScreen, false);
                        // Matches the shared-element name passed to makeSceneTransitionAnimation
                        // in the click handler below.
                        imageView.setTransitionName("displayImage");
                        // This load is asynchronous, so the size it records is usually not ready
                        // when the check below runs; that check only sets a provisional size from
                        // the previous image's size, or 0 and 0 on a fresh holder, and the view is
                        // sized again once the bitmap is ready.
                        Glide.with(getContext())
                                .asBitmap()
                                .load(photeUrls.get(i))
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        // 在这里获取图片的宽度
                                        imageHeight = resource.getHeight();
                                        imageWidth = resource.getWidth();
                                        imageView.setLayoutParams(screenParams(screenWidth, imageHeight, imageWidth));
                                    }

                                    @Override
                                    public void onLoadCleared(Drawable placeholder) {
                                        // 图片加载被清除时的回调
                                    }
                                });
                        imageView.setLayoutParams(screenParams(screenWidth, imageHeight, imageWidth));
                        // The bitmap request above only reads the size; this separate request is
                        // what draws the picture into the thumbnail.
                        Glide.with(getContext()).load(photeUrls.get(i)).into(imageView);
                        // Copied into an effectively final local so the anonymous listener can
                        // capture the loop index.
                        int finalI = i;
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                screenShot.setPosition(finalI);
                                // Shared-element transitions need API 21, so older devices get a
                                // plain start with the same "phone" extra. The cast requires the
                                // holder's context to be an Activity.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    ActivityOptions options =
                                            ActivityOptions.makeSceneTransitionAnimation((Activity) getContext(), imageView, "displayImage");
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
            } else {
                picView.setVisibility(View.GONE);
            }
        }

        // In ranking mode the displayed rank is pos + 4, so pos 0 reads "4" and pos 2 reads "6".
        if (userLayout.equals("ranking")) {
            rankOrder.setVisibility(View.VISIBLE);
            rankOrder.setText((pos+4)+"");
            initView1(data);
        } else {
            rankOrder.setVisibility(View.GONE);
            initView1(data);
        }
        if (data.getTagsStrs() != null) {
            String tagsStrs = data.getTagsStrs();
            // Empty pieces are skipped without advancing index, so non-empty tags fill the three
            // slots in order. For "a,,b,c,d" the slots get a, b and c, and d falls through to
            // continue.
            String[] tags = tagsStrs.split(",");
            gameTag1.setVisibility(View.GONE);
            gameTag2.setVisibility(View.GONE);
            gameTag3.setVisibility(View.GONE);
            int index = 0;
            for (String tag : tags) {
                if (index == 0 && !TextUtils.isEmpty(tag)) {
                    gameTag1.setText(tag);
                    gameTag1.setVisibility(View.VISIBLE);
                } else if (index == 1 && !TextUtils.isEmpty(tag)) {
                    gameTag2.setText(tag);
                    gameTag2.setVisibility(View.VISIBLE);
                } else if (index == 2 && !TextUtils.isEmpty(tag)) {
                    gameTag3.setText(tag);
                    gameTag3.setVisibility(View.VISIBLE);
                } else {
                    continue;
                }
                index++; // 增加有效标签计数
            }

        }

    }

    @Override
    public void onClick(GameInfo data) {
        super.onClick(data);
        Bundle bundle = new Bundle();
        bundle.putString("game_id", data.getId());
        JumpUtils.Jump2OtherActivity((Activity) getContext(), GameDetailActivity.class, bundle);
    }


    /**
     * Width and height in pixels from the screen width; taller-or-square images get narrow
     * portrait tiles and wider images get one wide tile. For screenWidth 1080, portrait gives
     * width (1080-90)/3 = 330 and height (1040/3 = 346) * 1.7 = 588, and landscape gives width
     * 1040 and height 1040/1.7 = 611.
     */
    private LinearLayout.LayoutParams screenParams(int screenWidth, float height, float width) {
        LinearLayout.LayoutParams layoutParams;
        // A size still at 0 and 0 counts as height >= width, so unmeasured images start in the
        // portrait branch.
        if (height >= width) {
            layoutParams = new LinearLayout.LayoutParams(((screenWidth - 30 * 3) / 3), (int) (((screenWidth - 10 * 4) / 3) * 1.7));
        } else {
            layoutParams = new LinearLayout.LayoutParams(screenWidth - 10 * 4, (int) ((screenWidth - 10 * 4) / 1.7));
        }
        // A 20 px right margin separates neighbouring thumbnails in the strip.
        layoutParams.setMargins(0, 0, 20, 0);
        return layoutParams;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_newgame_gamelist;
    }

    private void initView1(GameInfo data) {
        LogUtils.E("GAMEWITHPICHOLDER initView1");

        // Hidden when the discount is empty or exactly "0.0". Other zero spellings such as "0"
        // still show.
        if (!TextUtils.isEmpty(data.getShowDisscount()) && !data.getShowDisscount().equals("0.0")) {
            discountModule.setVisibility(View.VISIBLE);
            gameDiscount.setText(data.getShowDisscount());
        } else {
            discountModule.setVisibility(View.GONE);
        }


        tvName.setText(data.getName());
        GlideTool.getInstance().loadImage(getContext(), data.getIcon(), ivIcon, 16);

        // The play count is formatted by Utils.parseDownCount, then the 人在玩 suffix is appended.
        tvDownloadCount.setText(Utils.parseDownCount(data.getPlayNum()) + "人在玩");

        if (TextUtils.isEmpty(data.getCatagoryName())) {
            tvAppSort.setVisibility(View.GONE);
        } else {
            tvAppSort.setText(Utils.checkEmpty(data.getCatagoryName()));
            tvAppSort.setVisibility(View.VISIBLE);
        }

        // The size string is parsed as a float, so a non-numeric value throws
        // NumberFormatException. Zero or negative sizes hide the view.
        if (!TextUtils.isEmpty(data.getAndroidSize()) && Float.parseFloat(data.getAndroidSize()) > 0) {
            tvAppSize.setText(Utils.formatMBSize(Float.parseFloat(data.getAndroidSize())));
            tvAppSize.setVisibility(View.VISIBLE);
        } else {
            tvAppSize.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getDaytime())) {
            tvDaytime.setText(data.getDaytime());
            tvDaytime.setVisibility(View.VISIBLE);
        } else {
            tvDaytime.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getServer())) {
            tvServer.setText(data.getServer());
            tvServer.setVisibility(View.VISIBLE);
        } else {
            // An empty server value shows 暂无 instead of hiding the view.
            tvServer.setText("暂无");
        }

        // Shows the download label only for "gameapp" entries whose package is not installed.
        // Every other case, including other types, shows the start label.
        if (!TextUtils.isEmpty(data.getType()) && data.getType().equals("gameapp") && !Utils.isInstallApp(mContext, data.getAndroidPackage())) {
            btnDownload.setText(R.string.status_download);
        } else {
            btnDownload.setText(R.string.status_start);
        }

        // The button opens the same detail screen as tapping the row, using the game id of the
        // current bind.
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("game_id", data.getId());
                JumpUtils.Jump2OtherActivity((Activity) getContext(), GameDetailActivity.class, bundle);
            }
        });
    }

}
