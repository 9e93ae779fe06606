package com.cy.yyjia.mobilegameh5.zhe28;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.cy.yyjia.mobilegameh5.zhe28.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MainActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.SplashActivity;
import com.cy.yyjia.mobilegameh5.zhe28.constants.Globals;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.MainPageModuleFragment5144;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.BindException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.Json;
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
        // Host and port come from the manifest's meta-data, so the app and the StubServer use one
        // address.
        String base = info.metaData.getString("BASE_HOST_NAME");
        // HttpConstants fixes every address when it first loads: set the host before anything uses it.
        Globals.API_URL = base;
        // These globals are static and outlive a test in the same sandbox. IS_AUTHEN is cleared,
        // and PROFIT_FEE gets a value that the splash's reply must replace.
        Globals.IS_AUTHEN = null;
        Globals.PROFIT_FEE = "0";
        server = startOnce(Integer.parseInt(base.replaceAll(".*:(\\d+)/$", "$1")));
        // Granted up front, so the splash's permission check passes.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }

    /** The stand-in of the current sandbox of this run, kept where every sandbox's class loader sees it. */
    private static final String RUNNING_STAND_IN = "zhe28.test.standin";

    /**
     * The stand-in of this test run. Each Robolectric sandbox has its own classes, so a test in a new
     * sandbox first stops the stand-in of the last one; it waits while another run on this machine
     * holds the port.
     */
    private static StubServer startOnce(int port) throws Exception {
        // System properties are shared by every sandbox's class loader.
        Object last = System.getProperties().get(RUNNING_STAND_IN);
        // A StubServer from another sandbox's class loader is not an instance of this one's class,
        // so it is stopped by reflection.
        if (last != null && !(last instanceof StubServer)) {
            last.getClass().getMethod("stop").invoke(last);
        }
        // Retries once a second for up to 20 minutes (about 1,200 tries) while the port is taken.
        // After that the BindException propagates.
        long end = System.currentTimeMillis() + 20 * 60 * 1000;
        while (true) {
            try {
                StubServer started = StubServer.start(port);
                // Recorded before returning, so the next sandbox can stop it.
                System.getProperties().put(RUNNING_STAND_IN, started);
                return started;
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(1000);
            }
        }
    }

    /** Runs the main looper until the condition holds (replies arrive through it), or fails. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // 10 s deadline, with the condition checked after each idle, about every 15 ms.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Runs what network threads posted to the main thread; without this no reply reaches
            // the app.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // Throws AssertionError, which ends the test.
        fail("timed out waiting for " + what);
    }

    /** Lets the replies of the requests in flight arrive. */
    protected static void settle() {
        // A fixed 400 ms with no condition. It never fails, so use waitFor where a result must be
        // checked.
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

    /** The screen the activity asked for, checking that it is the expected one, without starting it. */
    protected static Intent started(Activity from, Class<?> expected) {
        // Takes the intent off Robolectric's queue, so a second call sees the next one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen that the given one asked for, checking that it is the expected one. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Built from the started intent so its extras reach the new screen; setup runs it through
        // create, start and resume.
        return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
    }

    /** Starts a screen directly, with string extras given as pairs of key, value. */
    protected static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent();
        // An odd last argument has no value and is dropped.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** The latest dialog shown. */
    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The first fragment of the given class anywhere under the activity (pager pages included). */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        List<T> all = fragments(activity.getSupportFragmentManager(), type);
        // Fails, naming the class, when none is found.
        assertEquals("fragments of " + type.getSimpleName(), false, all.isEmpty());
        return all.get(0);
    }

    /** The fragments of the given class under the manager, their children's included, in order. */
    protected static <T extends Fragment> List<T> fragments(FragmentManager manager, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                out.add(type.cast(f));
            }
            // Only an added fragment has a usable child manager. Its children follow it, depth
            // first.
            if (f.isAdded()) {
                out.addAll(fragments(f.getChildFragmentManager(), type));
            }
        }
        return out;
    }

    /** The home tab's game list with the title. */
    protected static MainPageModuleFragment5144 homeList(MainActivity main, String title) {
        for (MainPageModuleFragment5144 page : fragments(main.getSupportFragmentManager(), MainPageModuleFragment5144.class)) {
            // A page's title is its "title" argument.
            if (title.equals(page.getArguments().getString("title"))) {
                return page;
            }
        }
        throw new AssertionError("no home list " + title);
    }

    /** Lays the view out at a phone's size (a list makes its rows then). */
    protected static void layout(View view) {
        // Exactly 1080 x 4000 px. A list that was never measured makes no rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /** The first shown TextView under root with exactly the text, or null. */
    protected static TextView shown(View root, String text) {
        // Only each view's own visibility is checked, so an invisible ancestor stops the descent.
        // The match is on the whole text.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = shown(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static TextView waitText(View root, String text) {
        waitFor("\"" + text + "\" shown", () -> shown(root, text) != null);
        // Looks the view up again after the wait, because the lambda's result is not kept.
        return shown(root, text);
    }

    /** The list row (a RecyclerView's child) that shows the text, once it is there. */
    protected static View row(View root, String text) {
        View view = waitText(root, text);
        // The text must sit inside a RecyclerView row. The climb stops at the view whose parent is
        // the list.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Lays the list out at a phone's size and returns the row at the adapter position. */
    protected static View row(RecyclerView list, int position) {
        // The first layout gives the list a size to scroll in. The second places rows at the new
        // position, so the holder can then be found.
        layout(list);
        list.scrollToPosition(position);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The text of the view with the id under parent. */
    protected static String text(View parent, int id) {
        View view = parent.findViewById(id);
        assertNotNull("view " + id, view);
        // The view with this id must be a TextView.
        return ((TextView) view).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(root(activity), id);
    }

    /** Types into a field. */
    protected static void type(View parent, int id, String text) {
        EditText edit = parent.findViewById(id);
        assertNotNull("field " + id, edit);
        edit.setText(text);
    }

    protected static void type(Activity activity, int id, String text) {
        type(root(activity), id, text);
    }

    protected static void waitToast(String text) {
        // Only the latest toast is compared, so a match is missed once another toast follows it.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A user signed in as a user's run does: the app from its start, then the login screen with the
     * name and the password of the stand-in's data.
     */
    protected User signIn(String userName) {
        splash();
        // The password of the first user with that name in any data entry that holds a "users"
        // array. An unknown name throws NoSuchElementException.
        String password = server.state.data.values().stream().filter(f -> f.has("users"))
                .flatMap(f -> Json.objects(f.getAsJsonArray("users")).stream())
                .filter(u -> userName.equals(Json.str(u, "userName"))).findFirst().get().get("password").getAsString();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_username, userName);
        type(login, R.id.edt_password, password);
        click(login, R.id.btn_login);
        // A successful login finishes its screen.
        waitFor("the login", login::isFinishing);
        // The server's own User object, so a test can change what later replies report.
        return server.state.userByName(userName);
    }

    /** The app from its launcher: the splash, its start-up request, then skip to the main screen. */
    protected MainActivity startApp() {
        return next(splash(), MainActivity.class);
    }

    private static SplashActivity splash() {
        // Skip answers only once this splash has its reply (a second start in a test waits for it too).
        Globals.IS_AUTHEN = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the start-up configuration", () -> Globals.IS_AUTHEN != null);
        click(splash, R.id.skip_splash);
        return splash;
    }
}
