/*
 * Looks up a task route by name and runs it, showing a short toast when nothing handles it. One
 * shared instance fills a name-to-handler map in its constructor. Each handler first gets
 * routerActivity and, only if that returns false, routerAction. A subclass therefore marks its
 * kind of work by which of the two methods returns true.
 */
package com.cy.yyjia.mobilegameh5.zhe28.taskutils;

import android.content.Context;

import com.cy.yyjia.mobilegameh5.zhe28.activity.AccountSecurityActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.BindingActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MyWalletActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.NewGamesActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.RealNameActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.RegisterActivity;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class TaskRouter {
    /**
     * Created eagerly when the class loads, so the null checks in getInstance find it already set.
     */
    private static volatile TaskRouter instance = new TaskRouter();
    private Map<String, TaskRouterCall> routeMap = new HashMap<>();

    private TaskRouter() {
        registerTaskRouter();
    }

    public static TaskRouter getInstance() {
        if (instance == null) {
            synchronized (TaskRouter.class) {
                if (instance == null) {
                    instance = new TaskRouter();
                }
            }
        }
        return instance;
    }

    /**
     * Calling this again puts fresh handlers under the same keys, replacing the old ones. The two
     * binding keys open the same screen and differ only in the _type extra, phone or email.
     */
    public void registerTaskRouter() {
        if (routeMap == null) {
            routeMap = new HashMap<String, TaskRouterCall>();
        }
        routeMap.put("RegisterActivity", new StartActivityTaskRouter(RegisterActivity.class));
        routeMap.put("BindingActivityP", new StartActivityTaskRouter(BindingActivity.class, "_type", "phone"));
        routeMap.put("BindingActivityE", new StartActivityTaskRouter(BindingActivity.class, "_type", "email"));
        routeMap.put("RealNameActivity", new StartActivityTaskRouter(RealNameActivity.class));
        routeMap.put("AccountSecurityActivity", new StartActivityTaskRouter(AccountSecurityActivity.class));
        routeMap.put("NewGamesActivity", new StartActivityTaskRouter(NewGamesActivity.class));
        routeMap.put("LoginActivity", new StartActivityTaskRouter(LoginActivity.class));
        routeMap.put("MyWalletActivity", new StartActivityTaskRouter(MyWalletActivity.class));
        routeMap.put("ShareGameDialog", new StartActionTaskRouter("ShareGameDialog"));
    }

    public void routerActivity(Context context, String routerName) {
        TaskRouterCall routerCall = routeMap.get(routerName);
        // For example, "ShareGameDialog" maps to a StartActionTaskRouter, whose routerActivity
        // returns the base false and whose routerAction returns true, so no toast is shown. An
        // unknown name gives null and shows the toast.
        boolean isHandleRouter = routerCall != null
                && (routerCall.routerActivity(context) || routerCall.routerAction(context));
        if (!isHandleRouter) {
            ToastUtils.showShortToast(context, "点击任务没有可执行的操作");
        }
    }
}
