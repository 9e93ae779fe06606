package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.js.SdkJs;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Plays an H5 game: its page (extra "play_url") in the TBS WebView, with the SdkJs bridge the game
 * page calls and the user's login cookies set for that page, so the game knows who plays. Also
 * given "game_name" and "game_icon".
 */
public class PlayActivity extends BaseActivity {

    protected WebView webView;
    protected String gameName;
    protected String gameIcon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Without extras both fields become "". With extras but a missing key, getString gives
        // null.
        gameName = bundle != null ? bundle.getString("game_name") : "";
        gameIcon = bundle != null ? bundle.getString("game_icon") : "";
        setTitle(gameName);
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // The game page reaches the bridge as the JavaScript object named SdkJs.NAME.
        webView.addJavascriptInterface(new SdkJs(this), SdkJs.NAME);
        String url = getPlayUrl();
        // Cookies are set before loadUrl so the very first request for the page carries them.
        setCookies(url);
        webView.loadUrl(url);
    }

    /** The page the game is played on. */
    protected String getPlayUrl() {
        Bundle bundle = getIntent().getExtras();
        return bundle != null ? bundle.getString("play_url") : "";
    }

    /** The login's cookies ("name=value;&name=value;&", as the login keeps them) for the game page. */
    private void setCookies(String url) {
        String cookies = SPModel.getCookies(mActivity);
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(cookies)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Pieces are trimmed and blank ones skipped. For example, "a=1;&b=2;&" sets "a=1;" and
        // "b=2;" for url.
        for (String cookie : cookies.split("&")) {
            if (!TextUtils.isEmpty(cookie.trim())) {
                cookieManager.setCookie(url, cookie.trim());
            }
        }
        // Writes the cookies to storage now rather than waiting for the manager's own sync.
        cookieManager.flush();
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
