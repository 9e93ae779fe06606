package com.cy.yyjia.mobilegameh5.zhe28.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;

/**
 * 加载框
 */
public class LoadingDialog {

    /**
     * One shared dialog for the whole app, so only one loading box is tracked at a time. Each
     * start dismisses any previous dialog before building a new one.
     */
    private static Dialog mDialog;
    private static Activity mActivity;

    public static void startDialog(Activity activity) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mActivity = activity;
        initDialog();
        mDialog.show();
    }

    /**
     * Can be called with nothing showing. The null check skips dismiss and both references are
     * cleared, so the activity is not held after stopping.
     */
    public static void stopDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = null;
        mActivity = null;
    }

    private static void initDialog() {
        mDialog = new Dialog(mActivity, R.style.dialog_loading_style);
        View inflate = View.inflate(mActivity, R.layout.dialog_loading, null);
        // Not cancelable, so back and outside taps cannot close it; only stopDialog ends it.
        mDialog.setCancelable(false);
        mDialog.setContentView(inflate);

        ImageView ivLoading = inflate.findViewById(R.id.iv_loading);
        TextView tvHint = inflate.findViewById(R.id.tv_loading_hint);
        // The hint text is always hidden, so only the spinning icon shows.
        tvHint.setVisibility(View.GONE);

        //加载动画
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.loading_rotate);
        ivLoading.startAnimation(animation);
    }

}
