/*
 * Wires AccountInfoActivity's views to its fields and to its click handler, and undoes that
 * wiring. The constructor looks up each view id in the given root and assigns the typed field. For
 * each clickable row it also keeps the view in a private field and attaches a debouncing listener
 * that forwards to target.click(v). unbind() clears the target's fields and those listeners, and
 * may run only once per instance.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.widget.ItemMenuView;

public class AccountInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private AccountInfoActivity target;

  /**
   * Views that hold a click listener are kept so unbind can detach it again.
   */
  private View viewIvAvatar;

  private View viewImvVerify;

  private View viewImvUpdatePwd;

  private View viewImvBindingPhone;

  private View viewImvBindingEmail;

  private View viewNickName;

  private View viewImvBindingAddress;

  private View viewImvQq;

  private View viewIvLeft;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set, or the
   * required lookups fail.
   */
  public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are bound one by one, so a missing view aborts the constructor at that point and leaves
   * the fields bound before it already set.
   */
  public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description when the id is missing or the view
    // has another type, so a layout change shows up at bind time rather than as a later null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'click'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    viewIvAvatar = view;
    // The debouncing listener ignores a repeat click that comes before clicks are enabled again
    // after the previous one, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every row goes through the one switch in the activity's click().
        target.click(v);
      }
    });
    target.imvUsername = Utils.findRequiredViewAsType(source, R.id.imv_username, "field 'imvUsername'", ItemMenuView.class);
    view = Utils.findRequiredView(source, R.id.imv_real_name_verify, "field 'imvVerify' and method 'click'");
    target.imvVerify = Utils.castView(view, R.id.imv_real_name_verify, "field 'imvVerify'", ItemMenuView.class);
    viewImvVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_update_password, "field 'imvUpdatePwd' and method 'click'");
    target.imvUpdatePwd = Utils.castView(view, R.id.imv_update_password, "field 'imvUpdatePwd'", ItemMenuView.class);
    viewImvUpdatePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_binding_mobile_phone, "field 'imvBindingPhone' and method 'click'");
    target.imvBindingPhone = Utils.castView(view, R.id.imv_binding_mobile_phone, "field 'imvBindingPhone'", ItemMenuView.class);
    viewImvBindingPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_binding_email, "field 'imvBindingEmail' and method 'click'");
    target.imvBindingEmail = Utils.castView(view, R.id.imv_binding_email, "field 'imvBindingEmail'", ItemMenuView.class);
    viewImvBindingEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_nickname, "field 'nickName' and method 'click'");
    target.nickName = Utils.castView(view, R.id.imv_nickname, "field 'nickName'", ItemMenuView.class);
    viewNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_binding_address, "field 'imvBindingAddress' and method 'click'");
    target.imvBindingAddress = Utils.castView(view, R.id.imv_binding_address, "field 'imvBindingAddress'", ItemMenuView.class);
    viewImvBindingAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_qq, "field 'imvQq' and method 'click'");
    target.imvQq = Utils.castView(view, R.id.imv_qq, "field 'imvQq'", ItemMenuView.class);
    viewImvQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The gender controls get fields only; the activity sets their change listener in setUserInfo.
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    // The back icon is bound for its click only and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'click'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountInfoActivity target = this.target;
    // A second call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity's views be collected once unbound.
    target.tvTitle = null;
    target.ivAvatar = null;
    target.imvUsername = null;
    target.imvVerify = null;
    target.imvUpdatePwd = null;
    target.imvBindingPhone = null;
    target.imvBindingEmail = null;
    target.nickName = null;
    target.imvBindingAddress = null;
    target.imvQq = null;
    target.rgGender = null;
    target.rbFemale = null;
    target.rbMale = null;
    target.rbNo = null;

    // Listeners are removed so views that outlive this binding no longer call into the activity.
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewImvVerify.setOnClickListener(null);
    viewImvVerify = null;
    viewImvUpdatePwd.setOnClickListener(null);
    viewImvUpdatePwd = null;
    viewImvBindingPhone.setOnClickListener(null);
    viewImvBindingPhone = null;
    viewImvBindingEmail.setOnClickListener(null);
    viewImvBindingEmail = null;
    viewNickName.setOnClickListener(null);
    viewNickName = null;
    viewImvBindingAddress.setOnClickListener(null);
    viewImvBindingAddress = null;
    viewImvQq.setOnClickListener(null);
    viewImvQq = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
