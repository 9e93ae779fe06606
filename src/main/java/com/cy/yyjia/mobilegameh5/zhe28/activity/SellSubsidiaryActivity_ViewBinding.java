/*
 * Connects the views of a SellSubsidiaryActivity layout to that activity's fields and sends every
 * tap to its single onViewClicked handler. The constructor looks up each view under source by id
 * and casts it to the field's type. For each clickable view it also wraps target.onViewClicked in
 * a debouncing listener and keeps the view in a private field here. unbind clears the activity
 * fields, detaches each stored listener and drops the stored views, and it may run only once after
 * construction.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.widget.ItemMenuView;

public class SellSubsidiaryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees the null and fails.
   */
  private SellSubsidiaryActivity target;

  /**
   * These private View fields exist so unbind can remove the click listeners set on them; iv_left
   * has only such a field and no matching activity field.
   */
  private View saleSubsidiaryDistrictView;

  private View productNameView;

  private View saleSubsidiaryPasswordView;

  private View saleSubsidiaryDescriptionView;

  private View saleSubsidiaryConfirmView;

  private View addSubsidiaryImageView;

  private View addSaleGameView;

  private View addSaleSubsidiaryView;

  private View addMobileTypeView;

  private View tvRightView;

  private View ivLeftView;

  /**
   * Binds against the activity's window decor view, so the content view must already be set, or
   * every required lookup fails.
   */
  public SellSubsidiaryActivity_ViewBinding(SellSubsidiaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws if the id is absent under source,
   * and the quoted text names the field or method in that message. castView throws likewise if the
   * view is not of the expected class. The direct assignments need the activity's fields to be
   * non-private.
   */
  public SellSubsidiaryActivity_ViewBinding(final SellSubsidiaryActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // Every clickable view follows the same steps: find it, cast it into the activity field,
    // remember the view here, then attach a listener.
    view = Utils.findRequiredView(source, R.id.sale_subsidiary_district, "field 'saleSubsidiaryDistrict' and method 'onViewClicked'");
    target.saleSubsidiaryDistrict = Utils.castView(view, R.id.sale_subsidiary_district, "field 'saleSubsidiaryDistrict'", ItemMenuView.class);
    saleSubsidiaryDistrictView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one is
    // handled, so a double tap reaches onViewClicked once. The handler tells the views apart only
    // through the View argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subsidiary_role_name, "field 'productName' and method 'onViewClicked'");
    target.productName = Utils.castView(view, R.id.subsidiary_role_name, "field 'productName'", ItemMenuView.class);
    productNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price input gets no listener, so no view is stored for it and unbind only nulls the
    // field.
    target.saleSubsidiaryPrice = Utils.findRequiredViewAsType(source, R.id.sale_subsidiary_price, "field 'saleSubsidiaryPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sale_subsidiary_password, "field 'saleSubsidiaryPassword' and method 'onViewClicked'");
    target.saleSubsidiaryPassword = Utils.castView(view, R.id.sale_subsidiary_password, "field 'saleSubsidiaryPassword'", ItemMenuView.class);
    saleSubsidiaryPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sale_subsidiary_description, "field 'saleSubsidiaryDescription' and method 'onViewClicked'");
    target.saleSubsidiaryDescription = Utils.castView(view, R.id.sale_subsidiary_description, "field 'saleSubsidiaryDescription'", ItemMenuView.class);
    saleSubsidiaryDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image grid and title bar are plain lookups with no click handling.
    target.llGallery = Utils.findRequiredViewAsType(source, R.id.subsidiary_image, "field 'llGallery'", GridLayout.class);
    view = Utils.findRequiredView(source, R.id.sale_subsidiary_confirm, "field 'saleSubsidiaryConfirm' and method 'onViewClicked'");
    target.saleSubsidiaryConfirm = Utils.castView(view, R.id.sale_subsidiary_confirm, "field 'saleSubsidiaryConfirm'", Button.class);
    saleSubsidiaryConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_subsidiary_image, "field 'addImageView' and method 'onViewClicked'");
    target.addImageView = Utils.castView(view, R.id.add_subsidiary_image, "field 'addImageView'", ImageView.class);
    addSubsidiaryImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_sale_game, "field 'addSaleGame' and method 'onViewClicked'");
    target.addSaleGame = Utils.castView(view, R.id.add_sale_game, "field 'addSaleGame'", ItemMenuView.class);
    addSaleGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_sale_subsidiary, "field 'addSaleSubsidiary' and method 'onViewClicked'");
    target.addSaleSubsidiary = Utils.castView(view, R.id.add_sale_subsidiary, "field 'addSaleSubsidiary'", ItemMenuView.class);
    addSaleSubsidiaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_mobile_type, "field 'addMobileType' and method 'onViewClicked'");
    target.addMobileType = Utils.castView(view, R.id.add_mobile_type, "field 'addMobileType'", ItemMenuView.class);
    addMobileTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are only filled in; the activity updates them itself.
    target.computeMoney = Utils.findRequiredViewAsType(source, R.id.money_by_share, "field 'computeMoney'", TextView.class);
    target.computePriceModule = Utils.findRequiredViewAsType(source, R.id.compute_price_module, "field 'computePriceModule'", RelativeLayout.class);
    target.saleLimit = Utils.findRequiredViewAsType(source, R.id.limit_by_share, "field 'saleLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is only a click target: the activity keeps no field for the back icon, so nothing is
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target and then nulling the field first makes a second unbind throw instead of
    // touching the activity again.
    SellSubsidiaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views; any code that reads these fields after
    // unbinding sees null.
    target.tvTitle = null;
    target.saleSubsidiaryDistrict = null;
    target.productName = null;
    target.saleSubsidiaryPrice = null;
    target.saleSubsidiaryPassword = null;
    target.saleSubsidiaryDescription = null;
    target.llGallery = null;
    target.saleSubsidiaryConfirm = null;
    target.addImageView = null;
    target.titleBar = null;
    target.addSaleGame = null;
    target.addSaleSubsidiary = null;
    target.addMobileType = null;
    target.computeMoney = null;
    target.computePriceModule = null;
    target.saleLimit = null;
    target.tvRight = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener. These fields are non-null here because the constructor either set all of
    // them or threw.
    saleSubsidiaryDistrictView.setOnClickListener(null);
    saleSubsidiaryDistrictView = null;
    productNameView.setOnClickListener(null);
    productNameView = null;
    saleSubsidiaryPasswordView.setOnClickListener(null);
    saleSubsidiaryPasswordView = null;
    saleSubsidiaryDescriptionView.setOnClickListener(null);
    saleSubsidiaryDescriptionView = null;
    saleSubsidiaryConfirmView.setOnClickListener(null);
    saleSubsidiaryConfirmView = null;
    addSubsidiaryImageView.setOnClickListener(null);
    addSubsidiaryImageView = null;
    addSaleGameView.setOnClickListener(null);
    addSaleGameView = null;
    addSaleSubsidiaryView.setOnClickListener(null);
    addSaleSubsidiaryView = null;
    addMobileTypeView.setOnClickListener(null);
    addMobileTypeView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
