/*
 * Posts the stored user id to the message URL and shows the returned HTML in the page's WebView,
 * resetting the stored unread count once the reply arrives; errors only raise a toast.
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
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.tencent.smtt.sdk.WebView;

/**
 * The user's messages (系统消息): the page index.php?ac=message sends for the user, shown in a
 * WebView. Reading them marks them read.
 */
public class MessageActivity extends BaseActivity {

    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.message_title);
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.finish(mActivity);
            }
        });
        // The user id comes straight from SPModel; this screen does not check the login flag
        // before asking.
        HttpRequest request = new HttpRequest();
        request.put("uid", SPModel.getUserId(mActivity));
        HttpClient.getInstance().post(HttpConstants.URL_GET_MESSAGE, request.getParams(), new ContentMsgResult() {
            @Override
            public void onSuccess(String content) {
                // Cleared only on success and stored as the string "0", so a failed load keeps the
                // old count.
                SPModel.setMessageCount(mActivity, "0");
                webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            }

            @Override
            public void onError(int code, String message, Exception e) {
                ToastUtils.showShortToast(mActivity, message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before super.onDestroy; the null check guards against an unset
        // field.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
