/*
 * Wires an InvitationActivity to its layout: three text fields are looked up and assigned, and
 * four more views get click listeners that all forward to the activity's single click(View)
 * method. The one-argument constructor uses the window's decor view as the root, and the
 * two-argument one does the lookups, where each required view must exist and have the expected
 * type or the lookup throws. Each clickable view is kept in its own field so that unbind can later
 * detach its listener. unbind may run only once per binding, and a second call throws.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  private View view2131231762;

  private View view2131231126;

  private View view2131231704;

  private View view2131231701;

  public InvitationActivity_ViewBinding(InvitationActivity target) {
    // The lookups below only find views once the activity's content view is set, so this
    // constructor must be used after that point.
    this(target, target.getWindow().getDecorView());
  }

  public InvitationActivity_ViewBinding(InvitationActivity target, View source) {
    this.target = target;

    View view;
    target.tvRewardNum = Utils.findRequiredViewAsType(source, R.id.tv_rewardnum, "field 'tvRewardNum'", TextView.class);
    target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invitenum, "field 'tvInviteNum'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    // The same local is reused for each clickable view and then copied into a dedicated field,
    // because unbind needs each one to clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'click'");
    view2131231762 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap reaches click
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'click'");
    view2131231126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invitenum_btn, "method 'click'");
    view2131231704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_incomenum_btn, "method 'click'");
    view2131231701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvitationActivity target = this.target;
    // Clearing target first turns any later unbind call into an IllegalStateException rather than
    // a second pass over fields already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRewardNum = null;
    target.tvInviteNum = null;
    target.tvRule = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity,
    // which outlives neither this binding nor the views.
    view2131231762.setOnClickListener(null);
    view2131231762 = null;
    view2131231126.setOnClickListener(null);
    view2131231126 = null;
    view2131231704.setOnClickListener(null);
    view2131231704 = null;
    view2131231701.setOnClickListener(null);
    view2131231701 = null;
  }
}
