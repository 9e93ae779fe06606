package com.cy.yyjia.mobilegameh5.zhe28.utils;

import android.util.Log;

/**
 * Debug log of the app, under one tag.
 */
public class LogUtils {

    private static final String TAG = "zhe28";

    public static void E(String msg) {
        // String.valueOf logs a null message as "null"; Log would throw on null.
        Log.e(TAG, String.valueOf(msg));
    }
}
