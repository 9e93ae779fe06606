/*
 * Asks the user to pick Android or iOS and reports the choice as the string "android" or "ios"
 * through OnSelectClickListener.sure, then dismisses. The constructor stores the listener before
 * calling init. init builds a centred, title-less window 85% of the display wide and wires the two
 * options to onClick. A separate close view dismisses without calling the listener.
 */
package com.cy.yyjia.mobilegameh5.zhe28.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cy.yyjia.mobilegameh5.zhe28.R;

public class MobileTypeDialog extends Dialog implements View.OnClickListener{

    private Activity mActivity;
    private TextView androidText;
    private TextView ios;

    /**
     * Required: onClick calls it without a null check, so the constructor must receive a non-null
     * listener.
     */
    private OnSelectClickListener onSelectClickListener;

    public interface OnSelectClickListener {
        void sure(String from );
    }

    public MobileTypeDialog(@NonNull Activity context, OnSelectClickListener onSelectClickListener) {
        super(context, R.style.custom_dialog);
        this.mActivity = context;
        this.onSelectClickListener = onSelectClickListener;
        init();
    }


    private void init() {
        Window mWindow = getWindow();
        mWindow.requestFeature(Window.FEATURE_NO_TITLE);
        final View view = View.inflate(mActivity, R.layout.dialog_mobile_type, null);
        this.setContentView(view);
        /* 设置对话框的地址 */
        mWindow.setGravity(Gravity.CENTER);
        /* 设置对话框的大小 */
        Display d = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = mWindow.getAttributes();
        p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // The width is 85% of the display width, truncated to int. A 1080-pixel-wide display gives
        // (int) 918.0 = 918 pixels. The height follows the content.
        p.width = (int) (d.getWidth() * 0.85);
        mWindow.setAttributes(p);

        androidText = view.findViewById(R.id.android);
        ios = view.findViewById(R.id.ios);
        ios.setOnClickListener(this);
        androidText.setOnClickListener(this);
        View dismiss = view.findViewById(R.id.dialog_dismiss);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.android:
                // The listener runs before dismiss, so it sees the dialog still showing.
                onSelectClickListener.sure("android");
                dismiss();
                break;
            case R.id.ios:
                onSelectClickListener.sure("ios");
                dismiss();
                break;
        }
    }
}
