/*
 * Runs each game job once through the screens a user taps: the splash ad, the game detail with its
 * tabs and entries, screenshots, APK and micro-client downloads, online play, favourites, sharing
 * and messages. Tests build activities with Robolectric, tap views, and poll with waitFor or
 * waitDownload until replies from the test server and FileDownloader transfers reach the UI.
 * Downloads are checked through the install intents they start, the files under TasksManager's
 * paths and the DownloadInfo rows in LitePal. Plays, favourites and messages are checked through
 * the server-side User records. server.fileGate is a latch that lets a test keep a file transfer
 * open until it counts the latch down.
 */
package com.cy.yyjia.mobilegameh5.zhe28.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.AppScreenActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GameDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GameGiftsActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MainActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MessageActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MyCollectionActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MyPlayedActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.PlayActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.PlayAdActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.PlayGameActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.SplashActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.TurnGameActivity;
import com.cy.yyjia.mobilegameh5.zhe28.constants.Constants;
import com.cy.yyjia.mobilegameh5.zhe28.constants.Globals;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.NetWorkTipDialog;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.ShareGameDialog;
import com.cy.yyjia.mobilegameh5.zhe28.download.DownloadInfo;
import com.cy.yyjia.mobilegameh5.zhe28.download.TasksManager;
import com.cy.yyjia.mobilegameh5.zhe28.js.SdkJs;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.google.android.material.tabs.TabLayout;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.smtt.sdk.CookieManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.litepal.LitePal;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import server.User;

/** Each job of a game once, from the screen a user taps, against the stand-in. */
public class GameJobsTest extends GameTestCase {

    /**
     * The X5 WebView's getView returns a system WebView in these tests, so Robolectric's WebView
     * shadow can report its URL and loaded data; the cast relies on that.
     */
    private static WebView systemWebView(com.tencent.smtt.sdk.WebView webView) {
        return (WebView) webView.getView();
    }

    @Test
    public void theSplashAdOpensTheGameItNames() {
        // The config change lives in shared server state, so the finally block restores the empty
        // value for later tests even when an assertion fails.
        server.state.config().addProperty("dumpGameId", "104");
        try {
            SplashActivity splash = org.robolectric.Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The ad is tapped only after the start-up configuration has landed, which shows as
            // Globals.IS_AUTHEN becoming non-null.
            waitFor("the start-up configuration", () -> Globals.IS_AUTHEN != null);
            click(splash, R.id.ad);
            MainActivity main = next(splash, MainActivity.class);
            assertEquals("104", next(main, GameDetailActivity.class).getIntent().getStringExtra("game_id"));
        } finally {
            server.state.config().addProperty("dumpGameId", "");
        }
    }

    @Test
    public void theDetailShowsTheGameItsTabsRecommendationsAndOpenTimes() {
        GameDetailActivity detail = open(GameDetailActivity.class, "game_id", "101");
        // Waiting for VIP1 makes the later checks read the loaded detail rather than an empty
        // layout.
        waitText(root(detail), "VIP1");
        assertEquals("0.1折", text(root(detail), R.id.game_discount));
        assertEquals("热门", text(root(detail), R.id.game_tag1));
        assertEquals(app.getString(R.string.status_download), text(root(detail), R.id.tv_download));
        TabLayout tabs = detail.findViewById(R.id.tab_layout);
        // Four tabs, of which the third is the game message tab.
        assertEquals(4, tabs.getTabCount());
        assertEquals(app.getString(R.string.game_message), tabs.getTabAt(2).getText().toString());
        waitText(root(detail), "剑影江湖新手攻略");
        waitText(root(detail), "双线2服");
        // The recommended games, four at a time.
        RecyclerView recommended = detail.findViewById(R.id.tv_game_recommend);
        waitFor("the recommendations", () -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() == 4);
        // Keeps the first recommended name so the wait below can tell that a new batch of four
        // replaced it.
        String first = text(recommended.getChildAt(0), R.id.tv_name);
        click(detail, R.id.tv_game_changerecommend);
        waitFor("the next four", () -> recommended.getChildCount() > 0
                && !text(recommended.getChildAt(0), R.id.tv_name).equals(first));
        // The gift and coupon entries.
        click(detail, R.id.iv_game_gift);
        // getNextStartedActivity also consumes the intent, so the coupon check below reads the
        // coupon's own intent.
        Intent gifts = shadowOf(detail).getNextStartedActivity();
        assertEquals(GameGiftsActivity.class.getName(), gifts.getComponent().getClassName());
        assertEquals("剑影江湖", gifts.getStringExtra("game_name"));
        click(detail, R.id.iv_game_coupon);
        assertEquals("101", shadowOf(detail).getNextStartedActivity().getStringExtra("game_id"));
        // The open times.
        click(detail, R.id.ll_opentime);
        // The open times show in a PopupWindow rather than an activity, so the test reaches it as
        // the application's latest popup.
        android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        android.widget.GridView servers = popup.getContentView().findViewById(R.id.gridView);
        waitFor("the servers", () -> servers.getAdapter() != null && servers.getAdapter().getCount() == 3);
    }

