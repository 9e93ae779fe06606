/*
 * Shows a server page in a Tencent X5 WebView, posting parameters to it after copying the stored
 * login cookies into the cookie manager. The title, URL and POST body come from three protected
 * hooks, so a subclass can show another page through the same setup. Here they give the recharge
 * title, the wallet URL and HttpModel's recharge parameters. The back arrow steps through the
 * page's history before it closes the screen, and the SdkJs bridge is exposed to page scripts
 * under its NAME.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.constants.HttpConstants;
import com.cy.yyjia.mobilegameh5.zhe28.js.SdkJs;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 充值: the server's wallet page (balance and recharge amounts) in a WebView. The page is asked
 * for with a POST of the "params=" body and reports a finished payment through SdkJs.
 */
public class RechargeActivity extends BaseActivity {

    protected WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        ((TextView) findViewById(R.id.tv_title)).setText(getPageTitle());
        // The listener reads webView only when tapped, so assigning it a few lines below is fine:
        // a tap can only come after onCreate finishes.
        findViewById(R.id.iv_left).setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                JumpUtils.finish(mActivity);
            }
        });
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new SdkJs(this), SdkJs.NAME);
        // Cookies go in before postUrl, so the very first request already carries the session.
        setLoginCookies();
        webView.postUrl(getPageUrl(), getPageParams().getBytes());
    }

    /** The login cookies ("name=value;&" pairs kept at login) for the pages of the server. */
    private void setLoginCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Example: a stored "a=1;&b=2;" splits into "a=1;" and "b=2;", each set for the page URL;
        // an empty piece, such as one left by a doubled "&", is skipped.
        for (String cookie : SPModel.getCookies(this).split("&")) {
            if (!TextUtils.isEmpty(cookie)) {
                cookieManager.setCookie(getPageUrl(), cookie);
            }
        }
        // flush writes the cookies to persistent storage right away instead of waiting for the
        // manager's own sync.
        cookieManager.flush();
    }

    protected int getPageTitle() {
        return R.string.recharge;
    }

    protected String getPageUrl() {
        return HttpConstants.URL_GET_WALLET;
    }

    protected String getPageParams() {
        return HttpModel.getRechargeParams(this);
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
