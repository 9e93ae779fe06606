/*
 * Drives start-up and reply handling through Robolectric against the test server that AppTestCase
 * runs. The splash tests build SplashActivity and wait for it to react to its configuration
 * request. When that request succeeds, the reply fills Globals; when the server is stopped, a
 * failure toast appears. Either way the test taps skip and checks that MainActivity is the next
 * activity started. The other tests call CodeDataResult and AuthcodeUtils directly. Reply bodies
 * are sealed with AuthcodeUtils under key "123" and URL-encoded, so each listener sees either the
 * data or the server's message.
 */
package com.cy.yyjia.mobilegameh5.zhe28;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cy.yyjia.mobilegameh5.zhe28.activity.MainActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.SplashActivity;
import com.cy.yyjia.mobilegameh5.zhe28.constants.Globals;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.utils.AuthcodeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.URLEncoder;

public class StartTest extends AppTestCase {

    @Test
    public void splashFillsGlobalsFromTheStandInAndOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The wait ends only once IS_AUTHEN is non-null, which the test takes as the sign that the
        // configuration reply was applied, so the asserts below read settled values.
        waitFor("the start-up configuration", () -> Globals.IS_AUTHEN != null);
        assertEquals("5", Globals.PROFIT_FEE);
        assertEquals("6", Globals.MONEY_MIN);
        assertFalse(Globals.IS_AUTHEN);
        // Only the prefix is checked: the QR address must point at the running test server.
        assertTrue(Globals.DOWNLOAD_APP_QR.startsWith(server.baseUrl()));

        click(splash, R.id.skip_splash);
        // Robolectric records the intent the splash passed on but does not launch it, so the
        // extras can be read here.
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The app is version 1 and the stand-in offers version 2.
        assertTrue(intent.getBooleanExtra("isUpdate", false));
        assertEquals("1.1", intent.getStringExtra("updateVersion"));
        assertTrue(splash.isFinishing());
        // Building MainActivity from that exact intent checks that it starts with the update
        // extras the splash set.
        Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void withTheBackendDownTheSplashShowsTheFailureAndSkipStillOpensMain() {
        // Stopping the server before the splash is built makes its configuration request fail from
        // the first try.
        server.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Skip must still work after the failure toast, so the splash does not depend on the
        // configuration to move on.
        waitToast(app.getString(R.string.network_failure));
        click(splash, R.id.skip_splash);
        started(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    /** What a result listener was handed. */
    private static final class Outcome extends CodeDataResult {
        /**
         * Each field keeps what its callback last received; null means that callback never ran,
         * which the asserts rely on.
         */
        String data;
        String error;

        @Override
        public void onSuccess(String result) {
            data = result;
        }

        @Override
        public void onError(int code, String msg, Exception e) {
            error = msg;
        }
    }

    /**
     * Seals the JSON with AuthcodeUtils under key "123" and then URL-encodes it before
     * setResponse, so the result class has to undo both steps to reach the JSON.
     */
    private Outcome reply(String json) throws Exception {
        Outcome outcome = new Outcome();
        outcome.setResponse(app, URLEncoder.encode(AuthcodeUtils.authcodeEncode(json, "123"), "UTF-8"));
        return outcome;
    }

    @Test
    public void resultClassesPassDataOrTheServersMessage() throws Exception {
        // The data field is handed on as its raw JSON text, not as a parsed object.
        assertEquals("{\"a\":1}", reply("{\"status\":\"success\",\"data\":{\"a\":1}}").data);
        // On an error status the server's own message reaches onError unchanged.
        assertEquals("名字已被占用", reply("{\"status\":\"error\",\"message\":\"名字已被占用\"}").error);
        Outcome garbled = new Outcome();
        // Text that is not an authcode reply goes to onError with the app's own data-error string,
        // not a server message.
        garbled.setResponse(app, "not-an-authcode-reply");
        assertEquals(app.getString(R.string.data_error_from_server), garbled.error);
    }

    @Test
    public void authcodeRoundTripsAndRejectsTamperedText() {
        String text = "{\"userName\":\"玩家 a+b/c\"}";
        String sealed = AuthcodeUtils.authcodeEncode(text, "123");
        assertEquals(text, AuthcodeUtils.authcodeDecode(sealed, "123"));
        // A key one digit off decodes to an empty string rather than garbage or an exception.
        assertEquals("", AuthcodeUtils.authcodeDecode(sealed, "124"));
        char[] chars = sealed.toCharArray();
        // Character 10 is set to 'A', or to 'B' if it already was 'A', so the sealed text always
        // changes; decoding must then notice and return "".
        chars[10] = chars[10] == 'A' ? 'B' : 'A';
        assertEquals("", AuthcodeUtils.authcodeDecode(new String(chars), "123"));
    }
}
