/*
 * Connects TransactionDetailActivity's annotated fields and click handler to its layout. The
 * constructor finds each id under the source view, the window's decor view by default, and writes
 * the view into the activity's field. It wires the five clickable views to onViewClicked through
 * debouncing listeners and keeps them in fields. unbind undoes this: it clears the activity's view
 * fields and the listeners, and throws if called a second time.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;

public class TransactionDetailActivity_ViewBinding implements Unbinder {
  private TransactionDetailActivity target;

  /**
   * Kept only so that unbind can remove their click listeners.
   */
  private View tdPurchaseView;
  private View ivQuestionView;
  private View ivLeftView;
  private View tdShareView;
  private View tdTransactionruleView;

  /**
   * Binds against the whole window, so every id must exist in the activity's content.
   */
  public TransactionDetailActivity_ViewBinding(TransactionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransactionDetailActivity_ViewBinding(final TransactionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.roleImage = Utils.findRequiredViewAsType(source, R.id.rl_role_image, "field 'roleImage'", ImageView.class);
    target.roleName = Utils.findRequiredViewAsType(source, R.id.td_role_name, "field 'roleName'", TextView.class);
    target.shelvesTime = Utils.findRequiredViewAsType(source, R.id.td_shelves_time, "field 'shelvesTime'", TextView.class);
    target.rolePrice = Utils.findRequiredViewAsType(source, R.id.td_role_price, "field 'rolePrice'", TextView.class);
    target.recommendReason = Utils.findRequiredViewAsType(source, R.id.td_recommend_reason, "field 'recommendReason'", TextView.class);
    target.roleConsumed = Utils.findRequiredViewAsType(source, R.id.td_role_consumed, "field 'roleConsumed'", TextView.class);
    target.districtService = Utils.findRequiredViewAsType(source, R.id.td_district_service, "field 'districtService'", TextView.class);
    target.tdRole = Utils.findRequiredViewAsType(source, R.id.td_role, "field 'tdRole'", TextView.class);
    target.llScreen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.td_title, "field 'title'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.ivShenfenrenzheng = Utils.findRequiredViewAsType(source, R.id.iv_shenfenrenzheng, "field 'ivShenfenrenzheng'", ImageView.class);
    target.ivAlreadySell = Utils.findRequiredViewAsType(source, R.id.iv_already_sell, "field 'ivAlreadySell'", ImageView.class);
    target.llBuyline = Utils.findRequiredViewAsType(source, R.id.ll_buyline, "field 'llBuyline'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once and then cast into its
    // field.
    view = Utils.findRequiredView(source, R.id.td_purchase, "field 'tdPurchase' and method 'onViewClicked'");
    target.tdPurchase = Utils.castView(view, R.id.td_purchase, "field 'tdPurchase'", Button.class);
    tdPurchaseView = view;
    // The debouncing listener ignores rapid repeated taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_question, "field 'ivQuestion' and method 'onViewClicked'");
    target.ivQuestion = Utils.castView(view, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    ivQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, share and rule views have only a click binding and no field.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.td_share, "method 'onViewClicked'");
    tdShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.td_transactionrule, "method 'onViewClicked'");
    tdTransactionruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransactionDetailActivity target = this.target;
    // The target is cleared first, so a second unbind fails here instead of clearing things again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roleImage = null;
    target.roleName = null;
    target.shelvesTime = null;
    target.rolePrice = null;
    target.recommendReason = null;
    target.roleConsumed = null;
    target.districtService = null;
    target.tdRole = null;
    target.llScreen = null;
    target.title = null;
    target.gridView = null;
    target.ivShenfenrenzheng = null;
    target.ivAlreadySell = null;
    target.llBuyline = null;
    target.tdPurchase = null;
    target.ivQuestion = null;

    // Removing the listeners drops their references to the activity held by the views.
    tdPurchaseView.setOnClickListener(null);
    tdPurchaseView = null;
    ivQuestionView.setOnClickListener(null);
    ivQuestionView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tdShareView.setOnClickListener(null);
    tdShareView = null;
    tdTransactionruleView.setOnClickListener(null);
    tdTransactionruleView = null;
  }
}
