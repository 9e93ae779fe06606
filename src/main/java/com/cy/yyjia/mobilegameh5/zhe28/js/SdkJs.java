/*
 * Bridges calls from pages loaded in a WebView back into the hosting Activity. WebView invokes
 * @JavascriptInterface methods on a background thread, so each method here posts its work to the
 * UI thread with runOnUiThread before it touches toasts, EventBus or the Activity. The payment
 * overloads report the result with a toast and, on success, post a PayCompleteEvent for other
 * subscribers. Most entries end by finishing the host Activity, while checkWebLogin opens
 * LoginActivity on top of it.
 */
package com.cy.yyjia.mobilegameh5.zhe28.js;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.cy.yyjia.mobilegameh5.zhe28.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.zhe28.event.PayCompleteEvent;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class SdkJs {

    /** The name the app's WebViews give this bridge, and the one the server's pages call. */
    public static final String NAME = "SdkJs";

    /**
     * The Activity the bridge was built for; every method toasts, finishes or starts activities
     * through it.
     */
    private Activity mActivity;

    public SdkJs(Activity activity){
        this.mActivity = activity;
    }

    /**
     *
     * @param msg pay Complate success 成功
     *
     */
    @JavascriptInterface
    public void payCompletion(final String msg,final String extra1,final String extra2,final int gameId){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A gameId of 1 or more keeps the page open and posts no event, so ("success", ..,
                // .., 5) only shows a toast. A gameId of 0 or below shows the toast, posts
                // PayCompleteEvent on success and then finishes the Activity.
                if (gameId >= 1){
                    if ("success".equals(msg)){
                        ToastUtils.showShortToast(mActivity,"支付成功");
                    }else if (!TextUtils.isEmpty(msg))
                        ToastUtils.showLongToast(mActivity,msg);
                }else {
                    if ("success".equals(msg)){
                        ToastUtils.showShortToast(mActivity,"支付成功");
                        EventBus.getDefault().post(new PayCompleteEvent());
                    }else if (!TextUtils.isEmpty(msg))
                        ToastUtils.showLongToast(mActivity,msg);
                    if (mActivity != null)
                        mActivity.finish();
                }
            }
        });
    }

    /**
     *
     * @param msg pay Complate success 成功
     *
     */
    @JavascriptInterface
    public void payCompletion(final String msg,final String extra1,final String extra2){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same flow as the gameId-below-1 branch: a null or empty msg shows no toast, but
                // the Activity still finishes.
                if ("success".equals(msg)){
                    ToastUtils.showShortToast(mActivity,"支付成功");
                    EventBus.getDefault().post(new PayCompleteEvent());
                }else if (!TextUtils.isEmpty(msg))
                    ToastUtils.showLongToast(mActivity,msg);
                if (mActivity != null)
                    mActivity.finish();
            }
        });
    }

    /**
     * Ignores data and only closes the host Activity, with no toast or event.
     */
    @JavascriptInterface
    public void payCompletion(String data){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity != null)
                    mActivity.finish();
            }
        });
    }

    /**
     * 关闭游戏
     */
    @JavascriptInterface
    public void exitGame(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity != null)
                    mActivity.finish();
            }
        });
    }

    /**
     * 关闭网页
     */

    @JavascriptInterface
    public void webBack(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity != null)
                    mActivity.finish();
            }
        });
    }

    /**
     * Starts LoginActivity above the current one without finishing it, so the page stays
     * underneath.
     */
    @JavascriptInterface
    public void checkWebLogin(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity != null){
                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }
        });
    }


}
