/*
 * Full-width drop-down offering two order sorts, by time and by price. Its clicks go straight to
 * the caller's View.OnClickListener, so the caller tells the two apart by view id. showPopupWindow
 * toggles the popup, dismiss animates llContentList before the real close, and dismissPopup closes
 * at once.
 */
package com.cy.yyjia.mobilegameh5.zhe28.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.utils.AnimationUtils;

public class OrderPopupWindow extends PopupWindow {

    private View mView;

    private Activity mActivity;
    private LinearLayout llContentList;

    public OrderPopupWindow(Activity activity, View.OnClickListener listener) {

        //设置PopupWindow的宽度为全屏，也就是和父控件全屏幕宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow高度为自适应
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //绑定布局
        mView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_order, null);

        this.mActivity = activity;

        llContentList = mView.findViewById(R.id.ll_content);

        TextView orderTime = mView.findViewById(R.id.order_time);
        TextView orderPrice = mView.findViewById(R.id.order_price);

        setContentView(mView);

        // Sets a fully transparent ARGB background, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.popupwindow_anim_style);
        //设置点击外部进行关闭
        setOutsideTouchable(true);

        //设置获取焦点
        setFocusable(true);

        // The popup does not close itself on these clicks; closing is left to the caller's
        // listener or an outside touch.
        orderPrice.setOnClickListener(listener);
        orderTime.setOnClickListener(listener);

    }


    /**
     * 显示弹出框
     */
    public void showPopupWindow(View view) {
        if (!isShowing()) {
            // Zero offsets place the popup flush under the anchor's bottom-left corner.
            showAsDropDown(view,0, 0);
            AnimationUtils.createAnimation(true, mView, llContentList, null);
        } else {
            dismissPopup();
        }
    }

    /**
     * dismissPopup 方法实际是 PopupWindow 的 dismiss 方法
     */
    public void dismissPopup() {
        super.dismiss();
    }


    /**
     * 复写 popupWindow dismiss 方法，先执行关闭动画，动画结束后再关闭
     */
    @Override
    public void dismiss() {
        AnimationUtils.createAnimation(false, mView, llContentList, new AnimationUtils.AnimInterface() {

            @Override
            public void animEnd() {
                // Runs once the closing animation ends and uses the un-animated close, so dismiss
                // is not entered again.
                dismissPopup();
            }
        });
    }

}
