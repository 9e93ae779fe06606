/*
 * Base class for route handlers; both hooks return false, meaning unhandled, unless a subclass
 * overrides one.
 */
package com.cy.yyjia.mobilegameh5.zhe28.taskutils;

import android.content.Context;

public abstract class TaskRouterCall {

    public boolean routerActivity(Context context) {
        return false;
    }

    public boolean routerAction(Context context) {
        return false;
    }
}
