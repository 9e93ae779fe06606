package com.cy.yyjia.mobilegameh5.zhe28.trade;

import static org.robolectric.Shadows.shadowOf;

import com.cy.yyjia.mobilegameh5.zhe28.AppTestCase;
import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.RechargeActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProbeTest extends AppTestCase {
    @Test
    public void probe() {
        signIn("trader3");
        RechargeActivity a = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        WebView web = a.findViewById(R.id.web_view);
        android.view.View inner = web.getView();
        System.out.println("PROBE inner=" + inner.getClass());
        android.webkit.WebView w = (android.webkit.WebView) inner;
        System.out.println("PROBE url=" + shadowOf(w).getLastLoadedUrl());
        System.out.println("PROBE js=" + shadowOf(w).getJavascriptInterface("SdkJs"));
        System.out.println("PROBE cookie=" + android.webkit.CookieManager.getInstance().getCookie(com.cy.yyjia.mobilegameh5.zhe28.constants.Globals.API_URL));
    }
}
