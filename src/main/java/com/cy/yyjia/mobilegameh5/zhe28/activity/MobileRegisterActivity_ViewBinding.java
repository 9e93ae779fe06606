/*
 * Binds MobileRegisterActivity's layout: ten views go into its fields, and eight views get
 * debouncing listeners that all forward to the single click method, which then branches on the
 * view id. tv_agreement and tv_send_code are both fields and click targets, while the other six
 * click targets are held only in private fields. unbind nulls the activity's fields, detaches each
 * listener and clears the held views, and it throws if called a second time.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.widget.ClearEditText;

public class MobileRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses the null state to refuse a second call.
   */
  private MobileRegisterActivity target;

  /**
   * Each View field below exists only so unbind can remove the listener from that view.
   */
  private View agreementView;

  private View sendCodeView;

  private View ivLeftView;

  private View loginView;

  private View commonRegisterView;

  private View registerView;

  private View userAgreementView;

  private View privacyPolicyView;

  public MobileRegisterActivity_ViewBinding(MobileRegisterActivity target) {
    // Uses the decor view as the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public MobileRegisterActivity_ViewBinding(final MobileRegisterActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // Found once as a plain View so that the same instance feeds the field cast, the held
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'click'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    agreementView = view;
    // Every listener calls the same click method, and the activity tells the targets apart by id,
    // so a new target needs both a binding here and a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", ClearEditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", ClearEditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", ClearEditText.class);
    // The real-name and ID fields are required lookups even though the activity may hide their
    // block, so the layout must contain them in every case.
    target.edtRealName = Utils.findRequiredViewAsType(source, R.id.edt_real_name, "field 'edtRealName'", ClearEditText.class);
    target.edtIDNum = Utils.findRequiredViewAsType(source, R.id.edt_id_num_code, "field 'edtIDNum'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'click'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.llRealName = Utils.findRequiredViewAsType(source, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
    // Click-only targets have no field, but a missing id still throws at bind time.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'click'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'click'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_register, "method 'click'");
    commonRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'click'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yonghuxieyi, "method 'click'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsixieyi, "method 'click'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MobileRegisterActivity target = this.target;
    // Reading target into a local and nulling the member first makes a repeated unbind fail at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAgreement = null;
    target.edtMobile = null;
    target.edtCode = null;
    target.edtPassword = null;
    target.edtRealName = null;
    target.edtIDNum = null;
    target.tvSendCode = null;
    target.checkBox = null;
    target.llRealName = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener classes.
    agreementView.setOnClickListener(null);
    agreementView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    commonRegisterView.setOnClickListener(null);
    commonRegisterView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
