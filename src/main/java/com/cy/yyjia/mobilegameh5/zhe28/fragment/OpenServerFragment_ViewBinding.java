/*
 * Binds OpenServerFragment to its layout. The constructor stores four required views in the
 * fragment's fields and attaches a click listener to each of the four period buttons; each
 * listener forwards the clicked view to the fragment's click method. The buttons are kept in
 * fields of this class so that unbind can detach their listeners as well as clear the fragment's
 * fields.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OpenServerFragment_ViewBinding implements Unbinder {
  private OpenServerFragment target;

  /**
   * Kept only so unbind can remove this button's listener; the other three button fields serve the
   * same purpose.
   */
  private View btnOpenserverNow;

  private View btnOpenserverToday;

  private View btnOpenserverTomorrow;

  private View btnOpenserverFuture;

  public OpenServerFragment_ViewBinding(final OpenServerFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_openserver_now, "method 'click'");
    btnOpenserverNow = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled
    // on the main thread, so quick double taps on these buttons reach click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_openserver_today, "method 'click'");
    btnOpenserverToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_openserver_tomorrow, "method 'click'");
    btnOpenserverTomorrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_openserver_future, "method 'click'");
    btnOpenserverFuture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OpenServerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.refreshLayout = null;
    target.emptyView = null;

    btnOpenserverNow.setOnClickListener(null);
    btnOpenserverNow = null;
    btnOpenserverToday.setOnClickListener(null);
    btnOpenserverToday = null;
    btnOpenserverTomorrow.setOnClickListener(null);
    btnOpenserverTomorrow = null;
    btnOpenserverFuture.setOnClickListener(null);
    btnOpenserverFuture = null;
  }
}
