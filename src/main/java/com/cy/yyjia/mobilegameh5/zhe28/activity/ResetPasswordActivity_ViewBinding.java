/*
 * Connects `ResetPasswordActivity`'s seven annotated view fields and its `click` handler to the
 * layout, and reverses that in `unbind()`. The one-argument constructor roots lookups at the
 * window's decor view; the other uses the given source view. `tv_send_code` and `iv_seepassword`
 * are both fields and click sources, so each is found once, cast, and given the listener.
 * `iv_left` and `btn_reset` are bound only for clicks. `unbind()` nulls the fields, removes the
 * four listeners, and throws if called twice.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.widget.ClearEditText;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    private ResetPasswordActivity target;

    /**
     * One reference per clickable view, kept only so `unbind()` can detach its listener.
     */
    private View tvSendCodeView;
    private View ivSeepasswordView;
    private View ivLeftView;
    private View btnResetView;

    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,  "field 'tvTitle'", TextView.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password,  "field 'edtPassword'", ClearEditText.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code,  "field 'edtCode'", ClearEditText.class);
        target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile,  "field 'edtMobile'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'click'");
        // The same view object becomes the `tvSendCode` field and the click source, so the
        // countdown's enable and disable calls act on the view that receives taps.
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        tvSendCodeView = view;
        // Each listener forwards the tapped view to `target.click`, which picks the action by the
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_password_again,  "field 'etConfirmPassword'", ClearEditText.class);
        // The eye icon is stored so `click` can swap its drawable when visibility toggles.
        view = Utils.findRequiredView(source, R.id.iv_seepassword, "field 'ivSeepassword' and method 'click'");
        target.ivSeepassword = Utils.castView(view, R.id.iv_seepassword, "field 'ivSeepassword'", ImageView.class);
        ivSeepasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'click'");
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reset, "method 'click'");
        btnResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ResetPasswordActivity target = this.target;
        // A second call finds `target` null and throws instead of repeating the teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.edtPassword = null;
        target.edtCode = null;
        target.edtMobile = null;
        target.tvSendCode = null;
        target.etConfirmPassword = null;
        target.ivSeepassword = null;

        // Detaching listeners drops the anonymous listener objects, which reach the activity
        // through the captured `target`.
        tvSendCodeView.setOnClickListener(null);
        tvSendCodeView = null;
        ivSeepasswordView.setOnClickListener(null);
        ivSeepasswordView = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        btnResetView.setOnClickListener(null);
        btnResetView = null;
    }
}
