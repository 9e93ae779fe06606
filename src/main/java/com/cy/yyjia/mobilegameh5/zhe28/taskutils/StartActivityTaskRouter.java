/*
 * Opens a screen for a task route. With a class, it builds an explicit intent with an optional
 * action and one optional string extra. With no class, it builds an implicit intent from the
 * action string alone. The boolean result tells TaskRouter whether the route was handled.
 */
package com.cy.yyjia.mobilegameh5.zhe28.taskutils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class StartActivityTaskRouter extends TaskRouterCall {
    private String extraValue;
    private String extra;
    private Class<?> cls;
    private String action;

    public StartActivityTaskRouter(Class<?> cls) {
        this.cls = cls;
    }

    public StartActivityTaskRouter(Class<?> cls, String extra, String extraValue) {
        this.cls = cls;
        this.extra = extra;
        this.extraValue = extraValue;
    }

    public StartActivityTaskRouter(String action) {
        this.action = action;
    }

    public StartActivityTaskRouter(Class<?> cls, String action) {
        this.cls = cls;
        this.action = action;
    }

    @Override
    public boolean routerActivity(Context context) {
        // A null context reports the route as unhandled. TaskRouter then tries routerAction, which
        // this class leaves at the base false.
        if (context == null) {
            return false;
        }
        if (cls != null) {
            Intent intent = new Intent(context, cls);
            if (!TextUtils.isEmpty(action)) {
                intent.setAction(action);
            }
            // The extra is added only when its key is non-empty; the value itself may be null.
            if (!TextUtils.isEmpty(extra)) {
                putExtra(intent, extra, extraValue);
            }
            context.startActivity(intent);
            return true;
        } else {
            Intent intent = new Intent(action);
            context.startActivity(intent);
            return true;
        }
    }

    private void putExtra(Intent intent, String extra, String extraValue) {
        intent.putExtra(extra, extraValue);
    }
}
