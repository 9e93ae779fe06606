/*
 * Posts a request to URL_GET_TURNGAME whose response is handled as HTML content; a failure shows
 * the server message as a toast. The back arrow closes the screen. onDestroy destroys the web view
 * only when the field holds one.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.constants.HttpConstants;
import com.cy.yyjia.mobilegameh5.zhe28.http.HttpClient;
import com.cy.yyjia.mobilegameh5.zhe28.http.HttpRequest;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.ContentMsgResult;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.tencent.smtt.sdk.WebView;

/**
 * The platform's notes on transferring a game (转游说明): the page index.php?ac=help sends, shown in
 * a WebView.
 */
public class TurnGameActivity extends BaseActivity {

    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_turn_game;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.turn_game_title);
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.finish(mActivity);
            }
        });
        // No parameters are added to the new HttpRequest before its params are posted.
        HttpRequest request = new HttpRequest();
        HttpClient.getInstance().post(HttpConstants.URL_GET_TURNGAME, request.getParams(), new ContentMsgResult() {
            @Override
            public void onSuccess(String content) {
                webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            }

            @Override
            public void onError(int code, String message, Exception e) {
                // Only a toast is shown: the screen stays open with no content.
                ToastUtils.showShortToast(mActivity, message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null check keeps onDestroy from failing when the field was never set.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
