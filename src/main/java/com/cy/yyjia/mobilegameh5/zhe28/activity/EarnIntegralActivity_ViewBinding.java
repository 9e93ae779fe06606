/*
 * Connects EarnIntegralActivity's view fields and its onViewClicked handler to a view tree, and
 * undoes that in unbind. Each id is found with a required lookup, so a missing view fails at once
 * with the quoted description. The check-in, detail and back views send taps to onViewClicked
 * through debouncing listeners. Those three views are kept so unbind can detach their listeners.
 * unbind clears the target first and throws if it is called again.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;

public class EarnIntegralActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that state is what makes a second unbind throw.
   */
  private EarnIntegralActivity target;

  /**
   * Held only so unbind can remove listeners from these views.
   */
  private View integralCheckNowView;
  private View integralDetailView;
  private View ivBackView;

  public EarnIntegralActivity_ViewBinding(EarnIntegralActivity target) {
    // Searches the window's decor view, so ids anywhere in the activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public EarnIntegralActivity_ViewBinding(final EarnIntegralActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup also checks the view's type, so a layout view of another class fails
    // here rather than at first use.
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
    target.mineIntegral = Utils.findRequiredViewAsType(source, R.id.mine_integral, "field 'mineIntegral'", TextView.class);
    target.llScreen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
    target.todayIntegral = Utils.findRequiredViewAsType(source, R.id.today_integral, "field 'todayIntegral'", TextView.class);
    target.taskRecyclerview = Utils.findRequiredViewAsType(source, R.id.today_integral_task, "field 'taskRecyclerview'", RecyclerView.class);
    // One lookup serves both the field and the click listener for this id.
    view = Utils.findRequiredView(source, R.id.integral_check_now, "field 'integralCheckNow' and method 'onViewClicked'");
    target.integralCheckNow = Utils.castView(view, R.id.integral_check_now, "field 'integralCheckNow'", ImageView.class);
    integralCheckNowView = view;
    // The debouncing listener drops rapid repeat taps, so one double tap cannot send two sign-in
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral_detail, "field 'integralDetail' and method 'onViewClicked'");
    target.integralDetail = Utils.castView(view, R.id.integral_detail, "field 'integralDetail'", TextView.class);
    integralDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    // iv_back has a listener only; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EarnIntegralActivity target = this.target;
    // Guards against a second unbind, after which the listener views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integral = null;
    target.mineIntegral = null;
    target.llScreen = null;
    target.todayIntegral = null;
    target.taskRecyclerview = null;
    target.integralCheckNow = null;
    target.integralDetail = null;
    target.emptyView = null;

    // Detaching the listeners stops these views from reaching the activity after it is unbound.
    integralCheckNowView.setOnClickListener(null);
    integralCheckNowView = null;
    integralDetailView.setOnClickListener(null);
    integralDetailView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
