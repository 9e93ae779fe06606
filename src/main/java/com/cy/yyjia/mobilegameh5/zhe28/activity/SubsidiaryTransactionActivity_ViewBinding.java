/*
 * Butter Knife view binding for SubsidiaryTransactionActivity. The constructor looks up each
 * annotated view under the root, casts it into the activity's field, and gives the five clickable
 * views debouncing listeners that all call onViewClicked. The clickable views are also kept in
 * private fields, so unbind can detach their listeners after nulling the activity's view fields.
 * The layout must be inflated before the binding is created, and unbind may run only once.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.widget.DoubleTriangleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SubsidiaryTransactionActivity_ViewBinding implements Unbinder {
  private SubsidiaryTransactionActivity target;

  private View view7f080196;

  private View view7f0802b7;

  private View view7f0802bc;

  private View view7f0801f2;

  private View view7f0802c3;

  /**
   * Uses the window's decor view as the search root, so the content view has to be set before this
   * runs.
   */
  public SubsidiaryTransactionActivity_ViewBinding(SubsidiaryTransactionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubsidiaryTransactionActivity_ViewBinding(final SubsidiaryTransactionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted description, if the id is missing or the view
    // has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ll_type is both a field and a click target, so it is found once, cast for the field and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    view7f0801f2 = view;
    // The debouncing listener suppresses repeated clicks that arrive before the main thread
    // re-enables clicking, so a double tap starts one category request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view7f080196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.rl_sort, "field 'timeSelect' and method 'onViewClicked'");
    target.timeSelect = Utils.castView(view, R.id.rl_sort, "field 'timeSelect'", LinearLayout.class);
    view7f0802bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_price, "field 'priceSelect' and method 'onViewClicked'");
    target.priceSelect = Utils.castView(view, R.id.rl_price, "field 'priceSelect'", LinearLayout.class);
    view7f0802b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.subsidiary_fragment, "field 'viewPager'", ViewPager.class);
    target.selectModule = Utils.findRequiredViewAsType(source, R.id.shaixuan, "field 'selectModule'", RelativeLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.timeSort, "field 'time'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.triangleTime = Utils.findRequiredViewAsType(source, R.id.time_triangle, "field 'triangleTime'", DoubleTriangleView.class);
    target.trianglePrice = Utils.findRequiredViewAsType(source, R.id.price_triangle, "field 'trianglePrice'", DoubleTriangleView.class);
    // The rules button has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.role_transaction_principle, "method 'onViewClicked'");
    view7f0802c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubsidiaryTransactionActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields so the activity holds no references to the views being torn down.
    target.tvTitle = null;
    target.llType = null;
    target.select = null;
    target.ivLeft = null;
    target.llHead = null;
    target.magicIndicator = null;
    target.timeSelect = null;
    target.priceSelect = null;
    target.viewPager = null;
    target.selectModule = null;
    target.time = null;
    target.price = null;
    target.triangleTime = null;
    target.trianglePrice = null;

    // Detaches every listener this binding set. The stored view references are what make this
    // possible after the activity's fields are gone.
    view7f0801f2.setOnClickListener(null);
    view7f0801f2 = null;
    view7f080196.setOnClickListener(null);
    view7f080196 = null;
    view7f0802bc.setOnClickListener(null);
    view7f0802bc = null;
    view7f0802b7.setOnClickListener(null);
    view7f0802b7 = null;
    view7f0802c3.setOnClickListener(null);
    view7f0802c3 = null;
  }
}
