/*
 * Feeds a RecyclerView with one header row followed by one row per game. The header holds a banner
 * carousel, a strip of recommended games and five shortcuts. Adapter position 0 is always the
 * header, so position p shows list.get(p - 1). A game row's button text doubles as its download
 * state. onBindViewHolder restores it from LitePal DownloadInfo records and TasksManager,
 * onDownloadClick reads it to start, pause, install or open, and startTask builds a FileDownloader
 * task and hands it, its record and the holder to TasksManager. Entries whose type is not
 * "gameapp" skip downloading and open a play screen once the user is logged in.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.AppScreenActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GameDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GiftActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.NewsActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.OpenActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.PlayActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.PlayAdActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.RankActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.SubjectActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.BannerInfo;
import com.cy.yyjia.mobilegameh5.zhe28.bean.DownloadEvent;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.NetWorkTipDialog;
import com.cy.yyjia.mobilegameh5.zhe28.download.DownloadInfo;
import com.cy.yyjia.mobilegameh5.zhe28.download.TasksManager;
import com.cy.yyjia.mobilegameh5.zhe28.interfaces.OnItemClickListener;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ScreenUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.Utils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.NetWorkImageView;
import com.cy.yyjia.mobilegameh5.zhe28.widget.ScreenShot;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideTool;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class MobileGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<GameInfo> list;
    /**
     * View types: getItemViewType returns VIEW_HEAD only for position 0 and VIEW_GAME_ITEM for
     * every later position.
     */
    private static final int VIEW_HEAD = 1;
    private static final int VIEW_GAME_ITEM = 2;
    private OnItemClickListener onItemClickListener;
    /**
     * Stays null until addBanner; while null the header binds without setting any banner pages.
     */
    private List<BannerInfo> bannerInfoList;
    /**
     * Set by setRecommendGame; null or empty leaves the gallery strip with whatever views it
     * already had.
     */
    private List<GameInfo> recomList;
    /**
     * Shared by every screenshot of every row: each Glide callback writes them, and the bind loop
     * reads them right after issuing its request.
     */
    private float imageHeight, imageWidth;

    private List<DownloadInfo> downloadInfo = TasksManager.getInstance().getAllTasks();

    /**
     * The caller's list is held by reference, so addData and clearData change the caller's list
     * too. A null list becomes an empty one, so only the header row is shown.
     */
    public MobileGameAdapter(Context context, List<GameInfo> list) {
        super();
        mContext = context;
        if (list == null) {
            this.list = new ArrayList<>();
        } else {
            this.list = list;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_HEAD) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.head_home_banner_view, parent, false);
            return new HeadHolder(inflate);
        }else if (viewType == VIEW_GAME_ITEM) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_game_with_pic, null);
            return new ItemHolder(inflate);
        }
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_game_with_pic, null);
        return new ItemHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeadHolder) {
            //轮播图
            if (bannerInfoList != null) {
                // Once a banner is set, the header holder is kept out of RecyclerView's recycled
                // pool, so it is not rebound into another slot when it scrolls away.
                holder.setIsRecyclable(false);
                ((HeadHolder) holder).banner.setPages(new CBViewHolderCreator<NetWorkImageView>() {
                    @Override
                    public NetWorkImageView createHolder() {
                        return new NetWorkImageView();
                    }
                }, bannerInfoList).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).startTurning(3000);
            }

            //推荐游戏
            if (recomList != null && recomList.size() > 0) {
                int len = recomList.size();
                HeadHolder headHolder = (HeadHolder) holder;
                // Cleared first because the header can be bound more than once; without this each
                // bind would append another copy of every card.
                headHolder.gallery.removeAllViews();
                for (int i = 0; i < len; i++) {
                    // Inflated against the gallery without attaching it, so the card gets
                    // LinearLayout params and is added explicitly below.
                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_game, headHolder.gallery, false);
                    ImageView iv_icon = inflate.findViewById(R.id.iv_icon);
                    TextView tv_name = inflate.findViewById(R.id.tv_name);
                    GlideTool.getInstance().loadImage(mContext, recomList.get(i).getIcon(), iv_icon, 16);
                    tv_name.setText(recomList.get(i).getName());

                    headHolder.gallery.addView(inflate);
                    // Copies i into a final local so the click listener keeps this card's index.
                    final int pos = i;
                    inflate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            // recomList is read at click time, so if setRecommendGame has replaced
                            // the list since binding, this index refers to the new list.
                            bundle.putString("game_id", recomList.get(pos).getId());
                            // The cast requires the adapter to be built with an Activity context;
                            // any other Context throws ClassCastException on click.
                            JumpUtils.Jump2OtherActivity((Activity) mContext, GameDetailActivity.class, bundle);
                        }
                    });
                }
            }
        } else if (holder instanceof ItemHolder) {
            // Shifts past the header: adapter position 3 maps to list index 2.
            final int pos = position - 1;
            ItemHolder itemHolder = (ItemHolder) holder;
            // Records the game's task id and list index on the holder; the pause branch and
            // updateDownloadStatus read them later.
            itemHolder.update(list.get(pos).getTaskId(), pos);
            // onDownloadClick receives only the button view, so the holder travels as its tag.
            itemHolder.btnDownload.setTag(holder);
            if (list.get(pos).getGamePic() != null && list.get(pos).getGamePic().size() > 0) {
                final int width = ScreenUtils.getScreenWidth(mContext);
                List<String> gamePic = list.get(pos).getGamePic();
                // One ScreenShot per row bind holds every URL of the row. Each thumbnail sets its
                // own index on it before opening the viewer.
                final ScreenShot screenShot = new ScreenShot();

                screenShot.setPhoteUrls(gamePic);
                // Old thumbnails are removed because a recycled holder still carries the previous
                // game's images.
                itemHolder.llScreen.removeAllViews();
                for (int i = 0; i < gamePic.size(); i++) {
                    final ImageView ivGame = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.item_imageview_recommend_screen, itemHolder.llScreen, false);
                    final int position1 = i;
                    // The sizes are reset before each load, so the check below sees this image's
                    // size only if the load finishes at once; otherwise both are 0, the portrait
                    // branch is taken and the callback resizes a landscape image when it arrives.
                    imageHeight = 0;
                    imageWidth = 0;
                    // This first request only measures the bitmap to learn its orientation; the
                    // request further down displays the image.
                    Glide.with(mContext).asBitmap().load(gamePic.get(position1)).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            imageHeight = resource.getHeight();
                            imageWidth = resource.getWidth();
                            // Landscape (height below width) gets a near full-width frame: on a
                            // 1080 px screen, 1040 x (int)(1040 / 1.7) = 1040 x 611.
                            if (resource.getHeight() < resource.getWidth()) {
                                LinearLayout.LayoutParams landscape = new LinearLayout.LayoutParams(width - 40, (int) ((width - 40) / 1.7));
                                landscape.setMargins(0, 0, 20, 0);
                                ivGame.setLayoutParams(landscape);
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });

                    LinearLayout.LayoutParams params;
                    // Portrait or square sizes: on a 1080 px screen the width is (1080 - 90) / 3 =
                    // 330, and the height is (1040 / 3 = 346 by integer division) * 1.7 = 588.
                    if (imageHeight >= imageWidth) {
                        params = new LinearLayout.LayoutParams((width - 90) / 3, (int) (((width - 40) / 3) * 1.7));
                    } else {
                        params = new LinearLayout.LayoutParams(width - 40, (int) ((width - 40) / 1.7));
                    }
                    // 20 px right margin separates the thumbnails in the horizontal strip.
                    params.setMargins(0, 0, 20, 0);
                    ivGame.setLayoutParams(params);
                    Glide.with(mContext).load(gamePic.get(position1)).into(ivGame);
                    ivGame.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The shared ScreenShot is given the clicked index just before it is
                            // passed under the "phone" extra.
                            screenShot.setPosition(position1);
                            mContext.startActivity(new Intent(mContext, AppScreenActivity.class)
                                    .putExtra("phone", screenShot));
                        }
                    });
                    itemHolder.llScreen.addView(ivGame);
                }
            }
            GlideTool.getInstance().loadImage(mContext, list.get(pos).getIcon(), itemHolder.ivIcon, 16);

            itemHolder.tvName.setText(list.get(pos).getName());
            // parseDownCount formats the play count and "人" is appended to it.
            itemHolder.tvDownloadCount.setText(Utils.parseDownCount(list.get(pos).getPlayNum()) + "人");

            // Size is shown only when the string is non-empty and parses above 0; a non-numeric
            // string makes Float.parseFloat throw NumberFormatException during bind.
            if (!TextUtils.isEmpty(list.get(pos).getAndroidSize()) && Float.parseFloat(list.get(pos).getAndroidSize()) > 0) {
                itemHolder.tvAppSize.setText(Utils.formatMBSize(Float.parseFloat(list.get(pos).getAndroidSize())));
                itemHolder.tvAppSize.setVisibility(View.VISIBLE);
            } else {
                itemHolder.tvAppSize.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(list.get(pos).getCatagoryName())) {
                itemHolder.tvAppSort.setVisibility(View.GONE);
            } else {
                itemHolder.tvAppSort.setText(Utils.checkEmpty(list.get(pos).getCatagoryName()));
                itemHolder.tvAppSort.setVisibility(View.VISIBLE);
            }
            itemHolder.tvCompany.setText(list.get(pos).getShortDesc());
            // Default button text: download for "gameapp", start for anything else. The stored
            // download state or an installed package below may replace it.
            if (!TextUtils.isEmpty(list.get(pos).getType()) && list.get(pos).getType().equals("gameapp")) {
                itemHolder.btnDownload.setText(R.string.status_download);
            } else {
                itemHolder.btnDownload.setText(R.string.status_start);
            }

            // Tapping the row opens the detail screen for this game's id.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("game_id", list.get(pos).getId());
                    JumpUtils.Jump2OtherActivity((Activity) mContext, GameDetailActivity.class, bundle);
                }
            });
            itemHolder.btnDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // pos is the list index captured for this bind, not the adapter position.
                    onDownloadClick(v, pos);
                }
            });

            // A LitePal query runs on every bind; the first record found for this appId supplies
            // the task id and file path used to restore the button state.
            List<DownloadInfo> more = LitePal.where("appId = ? ", list.get(pos).getId()).find(DownloadInfo.class);
            if (more != null && more.size() > 0) {
                int taskId = more.get(0).getTaskId();
                int status = TasksManager.getInstance().getStatus(taskId, more.get(0).getPath());
                // The downloaded and total byte counts come from FileDownloader for that task id
                // and feed the percentage shown while in progress.
                itemHolder.updateDownloadStatus(status, FileDownloader.getImpl().getSoFar(taskId), FileDownloader.getImpl().getTotal(taskId));
            }else {
                // With no download record, an installed package still shows open.
                if (Utils.isInstallApp(mContext, list.get(pos).getAndroidPackage())) {
                    itemHolder.btnDownload.setText(R.string.status_open);
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        if (list != null) {
            // One extra row for the header.
            return list.size() + 1;
        }
        return 1;
    }

    /**
     * Appends to the held list, so the caller's original list grows, then redraws every row. A
     * null argument throws from addAll.
     */
    public void addData(List<GameInfo> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying the RecyclerView; the rows change on screen only after a
     * later notify, such as the one in addData.
     */
    public void clearData() {
        list.clear();
    }

    /**
     * The old list is emptied in place before the new one is stored by reference;
     * notifyDataSetChanged rebinds the header with the new pages.
     */
    public void addBanner(List<BannerInfo> bannerInfoList) {
        if (this.bannerInfoList != null && this.bannerInfoList.size() > 0) {
            this.bannerInfoList.clear();
        }
        this.bannerInfoList = bannerInfoList;
        notifyDataSetChanged();
    }

    /**
     * No notify here, so the gallery reflects the new list only at the next header bind, for
     * example after addBanner or addData.
     */
    public void setRecommendGame(List<GameInfo> recomList) {
        if (this.recomList != null && this.recomList.size() > 0) {
            this.recomList.clear();
        }
        this.recomList = recomList;
    }

    /**
     * The event's content is not read; every visible row is rebound, which reruns its LitePal
     * lookup and restores the button text.
     */
    public void updateDownload(DownloadEvent downloadEvent) {
        notifyDataSetChanged();
    }

    /**
     * 下载
     *
     * @param view
     * @param position
     */
    private void onDownloadClick(View view, final int position) {
        // Any type other than "gameapp", including an empty one, is played rather than downloaded.
        // A logged-in user goes to PlayActivity for "gameweb" and to PlayAdActivity otherwise; a
        // logged-out user goes to LoginActivity without the bundle.
        if (TextUtils.isEmpty(list.get(position).getType()) || !list.get(position).getType().equals("gameapp")) {
            final Bundle bundle = new Bundle();
            bundle.putString("play_url", list.get(position).getDownload());
            bundle.putString("game_name", list.get(position).getName());
            bundle.putString("game_icon", list.get(position).getIcon());
            if (SPModel.getLoginStatus(mContext)) {
                if ("gameweb".equals(list.get(position).getType())) {
                    JumpUtils.Jump2OtherActivity((Activity) mContext, PlayActivity.class, bundle);
                } else {
                    JumpUtils.Jump2OtherActivity((Activity) mContext, PlayAdActivity.class, bundle);
                }
            } else {
                JumpUtils.Jump2OtherActivity((Activity) mContext, LoginActivity.class);
            }
        } else {
            // The current button text is the download state. Error, pause and download start the
            // task. Text with "%" pauses it, install installs the file, and open launches the app.
            if (view.getTag() == null) return;
            final ItemHolder holder = ((ItemHolder) view.getTag());
            final String status = ((Button) view).getText().toString();
            if (status.equals(mContext.getResources().getString(R.string.status_error)) ||
                    status.equals(mContext.getResources().getString(R.string.status_pause)) ||
                    status.equals(mContext.getResources().getString(R.string.status_download))) {
                // Wi-Fi starts at once. Otherwise the saved mobile-data choice is checked, and
                // failing that a dialog asks; accepting saves the choice so later clicks skip the
                // dialog, while cancel does nothing.
                if (Utils.isWifi(mContext)) {
                    startTask(position, holder);
                } else if (SPModel.isCanUseMobileNetWork(mContext)) {
                    startTask(position, holder);
                } else {
                    new NetWorkTipDialog((Activity) mContext, new NetWorkTipDialog.OnSelectClickListener() {
                        @Override
                        public void sure() {
                            SPModel.setCanUseMobileNetWork(mContext, true);
                            startTask(position, holder);
                        }

                        @Override
                        public void cancel() {

                        }
                    }).show();
                }
            } else {
                // Only the progress text from updateDownloadStatus contains "%", so this
                // identifies a running download. The text is set to pause at once rather than
                // waiting for a callback.
                if (status.contains("%")) {
                    FileDownloader.getImpl().pause(holder.taskId);
                    holder.btnDownload.setText(R.string.status_pause);
                } else if (status.equals(mContext.getResources().getString(R.string.status_install))) {
                    // The path is built from the game name the same way as in startTask, so it
                    // points at the downloaded file.
                    Utils.installApk(mContext, TasksManager.getInstance().createPath(list.get(position).getName()));
                } else if (status.equals(mContext.getResources().getString(R.string.status_open))) {
                    Utils.openApp(mContext, list.get(position).getAndroidPackage());
                }
            }
        }
    }

    /**
     * 启动下载任务
     *
     * @param position
     * @param holder
     */
    private void startTask(final int position, ItemHolder holder) {
        TasksManager tasksManager = TasksManager.getInstance();
        // The install listener is kept for this task when the task is added below.
        tasksManager.setInstallListener(new TasksManager.onInstallListener() {
            @Override
            public void installListener() {
                // The index is captured now but the list is read when the callback fires, so the
                // path comes from whatever entry holds that index then.
                Utils.installApk(mContext, TasksManager.getInstance().createPath(list.get(position).getName()));
            }
        });

        // Progress callbacks are capped at 100 over the whole download, and the shared
        // TasksManager listener receives them.
        final BaseDownloadTask task = FileDownloader.getImpl().create(list.get(position).getDownload())
                .setPath(TasksManager.getInstance().createPath(list.get(position).getName()))
                .setCallbackProgressTimes(100)
                .setListener(tasksManager.getTaskDownloadListener());

        // The record is built from the task before start so a later bind can find the task by
        // appId.
        DownloadInfo downloadInfo = new DownloadInfo();
        // The task id is already available before start, so the record and the list entry can be
        // keyed by it.
        downloadInfo.setTaskId(task.getId());
        downloadInfo.setAppId(list.get(position).getId());
        downloadInfo.setName(list.get(position).getName());
        downloadInfo.setUrl(list.get(position).getDownload());
        downloadInfo.setPath(TasksManager.getInstance().createPath(list.get(position).getName()));
        downloadInfo.setPkgname(list.get(position).getAndroidPackage());

        TasksManager.getInstance().setDownloadInfo(downloadInfo);
        //add task
        TasksManager.getInstance().addTask(task);
        TasksManager.getInstance().updateViewHolder(task.getId(), holder);
        list.get(position).setTaskId(task.getId());
        task.start();
    }

    /**
     * Acts only when the saved delete-APK setting is on. It removes the file at the name-derived
     * path and every LitePal record for this appId; the result of delete is not checked. A later
     * bind then finds no record and falls back to the installed-package check.
     */
    public void deletePackage(int position) {
        if (SPModel.isDeleteApk(mContext)) {
            File file = new File(TasksManager.getInstance().createPath(list.get(position).getName()));
            file.delete();
            LitePal.deleteAll(DownloadInfo.class, "appId = ?", list.get(position).getId());
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = VIEW_HEAD;
        if (position == 0) {
            viewType = VIEW_HEAD;
        } else {
            viewType = VIEW_GAME_ITEM;
        }

        return viewType;
    }

    /**
     * Inner class so its click handler can use the adapter's context.
     */
    class HeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        ConvenientBanner banner;
        @BindView(R.id.ll_gallery)
        LinearLayout gallery;

        public HeadHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.ll_rank, R.id.ll_open_server, R.id.ll_special_topic, R.id.ll_news, R.id.ll_gift})
        public void click(View view) {
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.ll_rank:
                    JumpUtils.Jump2OtherActivity((Activity) mContext, RankActivity.class);
                    break;
                case R.id.ll_open_server:
                    bundle.putString("open_sort", "server");
                    JumpUtils.Jump2OtherActivity((Activity) mContext, OpenActivity.class, bundle);
                    break;
                case R.id.ll_special_topic:
                    JumpUtils.Jump2OtherActivity((Activity) mContext, SubjectActivity.class);
                    break;
                case R.id.ll_news:
                    bundle.putString("open_sort", "test");
                    JumpUtils.Jump2OtherActivity((Activity) mContext, NewsActivity.class, bundle);
                    break;
                case R.id.ll_gift:
                    JumpUtils.Jump2OtherActivity((Activity) mContext, GiftActivity.class);
                    break;
            }
        }
    }

    /**
     * Inner class so it can read the adapter's list and context and call deletePackage.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.btn_order)
        Button btnDownload;
        @BindView(R.id.ll_screen)
        LinearLayout llScreen;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_download_count)
        TextView tvDownloadCount;
        @BindView(R.id.tv_app_size)
        TextView tvAppSize;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_app_sort)
        TextView tvAppSort;
        /**
         * Both values are set by update on every bind. taskId is used to pause the download, and
         * position is the list index used to look up the game's package.
         */
        private int taskId;
        private int position;

        public void update(int taskId, int position) {
            this.taskId = taskId;
            this.position = position;
        }

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Maps a FileDownloader status to the button text. Started, connected and warn leave the
         * text as it is. In progress with sofar 512 and total 2048 the text is 0.25 * 100, shown
         * as "25%"; if either count is 0 the text is kept.
         */
        public void updateDownloadStatus(int status, long sofar, long total) {
            switch (status) {
                case FileDownloadStatus.pending:
                    btnDownload.setText(R.string.status_pending);
                    break;
                case FileDownloadStatus.started:
                    break;
                case FileDownloadStatus.connected:
                    break;
                case FileDownloadStatus.progress:
                    if (sofar > 0 && total > 0) {
                        float percent = sofar / (float) total;
                        int p = (int) (percent * 100);
                        btnDownload.setText(p + "%");
                    }
                    break;
                case FileDownloadStatus.completed:
                    // On completion an installed package has its APK and records removed and shows
                    // open; otherwise the button offers install.
                    if (Utils.isInstallApp(mContext, list.get(position).getAndroidPackage())) {
                        deletePackage(position);
                        btnDownload.setText(R.string.status_open);
                    } else {
                        btnDownload.setText(R.string.status_install);
                    }
                    break;
                case FileDownloadStatus.paused:
                    btnDownload.setText(R.string.status_pause);
                    break;
                case FileDownloadStatus.error:
                    btnDownload.setText(R.string.status_error);
                    break;
                case FileDownloadStatus.warn:
                    break;
                // Status 1001 changes the text only when the package is installed; 1002 and any
                // unlisted status show download.
                case 1001:
                    if (Utils.isInstallApp(mContext, list.get(position).getAndroidPackage())) {
                        btnDownload.setText(R.string.status_open);
                    }
                    break;
                case 1002:
                    btnDownload.setText(R.string.status_download);
                    break;
                default:
                    btnDownload.setText(R.string.status_download);
                    break;
            }
            // Applied after the switch, so an installed package shows open whatever status was
            // passed, even during progress.
            if (Utils.isInstallApp(mContext, list.get(position).getAndroidPackage())) {
                btnDownload.setText(R.string.status_open);
            }

        }
    }
}
