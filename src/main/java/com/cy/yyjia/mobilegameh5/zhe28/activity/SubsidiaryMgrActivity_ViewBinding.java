/*
 * Connects SubsidiaryMgrActivity's view fields and back-button click to the views in its layout,
 * and undoes those links in unbind.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;

public class SubsidiaryMgrActivity_ViewBinding implements Unbinder {
  private SubsidiaryMgrActivity target;

  private View ivLeftView;

  /**
   * Without an explicit root, the views are looked up from the activity window's decor view.
   */
  public SubsidiaryMgrActivity_ViewBinding(SubsidiaryMgrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubsidiaryMgrActivity_ViewBinding(final SubsidiaryMgrActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or has another view type, and the quoted text
    // names the field in that error.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'click'");
    ivLeftView = view;
    // DebouncingOnClickListener ignores quick repeat taps, so click runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SubsidiaryMgrActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.tvTitle = null;
    target.listView = null;
    target.swipeRefreshLayout = null;

    // Removing the listener stops the view from keeping a reference to the activity after
    // unbinding.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
