/*
 * Connects `RegisterActivity`'s annotated view fields and its `click` handler to the views of its
 * layout, and undoes that in `unbind()`. The one-argument constructor uses the activity window's
 * decor view as the lookup root, so it needs the content view to be set already. The two-argument
 * form searches under the given source view. Each clickable view is kept in its own field so
 * `unbind()` can later remove its listener. Every listener forwards the clicked view to
 * `target.click`. `unbind()` nulls the activity's fields, detaches all eight listeners, and
 * refuses a second call.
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

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in `unbind()`. A null value here marks the binding as
     * already released.
     */
    private RegisterActivity target;

    /**
     * These view references are kept only so `unbind()` can detach each listener. Views that are
     * click sources only are never stored on the activity.
     */
    private View tvAgreementView;
    private View ivLeftView;
    private View tvForgetPasswordView;
    private View tvRegisterNowView;
    private View btnRegisterView;
    private View tvLoginView;
    private View tvYinsixieyiView;
    private View tvYonghuxieyiView;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // `findRequiredViewAsType` both looks up and type-casts. The description string names the
        // field so a missing or mistyped view can be reported.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,  "field 'tvTitle'", TextView.class);
        // `tv_agreement` is both a field and a click source. It is found once, cast into the
        // activity field, and the same view object gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'click'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        tvAgreementView = view;
        // `DebouncingOnClickListener` may drop a click that closely follows another before passing
        // the view to `target.click`. `click` then decides what to do by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edt_username,  "field 'edtUsername'", ClearEditText.class);
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email,  "field 'edtEmail'", ClearEditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password,  "field 'edtPassword'", ClearEditText.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_password_again,  "field 'etConfirmPassword'", ClearEditText.class);
        target.edtRealName = Utils.findRequiredViewAsType(source, R.id.edt_real_name,  "field 'edtRealName'", ClearEditText.class);
        target.edtIDNum = Utils.findRequiredViewAsType(source, R.id.edt_id_num_code,  "field 'edtIDNum'", ClearEditText.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox,  "field 'checkBox'", CheckBox.class);
        target.realNameModule = Utils.findRequiredViewAsType(source, R.id.ll_real_name,  "field 'realNameModule'", LinearLayout.class);
        // `iv_left` and the views after it are bound only for clicks. Their references live solely
        // in this binding's fields.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'click'");
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'click'");
        tvForgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register_now, "method 'click'");
        tvRegisterNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'click'");
        btnRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'click'");
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yinsixieyi, "method 'click'");
        tvYinsixieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yonghuxieyi, "method 'click'");
        tvYonghuxieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second `unbind()` finds `target` null and throws `IllegalStateException` instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // `target` is cleared before the rest of the teardown, so any later call hits the check
        // above.
        this.target = null;

        // After these assignments the activity's view fields read as null. Code touching them
        // after unbind would fail.
        target.tvTitle = null;
        target.tvAgreement = null;
        target.edtUsername = null;
        target.edtEmail = null;
        target.edtPassword = null;
        target.etConfirmPassword = null;
        target.edtRealName = null;
        target.edtIDNum = null;
        target.checkBox = null;
        target.realNameModule = null;

        // Removing each listener drops the anonymous listener objects, which reach the activity
        // through the captured `target`.
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        tvForgetPasswordView.setOnClickListener(null);
        tvForgetPasswordView = null;
        tvRegisterNowView.setOnClickListener(null);
        tvRegisterNowView = null;
        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvYinsixieyiView.setOnClickListener(null);
        tvYinsixieyiView = null;
        tvYonghuxieyiView.setOnClickListener(null);
        tvYonghuxieyiView = null;
    }
}
