/*
 * Connects CouponDetailActivity to its layout. The constructor finds each view by id under a
 * source view and stores it in the matching activity field. It also routes clicks on the back
 * arrow to the activity's click method. unbind undoes this: it nulls every field, detaches the
 * click listener and marks the binding as cleared, so a second unbind throws.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;

public class CouponDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the binding as cleared.
   */
  private CouponDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back arrow.
   */
  private View ivLeftView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs.
   */
  public CouponDetailActivity_ViewBinding(CouponDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an error naming the field when the id is missing or the view
   * has a different type. A layout change that drops or retypes one of these ids breaks the screen
   * at bind time.
   */
  public CouponDetailActivity_ViewBinding(CouponDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvYhqMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_yhq_money_tip, "field 'tvYhqMoneyTip'", TextView.class);
    target.tvYhqTitle = Utils.findRequiredViewAsType(source, R.id.tv_yhq_title, "field 'tvYhqTitle'", TextView.class);
    target.tvYhqTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_yhq_title2, "field 'tvYhqTitle2'", TextView.class);
    target.tvYhqDesc = Utils.findRequiredViewAsType(source, R.id.tv_yhq_desc, "field 'tvYhqDesc'", TextView.class);
    target.tvYhqDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_yhq_desc2, "field 'tvYhqDesc2'", TextView.class);
    target.tvYhqGameName = Utils.findRequiredViewAsType(source, R.id.tv_yhq_gamename, "field 'tvYhqGameName'", TextView.class);
    target.tvYhqDate2 = Utils.findRequiredViewAsType(source, R.id.tv_yhq_date2, "field 'tvYhqDate2'", TextView.class);
    target.tvYhqMoney = Utils.findRequiredViewAsType(source, R.id.tv_yhq_money, "field 'tvYhqMoney'", TextView.class);
    target.tvYhqMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_yhq_money2, "field 'tvYhqMoney2'", TextView.class);
    target.tvYhqDate = Utils.findRequiredViewAsType(source, R.id.tv_yhq_date, "field 'tvYhqDate'", TextView.class);
    target.ivOverdue = Utils.findRequiredViewAsType(source, R.id.iv_overdue, "field 'ivOverdue'", ImageView.class);
    target.ivUsed = Utils.findRequiredViewAsType(source, R.id.iv_used, "field 'ivUsed'", ImageView.class);
    target.btnReceive = Utils.findRequiredViewAsType(source, R.id.btn_receive, "field 'btnReceive'", Button.class);
    target.llYhqListItem = Utils.findRequiredViewAsType(source, R.id.ll_yhq_list_item, "field 'llYhqListItem'", LinearLayout.class);
    target.rlCouponItemBg = Utils.findRequiredViewAsType(source, R.id.rl_coupon_item_bg, "field 'rlCouponItemBg'", RelativeLayout.class);
    target.tvYhqMoneyLittle = Utils.findRequiredViewAsType(source, R.id.tv_yhq_money_litte, "field 'tvYhqMoneyLittle'", TextView.class);
    target.tvYhqCatename = Utils.findRequiredViewAsType(source, R.id.tv_yhq_catename, "field 'tvYhqCatename'", TextView.class);
    target.llCate = Utils.findRequiredViewAsType(source, R.id.ll_cate, "field 'llCate'", LinearLayout.class);
    // The "method 'click'" text only names the click handler in the error raised if iv_left is
    // missing.
    View view = Utils.findRequiredView(source, R.id.iv_left, "method 'click'");
    ivLeftView = view;
    // Butter Knife's debouncing listener drops repeated clicks that arrive before the first one
    // has been handled, so a fast double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local variable before clearing the field, so the activity's views can
    // still be nulled through it.
    CouponDetailActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference so the activity no longer holds the old view tree.
    target.tvTitle = null;
    target.tvYhqMoneyTip = null;
    target.tvYhqTitle = null;
    target.tvYhqTitle2 = null;
    target.tvYhqDesc = null;
    target.tvYhqDesc2 = null;
    target.tvYhqGameName = null;
    target.tvYhqDate2 = null;
    target.tvYhqMoney = null;
    target.tvYhqMoney2 = null;
    target.tvYhqDate = null;
    target.ivOverdue = null;
    target.ivUsed = null;
    target.btnReceive = null;
    target.llYhqListItem = null;
    target.rlCouponItemBg = null;
    target.tvYhqMoneyLittle = null;
    target.tvYhqCatename = null;
    target.llCate = null;

    // Detaches the listener before dropping the reference, so the lambda no longer points at the
    // activity through target.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
