/*
 * Binds SubsidiaryModifyDialog's OK and cancel buttons to its click method through debouncing
 * listeners, and keeps the views so unbind can detach them. Setting these listeners replaces any
 * listener set on those buttons before, including the dialog's own onClick.
 */
package com.cy.yyjia.mobilegameh5.zhe28.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;

public class SubsidiaryModifyDialog_ViewBinding implements Unbinder {
    private SubsidiaryModifyDialog target;

    private View btnOkView;
    private View btnCancelView;

    /**
     * Searches the dialog's decor view, so the content must already be set, as the dialog's
     * constructor does.
     */
    public SubsidiaryModifyDialog_ViewBinding(SubsidiaryModifyDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public SubsidiaryModifyDialog_ViewBinding(final SubsidiaryModifyDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'click'");
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'click'");
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of clearing again. Otherwise unbind removes both click
        // listeners and drops the stored references.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        btnOkView.setOnClickListener(null);
        btnOkView = null;

        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
    }
}
