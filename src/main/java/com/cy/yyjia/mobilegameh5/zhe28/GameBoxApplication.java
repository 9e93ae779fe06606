package com.cy.yyjia.mobilegameh5.zhe28;

import android.app.Application;

import com.cy.yyjia.mobilegameh5.zhe28.http.HttpClient;
import com.liulishuo.filedownloader.FileDownloader;

import org.litepal.LitePal;

/**
 * Sets up the HTTP client, the downloader and the download records' store. HttpConstants is not touched here: its addresses are
 * fixed when it first loads, after SplashActivity has read the server address.
 */
public class GameBoxApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        HttpClient.getInstance().init(this);
        FileDownloader.setup(this);
        LitePal.initialize(this);
    }
}
