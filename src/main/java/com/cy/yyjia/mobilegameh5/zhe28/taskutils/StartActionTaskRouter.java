/*
 * Maps a stored action name to in-place behaviour for routes that open no screen; routerAction
 * reports the route as handled every time.
 */
package com.cy.yyjia.mobilegameh5.zhe28.taskutils;

import android.content.Context;

public class StartActionTaskRouter extends TaskRouterCall {
  private String taskAction;

  public StartActionTaskRouter(String taskAction) {
    this.taskAction = taskAction;
  }

  @Override public boolean routerAction(Context context) {
    matchTaskAction(context);
    return true;
  }

  private void matchTaskAction(Context context) {
    switch (taskAction) {
      case "ShareGameDialog":
        break;
    }
  }
}
