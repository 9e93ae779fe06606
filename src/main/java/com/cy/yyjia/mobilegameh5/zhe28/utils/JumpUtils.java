package com.cy.yyjia.mobilegameh5.zhe28.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class JumpUtils {

    public static void Jump2OtherActivity(Activity activity, Class<?> cls) {
        // No extras.
        Jump2OtherActivity(activity, cls, null);
    }

    /**
     * Starts the screen with the bundle as its extras; the bundle may be null.
     */
    public static void Jump2OtherActivity(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Started from an activity, so no NEW_TASK flag is needed.
        activity.startActivity(intent);
    }

    public static void finish(Activity activity) {
        activity.finish();
    }
}
