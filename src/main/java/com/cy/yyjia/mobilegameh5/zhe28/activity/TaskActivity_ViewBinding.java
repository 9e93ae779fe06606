/*
 * Butter Knife view binding for TaskActivity. It assigns tvMoney and tvExchange to the activity
 * and attaches debouncing click listeners to six views, each calling click. Those six views are
 * held in private fields, so unbind can remove the listeners after clearing the activity's fields.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;

public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  private View view7f0803c6;

  private View view7f080159;

  private View view7f080157;

  private View view7f08015a;

  private View view7f080150;

  private View view7f080196;

  public TaskActivity_ViewBinding(TaskActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // tv_exchange is both a bound field and a click target. The image buttons and the back arrow
    // are bound only for clicks, so the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'click'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    view7f0803c6 = view;
    // Debouncing drops repeat taps that arrive before the main thread re-enables clicks, so a
    // quick double tap opens login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_invite, "method 'click'");
    view7f080159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_daily, "method 'click'");
    view7f080157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_new_user_task, "method 'click'");
    view7f08015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_achievement_task, "method 'click'");
    view7f080150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'click'");
    view7f080196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvExchange = null;

    // Removes all six listeners. Without this, the views would keep the listener objects, and
    // through them the activity, reachable.
    view7f0803c6.setOnClickListener(null);
    view7f0803c6 = null;
    view7f080159.setOnClickListener(null);
    view7f080159 = null;
    view7f080157.setOnClickListener(null);
    view7f080157 = null;
    view7f08015a.setOnClickListener(null);
    view7f08015a = null;
    view7f080150.setOnClickListener(null);
    view7f080150 = null;
    view7f080196.setOnClickListener(null);
    view7f080196 = null;
  }
}
