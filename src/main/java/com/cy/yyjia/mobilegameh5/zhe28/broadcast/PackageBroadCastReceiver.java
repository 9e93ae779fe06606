/*
 * Reacts to two package-install broadcasts and one custom unzip broadcast. Package added and
 * package removed each post a new DownloadEvent on the default EventBus, with status 1001 or 1002,
 * so subscribers hear about it without registering a receiver. The UNZIP_SUCCESS action opens
 * PlayGameActivity. The changed and fully-removed actions, and any other action, do nothing.
 */
package com.cy.yyjia.mobilegameh5.zhe28.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cy.yyjia.mobilegameh5.zhe28.activity.PlayGameActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.DownloadEvent;

import org.greenrobot.eventbus.EventBus;

public class PackageBroadCastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        // 自定义广播（如解压完成）可能不带 data
        String pkgName = intent.getData() != null ? intent.getData().getSchemeSpecificPart() : null;
        if(Intent.ACTION_PACKAGE_ADDED.equals(action)){
            DownloadEvent downloadEvent = new DownloadEvent();
            downloadEvent.setStatus(1001);
            // One event is posted per broadcast. Android announces an app update as a removed
            // broadcast followed by an added one, so subscribers then see 1002 and then 1001.
            EventBus.getDefault().post(downloadEvent);
        }else if(Intent.ACTION_PACKAGE_CHANGED.equals(action)){
            // 不处理
        }else if(Intent.ACTION_PACKAGE_FULLY_REMOVED.equals(action)){
            // 不处理
        }else if(Intent.ACTION_PACKAGE_REMOVED.equals(action)){
            DownloadEvent downloadEvent = new DownloadEvent();
            downloadEvent.setStatus(1002);
            EventBus.getDefault().post(downloadEvent);
        }else if("com.info.UNZIP_SUCCESS".equals(action)){ //解压完成
            Log.e("5", "===================PackageBroadCastReceiver");
            Intent viewPage=new Intent(context, PlayGameActivity.class);
            // A receiver's context is not an Activity, so startActivity needs this flag to launch
            // from here.
            viewPage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(viewPage);
        }
    }
}
