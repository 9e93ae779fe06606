/*
 * Opens the URL from the "news_url" extra in the com.tencent.smtt WebView with JavaScript enabled.
 * When the extra is missing or empty, nothing is loaded and the page stays blank. Back first steps
 * through the page's history, and the WebView is destroyed together with the activity.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * One news article: the page at the "news_url" extra in a web view.
 */
public class NewsDetailActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.news_detail);
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.finish(mActivity);
            }
        });
        webView = findViewById(R.id.web_view);
        // JavaScript is enabled so script-driven article pages render.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links inside the article open in this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("news_url");
        // Skips loading when the extra is missing or empty.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the article's own history first. The screen closes only when there is no
        // earlier page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the web view's resources before the activity goes away. The null check covers a
        // view that was never found.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
