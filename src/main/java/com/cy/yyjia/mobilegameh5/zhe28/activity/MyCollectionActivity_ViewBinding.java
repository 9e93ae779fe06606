/*
 * Wires a MyCollectionActivity to its layout. The constructor fills eight of the activity's view
 * fields and connects four views to the activity's click(View): the right title text, the delete
 * bar, the left icon and the confirm-delete button. Each clickable view is kept in a field so
 * unbind can detach its listener later. unbind clears the activity's fields and those listeners,
 * and it may run only once, because a second call throws. Butter Knife's required lookups throw
 * when an id is missing, so the layout must contain every id used here.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Binds the favourites screen's views onto a MyCollectionActivity and routes its four clickable
 * views to click(View). The fourth is held as the number 2131231185, the delete bar's id
 * (res/values/public.xml keeps that value).
 */
public class MyCollectionActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MyCollectionActivity target;

  /**
   * Holds the left icon's view. The four view fields exist only so unbind can remove the click
   * listeners it set.
   */
  private View view2131231126;
  private View viewTvRight;
  private View viewBtnSureDelete;
  private View view2131231185;

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // Searches the window's decor view, so the activity's content must already be set when this
    // binding is made.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The description string is used only in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'click'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // The debouncing listener lets one click through per main-loop pass, so a fast double tap
    // calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    // The same id is used for both the lookup and the cast, so any error names this view.
    view = Utils.findRequiredView(source, 2131231185, "field 'llDeleteBar' and method 'click'");
    target.llDeleteBar = Utils.castView(view, 2131231185, "field 'llDeleteBar'", LinearLayout.class);
    view2131231185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.checkBoxSelectall = Utils.findRequiredViewAsType(source, R.id.checkbox_selectall, "field 'checkBoxSelectall'", CheckBox.class);
    // The left icon gets no field on the activity; only its click is routed.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'click'");
    view2131231126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure_delete, "method 'click'");
    viewBtnSureDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    // Guards against a second unbind, since every reference below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so it no longer holds the activity even if a
    // later step fails.
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.tvRight = null;
    target.swipeRefreshLayout = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
    target.llDeleteBar = null;
    target.checkBoxSelectall = null;

    // Each anonymous listener captures the activity. Clearing the listeners lets the views stop
    // referencing it.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    view2131231185.setOnClickListener(null);
    view2131231185 = null;
    view2131231126.setOnClickListener(null);
    view2131231126 = null;
    viewBtnSureDelete.setOnClickListener(null);
    viewBtnSureDelete = null;
  }
}
