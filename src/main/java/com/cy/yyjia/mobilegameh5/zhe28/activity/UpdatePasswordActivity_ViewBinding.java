/*
 * Binds UpdatePasswordActivity's annotated fields to views found under a source view, and sends
 * clicks on the forgot-password text, the back icon and the done button to target.click. The
 * one-argument constructor searches the activity window's decor view. unbind nulls the fields,
 * detaches the listeners and may run only once per binding.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.widget.ClearEditText;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
    private UpdatePasswordActivity target;

    /**
     * Views with listeners are kept here so unbind can detach their listeners after the target's
     * fields are cleared.
     */
    private View view7f0803c9;
    private View view7f080196;
    private View view7f080072;

    public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails if the id is missing or has the wrong type, and the quoted
        // description names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.edtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edt_new_password_again, "field 'edtConfirmPwd'", ClearEditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edtPassword'", ClearEditText.class);
        target.edtOldPwd = Utils.findRequiredViewAsType(source, R.id.edt_old_pwd, "field 'edtOldPwd'", ClearEditText.class);
        // tv_forget_password is both a field and a click target, so it is looked up once, cast for
        // the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'click'");
        target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        view7f0803c9 = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap on done does
        // not start two requests.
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
        view = Utils.findRequiredView(source, R.id.btn_done, "method 'click'");
        view7f080072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdatePasswordActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching views that were
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvUsername = null;
        target.edtConfirmPwd = null;
        target.edtPassword = null;
        target.edtOldPwd = null;
        target.tvForgetPassword = null;

        // The listeners are removed through the binding's own references, because the target's
        // fields were already set to null above.
        view7f0803c9.setOnClickListener(null);
        view7f0803c9 = null;
        view7f080196.setOnClickListener(null);
        view7f080196 = null;
        view7f080072.setOnClickListener(null);
        view7f080072 = null;
    }
}
