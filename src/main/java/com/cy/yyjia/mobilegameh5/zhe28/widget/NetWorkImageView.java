package com.cy.yyjia.mobilegameh5.zhe28.widget;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;

/**
 * One page of a banner: a network picture. The page data is either the picture's address (a
 * String) or a banner bean of the server's fields, whose "pic" is the picture and "gameId" the
 * game that a tap opens.
 */
public class NetWorkImageView implements Holder<Object> {

    private static final String GAME_DETAIL = "com.cy.yyjia.mobilegameh5.zhe28.activity.GameDetailActivity";

    /**
     * The view made in createView is the one every later UpdateUI call fills.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(final Context context, int position, Object data) {
        String pic;
        // Stays empty for a plain address, so a String page is never tappable.
        String gameId = "";
        if (data instanceof String) {
            pic = (String) data;
        } else {
            // The bean is read by its JSON field names, as the server sent them.
            String json = JsonUtils.BeanToJson(data);
            pic = JsonUtils.getObjectJson(json, "pic");
            gameId = JsonUtils.getObjectJson(json, "gameId");
        }
        Glide.with(context).load(pic).into(imageView);
        // A final copy for the click listener to capture.
        final String id = gameId;
        // Both an empty id and the literal text "null" count as no game.
        if (TextUtils.isEmpty(id) || "null".equals(id)) {
            // Clears a listener left by an earlier UpdateUI on this view, so the page does not
            // open a game that is no longer shown.
            imageView.setOnClickListener(null);
            return;
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The detail screen is named by class name within this app's package.
                intent.setComponent(new ComponentName(context.getPackageName(), GAME_DETAIL));
                intent.putExtra("game_id", id);
                // Starting an activity from a non-activity context requires a new task.
                if (!(context instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });
    }
}
