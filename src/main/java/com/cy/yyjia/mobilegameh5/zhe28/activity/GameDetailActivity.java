/*
 * Builds a game's detail page and carries out its bottom-bar actions. onCreate reads "game_id",
 * registers for EventBus events and calls requestData. gameInfo exists only after the detail
 * request succeeds, so most actions in click check it first. The APK download works as a small
 * state machine. updateDownloadView reads the saved DownloadInfo record and FileDownloader's
 * status, and updateDownloadStatus turns that into the label text. onDownloadClick then picks its
 * action by comparing that same label text. The micro-client path runs apart from this, through
 * HttpClient's download, unzip and a broadcast, guarded by weiduanLoading.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.DownloadEvent;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.constants.Constants;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.GameServerPopup;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.NetWorkTipDialog;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.ShareGameDialog;
import com.cy.yyjia.mobilegameh5.zhe28.download.DownloadInfo;
import com.cy.yyjia.mobilegameh5.zhe28.download.TasksManager;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.GameDetailFragment;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.GameDetailNewsFragment;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.GameDetailServerFragment;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.GameTransactionFragment;
import com.cy.yyjia.mobilegameh5.zhe28.http.DownloadListener;
import com.cy.yyjia.mobilegameh5.zhe28.http.HttpClient;
import com.cy.yyjia.mobilegameh5.zhe28.http.HttpStausCode;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeMsgResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.ui.NumberProgressBar;
import com.cy.yyjia.mobilegameh5.zhe28.ui.VideoViewCustom;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.Utils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideTool;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * One game: its header (icon, players, size, discount, tags, video), the tabs of
 * Constants.GAME_DETAIL_TAG, and its bottom bar: download and install an APK game, download its
 * micro-client, or play it online; plus favourite, share, servers, gifts and coupons.
 * Opened with the extra "game_id".
 */
