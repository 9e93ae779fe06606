package com.cy.yyjia.mobilegameh5.zhe28;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import com.cy.yyjia.mobilegameh5.zhe28.broadcast.PackageBroadCastReceiver;
import com.cy.yyjia.mobilegameh5.zhe28.http.HttpClient;
import com.liulishuo.filedownloader.FileDownloader;

import org.litepal.LitePal;

/**
 * Sets up the HTTP client, the downloader and its records, and listens for installs and removals
 * (since Android 8 a manifest receiver no longer gets them). HttpConstants is not touched here: its
 * addresses are fixed when it first loads, after SplashActivity has read the server address.
 */
public class GameBoxApplication extends Application {

    /**
     * The package receiver is registered last, after the HTTP client, the downloader and LitePal
     * are set up; it is tied to the application context, so it lasts as long as the process.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        HttpClient.getInstance().init(this);
        FileDownloader.setup(this);
        LitePal.initialize(this);
        IntentFilter packages = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a "package:" URI as their data, and a filter without this
        // scheme would match none of them.
        packages.addDataScheme("package");
        registerReceiver(new PackageBroadCastReceiver(), packages);
    }
}
