/*
 * Binds one GameInfo row of a game list: name, icon, play count, category, size, discount, up to
 * three tags, an optional rank number and, for the first three rows of non-ranking lists, a strip
 * of screenshot tiles. The userLayout string passed at construction picks the variant in onBind,
 * and initView must run before onBind because onBind writes to the views it caches. Screenshot
 * tiles are sized twice: first as portrait placeholders, then again through screenParams when
 * Glide reports the bitmap's real size. Tapping a tile opens AppScreenActivity on that shot, and
 * tapping the row or its button opens GameDetailActivity with the game id.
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

public class GameWithPicHolder extends IViewHolderImpl<GameInfo> {

    /**
     * Compared against "MainPageModuleFragment5144" and "ranking" in onBind, so it must be
     * non-null or equals throws.
     */
    private String userLayout;
    private int taskId;
    private int position;

    /**
     * Cached in initView and used for the installed-app check in initView1.
     */
    private Context mContext;

    private ImageView ivIcon;
    private TextView tvName;
    private LinearLayout llScreen;
    private TextView tvDownloadCount;
    private LinearLayout discountModule;
    private TextView tvAppSort;
    private TextView tvAppSize;
    private TextView rankOrder;
    private LinearLayout picView;
    private TextView gameDiscount;
    private TextView gameTag1;
    private TextView gameTag2;
    private TextView gameTag3;
    /**
     * Dimensions of the most recently loaded screenshot bitmap; each tile's callback overwrites
     * them and uses them at once.
     */
    private float imageHeight;
    private float imageWidth;
    private Button btnDownload;

    public GameWithPicHolder(String userLayout) {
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
    }

    @Override
    public void onBind(GameInfo data, int position) {
        LogUtils.E("GAMEWITHPICHOLDER onBind");
        // Both listed layouts never show screenshots. Other layouts show them only for positions 0
        // to 2 with a non-empty picture list, and every other case hides picView.
        if (userLayout.equals("MainPageModuleFragment5144") || userLayout.equals("ranking")) {
            picView.setVisibility(View.GONE);
        } else if (position < 3) {
            picView.setVisibility(View.VISIBLE);
            if (data.getGamePic() != null && data.getGamePic().size() > 0) {
                int phoneScreenWidth = ScreenUtils.getScreenWidth(getContext());
                List<String> photoUrls = data.getGamePic();
                // One ScreenShot per row holds the whole URL list; each tile's click sets the
                // index before passing it on, so AppScreenActivity receives both the list and the
                // tapped shot.
                ScreenShot phote = new ScreenShot();
                phote.setPhoteUrls(photoUrls);
                // Clearing first keeps a recycled row from stacking the previous game's tiles onto
                // the new ones.
                llScreen.removeAllViews();

                for (int i = 0; i < photoUrls.size(); i++) {
                    final ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.item_imageview_recommend_screen, llScreen, false);
                    // Must match the shared-element name given to makeSceneTransitionAnimation
                    // below.
                    imageView.setTransitionName("displayImage");
                    // This load is asynchronous, so the tile starts with portrait sizing and is
                    // resized once the bitmap's dimensions are known.
                    imageView.setLayoutParams(screenParams(phoneScreenWidth, 0, 0));
                    // This bitmap request only reads the image size for the layout; the drawable
                    // load in the next statement is what fills the tile.
                    Glide.with(getContext()).asBitmap().load(photoUrls.get(i)).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            imageHeight = resource.getHeight();
                            imageWidth = resource.getWidth();
                            imageView.setLayoutParams(screenParams(phoneScreenWidth, imageHeight, imageWidth));
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
                    Glide.with(getContext()).load(photoUrls.get(i)).into(imageView);

                    // 设置点击展开全图
                    final int finalI = i;
                    // finalI captures this loop index for the listener; getContext() must be an
                    // Activity for the casts inside.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            phote.setPosition(finalI);
                            // Scene transitions need API 21, so older devices start the same
                            // intent without the animation.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) getContext(), imageView, "displayImage");//与xml文件对应
                                getContext().startActivity(new Intent(getContext(), AppScreenActivity.class).putExtra("phone", phote), options.toBundle());
                            } else {
                                getContext().startActivity(new Intent(getContext(), AppScreenActivity.class).putExtra("phone", phote));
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

        // In ranking lists the label shows position plus 4, so position 0 shows "4"; initView1
        // fills the common fields in both branches.
        if (userLayout.equals("ranking")) {
            rankOrder.setVisibility(View.VISIBLE);
            rankOrder.setText("" + (position + 4));
            initView1(data);
        } else {
            rankOrder.setVisibility(View.GONE);
            initView1(data);
        }

        // The check compares text: only null, empty or the exact string "0.0" hides the discount,
        // and any other value is shown as given.
        if (TextUtils.isEmpty(data.getShowDisscount()) || data.getShowDisscount().equals("0.0")) {
            discountModule.setVisibility(View.GONE);
        } else {
            discountModule.setVisibility(View.VISIBLE);
            gameDiscount.setText(data.getShowDisscount());
        }

        // Empty split entries are skipped without using a slot, so "a,,b,c,d" fills the tags with
        // a, b and c and drops d. If the tag string is null, the three views keep their previous
        // visibility.
        if (data.getTagsStrs() != null) {
            String[] tagsStr = data.getTagsStrs().split(",");
            gameTag1.setVisibility(View.GONE);
            gameTag2.setVisibility(View.GONE);
            gameTag3.setVisibility(View.GONE);
            int i = 0;
            for (String str : tagsStr) {
                if (i == 0 && !TextUtils.isEmpty(str)) {
                    gameTag1.setText(str);
                    gameTag1.setVisibility(View.VISIBLE);
                    i++;
                } else if (i == 1 && !TextUtils.isEmpty(str)) {
                    gameTag2.setText(str);
                    gameTag2.setVisibility(View.VISIBLE);
                    i++;
                } else if (i == 2 && !TextUtils.isEmpty(str)) {
                    gameTag3.setText(str);
                    gameTag3.setVisibility(View.VISIBLE);
                    i++;
                }
            }
        }
    }

    @Override
    public void onClick(GameInfo data) {
        super.onClick(data);
        // Same navigation as the download button: the game id goes under "game_id".
        Bundle bundle = new Bundle();
        bundle.putString("game_id", data.getId());
        JumpUtils.Jump2OtherActivity((Activity) getContext(), GameDetailActivity.class, bundle);
    }

    private void initView1(final GameInfo data) {
        LogUtils.E("GAMEWITHPICHOLDER initView1");
        tvName.setText(data.getName());
        GlideTool.getInstance().loadImage(getContext(), data.getIcon(), ivIcon, 16);
        // The play count is formatted by Utils.parseDownCount and followed by a fixed text suffix.
        tvDownloadCount.setText(Utils.parseDownCount(data.getPlayNum()) + "人在玩");

        if (TextUtils.isEmpty(data.getCatagoryName())) {
            tvAppSort.setVisibility(View.GONE);
        } else {
            tvAppSort.setText(Utils.checkEmpty(data.getCatagoryName()));
            tvAppSort.setVisibility(View.VISIBLE);
        }

        // The Android size must parse as a float or parseFloat throws; zero or negative hides the
        // label, while "12.5" is passed as 12.5 to formatMBSize.
        if (!TextUtils.isEmpty(data.getAndroidSize()) && Float.parseFloat(data.getAndroidSize()) > 0) {
            tvAppSize.setText(Utils.formatMBSize(Float.parseFloat(data.getAndroidSize())));
            tvAppSize.setVisibility(View.VISIBLE);
        } else {
            tvAppSize.setVisibility(View.GONE);
        }

        // Only "gameapp" entries can show the download label, and only when their package is not
        // installed; every other type shows the start label.
        if (!TextUtils.isEmpty(data.getType()) && data.getType().equals("gameapp")) {
            if (Utils.isInstallApp(mContext, data.getAndroidPackage())) {
                btnDownload.setText(R.string.status_start);
            } else {
                btnDownload.setText(R.string.status_download);
            }
        } else {
            btnDownload.setText(R.string.status_start);
        }

        // The button does not download directly; it opens the detail screen just like a row tap.
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("game_id", data.getId());
                JumpUtils.Jump2OtherActivity((Activity) getContext(), GameDetailActivity.class, bundle);
            }
        });
    }

    /**
     * Chooses tile size from the image shape. When height >= width, including the 0,0 placeholder
     * call, it gives a portrait tile a third of the screen wide; otherwise it gives a landscape
     * tile nearly full width. On a 1080 px screen, portrait is (1080-90)/3 = 330 wide and (1040/3
     * = 346 by integer division) * 1.7 = 588 tall, while landscape is 1040 wide and 1040/1.7 = 611
     * tall.
     */
    private LinearLayout.LayoutParams screenParams(int phoneScreenWidth, float height, float width) {
        LinearLayout.LayoutParams layoutParams;
        if (height >= width) {
            layoutParams = new LinearLayout.LayoutParams((phoneScreenWidth - 90) / 3, (int) ((phoneScreenWidth - 40) / 3 * 1.7));
        } else {
            layoutParams = new LinearLayout.LayoutParams(phoneScreenWidth - 40, (int) ((phoneScreenWidth - 40) / 1.7));
        }
        // A 20 px right margin separates tiles in the horizontal strip.
        layoutParams.setMargins(0, 0, 20, 0);
        return layoutParams;
    }

    @Override
    protected int getItemLayoutId() {
        // Layout inflated for each row; it must contain every id looked up in initView.
        return R.layout.item_recyclerview_game_with_pic;
    }

}
