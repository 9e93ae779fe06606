/*
 * Binds SettingActivity's required views by id, fills the activity's view fields, and sends taps
 * from seven views to the activity's click method through debouncing listeners. Views that have
 * listeners are kept here so unbind can detach them. unbind clears all of them and may be called
 * only once.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.widget.ItemMenuView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated call is detected.
   */
  private SettingActivity target;

  private View tvExitView;

  private View imvCheckUpdateView;

  private View imvClearCacheView;

  private View ivLeftView;

  private View imvAboutUsView;

  private View imvServiceAgreementView;

  private View imvPrivacyPolicyView;

  /**
   * Uses the window decor view, so setContentView must have run before this.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The quoted text appears in the exception thrown when the id is missing or the view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'click'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_check_update, "field 'imvCheckUpdate' and method 'click'");
    target.imvCheckUpdate = Utils.castView(view, R.id.imv_check_update, "field 'imvCheckUpdate'", ItemMenuView.class);
    imvCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_clear_cache, "field 'imvClearCache' and method 'click'");
    target.imvClearCache = Utils.castView(view, R.id.imv_clear_cache, "field 'imvClearCache'", ItemMenuView.class);
    imvClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The switches are only bound, not clicked; the activity sets their change listeners itself.
    target.swNetTip = Utils.findRequiredViewAsType(source, R.id.sw_net_tip, "field 'swNetTip'", Switch.class);
    target.swClearApk = Utils.findRequiredViewAsType(source, R.id.sw_clear_apk, "field 'swClearApk'", Switch.class);
    // This and the next three ids have no activity field, only a listener, so only the view is
    // stored here.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'click'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_about_us, "method 'click'");
    imvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_service_agreement, "method 'click'");
    imvServiceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_privacy_policy, "method 'click'");
    imvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer points at the views once unbound.
    target.tvTitle = null;
    target.tvExit = null;
    target.imvCheckUpdate = null;
    target.imvClearCache = null;
    target.swNetTip = null;
    target.swClearApk = null;

    // Detaching each listener drops the reference to the activity that every anonymous listener
    // holds.
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    imvCheckUpdateView.setOnClickListener(null);
    imvCheckUpdateView = null;
    imvClearCacheView.setOnClickListener(null);
    imvClearCacheView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    imvAboutUsView.setOnClickListener(null);
    imvAboutUsView = null;
    imvServiceAgreementView.setOnClickListener(null);
    imvServiceAgreementView = null;
    imvPrivacyPolicyView.setOnClickListener(null);
    imvPrivacyPolicyView = null;
  }
}
