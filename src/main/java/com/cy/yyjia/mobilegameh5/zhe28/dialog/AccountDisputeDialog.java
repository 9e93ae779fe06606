/*
 * Shows a centered, untitled dialog whose body is the global dispute text rendered as HTML. It has
 * a confirm button that opens the customer activity and then closes, and a dismiss button that
 * only closes. The window is sized once, at construction, to 85% of the default display width and
 * to its content's height.
 */
package com.cy.yyjia.mobilegameh5.zhe28.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.CustomerActivity;
import com.cy.yyjia.mobilegameh5.zhe28.constants.Globals;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;

public class AccountDisputeDialog extends Dialog implements
        View.OnClickListener {
    private Activity mActivity;

    private TextView dialogCommonContent;
    private TextView iosText;
    private TextView androidText;

    private OnSelectClickListener onSelectClickListener;

    /**
     * init runs inside the constructor, so the layout, sizing and button listeners are all in
     * place before the caller shows the dialog. The activity is used both to inflate the layout
     * and to read display metrics.
     */
    public AccountDisputeDialog(Activity mActivity, OnSelectClickListener onSelectClickListener) {
        super(mActivity, R.style.custom_dialog);
        this.mActivity = mActivity;
        this.onSelectClickListener= onSelectClickListener;
        init();
    }

    private void init() {
        Window window= getWindow();
        // The no-title feature has to be requested before setContentView, because the window
        // rejects feature requests once content has been set.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View view= View.inflate(mActivity,R.layout.dialog_common,null);
        setContentView(view);
        window.setGravity(Gravity.CENTER);
        Display d = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width is 85% of the display width in pixels, truncated to int; for example, a
        // 1080-pixel display gives (int)(1080 * 0.85) = 918.
        p.width = (int) (d.getWidth() * 0.85);
        window.setAttributes(p);

        dialogCommonContent=view.findViewById(R.id.dialog_common_content);

        // When the global dispute text is null or empty, the text already in the layout stays;
        // otherwise its HTML markup is parsed into styled text.
        if(!TextUtils.isEmpty(Globals.DISPUTE)){
            dialogCommonContent.setText(Html.fromHtml(Globals.DISPUTE));
        }

        view.findViewById(R.id.dialog_common_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The customer activity is started from the owning activity first, and only then is
               // the dialog dismissed.
               JumpUtils.Jump2OtherActivity(mActivity, CustomerActivity.class);
               dismiss();
            }
        });
        view.findViewById(R.id.dialog_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
              }
    }

    public interface OnSelectClickListener{
        void sure(String message);
    }
}
