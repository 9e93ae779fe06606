/*
 * Shows a centred, title-less dialog from the dialog_usemethod layout, sized to 85% of the screen
 * width with its height fitted to the content. The constructor stores the activity and an
 * OnSelectClickListener, then builds the window in init; the dialog_dismiss view is the only
 * control given a listener, and it closes the dialog.
 */
package com.cy.yyjia.mobilegameh5.zhe28.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;

/**
 * 玩号使用方法
 */
public class UseMethodDialog extends Dialog implements View.OnClickListener {

    private Activity mActivity;
    private TextView android_2, ios;
    private OnSelectClickListener onSelectClickListener;

    /**
     * Callback that takes a version string; the dialog keeps the instance passed to its
     * constructor.
     */
    public interface OnSelectClickListener {
        void sure(String version);
    }

    public UseMethodDialog(Activity activity, OnSelectClickListener onSelectClickListener) {
        super(activity, R.style.custom_dialog);
        mActivity = activity;
        this.onSelectClickListener = onSelectClickListener;
        init();
    }

    //初始化界面控件
    private void init() {
        Window window = getWindow();
        // Requested before setContentView, because the window rejects feature requests once
        // content is set.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View v = View.inflate(mActivity, R.layout.dialog_usemethod, null);
        setContentView(v);

        window.setGravity(Gravity.CENTER);

        Display display = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Width is a fraction of the display width, e.g. a display 1080 pixels wide gives (int)
        // 918.0 = 918 pixels; setAttributes on the next line applies it.
        wl.width = (int) (display.getWidth() * 0.85);
        window.setAttributes(wl);

        v.findViewById(R.id.dialog_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

}
