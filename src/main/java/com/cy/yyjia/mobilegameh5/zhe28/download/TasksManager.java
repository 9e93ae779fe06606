package com.cy.yyjia.mobilegameh5.zhe28.download;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;

/**
 * Keeps the app's downloads: where each file goes.
 */
public class TasksManager {

    private static final class SingletonHolder {
        private static final TasksManager INSTANCE = new TasksManager();
    }

    public static TasksManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private TasksManager() {
    }

    /** The file an APK named name is downloaded to. */
    public String createPath(String name) {
        return FileDownloadUtils.getDefaultSaveRootPath() + File.separator + name + ".apk";
    }
}
