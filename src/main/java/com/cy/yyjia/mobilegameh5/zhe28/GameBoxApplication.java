package com.cy.yyjia.mobilegameh5.zhe28;

import android.app.Application;

import com.cy.yyjia.mobilegameh5.zhe28.http.HttpClient;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * Sets up the HTTP client and the downloader. HttpConstants is not touched here: its addresses are
 * fixed when it first loads, after SplashActivity has read the server address.
 */
public class GameBoxApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        HttpClient.getInstance().init(this);
        FileDownloader.setup(this);
    }
}
