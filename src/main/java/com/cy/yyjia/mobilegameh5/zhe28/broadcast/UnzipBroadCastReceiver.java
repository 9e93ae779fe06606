/*
 * Opens PlayGameActivity in a new task when the custom UNZIP_SUCCESS broadcast arrives and ignores
 * every other action. PackageBroadCastReceiver has the same branch.
 */
package com.cy.yyjia.mobilegameh5.zhe28.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cy.yyjia.mobilegameh5.zhe28.activity.PlayGameActivity;

public class UnzipBroadCastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if("com.info.UNZIP_SUCCESS".equals(action)){ //解压完成
            Log.e("5", "===================PackageBroadCastReceiver");
            Intent viewPage=new Intent(context, PlayGameActivity.class);
            // Required because the receiver's context is not an Activity.
            viewPage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(viewPage);
        }
    }
}
