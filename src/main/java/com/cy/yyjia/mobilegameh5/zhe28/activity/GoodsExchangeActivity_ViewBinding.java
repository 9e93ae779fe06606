/*
 * Connects GoodsExchangeActivity's five view fields and its back-button handler to views found
 * under a root view, and undoes all of it in unbind. The one-argument constructor searches the
 * activity window's decor view. Each lookup throws if the id is missing or the view has the wrong
 * type.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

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

public class GoodsExchangeActivity_ViewBinding implements Unbinder {
  private GoodsExchangeActivity target;

  /**
   * Kept so unbind can remove the click listener set on the back icon.
   */
  private View ivLeftView;

  public GoodsExchangeActivity_ViewBinding(GoodsExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsExchangeActivity_ViewBinding(final GoodsExchangeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, then forwards to onViewClicked, which
    // finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsExchangeActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.refreshLayout = null;
    target.emptyLayout = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
