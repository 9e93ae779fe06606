/*
 * Adapts the download service connection listener so that connect and disconnect both arrive at
 * one abstract hook, connectChange. Subclasses read getConnectStatus inside that hook to tell
 * which transition happened.
 */
package com.cy.yyjia.mobilegameh5.zhe28.interfaces;

import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;
import com.liulishuo.filedownloader.event.IDownloadEvent;

public abstract class DownloadConnectListener extends FileDownloadConnectListener {
    @Override
    public boolean callback(IDownloadEvent event) {
        return super.callback(event);
    }

    @Override
    public DownloadServiceConnectChangedEvent.ConnectStatus getConnectStatus() {
        return super.getConnectStatus();
    }

    @Override
    public void connected() {
        connectChange();
    }

    @Override
    public void disconnected() {
        connectChange();
    }

    /**
     * Called on either transition, so implementations must not assume the service is up.
     */
    public abstract void connectChange();
}
