/*
 * Helpers the trading tests share. browse makes a plain HTTP request that carries the cookies
 * CookieManager holds for that URL, so a test reads the same pages a WebView would load. follow
 * and billOf pull a link or a bill id out of such a page with a regex. The row and fragment
 * helpers poll through waitFor, laying the list out before each look.
 */
package com.cy.yyjia.mobilegameh5.zhe28.trade;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cy.yyjia.mobilegameh5.zhe28.AppTestCase;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** What the trading tests share: the browser side of the WebView pages, and finding rows and dialogs. */
public abstract class TradeTestCase extends AppTestCase {

    /** The page a WebView gets for a POST of the body (cookies as the app set them), as a browser would ask. */
    protected static String browse(String url, String body) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        String cookie = android.webkit.CookieManager.getInstance().getCookie(url);
        if (cookie != null) {
            http.setRequestProperty("Cookie", cookie);
        }
        // With a body the request becomes a form POST, because setDoOutput switches
        // HttpURLConnection to POST. A null body leaves it a GET.
        if (body != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // HttpURLConnection's getInputStream throws for an error status such as 404 or 500, so a
        // failed page fails the test instead of returning an error page.
        try (InputStream in = http.getInputStream()) {
            in.transferTo(bytes);
        }
        return bytes.toString("UTF-8");
    }

    /** A link of a page (by its id), followed. */
    protected String follow(String page, String linkId) throws Exception {
        // Matches only root-relative hrefs, and the group drops the leading slash before it is
        // appended to baseUrl. For example, href="/pay?bill=ab&amp;n=1" becomes baseUrl +
        // "pay?bill=ab&n=1", with the HTML-escaped ampersand turned back.
        Matcher m = Pattern.compile("id=\"" + linkId + "\" href=\"/([^\"]*)\"").matcher(page);
        assertTrue("no link " + linkId + " in " + page, m.find());
        return browse(server.baseUrl() + m.group(1).replace("&amp;", "&"), null);
    }

    protected static String billOf(String page) {
        // Takes the first bill= value made of lowercase hex digits. In "pay?bill=3fa0&x=1" the
        // match stops at '&' and gives "3fa0".
        Matcher m = Pattern.compile("bill=([0-9a-f]+)").matcher(page);
        assertTrue("no bill in " + page, m.find());
        return m.group(1);
    }

    /** The SMS code the stand-in sent to a phone (the user reads it from the message). */
    protected String codeSentTo(String phone) {
        String code = server.state.lastCode("code", phone);
        assertNotNull("no code sent to " + phone, code);
        return code;
    }

    protected static <T extends Fragment> T waitForFragment(Activity activity, Class<T> type) {
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        // Waits until at least one fragment of the type exists and has its view, because callers
        // then look up views inside the first such fragment.
        waitFor(type.getSimpleName(), () -> !fragments(manager, type).isEmpty() && fragments(manager, type).get(0).getView() != null);
        return fragments(manager, type).get(0);
    }

    /** The row (a direct child of the list) holding a text view with that text. */
    protected static View rowWith(ViewGroup list, String text) {
        // Only direct children count as rows, but each one is searched in depth through hasText.
        // The first matching row is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    protected static View waitForRow(ViewGroup list, String text) {
        waitFor("a row with " + text, () -> {
            layout(list);
            return rowWith(list, text) != null;
        });
        return rowWith(list, text);
    }

    private static boolean hasText(View view, String text) {
        // The whole text must be equal, so a row whose text only contains the wanted words does
        // not match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static String payParams(Activity payActivity) {
        // Reads the "pay" extra of the intent that started the pay screen.
        return payActivity.getIntent().getStringExtra("pay");
    }

    protected static String rechargeParams(Activity activity) {
        return HttpModel.getRechargeParams(activity);
    }
}
