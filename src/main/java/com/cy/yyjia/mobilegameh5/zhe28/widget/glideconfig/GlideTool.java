package com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ScreenUtils;

/**
 * Loads network images into image views, optionally with rounded corners.
 */
public class GlideTool {

    private static final GlideTool INSTANCE = new GlideTool();

    public static GlideTool getInstance() {
        return INSTANCE;
    }

    private GlideTool() {
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        // Skips the load quietly instead of letting Glide reject the destroyed activity.
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * @param radius corner radius in dp
     */
    public void loadImage(Context context, String url, ImageView imageView, int radius) {
        if (isGone(context)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, ScreenUtils.dp2px(context, radius))));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Glide refuses a destroyed activity, which a reply arriving after the screen closed would
     * otherwise hand it.
     */
    private static boolean isGone(Context context) {
        // Only activity contexts are checked; any other context always loads.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isDestroyed();
        }
        return false;
    }
}
