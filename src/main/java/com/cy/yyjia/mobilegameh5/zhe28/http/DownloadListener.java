/*
 * Callback pair that HttpClient.download invokes once a file download ends.
 */
package com.cy.yyjia.mobilegameh5.zhe28.http;

/**
 * 下载回调
 */

public interface DownloadListener {

    void onSuccess();

    void onFailure();
}
