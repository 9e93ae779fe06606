package com.cy.yyjia.mobilegameh5.zhe28.bean;

/**
 * Posted on the default EventBus when a package is installed or removed, so game lists can redraw
 * their download buttons. status: 1001 a package was added, 1002 one was removed.
 */
public class DownloadEvent {
    /**
     * Zero until setStatus is called; only 1001 and 1002 are named.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
