/*
 * Butter Knife binding for the news fragment. The constructor finds the recycler view, the two
 * refresh layouts and the empty layout by id in the given root and assigns them to the fragment's
 * fields. unbind sets those fields back to null. findRequiredViewAsType throws if an id is missing
 * or has another view type, so the layout must contain all four views.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SingleTypeNewsFragment_ViewBinding implements Unbinder {
  private SingleTypeNewsFragment target;

  public SingleTypeNewsFragment_ViewBinding(SingleTypeNewsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    SingleTypeNewsFragment target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.refreshLayout = null;
    target.emptyView = null;
  }
}
