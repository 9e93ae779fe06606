/*
 * Butter Knife style binding for RoleRelativeActivity. The constructor looks up the
 * role_transaction, integral_relative and close_ll views and sends each tap to
 * target.onViewClicked. unbind detaches those listeners and drops every reference.
 * Utils.findRequiredView fails when a view is absent and names the 'onViewClicked' binding in its
 * message.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;

/**
 * Routes the taps of RoleRelativeActivity's three entries to onViewClicked; there are no fields.
 */
public class RoleRelativeActivity_ViewBinding implements Unbinder {
  private RoleRelativeActivity target;

  private View roleTransactionView;
  private View integralRelativeView;
  private View closeLlView;

  @UiThread
  public RoleRelativeActivity_ViewBinding(RoleRelativeActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoleRelativeActivity_ViewBinding(final RoleRelativeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.role_transaction, "method 'onViewClicked'");
    roleTransactionView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first one is handled,
    // so a double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral_relative, "method 'onViewClicked'");
    integralRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_ll, "method 'onViewClicked'");
    closeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners means the views no longer hold the anonymous listeners, which hold
    // the activity.
    roleTransactionView.setOnClickListener(null);
    roleTransactionView = null;
    integralRelativeView.setOnClickListener(null);
    integralRelativeView = null;
    closeLlView.setOnClickListener(null);
    closeLlView = null;
  }
}
