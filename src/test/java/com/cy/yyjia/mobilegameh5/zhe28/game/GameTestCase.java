package com.cy.yyjia.mobilegameh5.zhe28.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.FileProvider;

import com.cy.yyjia.mobilegameh5.zhe28.AppTestCase;
import com.cy.yyjia.mobilegameh5.zhe28.download.DownloadInfo;
import com.cy.yyjia.mobilegameh5.zhe28.download.TasksManager;
import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.Json;
import server.User;

/** Helpers of the game tests: the network, downloads and the stand-in's lists. */
abstract class GameTestCase extends AppTestCase {

    /**
     * Free space where the downloads go (the downloader checks it once it knows a file's size), and
     * FileProvider's folders found again: it keeps those of the first test of the run, whose folders are gone.
     */
    @Before
    public void freeSpace() throws Exception {
        // Stats are keyed by path: only the downloader's default save root gets these 10000 total,
        // free and available blocks.
        ShadowStatFs.registerStats(FileDownloadUtils.getDefaultSaveRootPath(), 10000, 10000, 10000);
        // sCache is FileProvider's private static cache. This reads the field by name, so a rename
        // of it breaks the reflection.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Opens the stand-in's file gate and stops the downloads that a test left running, so that none of
     * them goes on into the next test.
     */
    @After
    public void stopDownloads() {
        // The gate opens before the pauses, so a transfer blocked on it can run on and see its
        // pause; a blocked one would keep waitDownloaderIdle waiting. Nulling it means the next
        // test starts with no gate unless it sets one.
        if (server.fileGate != null) {
            server.fileGate.countDown();
            server.fileGate = null;
        }
        // Every task TasksManager records is paused, whatever its state.
        for (DownloadInfo record : TasksManager.getInstance().getAllTasks()) {
            FileDownloader.getImpl().pause(record.getTaskId());
        }
        waitDownloaderIdle();
    }

    /**
     * Waits until no thread runs the downloader's code any more. A paused transfer stops only once it
     * reads its next bytes; a new start of that task before then ends in an error.
     */
    void waitDownloaderIdle() {
        // The calling thread is left out because it runs the downloader's service and main-looper
        // work itself inside waitDownload. Any other thread with a frame in the library's package
        // counts as busy.
        waitDownload("the downloader to stop", () -> Thread.getAllStackTraces().entrySet().stream()
                .filter(thread -> thread.getKey() != Thread.currentThread())
                .flatMap(thread -> Arrays.stream(thread.getValue()))
                .noneMatch(frame -> frame.getClassName().startsWith("com.liulishuo.filedownloader.")));
    }

    /** The device on Wi-Fi, or on mobile data. */
    void network(boolean wifi) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The arguments are detailed state, network type, subtype 0, available, then state.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Runs the downloader's service when the app asked for it (it lives in the app's process). */
    private void runDownloadService() {
        // Peek first, so a service intent for another component stays queued.
        Intent intent = shadowOf(app).peekNextStartedService();
        // startsWith also matches the nested SharedMainProcessService class.
        if (intent != null && intent.getComponent().getClassName().startsWith(FileDownloadService.class.getName())) {
            shadowOf(app).getNextStartedService();
            // The intent is delivered as the app sent it, with flags 0 and start id 1.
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
            // The clock moves 50 ms on each check, enough for the downloader's delayed posts to
            // run.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** A game row of the catalogue the stand-in serves. */
    JsonObject game(String id) {
        // This returns the live object from server state, so editing it changes what the server
        // serves from then on.
        for (JsonObject game : Json.objects(server.state.array("browse", "games"))) {
            if (id.equals(Json.str(game, "id"))) {
                return game;
            }
        }
        // An unknown id fails the test instead of returning null.
        throw new AssertionError("no game " + id);
    }

    /** The ids of a user's favourites ("favorites") or played games ("plays"), most recent first. */
    List<String> list(String list, User user) {
        List<String> ids = new ArrayList<>();
        JsonObject lists = server.state.file("game").getAsJsonObject(list);
        // With no such list, or no entry for this user, the result is an empty list.
        if (lists != null && lists.has(user.uid)) {
            lists.getAsJsonArray(user.uid).forEach(id -> ids.add(id.getAsString()));
        }
        return ids;
    }
}
