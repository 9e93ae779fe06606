package com.cy.yyjia.mobilegameh5.zhe28.game;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.zhe28.AppTestCase;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Json;
import server.User;

/** Helpers of the game tests: the signed-in player, what a screen shows, downloads and the stand-in's lists. */
abstract class GameTestCase extends AppTestCase {

    /** Signed in as the login screen leaves it, with the cookie text it keeps for web pages too. */
    User player(String userName) {
        User user = signIn(userName);
        StringBuilder cookies = new StringBuilder();
        for (JsonElement cookie : Json.objects(com.google.gson.JsonParser.parseString(SPModel.getCookiesStr(app)).getAsJsonArray())) {
            JsonObject c = cookie.getAsJsonObject();
            cookies.append(Json.str(c, "name")).append('=').append(Json.str(c, "value")).append(";&");
        }
        SPModel.setCookies(app, cookies.toString());
        return user;
    }

    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** The first shown TextView under root with exactly the text, or null. */
    static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView waitText(View root, String text) {
        waitFor("\"" + text + "\" shown", () -> text(root, text) != null);
        return text(root, text);
    }

    /** The list row that shows the text, once it is there. */
    static View row(View root, String text) {
        View view = waitText(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static String textOf(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("view " + id, view);
        return ((TextView) view).getText().toString();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void waitToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The device on Wi-Fi, or on mobile data. */
    void network(boolean wifi) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Runs the downloader's service when the app asked for it (it lives in the app's process). */
    private void runDownloadService() {
        Intent intent = shadowOf(app).peekNextStartedService();
        if (intent != null && intent.getComponent().getClassName().startsWith(FileDownloadService.class.getName())) {
            shadowOf(app).getNextStartedService();
            Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, intent).create().startCommand(0, 1);
        }
    }

    /**
     * Waits for a download: runs the downloader's service once the app asks for it, and moves the clock
     * on, since the downloader posts its news with a delay.
     */
    void waitDownload(String what, java.util.function.BooleanSupplier condition) {
        waitFor(what, () -> {
            runDownloadService();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** A game row of the catalogue the stand-in serves. */
    JsonObject game(String id) {
        for (JsonObject game : Json.objects(server.state.array("browse", "games"))) {
            if (id.equals(Json.str(game, "id"))) {
                return game;
            }
        }
        throw new AssertionError("no game " + id);
    }

    /** The ids of a user's favourites ("favorites") or played games ("plays"), most recent first. */
    List<String> list(String list, User user) {
        List<String> ids = new ArrayList<>();
        JsonObject lists = server.state.file("game").getAsJsonObject(list);
        if (lists != null && lists.has(user.uid)) {
            lists.getAsJsonArray(user.uid).forEach(id -> ids.add(id.getAsString()));
        }
        return ids;
    }
}
