package com.cy.yyjia.mobilegameh5.zhe28.download;

import android.util.SparseArray;

import com.cy.yyjia.mobilegameh5.zhe28.bean.DownloadEvent;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import java.io.File;
import java.util.List;

/**
 * Keeps the app's downloads: where each file goes, the running tasks, their saved records, and one
 * listener for all of them that posts every change as a DownloadEvent and, when a download completes,
 * calls the install listener that was set when that task was added.
 */
public class TasksManager {

    /**
     * The holder class creates the instance on the first getInstance call. The JVM's class
     * initialisation makes that happen once, even across threads.
     */
    private static final class SingletonHolder {
        private static final TasksManager INSTANCE = new TasksManager();
    }

    public static TasksManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /** Called when a download has completed, so the screen that started it can install the APK. */
    public interface onInstallListener {
        void installListener();
    }

    /**
     * All three arrays are keyed by the FileDownloader task id.
     */
    private final SparseArray<BaseDownloadTask> taskSparseArray = new SparseArray<>();
    private final SparseArray<Object> holderSparseArray = new SparseArray<>();
    private final SparseArray<onInstallListener> installListeners = new SparseArray<>();
    /**
     * This listener is copied to each task at addTask and is not cleared afterwards. Later tasks
     * reuse it until setInstallListener is called again.
     */
    private onInstallListener installListener;

    private final FileDownloadListener taskDownloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            post(FileDownloadStatus.pending);
        }

        @Override
        protected void started(BaseDownloadTask task) {
            post(FileDownloadStatus.started);
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            post(FileDownloadStatus.connected);
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            post(FileDownloadStatus.progress);
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // The finished task is dropped from the running tasks. Its install listener entry is
            // kept.
            taskSparseArray.remove(task.getId());
            post(FileDownloadStatus.completed);
            // The listener is looked up by task id, so each task uses the listener that was
            // current when it was added, not the latest one.
            onInstallListener listener = installListeners.get(task.getId());
            if (listener != null) {
                listener.installListener();
            }
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            post(FileDownloadStatus.paused);
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            // An error drops the task. Pause and warn keep it.
            taskSparseArray.remove(task.getId());
            post(FileDownloadStatus.error);
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            post(FileDownloadStatus.warn);
        }
    };

    private TasksManager() {
    }

    /**
     * The event carries only the status, not which task changed. Subscribers have to re-check
     * their own tasks, e.g. through getStatus.
     */
    private static void post(int status) {
        DownloadEvent event = new DownloadEvent();
        event.setStatus(status);
        EventBus.getDefault().post(event);
    }

    /** The file an APK named name is downloaded to. */
    public String createPath(String name) {
        // The path comes from the name alone, e.g. "game" gives <root>/game.apk. Two downloads
        // with the same name share one file.
        return FileDownloadUtils.getDefaultSaveRootPath() + File.separator + name + ".apk";
    }

    /** Every saved download record, oldest first. */
    public List<DownloadInfo> getAllTasks() {
        return LitePal.findAll(DownloadInfo.class);
    }

    /** Saves the record of a download, replacing an older one of the same game. */
    public void setDownloadInfo(DownloadInfo downloadInfo) {
        // Deleting by appId before saving keeps one record per game, so a repeated download
        // replaces the old record instead of adding a second.
        LitePal.deleteAll(DownloadInfo.class, "appId = ?", downloadInfo.getAppId());
        downloadInfo.save();
    }

    /** The install listener of the task added next. */
    public void setInstallListener(onInstallListener installListener) {
        this.installListener = installListener;
    }

    public FileDownloadListener getTaskDownloadListener() {
        return taskDownloadListener;
    }

    /**
     * setInstallListener must be called before this for the task to get its listener. A task
     * re-added under the same id replaces the earlier entries.
     */
    public void addTask(BaseDownloadTask task) {
        taskSparseArray.put(task.getId(), task);
        installListeners.put(task.getId(), installListener);
    }

    /** Links a task to the row or screen that shows it. */
    public void updateViewHolder(int id, Object holder) {
        holderSparseArray.put(id, holder);
    }

    /** The FileDownloader status of a task whose file goes to path. */
    public int getStatus(int taskId, String path) {
        // The result is one of the FileDownloadStatus constants, e.g.
        // FileDownloadStatus.completed.
        return FileDownloader.getImpl().getStatus(taskId, path);
    }
}