    @Test
    public void aScreenshotOpensTheViewerAtThatPicture() {
        GameDetailActivity detail = open(GameDetailActivity.class, "game_id", "101");
        waitText(root(detail), "VIP1");
        ViewGroup shots = detail.findViewById(R.id.ll_screen);
        // Three screenshots. Tapping index 1 must open the viewer at page 1, which its indicator
        // shows one-based as 2/3.
        assertEquals(3, shots.getChildCount());
        click(shots.getChildAt(1));
        AppScreenActivity viewer = next(detail, AppScreenActivity.class);
        androidx.viewpager.widget.ViewPager pager = viewer.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", text(root(viewer), R.id.tv_indicator));
    }

    @Test
    public void anApkDownloadsInstallsAndThenOpensAndItsFileGoes() {
        // network(false) is the setting under which the warning dialog below is expected.
        network(false);
        GameDetailActivity detail = open(GameDetailActivity.class, "game_id", "102");
        waitFor("the detail", () -> detail.findViewById(R.id.rl_download).isShown());
        click(detail, R.id.tv_download);
        // On mobile data the user is asked first; yes starts the download and is remembered.
        waitFor("the mobile data warning", () -> dialog() instanceof NetWorkTipDialog && dialog().isShowing());
        click(dialog().findViewById(R.id.btn_ok));
        assertTrue(SPModel.isCanUseMobileNetWork(app));
        // The download is done once an activity start is pending, which is the install prompt.
        waitDownload("the install", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(app.getString(R.string.status_install), text(root(detail), R.id.tv_download));
        String path = TasksManager.getInstance().createPath("星海舰队");
        // The whole APK, 262144 bytes, sits at the path that TasksManager derives from the game's
        // name.
        assertEquals(262144, new File(path).length());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // Installing the package in the shadow package manager and broadcasting PACKAGE_ADDED
        // plays the system's side of an install; the detail then switches to open.
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = "com.example.game102";
        pkg.applicationInfo = new ApplicationInfo();
        pkg.applicationInfo.packageName = pkg.packageName;
        shadowOf(app.getPackageManager()).installPackage(pkg);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game102")));
        waitDownload("open", () -> text(root(detail), R.id.tv_download).equals(app.getString(R.string.status_open)));
        // After the install, both the APK file and the game's DownloadInfo row are gone.
        assertFalse(new File(path).exists());
        assertTrue(LitePal.where("appId = ?", "102").find(DownloadInfo.class).isEmpty());
    }

    @Test
    public void aDownloadShowsItsProgressPausesAndResumesWhereItStopped() {
        // With network(true), the download starts without the warning dialog.
        network(true);
        // A latch with count one that the server's file transfer waits on, so the download stays
        // part-way until countDown is called.
        server.fileGate = new CountDownLatch(1);
        GameDetailActivity detail = open(GameDetailActivity.class, "game_id", "105");
        waitFor("the detail", () -> detail.findViewById(R.id.rl_download).isShown());
        click(detail, R.id.tv_download);
        // The stand-in holds the file after its first half: the bar shows how far it got.
        waitDownload("the progress", () -> text(root(detail), R.id.progress_num).endsWith("%"));
        // The percent is parsed back to an int and must lie strictly between 0 and 100 while the
        // transfer is held.
        int shown = Integer.parseInt(text(root(detail), R.id.progress_num).replace("%", ""));
        assertTrue(shown > 0 && shown < 100);
        // The total reads 0.3M because 262144 bytes is 0.25 MB, shown to one decimal.
        assertTrue(text(root(detail), R.id.tv_download_size).endsWith("/0.3M"));
        click(detail, R.id.progressBar);
        assertEquals(app.getString(R.string.status_pause), text(root(detail), R.id.tv_download));
        // The user resumes once the first transfer has really stopped.
        server.fileGate.countDown();
        // Waits for FileDownloader to go idle, so getSoFar reads the final offset of the paused
        // transfer rather than a moving one.
        waitDownloaderIdle();
        int taskId = LitePal.where("appId = ?", "105").find(DownloadInfo.class).get(0).getTaskId();
        long offset = FileDownloader.getImpl().getSoFar(taskId);
        // The resume point must lie strictly inside the file: for example, 131072 for a first
        // half, above zero and below 262144.
        assertTrue(offset > 0 && offset < 262144);
        click(detail, R.id.tv_download);
        waitDownload("the install", () -> shadowOf(app).peekNextStartedActivity() != null);
        // Reads the log while holding server.state's lock. The resumed request must have asked for
        // the range bytes=offset-, which starts where the first transfer stopped.
        synchronized (server.state) {
            assertTrue(server.state.log.contains("file game-105.apk (262144 bytes, bytes=" + offset + "-)"));
        }
        assertEquals(262144, new File(TasksManager.getInstance().createPath("暗夜猎人")).length());
    }

    @Test
    public void twoDownloadsAtOnceEachAskToInstallTheirOwnApk() {
        network(true);
        server.fileGate = new CountDownLatch(1);
        // Both downloads start while the latch is closed, so both are part-way at the same time.
        for (String id : Arrays.asList("108", "110")) {
            GameDetailActivity detail = open(GameDetailActivity.class, "game_id", id);
            waitFor("the detail", () -> detail.findViewById(R.id.rl_download).isShown());
            click(detail, R.id.tv_download);
            waitDownload("the progress", () -> text(root(detail), R.id.progress_num).endsWith("%"));
        }
        server.fileGate.countDown();
        List<String> installed = new ArrayList<>();
        // Each poll takes at most one started intent and keeps its file name;
        // getNextStartedActivity consumes the intent, so none is counted twice.
        waitDownload("both installs", () -> {
            Intent install = shadowOf(app).getNextStartedActivity();
            if (install != null) {
                installed.add(install.getData().getLastPathSegment());
            }
            return installed.size() == 2;
        });
        // Sorted because the two downloads may finish in either order.
        Collections.sort(installed);
        assertEquals(Arrays.asList("仙灵剑歌.apk", "龙城霸业.apk"), installed);
    }

    @Test
    public void aMicroClientDownloadsUnzipsAndOpensTheLocalGameOnce() {
        GameDetailActivity detail = open(GameDetailActivity.class, "game_id", "103");
        waitFor("the micro-client", () -> detail.findViewById(R.id.rl_weiduan).isShown());
        click(detail, R.id.weiduan_download);
        // Waits for the first started activity, which is the play screen once the zip has been
        // fetched and unpacked.
        waitFor("the game opened", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(new File(Constants.UNZIP_FILES_PATH + "index.html").exists());
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayGameActivity.class.getName(), play.getComponent().getClassName());
        // No second start follows, so the local game is opened once.
        assertNull(shadowOf(app).getNextStartedActivity());
        PlayGameActivity game = org.robolectric.Robolectric.buildActivity(PlayGameActivity.class, play).setup().get();
        // The play screen loads the unpacked index.html from local storage through a file URL.
        assertEquals("file://" + Constants.UNZIP_FILES_PATH + "index.html", systemWebView(game.findViewById(R.id.web_view)).getUrl());
    }

    /** The game's page that a player screen opened, fetched with its cookies as the WebView does; then the page's exit button. */
    private void playAndExit(PlayActivity play, String gameId) throws Exception {
        // The URL must be the server's h5 page for the game.
        String url = systemWebView(play.findViewById(R.id.web_view)).getUrl();
        assertEquals(server.baseUrl() + "h5/game-" + gameId, url);
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        // Sends the cookies that the X5 CookieManager holds for that URL, as the WebView would,
        // and expects a 200 reply with them.
        page.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
        assertEquals(200, page.getResponseCode());
        new SdkJs(play).exitGame();
        // Runs the main looper's pending work, so whatever exitGame set in motion finishes before
        // isFinishing is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(play.isFinishing());
    }

    @Test
    public void playingOnlineSendsTheLoginToTheGamePageWhichRecordsThePlay() throws Exception {
        // signIn returns the server-side User, whose plays list is read below.
        User user = signIn("gamer2");
        GameDetailActivity detail = open(GameDetailActivity.class, "game_id", "106");
        waitFor("the detail", () -> detail.findViewById(R.id.play_online).isShown());
        click(detail, R.id.play_online);
        playAndExit(next(detail, PlayActivity.class), "106");
        // The page fetch recorded this play for the user.
        assertEquals(Collections.singletonList("106"), list("plays", user));

        // An H5 game of another type, from the home tab's 热门游戏 list, plays in PlayAdActivity.
        MainActivity main = startApp();
        RecyclerView hot = homeList(main, "热门游戏").getView().findViewById(R.id.recyclerView);
        waitFor("the hot games", () -> hot.getAdapter().getItemCount() > 0);
        // Row 10 of the hot list is 塔防之王, game 109, which plays in PlayAdActivity.
        View tower = row(hot, 10);
        assertEquals("塔防之王", text(tower, R.id.tv_name));
        click(tower);
        GameDetailActivity h5Detail = next(main, GameDetailActivity.class);
        waitFor("the detail", () -> h5Detail.findViewById(R.id.play_online).isShown());
        click(h5Detail, R.id.play_online);
        playAndExit(next(h5Detail, PlayAdActivity.class), "109");
        // The newest play comes first: 109, then 106.
        assertEquals(Arrays.asList("109", "106"), list("plays", user));

        MyPlayedActivity played = open(MyPlayedActivity.class);
        // Here 口袋卡牌师 is the listed name of game 106.
        click(row(root(played), "口袋卡牌师"));
        assertEquals("106", next(played, GameDetailActivity.class).getIntent().getStringExtra("game_id"));
    }

    @Test
    public void aFavouriteFromTheDetailIsListedAndDeletedThere() {
        User user = signIn("gamer3");
        for (String id : Arrays.asList("104", "101")) {
            GameDetailActivity detail = open(GameDetailActivity.class, "game_id", id);
            // The collection icon is tapped only after the detail's tabs and name are shown.
            waitFor("the detail", () -> detail.findViewById(R.id.tab_layout).isShown() && text(root(detail), R.id.tv_game_name).length() > 0);
            click(detail, R.id.iv_collection);
            waitFor("the favourite", () -> detail.findViewById(R.id.iv_collection).isSelected());
        }
        // Favourites come back newest first: 101 was added after 104.
        assertEquals(Arrays.asList("101", "104"), list("favorites", user));

        MyCollectionActivity favourites = open(MyCollectionActivity.class);
        // row waits for 剑影江湖's row, so the list has loaded before editing starts.
        row(root(favourites), "剑影江湖");
        // tv_right puts the list into the mode where each row shows a checkbox.
        click(favourites, R.id.tv_right);
        RecyclerView rows = favourites.findViewById(R.id.recyclerView);
        waitFor("the checkboxes", () -> rows.getChildAt(1).findViewById(R.id.checkbox).isShown());
        // Row 1 holds 104, the older favourite, so deleting it leaves only 101.
        click(rows.getChildAt(1).findViewById(R.id.checkbox));
        click(favourites, R.id.btn_sure_delete);
        waitToast("删除成功");
        assertEquals(Collections.singletonList("101"), list("favorites", user));
        waitFor("the list reloaded", () -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void sharingAGameSendsItsPageToThePlatformTapped() {
        GameDetailActivity detail = open(GameDetailActivity.class, "game_id", "101");
        waitText(root(detail), "VIP1");
        click(detail, R.id.iv_share);
        assertTrue(dialog() instanceof ShareGameDialog);
        // Sets the share call's result before the tap, so the share reports success.
        ShareAction.setNextResult();
        // The tap goes to the parent of the QQ label, the entry that holds it.
        click((android.view.View) shown(root(dialog()), "QQ").getParent());
        waitToast("分享成功了");
        assertEquals(SHARE_MEDIA.QQ, ShareAction.getLastPlatform());
        // The shared media carries the game's name as its title.
        assertEquals("剑影江湖", ShareAction.getLastMedia().getTitle());
    }

    @Test
    public void messagesShowTheUsersOwnAndAreThenReadAndTheTransferNotesShow() {
        User user = signIn("gamer1");
        MessageActivity messages = open(MessageActivity.class);
        WebView page = systemWebView(messages.findViewById(R.id.web_view));
        // The message page arrives as HTML through loadDataWithBaseURL, and the wait holds until
        // that call is made.
        waitFor("the messages", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("充值返利到账"));
        // Opening the messages leaves the user's message count at 0.
        assertEquals(0, user.messageCount);

        TurnGameActivity notes = open(TurnGameActivity.class);
        WebView notesPage = systemWebView(notes.findViewById(R.id.web_view));
        waitFor("the notes", () -> shadowOf(notesPage).getLastLoadDataWithBaseURL() != null);
        // The transfer notes page also arrives through loadDataWithBaseURL.
        assertTrue(shadowOf(notesPage).getLastLoadDataWithBaseURL().data.contains("转游说明"));
    }
}
