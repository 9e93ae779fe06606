/*
 * Connects CustomerActivity's view fields and click handling to a view tree, and undoes that in
 * unbind. The constructor finds each id with required lookups, so a missing view fails at once
 * with the quoted field description. The four clickable views route taps to target.click through
 * debouncing listeners, and those views are kept so unbind can detach the listeners. unbind may
 * run only once.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;

public class CustomerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks that the bindings are already cleared.
   */
  private CustomerActivity target;

  /**
   * Kept only so unbind can remove the listeners from these views.
   */
  private View imvFlowView;
  private View imvQQView;
  private View imvPlayGroupView;
  private View ivLeftView;

  public CustomerActivity_ViewBinding(CustomerActivity target) {
    // Uses the window's decor view as the root, so all ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerActivity_ViewBinding(final CustomerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up once and used both for the field and for the listener; the string appears in the
    // error if the id is absent.
    view = Utils.findRequiredView(source, R.id.imv_flow, "field 'imvFlow' and method 'click'");
    target.imvFlow = Utils.castView(view, R.id.imv_flow, "field 'imvFlow'", TextView.class);
    imvFlowView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_qq, "field 'imvQQ' and method 'click'");
    target.imvQQ = Utils.castView(view, R.id.imv_qq, "field 'imvQQ'", TextView.class);
    imvQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_play_group, "field 'imvPlayGroup' and method 'click'");
    target.imvPlayGroup = Utils.castView(view, R.id.imv_play_group, "field 'imvPlayGroup'", TextView.class);
    imvPlayGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvKefurexian = Utils.findRequiredViewAsType(source, R.id.tv_kefurexian, "field 'tvKefurexian'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    // iv_left only gets a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'click'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imvFlow = null;
    target.imvQQ = null;
    target.imvPlayGroup = null;
    target.tvKefurexian = null;
    target.rlTitleBar = null;

    // Listeners are detached so the views no longer reach the activity through them after
    // unbinding.
    imvFlowView.setOnClickListener(null);
    imvFlowView = null;
    imvQQView.setOnClickListener(null);
    imvQQView = null;
    imvPlayGroupView.setOnClickListener(null);
    imvPlayGroupView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
