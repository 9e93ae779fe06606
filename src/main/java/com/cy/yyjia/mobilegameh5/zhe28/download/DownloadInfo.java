package com.cy.yyjia.mobilegameh5.zhe28.download;

import org.litepal.crud.LitePalSupport;

/**
 * The saved record of one game's download: the FileDownloader task, the game it belongs to and where
 * its APK goes. Game rows find it by appId to restore their download button.
 */
public class DownloadInfo extends LitePalSupport {

    /**
     * This is the FileDownloader task id. Together with path it is what TasksManager.getStatus
     * needs to restore a row's state.
     */
    private int taskId;
    /**
     * This is the key of the record. TasksManager.setDownloadInfo keeps at most one record per
     * appId.
     */
    private String appId;
    private String name;
    private String url;
    private String path;
    private String pkgname;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPkgname(String pkgname) {
        this.pkgname = pkgname;
    }
}
