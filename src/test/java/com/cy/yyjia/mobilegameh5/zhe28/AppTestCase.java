package com.cy.yyjia.mobilegameh5.zhe28;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.cy.yyjia.mobilegameh5.zhe28.activity.MainActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.SplashActivity;
import com.cy.yyjia.mobilegameh5.zhe28.constants.Globals;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import server.StubServer;
import server.User;

/**
 * Base of the tests that run the app: the backend stand-in on the manifest's address, the
 * permissions the splash asks for, and helpers that wait for replies and follow the screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StubServer server;
    protected Application app;

    @Before
    public void startStandIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = app.getPackageManager()
                .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
        String base = info.metaData.getString("BASE_HOST_NAME");
        // HttpConstants fixes every address when it first loads: set the host before anything uses it.
        Globals.API_URL = base;
        Globals.IS_AUTHEN = null;
        Globals.PROFIT_FEE = "";
        server = StubServer.start(Integer.parseInt(base.replaceAll(".*:(\\d+)/$", "$1")));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }

    /** Runs the main looper until the condition holds (replies arrive through it), or fails. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets the replies of the requests in flight arrive. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 400;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** A tap, then an idle looper (ButterKnife re-enables clicks through a posted message). */
    protected static void click(View view) {
        assertNotNull("view to click", view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Starts the screen that the given one asked for, checking that it is the expected one. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * A user already signed in, as the login screen leaves it (the login job itself is tested through
     * LoginActivity): a session on the stand-in and its cookies kept by SPModel.
     */
    protected User signIn(String userName) {
        User user = server.state.userByName(userName);
        assertNotNull("no user " + userName, user);
        SPModel.setCookiesStr(app, server.state.login(user).toString());
        SPModel.setUserId(app, user.uid);
        SPModel.setUserName(app, user.userName);
        SPModel.setNickName(app, user.nickName);
        SPModel.setTelephone(app, user.telphone);
        SPModel.setEmail(app, user.email);
        SPModel.setLoginStatus(app, true);
        return user;
    }

    /** The app from its launcher: the splash, its start-up request, then skip to the main screen. */
    protected MainActivity startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the start-up configuration", () -> Globals.IS_AUTHEN != null);
        click(splash, R.id.skip_splash);
        return next(splash, MainActivity.class);
    }
}