public class GameDetailActivity extends BaseActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    ImageView ivGameIcon;
    TextView tvGameName;
    TextView tvDownloadCount;
    TextView tvSize;
    LinearLayout llDiscountModule;
    VideoViewCustom vvVideo;
    TextView tvDownload;
    TextView weiduan;
    ImageView ivCollection;
    Toolbar toolbar;
    AppBarLayout appBarLayout;
    TextView tvTitle;
    ImageView ivBack;
    View separateLine;
    TextView gameDiscount;
    TextView tvXctext;
    RelativeLayout rlDownload;
    RelativeLayout rlDownloading;
    RelativeLayout rlWeiduanDownloading;
    RelativeLayout rlWeiduan;
    TextView tvDownloadSize;
    NumberProgressBar progressBar;
    TextView progressNum;
    TextView playOnline;
    TextView gameTag1;
    TextView gameTag2;
    TextView gameTag3;
    NumberProgressBar weiduanProgressBar;
    TextView weiduanProgressNum;
    TextView couponNum;
    TextView giftNum;
    ImageView startVideo;
    ImageView ivGameGift;
    ImageView ivGameCoupon;
    TextView tvServiceTips;
    ImageView ivVideoDefaultPic;
    ImageView ivVideoPic;

    /** The broadcast that tells a micro-client has been unzipped and can be played. */
    public static final String ACTION_UNZIP_SUCCESS = "com.info.UNZIP_SUCCESS";

    private String gameId;
    /**
     * Null until the detail request succeeds. The tabs, sharing, playing and both downloads read
     * it.
     */
    private GameInfo gameInfo;
    /**
     * Starts false. checkCollection may set it, and collect flips it only after the server accepts
     * the change.
     */
    private boolean isCollected;
    /**
     * FileDownloader id of this game's APK download, taken from startTask or from the saved
     * record. onDownloadClick pauses by this id.
     */
    private int taskId;
    /**
     * True from the start of a micro-client download until its result is shown; click ignores
     * further taps on that button meanwhile.
     */
    private boolean weiduanLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        gameId = bundle != null ? bundle.getString("game_id") : "";
        // Registered before the request so that no download event is missed; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        // The title in the bar shows once the header has scrolled away.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // A scroll range of 0, with nothing to collapse, never counts as collapsed.
                // Otherwise collapsed means scrolled by the whole range, for example offset -300
                // with range 300.
                boolean collapsed = appBarLayout.getTotalScrollRange() > 0
                        && Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange();
                tvTitle.setVisibility(collapsed ? View.VISIBLE : View.INVISIBLE);
                separateLine.setVisibility(collapsed ? View.VISIBLE : View.GONE);
            }
        });
        requestData();
    }

    private void requestData() {
        HttpModel.getGameDetail(mActivity, gameId, new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                gameInfo = JsonUtils.GsonToBean(data, GameInfo.class);
                if (gameInfo == null) {
                    // A reply that cannot be parsed takes the same path as a server failure: a
                    // toast, then the screen closes.
                    onError(HttpStausCode.STATUS_SERVER_FAILURE, getString(R.string.data_error_from_server), new Exception());
                    return;
                }
                // The order matters. showGame sets up the bar, initTabs hands gameInfo to the
                // detail tab, updateDownloadView fills the APK label, and checkCollection starts
                // searching the favourites at page 1.
                showGame();
                initTabs();
                updateDownloadView();
                checkCollection(1);
            }

            @Override
            public void onError(int code, String message, Exception e) {
                ToastUtils.showShortToast(mActivity, message);
                finish();
            }
        });
    }

    private void showGame() {
        tvGameName.setText(gameInfo.getName());
        tvTitle.setText(gameInfo.getName());
        GlideTool.getInstance().loadImage(mActivity, gameInfo.getIcon(), ivGameIcon, 16);
        tvDownloadCount.setText(Utils.parseDownCount(gameInfo.getPlayNum()) + "人在玩");
        // The size is a decimal string of megabytes. An empty or non-positive value hides the size
        // view.
        if (!TextUtils.isEmpty(gameInfo.getAndroidSize()) && Float.parseFloat(gameInfo.getAndroidSize()) > 0) {
            tvSize.setText(Utils.formatMBSize(Float.parseFloat(gameInfo.getAndroidSize())));
            tvSize.setVisibility(View.VISIBLE);
        } else {
            tvSize.setVisibility(View.GONE);
        }
        // The discount module hides when the discount is empty or exactly "0.0".
        if (!TextUtils.isEmpty(gameInfo.getShowDisscount()) && !gameInfo.getShowDisscount().equals("0.0")) {
            llDiscountModule.setVisibility(View.VISIBLE);
            gameDiscount.setText(getString(R.string.game_discount, gameInfo.getShowDisscount()));
            tvXctext.setText(Utils.checkEmpty(gameInfo.getShowxcdiscount()));
        } else {
            llDiscountModule.setVisibility(View.GONE);
        }
        TextView[] tags = {gameTag1, gameTag2, gameTag3};
        // Fills at most three tag views in order with the non-empty comma-separated parts. For
        // example, "RPG,,Card" shows RPG and Card and hides the third view.
        String[] names = TextUtils.isEmpty(gameInfo.getTagsStrs()) ? new String[0] : gameInfo.getTagsStrs().split(",");
        int shown = 0;
        for (String name : names) {
            if (!TextUtils.isEmpty(name) && shown < tags.length) {
                tags[shown].setText(name);
                tags[shown++].setVisibility(View.VISIBLE);
            }
        }
        for (int i = shown; i < tags.length; i++) {
            tags[i].setVisibility(View.GONE);
        }
        tvServiceTips.setText(Utils.checkEmpty(gameInfo.getServiceTips()));
        giftNum.setText(Utils.checkEmpty(gameInfo.getGiftNum()));
        couponNum.setText(Utils.checkEmpty(gameInfo.getYhqNum()));
        // The detail background is preferred, with the general background as the fallback.
        String background = TextUtils.isEmpty(gameInfo.getGameDetailBackground())
                ? gameInfo.getBackground() : gameInfo.getGameDetailBackground();
        GlideTool.getInstance().loadImage(mActivity, background, ivVideoPic);
        startVideo.setVisibility(TextUtils.isEmpty(gameInfo.getVideo()) ? View.GONE : View.VISIBLE);

        // The bottom bar: an APK game downloads, any other plays online; a micro-client, when the
        // game has one, downloads beside either.
        boolean isApp = Constants.GAMEAPP.equals(gameInfo.getType());
        // Exactly one of the two main buttons shows, chosen by whether the type is the APK type.
        rlDownload.setVisibility(isApp ? View.VISIBLE : View.GONE);
        playOnline.setVisibility(isApp ? View.GONE : View.VISIBLE);
        rlWeiduan.setVisibility(TextUtils.isEmpty(gameInfo.getAndroidDownloadOther()) ? View.GONE : View.VISIBLE);
        rlDownloading.setVisibility(View.GONE);
        rlWeiduanDownloading.setVisibility(View.GONE);
    }

    private void initTabs() {
        GameDetailFragment detailFragment = new GameDetailFragment();
        detailFragment.setGameInfo(gameInfo);
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(detailFragment);
        fragments.add(new GameDetailNewsFragment(gameId));
        fragments.add(new GameDetailServerFragment(gameId));
        fragments.add(GameTransactionFragment.newInstance(gameId));
        // With the limit equal to the tab count, all four tabs stay alive, so switching tabs never
        // rebuilds them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles come by position from Constants.GAME_DETAIL_TAG, which needs at least one
                // entry per fragment.
                return getString(Constants.GAME_DETAIL_TAG[position]);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * A single handler for the page's buttons, dispatched by view id. Actions that need the game's
     * data do nothing until it has loaded.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                JumpUtils.finish(mActivity);
                break;
            case R.id.tv_download:
            case R.id.rl_download:
            case R.id.progressBar:
                if (gameInfo != null) {
                    onDownloadClick();
                }
                break;
            case R.id.weiduan_download:
            case R.id.weiduan_progressBar:
                // The weiduanLoading check stops a second micro-client download from starting
                // while one is running.
                if (gameInfo != null && !weiduanLoading) {
                    downloadWeiduan();
                }
                break;
            case R.id.play_online:
                if (gameInfo != null) {
                    playOnline();
                }
                break;
            case R.id.iv_collection:
                if (gameInfo != null) {
                    collect();
                }
                break;
            case R.id.start_video:
                if (gameInfo != null && !TextUtils.isEmpty(gameInfo.getVideo())) {
                    startVideo.setVisibility(View.GONE);
                    ivVideoPic.setVisibility(View.GONE);
                    ivVideoDefaultPic.setVisibility(View.GONE);
                    vvVideo.setVisibility(View.VISIBLE);
                    // Hides the cover pictures and the play icon, then plays the video in their
                    // place.
                    vvVideo.setVideoURI(Uri.parse(gameInfo.getVideo()));
                    vvVideo.start();
                }
                break;
            case R.id.iv_game_gift: {
                Bundle bundle = new Bundle();
                bundle.putString("game_id", gameId);
                // The gift page opens even before the game has loaded; the name is then empty.
                bundle.putString("game_name", gameInfo != null ? gameInfo.getName() : "");
                JumpUtils.Jump2OtherActivity(mActivity, GameGiftsActivity.class, bundle);
                break;
            }
            case R.id.iv_game_coupon: {
                Bundle bundle = new Bundle();
                bundle.putString("game_id", gameId);
                JumpUtils.Jump2OtherActivity(mActivity, CouponListActivity.class, bundle);
                break;
            }
            case R.id.ll_opentime:
                new GameServerPopup(mActivity, gameId).showPopupWindow(view);
                break;
            case R.id.iv_share:
                if (gameInfo != null) {
                    share();
                }
                break;
        }
    }

    // ---- favourites ----

    /** Learns whether the user keeps this game among the favourites, a page at a time. */
    private void checkCollection(final int page) {
        // Each page of favourites that lacks the game requests the next page. A match, an empty
        // page or an error ends the search. For example, with the game on page 3, three requests
        // are made. Logged-out users skip the search, so the icon stays unselected.
        if (!SPModel.getLoginStatus(mActivity)) {
            return;
        }
        HttpModel.getMy(mActivity, SPModel.getUserId(mActivity), Constants.FAVORITE, "", "", "" + page,
                Constants.PER_PAGE, new CodeDataResult() {
                    @Override
                    public void onSuccess(String data) {
                        List<GameInfo> list = JsonUtils.jsonToList(JsonUtils.getObjectJson(data, "list"), GameInfo.class);
                        if (list == null || list.isEmpty()) {
                            return;
                        }
                        for (GameInfo info : list) {
                            if (TextUtils.equals(info.getId(), gameId)) {
                                isCollected = true;
                                showCollection();
                                return;
                            }
                        }
                        checkCollection(page + 1);
                    }

                    @Override
                    public void onError(int code, String message, Exception e) {
                    }
                });
    }

    private void showCollection() {
        ivCollection.setImageResource(isCollected ? R.drawable.icon_collection_selected : R.drawable.icon_collection);
        ivCollection.setSelected(isCollected);
    }

    private void collect() {
        if (!SPModel.getLoginStatus(mActivity)) {
            JumpUtils.Jump2OtherActivity(mActivity, LoginActivity.class);
            return;
        }
        // Sends DELETE when the game is already collected and ADD otherwise. The flag and icon
        // change only on success, so a failure leaves them as they were.
        HttpModel.getMy(mActivity, SPModel.getUserId(mActivity), Constants.FAVORITE,
                isCollected ? Constants.DELETE : Constants.ADD, gameId, "", "", new CodeMsgResult() {
                    @Override
                    public void onSuccess(String message) {
                        ToastUtils.showShortToast(mActivity, message);
                        isCollected = !isCollected;
                        showCollection();
                    }

                    @Override
                    public void onError(int code, String message, Exception e) {
                        ToastUtils.showShortToast(mActivity, message);
                    }
                });
    }

    // ---- share ----

    private void share() {
        String title = gameInfo.getName();
        // The shared link is the game's download address, with its icon as the thumbnail.
        UMWeb web = new UMWeb(gameInfo.getDownload());
        web.setTitle(title);
        web.setDescription("好游戏一起玩\r\n我正在玩[" + title + "]");
        web.setThumb(new UMImage(mActivity, gameInfo.getIcon()));
        ShareGameDialog dialog = new ShareGameDialog(mActivity);
        dialog.share(web, umShareListener);
        dialog.show();
    }

    private final UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShortToast(mActivity, "分享成功了");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShortToast(mActivity, "分享失败了");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShortToast(mActivity, "分享取消了");
        }
    };

    // ---- H5 play ----

    private void playOnline() {
        if (!SPModel.getLoginStatus(mActivity)) {
            JumpUtils.Jump2OtherActivity(mActivity, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("play_url", gameInfo.getDownload());
        bundle.putString("game_name", gameInfo.getName());
        bundle.putString("game_icon", gameInfo.getIcon());
        // The web type opens PlayActivity; any other non-APK type opens PlayAdActivity, each with
        // the same extras.
        if (Constants.GAMEWEB.equals(gameInfo.getType())) {
            JumpUtils.Jump2OtherActivity(mActivity, PlayActivity.class, bundle);
        } else {
            JumpUtils.Jump2OtherActivity(mActivity, PlayAdActivity.class, bundle);
        }
    }

    // ---- APK download and install ----

    private void onDownloadClick() {
        // The action follows the label text, so labels set elsewhere must use these same strings.
        // Error, pause and download start the task; a percentage pauses; install and open act on
        // the APK or the installed app. Pending matches no branch, so taps while it shows do
        // nothing.
        String status = tvDownload.getText().toString();
        if (status.equals(getString(R.string.status_error)) || status.equals(getString(R.string.status_pause))
                || status.equals(getString(R.string.status_download))) {
            // On mobile data a download starts only once the user has allowed it.
            if (Utils.isWifi(mActivity) || SPModel.isCanUseMobileNetWork(mActivity)) {
                startTask();
            } else {
                new NetWorkTipDialog(mActivity, new NetWorkTipDialog.OnSelectClickListener() {
                    @Override
                    public void sure() {
                        SPModel.setCanUseMobileNetWork(mActivity, true);
                        startTask();
                    }

                    @Override
                    public void cancel() {
                    }
                }).show();
            }
        } else if (status.contains("%")) {
            FileDownloader.getImpl().pause(taskId);
            // The label switches to pause at once, so the next tap resumes through startTask.
            tvDownload.setText(R.string.status_pause);
        } else if (status.equals(getString(R.string.status_install))) {
            // The APK path is rebuilt from the game name in the same way startTask builds it.
            Utils.installApk(mActivity, TasksManager.getInstance().createPath(gameInfo.getName()));
        } else if (status.equals(getString(R.string.status_open))) {
            Utils.openApp(mActivity, gameInfo.getAndroidPackage());
        }
    }

    private void startTask() {
        final TasksManager tasksManager = TasksManager.getInstance();
        final String path = tasksManager.createPath(gameInfo.getName());
        // The install listener is set on the shared TasksManager and installs this game's file
        // path.
        tasksManager.setInstallListener(new TasksManager.onInstallListener() {
            @Override
            public void installListener() {
                Utils.installApk(mActivity, path);
            }
        });
        // Asks FileDownloader for up to 100 progress callbacks over the whole download.
        BaseDownloadTask task = FileDownloader.getImpl().create(gameInfo.getDownload())
                .setPath(path)
                .setCallbackProgressTimes(100)
                .setListener(tasksManager.getTaskDownloadListener());
        // The record ties the task id to the game id, which updateDownloadView later looks up by
        // appId.
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.setTaskId(task.getId());
        downloadInfo.setAppId(gameInfo.getId());
        downloadInfo.setName(gameInfo.getName());
        downloadInfo.setUrl(gameInfo.getDownload());
        downloadInfo.setPath(path);
        downloadInfo.setPkgname(gameInfo.getAndroidPackage());
        tasksManager.setDownloadInfo(downloadInfo);
        tasksManager.addTask(task);
        tasksManager.updateViewHolder(task.getId(), this);
        taskId = task.getId();
        tvDownload.setText(R.string.status_pending);
        // The label reads pending before the task starts, so a quick second tap matches no branch
        // of onDownloadClick.
        task.start();
    }

    /** Reads this game's download from its saved record and FileDownloader, or the installed app. */
    private void updateDownloadView() {
        // Only APK games have a download bar; other types return at once.
        if (gameInfo == null || !Constants.GAMEAPP.equals(gameInfo.getType())) {
            return;
        }
        List<DownloadInfo> records = LitePal.where("appId = ?", gameInfo.getId()).find(DownloadInfo.class);
        if (records != null && records.size() > 0) {
            // Only the first saved record for the game is used.
            taskId = records.get(0).getTaskId();
            int status = TasksManager.getInstance().getStatus(taskId, records.get(0).getPath());
            updateDownloadStatus(status, FileDownloader.getImpl().getSoFar(taskId), FileDownloader.getImpl().getTotal(taskId));
        } else if (Utils.isInstallApp(mActivity, gameInfo.getAndroidPackage())) {
            tvDownload.setText(R.string.status_open);
        } else {
            tvDownload.setText(R.string.status_download);
        }
    }

    private void updateDownloadStatus(int status, long sofar, long total) {
        // While it downloads the bar shows how far; paused, it keeps the bar under the resume label.
        rlDownloading.setVisibility(status == FileDownloadStatus.progress || status == FileDownloadStatus.paused
                ? View.VISIBLE : View.GONE);
        // The label hides only during progress and shows for every other state.
        tvDownload.setVisibility(status == FileDownloadStatus.progress ? View.INVISIBLE : View.VISIBLE);
        switch (status) {
            case FileDownloadStatus.pending:
            case FileDownloadStatus.started:
            case FileDownloadStatus.connected:
                tvDownload.setText(R.string.status_pending);
                break;
            case FileDownloadStatus.progress:
                // Unknown sizes leave the last shown progress in place.
                if (sofar > 0 && total > 0) {
                    // For example, sofar 5242880 of total 20971520 gives 25: the label and counter
                    // show 25% and the sizes go on as 5 and 20 MB.
                    int p = (int) (sofar / (float) total * 100);
                    tvDownload.setText(p + "%");
                    progressBar.setProgress(p);
                    progressNum.setText(p + "%");
                    tvDownloadSize.setText(Utils.formatMBSize(sofar / 1048576f) + "/" + Utils.formatMBSize(total / 1048576f));
                }
                break;
            case FileDownloadStatus.completed:
                // A completed file whose package is already installed counts as installed: the
                // label reads open and deletePackage may remove the APK.
                if (Utils.isInstallApp(mActivity, gameInfo.getAndroidPackage())) {
                    deletePackage();
                    tvDownload.setText(R.string.status_open);
                } else {
                    tvDownload.setText(R.string.status_install);
                }
                break;
            case FileDownloadStatus.paused:
                tvDownload.setText(R.string.status_pause);
                break;
            case FileDownloadStatus.error:
                tvDownload.setText(R.string.status_error);
                break;
            // A warn status leaves the label unchanged.
            case FileDownloadStatus.warn:
                break;
            // Any other status falls back on whether the app is installed.
            default:
                tvDownload.setText(Utils.isInstallApp(mActivity, gameInfo.getAndroidPackage())
                        ? R.string.status_open : R.string.status_download);
                break;
        }
    }

    /** Removes the installed game's APK and its record when the delete-APK setting is on. */
    private void deletePackage() {
        if (SPModel.isDeleteApk(mActivity)) {
            new File(TasksManager.getInstance().createPath(gameInfo.getName())).delete();
            // The record is removed too, so updateDownloadView then falls through to the
            // installed-app check.
            LitePal.deleteAll(DownloadInfo.class, "appId = ?", gameInfo.getId());
        }
    }

    /** Every download change and every install or removal (1001 / 1002) redraws the bar. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadEvent event) {
        // The event's fields are not read; the bar is redrawn from the saved record and
        // FileDownloader's state.
        updateDownloadView();
    }

    // ---- micro-client ----

    /**
     * Downloads the game's micro-client zip into Constants.SAVE_FILES_PATH, unzips it into
     * Constants.UNZIP_FILES_PATH and sends the unzip broadcast, whose receiver opens the game.
     */
    private void downloadWeiduan() {
        // Shows the pending state on both the progress view and the button before the request
        // starts.
        weiduanLoading = true;
        rlWeiduanDownloading.setVisibility(View.VISIBLE);
        weiduanProgressNum.setText(R.string.status_pending);
        weiduan.setText(R.string.status_pending);
        // The zip is named by the game id inside Constants.SAVE_FILES_PATH.
        final String zipPath = Constants.SAVE_FILES_PATH + gameInfo.getId() + ".zip";
        HttpClient.getInstance().download(gameInfo.getAndroidDownloadOther(), zipPath, new DownloadListener() {
            @Override
            public void onSuccess() {
                // Unzipping runs inside the download callback before any view changes. Those
                // changes are posted with runOnUiThread, so the callback may come from any thread.
                final boolean unzipped = unzip(zipPath, Constants.UNZIP_FILES_PATH);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        weiduanLoading = false;
                        rlWeiduanDownloading.setVisibility(View.GONE);
                        if (unzipped) {
                            weiduan.setText(R.string.status_start);
                            // setPackage limits the broadcast to receivers in this app.
                            sendBroadcast(new Intent(ACTION_UNZIP_SUCCESS).setPackage(getPackageName()));
                        } else {
                            weiduan.setText(R.string.status_error);
                            ToastUtils.showShortToast(mActivity, getString(R.string.download_failure));
                        }
                    }
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        weiduanLoading = false;
                        rlWeiduanDownloading.setVisibility(View.GONE);
                        weiduan.setText(R.string.status_error);
                        ToastUtils.showShortToast(mActivity, getString(R.string.download_failure));
                    }
                });
            }
        });
    }

    /** Unzips the archive into the folder; entries that would land outside it are refused. */
    static boolean unzip(String zipPath, String folder) {
        File root = new File(folder);
        // A folder that neither exists nor can be created makes the unzip fail.
        if (!root.exists() && !root.mkdirs()) {
            return false;
        }
        int entries = 0;
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File file = new File(root, entry.getName());
                // Compares canonical paths with a trailing separator. For folder /x/y, an entry
                // "../z" resolves to /x/z and makes the unzip return false, leaving any files
                // already written in place. The separator also keeps /x/yz from passing as inside
                // /x/y.
                if (!file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are created for files whose folder entry was not listed before
                // them.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    // The copy ends when read reaches the end of the current entry.
                    for (int n; (n = zip.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                entries++;
            }
        } catch (IOException e) {
            return false;
        }
        // An archive with no file entries, whether empty or holding only folders, counts as a
        // failure.
        return entries > 0;
    }

    @Override
    protected void onDestroy() {
        // Unregisters first, so no download event reaches a screen that is being torn down.
        EventBus.getDefault().unregister(this);
        if (vvVideo != null) {
            // The null check covers a screen that is destroyed before the video view was set.
            vvVideo.stopPlayback();
        }
        super.onDestroy();
    }
}
