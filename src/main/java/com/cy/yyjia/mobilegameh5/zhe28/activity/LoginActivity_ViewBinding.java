/*
 * Connects LoginActivity's views to its fields and click handler, and undoes this on unbind. The
 * constructor looks up each required view in the source tree, assigns the five view fields, and
 * attaches a debouncing listener to six clickable views, each of which calls target.click. The
 * clickable views are kept in fields so unbind can detach their listeners. Unbind clears the
 * target's fields and may be called only once.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.widget.ClearEditText;

/**
 * One instance serves one activity from construction until unbind.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LoginActivity target;

  private View viewWx;
  private View viewQq;
  private View viewIvLeft;
  private View viewForgetPassword;
  private View viewRegisterNow;
  private View viewLogin;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set before
   * binding.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and castView throw an IllegalStateException naming the field or method if an
   * id is absent or has the wrong type, so a layout change that removes one of these ids fails
   * here.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edtUsername'", ClearEditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", ClearEditText.class);

    // A single lookup serves both the llWX field and its click listener.
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWX' and method 'click'");
    target.llWX = Utils.castView(view, R.id.ll_wx, "field 'llWX'", LinearLayout.class);
    viewWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQQ' and method 'click'");
    target.llQQ = Utils.castView(view, R.id.ll_qq, "field 'llQQ'", LinearLayout.class);
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    
    // iv_left, tv_forget_password, tv_register_now and btn_login only get listeners and have no
    // fields in the activity.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'click'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'click'");
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    
    view = Utils.findRequiredView(source, R.id.tv_register_now, "method 'click'");
    viewRegisterNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'click'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtUsername = null;
    target.edtPassword = null;
    target.llWX = null;
    target.llQQ = null;

    // Clearing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    viewWx.setOnClickListener(null);
    viewWx = null;
    viewQq.setOnClickListener(null);
    viewQq = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewRegisterNow.setOnClickListener(null);
    viewRegisterNow = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
