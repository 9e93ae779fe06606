/*
 * Drop-down menu of transaction filters that reports the chosen filter as its display text. The
 * constructor sizes the window, inflates the menu and routes the six entries to onClick. onClick
 * looks up the matching string resource, passes it to MyTransactionListener.selectMyTransaction
 * and closes the popup at once. Closing has two paths: dismiss plays the AnimationUtils closing
 * animation on llContentList and calls dismissPopup only when it ends, while dismissPopup, or a
 * second showPopupWindow call, closes immediately.
 */
package com.cy.yyjia.mobilegameh5.zhe28.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.utils.AnimationUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ScreenUtils;

public class MyTransactionPopup extends PopupWindow implements View.OnClickListener{

    private View mView;

    private Context myContext;
    private LinearLayout llContentList;

    private TextView all;
    private TextView purchase;
    private TextView selling;
    private TextView undercarriage;
    private TextView pending;
    private TextView confirm;


    /**
     * Must be non-null, because every menu click calls it without a check.
     */
    private MyTransactionListener listener;




    public MyTransactionPopup(Context context,MyTransactionListener listener) {


        // The size is fixed from 106 and 280 converted by ScreenUtils.dp2px, so the window does
        // not resize to fit its content.
        setWidth((int) ScreenUtils.dp2px(context,106));

        setHeight((int) ScreenUtils.dp2px(context,280));

        this.listener = listener;

        this.myContext = context;

        mView = LayoutInflater.from(context).inflate(R.layout.dialog_my_transaction, null);

        llContentList = mView.findViewById(R.id.llContentList);
        all = mView.findViewById(R.id.dialog_all);
        purchase = mView.findViewById(R.id.dialog_purchase);
        selling = mView.findViewById(R.id.dialog_selling);
        undercarriage = mView.findViewById(R.id.dialog_undercarriage);
        pending = mView.findViewById(R.id.dialog_pending);
        confirm = mView.findViewById(R.id.dialog_confirm);

        setContentView(mView);
        setAnimationStyle(R.style.popupwindow_anim_style);
        setOutsideTouchable(true);
        // Focusable plus outside-touchable lets a tap outside or the back key close the popup
        // through dismiss, which is overridden below.
        setFocusable(true);

        all.setOnClickListener(this);
        selling.setOnClickListener(this);
        purchase.setOnClickListener(this);
        undercarriage.setOnClickListener(this);
        pending.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }


    /**
     * 显示弹出框
     */
    public void showPopupWindow(View view) {
        if (!isShowing()) {
            // Places the popup 20 px right of and 20 px below the anchor's bottom-left corner,
            // then starts the opening animation on the list.
            showAsDropDown(view,20, 20);
            AnimationUtils.createAnimation(true, mView, llContentList, null);
        } else {
            dismissPopup();
        }
    }

    /**
     * dismissPopup 方法实际是 PopupWindow 的 dismiss 方法
     */
    public void dismissPopup() {
        // Calls PopupWindow.dismiss directly. animEnd must use this method rather than dismiss,
        // which would start the closing animation again.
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
                dismissPopup();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_all:
                // The listener receives localized text, not an id, so the receiver must compare it
                // against the same string resources. dialog_purchase maps to
                // my_transaction_purchased, dialog_pending to my_transaction_wait_confirm and
                // dialog_confirm to my_transaction_selled.
                listener.selectMyTransaction(myContext.getResources().getString(R.string.my_transaction_all));
                dismissPopup();
                break;
            case R.id.dialog_selling:
                listener.selectMyTransaction(myContext.getResources().getString(R.string.my_transaction_selling));
                dismissPopup();
                break;
            case R.id.dialog_purchase:
                listener.selectMyTransaction(myContext.getResources().getString(R.string.my_transaction_purchased));
                dismissPopup();
                break;
            case R.id.dialog_undercarriage:
                listener.selectMyTransaction(myContext.getResources().getString(R.string.my_transaction_undercarriage));
                dismissPopup();
                break;
            case R.id.dialog_pending:
                listener.selectMyTransaction(myContext.getResources().getString(R.string.my_transaction_wait_confirm));
                dismissPopup();
                break;
            case R.id.dialog_confirm:
                listener.selectMyTransaction(myContext.getResources().getString(R.string.my_transaction_selled));
                dismissPopup();
                break;

            default:
                break;
        }
    }

    /**
     * 动态回调方法
     */
    public interface MyTransactionListener {
        void selectMyTransaction(String content);
    }


}
