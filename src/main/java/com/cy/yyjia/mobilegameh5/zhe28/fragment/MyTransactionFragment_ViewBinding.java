/*
 * Wires the views of MyTransactionFragment's layout to its fields and routes clicks on four of
 * them to the fragment's onViewClicked. The constructor looks up each view by id in the source
 * view and writes it straight into a field of the target. unbind later clears those same fields
 * and detaches the listeners, so a binding lives from construction to a single unbind call. The
 * four clicked views are also kept in this object's own fields, because unbind needs them after
 * the target's fields are cleared.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.cy.yyjia.mobilegameh5.zhe28.widget.MyTranSelectView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTransactionFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  private MyTransactionFragment target;

  /**
   * Kept only so unbind can remove the click listener; the other three clicked-view fields do the
   * same for their views.
   */
  private View allMyTransactionClickedView;

  private View saleMyTransactionClickedView;

  private View purchaseMyTransactionClickedView;

  private View goSaleSubsidiaryClickedView;

  @UiThread
  public MyTransactionFragment_ViewBinding(final MyTransactionFragment target, View source) {
    this.target = target;

    target.selectModule = Utils.findRequiredViewAsType(source, R.id.top_module, "field 'selectModule'", LinearLayout.class);
    // One local is reused for the four views that need both a field and a listener: each view is
    // found once, then cast for the field and given a listener.
    View view;
    // Throws if the id is absent from the layout, and the quoted text names the field and method
    // in the message.
    view = Utils.findRequiredView(source, R.id.all_my_transaction, "field 'allMyTransaction' and method 'onViewClicked'");
    target.allMyTransaction = Utils.castView(view, R.id.all_my_transaction, "field 'allMyTransaction'", MyTranSelectView.class);
    allMyTransactionClickedView = view;
    // Each listener passes the clicked view itself, so onViewClicked is the one handler for all
    // four views and must tell them apart by that argument. The debouncing base class drops repeat
    // clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sale_my_transaction, "field 'saleMyTransaction' and method 'onViewClicked'");
    target.saleMyTransaction = Utils.castView(view, R.id.sale_my_transaction, "field 'saleMyTransaction'", Button.class);
    saleMyTransactionClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_my_transaction, "field 'purchaseMyTransaction' and method 'onViewClicked'");
    target.purchaseMyTransaction = Utils.castView(view, R.id.purchase_my_transaction, "field 'purchaseMyTransaction'", Button.class);
    purchaseMyTransactionClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.go_sale_subsidiary, "field 'goSaleSubsidiary' and method 'onViewClicked'");
    target.goSaleSubsidiary = Utils.castView(view, R.id.go_sale_subsidiary, "field 'goSaleSubsidiary'", TextView.class);
    goSaleSubsidiaryClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyTransactionFragment target = this.target;
    // A second unbind fails here instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectModule = null;
    target.allMyTransaction = null;
    target.saleMyTransaction = null;
    target.purchaseMyTransaction = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.goSaleSubsidiary = null;

    // Listeners are removed so the views stop referencing the fragment through the anonymous
    // classes, which capture target.
    allMyTransactionClickedView.setOnClickListener(null);
    allMyTransactionClickedView = null;
    saleMyTransactionClickedView.setOnClickListener(null);
    saleMyTransactionClickedView = null;
    purchaseMyTransactionClickedView.setOnClickListener(null);
    purchaseMyTransactionClickedView = null;
    goSaleSubsidiaryClickedView.setOnClickListener(null);
    goSaleSubsidiaryClickedView = null;
  }
}
