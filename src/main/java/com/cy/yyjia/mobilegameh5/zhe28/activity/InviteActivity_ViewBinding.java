/*
 * Wires an InviteActivity to its layout: six view fields are looked up and assigned, iv_right is
 * stored as ivSearch and also made clickable, and iv_left is made clickable only. Both clickable
 * views forward their clicks to the activity's click(View), which switches on the view id. Each
 * required view must exist and have the expected type or the constructor throws. unbind nulls
 * every assigned field, detaches both listeners and may run only once.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  private View view2131231126;

  private View view2131231139;

  public InviteActivity_ViewBinding(InviteActivity target) {
    // Uses the decor view as the lookup root, so this constructor must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public InviteActivity_ViewBinding(InviteActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
    // A single lookup serves both the field and the listener. castView then checks that the found
    // view is an ImageView before assigning ivSearch.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivSearch' and method 'click'");
    target.ivSearch = Utils.castView(view, R.id.iv_right, "field 'ivSearch'", ImageView.class);
    view2131231139 = view;
    // Clicks are debounced, so a rapid double tap on search opens the search screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'click'");
    view2131231126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // Nulling target before clearing fields makes a repeated unbind throw instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.swipeRefreshLayout = null;
    target.emptyLayout = null;
    target.tvTitle = null;
    target.tvNomore = null;
    target.ivSearch = null;

    // Detaching the listeners removes their captured reference to the activity held by the views.
    view2131231139.setOnClickListener(null);
    view2131231139 = null;
    view2131231126.setOnClickListener(null);
    view2131231126 = null;
  }
}
