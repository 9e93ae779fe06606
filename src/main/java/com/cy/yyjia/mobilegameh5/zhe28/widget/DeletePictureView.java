package com.cy.yyjia.mobilegameh5.zhe28.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cy.yyjia.mobilegameh5.zhe28.R;

/**
 * A picture thumbnail with a delete mark in its top corner; the caller sizes it.
 */
public class DeletePictureView extends FrameLayout {

    private final ImageView img;

    public DeletePictureView(Context context) {
        super(context);
        // Attached to this FrameLayout. The layout must have widget_picture and
        // widget_picture_delete, or the lookups below give null.
        LayoutInflater.from(context).inflate(R.layout.widget_delete_picture, this, true);
        img = findViewById(R.id.widget_picture);
    }

    public ImageView getImg() {
        // The caller loads the picture into this view.
        return img;
    }

    /**
     * Run when the delete mark is tapped.
     */
    public void setDeleteListener(OnClickListener listener) {
        findViewById(R.id.widget_picture_delete).setOnClickListener(listener);
    }
}
