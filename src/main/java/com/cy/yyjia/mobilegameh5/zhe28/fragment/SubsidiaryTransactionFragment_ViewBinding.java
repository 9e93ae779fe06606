/*
 * Finds the fragment's five views by id in the inflated layout, type-checks them and stores them
 * in its fields. It also routes clicks on the sell button to onViewClicked. unbind undoes both and
 * may run only once.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubsidiaryTransactionFragment_ViewBinding implements Unbinder {
  private SubsidiaryTransactionFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field has been set to null.
   */
  private View view7f080133;

  public SubsidiaryTransactionFragment_ViewBinding(final SubsidiaryTransactionFragment target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception that names the field when the layout lacks the id or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    // This one view is both stored in a field and given the click handler, and the description
    // names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.go_sale_subsidiary, "field 'goSaleSubsidiary' and method 'onViewClicked'");
    target.goSaleSubsidiary = Utils.castView(view, R.id.go_sale_subsidiary, "field 'goSaleSubsidiary'", TextView.class);
    view7f080133 = view;
    // The debouncing listener ignores a rapid repeat click, so a double tap does not start two
    // activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SubsidiaryTransactionFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.goSaleSubsidiary = null;

    view7f080133.setOnClickListener(null);
    view7f080133 = null;
  }
}
