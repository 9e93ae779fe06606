/*
 * Connects SubsidiaryBelongGameActivity's nine view fields to views with matching ids. Taps on the
 * back icon, the sell button and the delete button all go to its single onViewClicked method,
 * which switches on the tapped view's id. A required view that is missing makes the lookup fail at
 * bind time and names the field or method that needed it. unbind clears the fields, removes the
 * three listeners, and can run only once.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubsidiaryBelongGameActivity_ViewBinding implements Unbinder {
  private SubsidiaryBelongGameActivity target;

  private View ivLeftView;

  /**
   * These view references exist only so unbind can remove the listeners that the constructor set.
   */
  private View btnSureSaleView;

  private View btnSureDeleteView;

  public SubsidiaryBelongGameActivity_ViewBinding(SubsidiaryBelongGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubsidiaryBelongGameActivity_ViewBinding(final SubsidiaryBelongGameActivity target,
      View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click source, so it is found once, then cast to
    // ImageView for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Bound as SmartRefreshLayout, the type the activity's refreshLayout field declares.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    target.llDeleteBar = Utils.findRequiredViewAsType(source, R.id.ll_delete_bar, "field 'llDeleteBar'", LinearLayout.class);
    target.tvSubsidiaryGameName = Utils.findRequiredViewAsType(source, R.id.subsidiary_game_name, "field 'tvSubsidiaryGameName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.subsidiary_all_icon, "field 'ivIcon'", ImageView.class);
    // The two buttons have no fields in the activity; only their listeners are bound, and they
    // share the back icon's handler.
    view = Utils.findRequiredView(source, R.id.btn_sure_sale, "method 'onViewClicked'");
    btnSureSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure_delete, "method 'onViewClicked'");
    btnSureDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubsidiaryBelongGameActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.llDeleteBar = null;
    target.tvSubsidiaryGameName = null;
    target.ivIcon = null;

    // Each listener is removed so the views stop calling onViewClicked on an activity whose fields
    // are now null.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnSureSaleView.setOnClickListener(null);
    btnSureSaleView = null;
    btnSureDeleteView.setOnClickListener(null);
    btnSureDeleteView = null;
  }
}
