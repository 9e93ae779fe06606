/*
 * Bottom-sheet payment picker that shows a price and lets the user choose one of two payment
 * channels before confirming. Clicking either checkbox records its channel code in payType,
 * unchecks the other box and swaps which tip is visible. Confirm passes payType to
 * OnSelectClickListener.sure and dismisses; the cancel icon calls cancel and dismisses. init must
 * run after the fields are set, since it reads price and mActivity.
 */
package com.cy.yyjia.mobilegameh5.zhe28.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cy.yyjia.mobilegameh5.zhe28.R;

public class RolePaymentDialog extends Dialog implements View.OnClickListener{

    private Activity mActivity;
    private TextView weixinTip;
    private TextView zhifubaoTip;
    private Button payConfirm;
    private ImageView cancelPay;
    private String price;
    private TextView rolePrice;
    /**
     * Holds "wxpay_h5_bank" or "alipay_bank", whichever box was clicked last, and stays null if
     * neither was clicked before confirm.
     */
    private String payType;

    /**
     * Required: sure and cancel are called without a null check.
     */
    private OnSelectClickListener onSelectClickListener;

    private CheckBox checkWixin;
    private CheckBox checkZhifubao;

    public interface OnSelectClickListener {
        void sure(String payType);
        void cancel();
    }

    public RolePaymentDialog(@NonNull Activity context,String price, OnSelectClickListener onSelectClickListener) {
        super(context, R.style.custom_dialog);
        this.mActivity = context;
        this.price = price;
        this.onSelectClickListener = onSelectClickListener;
        init();
    }


    private void init() {
        Window mWindow = getWindow();
        mWindow.requestFeature(Window.FEATURE_NO_TITLE);
        final View view = View.inflate(mActivity, R.layout.dialog_pay_mode, null);
        this.setContentView(view);

        if (android.os.Build.VERSION.SDK_INT > 11 && android.os.Build.VERSION.SDK_INT < 19) {
            mWindow.getDecorView().setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            // From API 19 on, hides the navigation and status bars in sticky immersive mode, so a
            // swipe brings the bars back only briefly.
            mWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        /* 设置对话框的地址 */
        mWindow.setGravity(Gravity.BOTTOM);
        /* 设置对话框的大小 */
        Display d = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = mWindow.getAttributes();
        p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // Width is 99% of the display width, truncated: a 1080-pixel display gives (int) 1069.2 =
        // 1069 pixels. The window sits at the bottom, and its height follows the content.
        p.width = (int) (d.getWidth() * 0.99);
        mWindow.setAttributes(p);




        checkWixin = view.findViewById(R.id.pd_weixin_ok);
        checkZhifubao = view.findViewById(R.id.pd_zhifubao_ok);
        rolePrice = view.findViewById(R.id.pd_dialog_price);

        weixinTip = view.findViewById(R.id.weixin_tip);
        zhifubaoTip = view.findViewById(R.id.zhifubao_tip);
        payConfirm = view.findViewById(R.id.pay_confirm);
        cancelPay = view.findViewById(R.id.pd_cancel);

        rolePrice.setText(price);


        cancelPay.setOnClickListener(this);
        payConfirm.setOnClickListener(this);
        checkWixin.setOnClickListener(this);
        checkZhifubao.setOnClickListener(this);

    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pd_weixin_ok:
                payType = "wxpay_h5_bank";
                // Only the other box is unchecked here. The clicked box keeps whatever state the
                // tap gave it, so clicking a checked box again unchecks it while payType keeps its
                // code.
                checkZhifubao.setChecked(false);
                zhifubaoTip.setVisibility(View.GONE);
                weixinTip.setVisibility(View.VISIBLE);
                break;
            case R.id.pd_zhifubao_ok:
                payType = "alipay_bank";
                checkWixin.setChecked(false);
                zhifubaoTip.setVisibility(View.VISIBLE);
                weixinTip.setVisibility(View.GONE);
                break;
            case R.id.pay_confirm:
                onSelectClickListener.sure(payType);
                dismiss();
                break;
            case R.id.pd_cancel:
                onSelectClickListener.cancel();
                dismiss();
                break;
        }
    }
}
