/*
 * Shows a game ranking in a RecyclerView. Adapter position 0 is a header that holds list items 0
 * to 2, and each later position p shows list item p+2 with rank number p+3. Binding a row reads
 * the game's download record from LitePal and asks TasksManager and FileDownloader for its status
 * and progress, which set the button text. That button text then acts as state: onDownloadClick
 * compares it with string resources to start, pause or install a download. Games that are not apps
 * open a play screen or the login screen instead. The list passed in is shared, not copied, and
 * mContext must be an Activity for the click handlers to work.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GameDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.PlayActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.PlayAdActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.DownloadEvent;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.zhe28.download.DownloadInfo;
import com.cy.yyjia.mobilegameh5.zhe28.download.TasksManager;
import com.cy.yyjia.mobilegameh5.zhe28.interfaces.OnItemClickListener;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.LogUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.Utils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideTool;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class RankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * View type codes returned by getItemViewType and read by onCreateViewHolder; any other code
     * also gets a game row.
     */
    private final static int VIEW_HEAD = 1;
    private final static int VIEW_RANK_ITEM = 2;


    private OnItemClickListener onItemClickListener;

    /**
     * Games in rank order. This is never null after construction, because a null argument is
     * replaced by an empty list.
     */
    private List<GameInfo> list;

    public RankAdapter(Context context, List<GameInfo> gameInfos){
        mContext = context;
        if (gameInfos == null){
            list = new ArrayList<>();
        }else{
            list = gameInfos;
        }
    }

    /**
     * Inflates the header layout for VIEW_HEAD and the game-row layout for VIEW_RANK_ITEM; an
     * unknown view type falls through to the same game row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_HEAD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.head_rank_view, parent, false);
            return new HeadHolder(view);
        } else
        if (viewType == VIEW_RANK_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_game, parent, false);
            return new ItemHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_game, parent, false);
        return new ItemHolder(view);
    }

    /**
     * Fills a row according to its holder type. The header shows the first three games only when
     * the list has more than two. A row at adapter position p shows list item p+2, so position 1
     * shows item 3, labelled rank 4.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeadHolder) {
            if (list == null || list.size()<=2) return;
            GlideTool.getInstance().loadImage(mContext, list.get(0).getIcon(), ((HeadHolder) holder).ivIcon1, 16);
            GlideTool.getInstance().loadImage(mContext, list.get(1).getIcon(), ((HeadHolder) holder).ivIcon2, 16);
            GlideTool.getInstance().loadImage(mContext, list.get(2).getIcon(), ((HeadHolder) holder).ivIcon3, 16);
            ((HeadHolder) holder).tvName1.setText(list.get(0).getName());
            ((HeadHolder) holder).tvName2.setText(list.get(1).getName());
            ((HeadHolder) holder).tvName3.setText(list.get(2).getName());
           ((HeadHolder) holder).ivIcon1.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // Each header icon opens GameDetailActivity for its own game, passing the id
                   // under the game_id key; the cast requires mContext to be an Activity.
                   Bundle bundle = new Bundle();
                   bundle.putString("game_id",list.get(0).getId());
                   JumpUtils.Jump2OtherActivity((Activity) mContext, GameDetailActivity.class,bundle);
               }
           });
            ((HeadHolder) holder).ivIcon2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("game_id",list.get(1).getId());
                    JumpUtils.Jump2OtherActivity((Activity) mContext, GameDetailActivity.class,bundle);
                }
            });
            ((HeadHolder) holder).ivIcon3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("game_id",list.get(2).getId());
                    JumpUtils.Jump2OtherActivity((Activity) mContext, GameDetailActivity.class,bundle);
                }
            });
        } else if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).tvRankOrder.setVisibility(View.VISIBLE);

            ((ItemHolder) holder).update(list.get(position+2).getTaskId(),position+2);
            ((ItemHolder) holder).btnDownload.setTag(holder);
            // Setting the button's tag to the holder lets onDownloadClick read the holder back
            // from the clicked button. The remaining row data is filled only when the list holds
            // more than three games.
            if (list == null || list.size()<=3) return;
            GlideTool.getInstance().loadImage(mContext, list.get(position + 2).getIcon(), ((ItemHolder) holder).ivIcon, 16);
            ((ItemHolder) holder).tvName.setText(list.get(position + 2).getName());
            ((ItemHolder) holder).tvDownloadCount.setText(Utils.parseDownCount(list.get(position + 2).getPlayNum()) + "人");
            ((ItemHolder) holder).tvCompany.setText(list.get(position + 2).getShortDesc());

            // The category label is hidden when the game has no category name.
            if (TextUtils.isEmpty(list.get(position + 2).getCatagoryName())) {
                ((ItemHolder) holder).tvAppSort.setVisibility(View.GONE);
            } else {
                ((ItemHolder) holder).tvAppSort.setText(Utils.formatSize(list.get(position + 2).getCatagoryName()));
                ((ItemHolder) holder).tvAppSort.setVisibility(View.VISIBLE);
            }

            // The size is shown only when androidSize is non-empty and parses to a float above
            // zero. A value that is not a number makes parseFloat throw.
            if (!TextUtils.isEmpty(list.get(position + 2).getAndroidSize()) && Float.parseFloat(list.get(position + 2).getAndroidSize()) > 0) {
                ((ItemHolder) holder).tvAppSize.setText(Utils.formatMBSize(Float.parseFloat(list.get(position + 2).getAndroidSize())));
                ((ItemHolder) holder).tvAppSize.setVisibility(View.VISIBLE);
            } else {
                ((ItemHolder) holder).tvAppSize.setVisibility(View.GONE);
            }

            // Only games typed gameapp get the download label. Every other type, including an
            // empty one, gets the start label, and onDownloadClick sends those games to a play
            // screen.
            if (!TextUtils.isEmpty(list.get(position + 2).getType()) && list.get(position + 2).getType().equals("gameapp")) {
                ((ItemHolder) holder).btnDownload.setText(R.string.status_download);
            } else {
                ((ItemHolder) holder).btnDownload.setText(R.string.status_start);
            }
            ((ItemHolder) holder).tvRankOrder.setText(String.valueOf(position + 3));

            // Looks up saved download records by this game's id and uses only the first match.
            // When one exists, its task id replaces the one from GameInfo, and its status and byte
            // counts from TasksManager and FileDownloader set the button text.
            List<DownloadInfo> downloadInfo = LitePal
                    .where("appId = ? ", list.get(position + 2).getId())
                    .find(DownloadInfo.class);
            if (downloadInfo != null && downloadInfo.size() > 0) {
                int id = downloadInfo.get(0).getTaskId();
                int status = TasksManager.getInstance().getStatus(id, downloadInfo.get(0).getPath());
                LogUtils.E("----列表-----------:" + status);
                ((ItemHolder) holder).updateDownloadStatus(status, FileDownloader.getImpl().getSoFar(id), FileDownloader.getImpl().getTotal(id));
                ((ItemHolder) holder).update(id, position + 2);
            }

            ((ItemHolder) holder).btnDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the list index position+2, which onDownloadClick uses directly as a
                    // list index.
                    onDownloadClick(v, position + 2);
                }
            });
            // Tapping anywhere else on the row opens the game's detail screen.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("game_id", list.get(position + 2).getId());
                    JumpUtils.Jump2OtherActivity((Activity) mContext, GameDetailActivity.class,bundle);
                }
            });
        }
    }

    /**
     * Returns two fewer than the list size, because the single header position covers three games.
     * For example, 10 games give 8 positions: the header plus rows for items 3 to 9.
     */
    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size()-2;
        } else {
            return 0;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every later position is a ranked game row.
        if ( position == 0) {
            return VIEW_HEAD;
        } else {
            return VIEW_RANK_ITEM;
        }

    }





    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    class HeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon1)
        ImageView ivIcon1;
        @BindView(R.id.iv_icon2)
        ImageView ivIcon2;
        @BindView(R.id.iv_icon3)
        ImageView ivIcon3;
        @BindView(R.id.tv_name1)
        TextView tvName1;
        @BindView(R.id.tv_name2)
        TextView tvName2;
        @BindView(R.id.tv_name3)
        TextView tvName3;

        /**
         * ButterKnife.bind fills the annotated view fields from the inflated view, so they are
         * ready before any bind call.
         */
        public HeadHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    class ItemHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.btn_order)
        Button btnDownload;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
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
        @BindView(R.id.rank_order)
        TextView tvRankOrder;

        /**
         * Task id and list index of the game this row last showed; onDownloadClick pauses a
         * running download by this taskId.
         */
        private int taskId;
        private int position;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Records the task and list index without changing any view.
         */
        public void update(int id, int pos) {
            taskId = id;
            position = pos;
        }

        /**
         * Maps a FileDownloader status to the button label. Progress shows a truncated percentage:
         * 250 of 1000 bytes gives 0.25 × 100, shown as "25%". While either byte count is zero, the
         * text stays unchanged. Any status not listed shows the download label.
         */
        public void updateDownloadStatus(int status, long sofar, long total) {
            switch (status) {
                case FileDownloadStatus.pending:  //等待
                    btnDownload.setText(R.string.status_pending);
                    break;
                case FileDownloadStatus.progress: //下载中
                    if (sofar > 0 && total > 0) {
                        float percent = (float) sofar / total;
                        float result = percent * 100;
                        btnDownload.setText((int) result + "%");
                    }
                    break;
                case FileDownloadStatus.error:  //下载错误
                    btnDownload.setText(R.string.status_error);
                    break;
                case FileDownloadStatus.paused: //下载暂停
                    btnDownload.setText(R.string.status_pause);
                    break;
                case FileDownloadStatus.completed:   //下载完成
                    btnDownload.setText(R.string.status_install);
                    break;
                case FileDownloadStatus.connected:
                case FileDownloadStatus.started:
                case FileDownloadStatus.warn:
                    // keep the current button text
                    break;
                default:
                    btnDownload.setText(R.string.status_download);
                    break;
            }
        }

    }


    /**
     * Empties the shared list without notifying, so the view refreshes only on a later notify,
     * such as the one in addData.
     */
    public void clearData() {
        list.clear();
    }

    /**
     * Appends to the shared list and redraws every row.
     */
    public void addData(List<GameInfo> gameInfos) {
        list.addAll(gameInfos);
        notifyDataSetChanged();
    }

    /**
     * Ignores the event's contents and rebinds all rows, which rereads each game's download
     * status.
     */
    public void updateDownload(DownloadEvent event) {
        notifyDataSetChanged();
    }


    /**
     * Acts on the game at list index position. For gameapp games, the action depends on the
     * clicked button's current text, so labels set by updateDownloadStatus and by this method
     * decide what the next click does.
     */
    private void onDownloadClick(View view, int position) {
        if (!TextUtils.isEmpty(list.get(position).getType()) && list.get(position).getType().equals("gameapp")) {
            if (view.getTag() == null)
                return;
            final ItemHolder tag = (ItemHolder) view.getTag();

            // Error, paused or download labels start a new download task. A percentage label
            // pauses the running task, and the install label installs the saved file. The open
            // label launches the app by package name, and any other label does nothing.
            String status = ((Button) view).getText().toString();
            if (status.equals(mContext.getResources().getString(R.string.status_error)) ||
                    status.equals(mContext.getResources().getString(R.string.status_pause)) ||
                    status.equals(mContext.getResources().getString(R.string.status_download))) {
                TasksManager downloadManager = TasksManager.getInstance();
                // The install listener is kept for this task when the task is added below.
                downloadManager.setInstallListener(new TasksManager.onInstallListener() {
                    @Override
                    public void installListener() {
                        Utils.installApk(mContext, TasksManager.getInstance().createPath(list.get(position).getName()));
                    }
                });

                // The file path comes from the game name through createPath; the same path is
                // saved in the download record and used for install. Up to 100 progress callbacks
                // are requested.
                BaseDownloadTask downloadTask = FileDownloader.getImpl().create(list.get(position).getDownload())
                        .setPath(TasksManager.getInstance().createPath(list.get(position).getName()))
                        .setCallbackProgressTimes(100)
                        .setListener(downloadManager.getTaskDownloadListener());
                // The record links the FileDownloader task id to the game's id, name, URL, path
                // and package, and is given to TasksManager before the task is added.
                DownloadInfo downloadInfo = new DownloadInfo();
                downloadInfo.setTaskId(downloadTask.getId());
                downloadInfo.setAppId(list.get(position).getId());
                downloadInfo.setName(list.get(position).getName());
                downloadInfo.setUrl(list.get(position).getDownload());
                downloadInfo.setPath(TasksManager.getInstance().createPath(list.get(position).getName()));
                downloadInfo.setPkgname(list.get(position).getAndroidPackage());
                TasksManager.getInstance().setDownloadInfo(downloadInfo);
                downloadManager.addTask(downloadTask);
                TasksManager.getInstance().updateViewHolder(downloadTask.getId(), tag);
                // start() runs last, after the task id is stored on both the GameInfo and the
                // holder, so a later bind or a pause click finds this task.
                list.get(position).setTaskId(downloadTask.getId());
                tag.update(downloadTask.getId(), position);
                downloadTask.start();
            } else if (status.contains("%")) {
                // Sets the pause label right away, so the next click on this button starts the
                // download again.
                FileDownloader.getImpl().pause(tag.taskId);
                tag.btnDownload.setText(R.string.status_pause);
            } else if (status.equals(mContext.getResources().getString(R.string.status_install))) {
                Utils.installApk(mContext, TasksManager.getInstance().createPath(list.get(position).getName()));
            } else if (status.equals(mContext.getResources().getString(R.string.status_open))) {
                Utils.openApp(mContext, list.get(position).getAndroidPackage());
            }
        }else{
            // Other games need a login. A logged-in user goes to PlayActivity for gameweb or to
            // PlayAdActivity for any other type, with the download URL as play_url plus the name
            // and icon. Otherwise LoginActivity opens.
            if (SPModel.getLoginStatus(mContext)){
                Bundle bundle = new Bundle();
                bundle.putString("play_url",list.get(position).getDownload());
                bundle.putString("game_name",list.get(position).getName());
                bundle.putString("game_icon",list.get(position).getIcon());
                if ("gameweb".equals(list.get(position).getType())){
                    JumpUtils.Jump2OtherActivity((Activity) mContext, PlayActivity.class, bundle);
                }else{
                    JumpUtils.Jump2OtherActivity((Activity) mContext, PlayAdActivity.class, bundle);
                }
            }else{
                JumpUtils.Jump2OtherActivity((Activity) mContext, LoginActivity.class);
            }
        }
    }

}
