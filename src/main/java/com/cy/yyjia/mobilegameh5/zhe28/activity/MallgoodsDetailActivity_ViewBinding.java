/*
 * Binds the views of MallgoodsDetailActivity's layout into its fields and sends clicks on the
 * gift_receiver and iv_left views to its click method; unbind undoes all of it. The two-argument
 * constructor does every lookup against the given source view, and the one-argument form passes
 * the activity window's decor view as that source. Lookups go through Butter Knife's Utils, which
 * throw if a required id is missing or has another type, so binding fails at once instead of
 * leaving a null field. unbind may run only once per instance.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;

public class MallgoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value afterwards marks the binding as
   * released.
   */
  private MallgoodsDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from the gift_receiver view.
   */
  private View giftReceiverView;

  private View ivLeftView;

  /**
   * Looks views up from the decor view, so the activity's content view must already be set before
   * this runs.
   */
  public MallgoodsDetailActivity_ViewBinding(MallgoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MallgoodsDetailActivity_ViewBinding(final MallgoodsDetailActivity target, View source) {
    this.target = target;

    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.tvInstr = Utils.findRequiredViewAsType(source, R.id.tv_gift_instr, "field 'tvInstr'", TextView.class);
    target.tvGiftUseage = Utils.findRequiredViewAsType(source, R.id.tv_gift_useage, "field 'tvGiftUseage'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_gift_start_date, "field 'tvStartDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_catagory_name, "field 'tvContent'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.relateGift = Utils.findRequiredViewAsType(source, R.id.relate_gift, "field 'relateGift'", RelativeLayout.class);
    target.showIntegral = Utils.findRequiredViewAsType(source, R.id.show_integral, "field 'showIntegral'", LinearLayout.class);
    target.userMethod = Utils.findRequiredViewAsType(source, R.id.use_method, "field 'userMethod'", TextView.class);
    target.contentType = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentType'", TextView.class);
    View view;
    // gift_receiver is both a field and a click target, so it is found once as a plain View, then
    // cast for the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.gift_receiver, "field 'controlGift' and method 'click'");
    target.controlGift = Utils.castView(view, R.id.gift_receiver, "field 'controlGift'", RelativeLayout.class);
    giftReceiverView = view;
    // The debouncing listener drops a repeated click that arrives before its shared debounce flag
    // resets, so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.giftCredit = Utils.findRequiredViewAsType(source, R.id.tv_need_integral, "field 'giftCredit'", TextView.class);
    // iv_left has no field; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'click'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallgoodsDetailActivity target = this.target;
    // A second unbind call throws here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReceive = null;
    target.tvInstr = null;
    target.tvGiftUseage = null;
    target.tvStartDate = null;
    target.tvName = null;
    target.tvContent = null;
    target.ivIcon = null;
    target.progressBar = null;
    target.tvPercent = null;
    target.ivBg = null;
    target.toolbar = null;
    target.relateGift = null;
    target.showIntegral = null;
    target.userMethod = null;
    target.contentType = null;
    target.controlGift = null;
    target.giftCredit = null;

    // Detaching the listeners drops the anonymous classes' references to the activity, so the
    // views no longer hold it.
    giftReceiverView.setOnClickListener(null);
    giftReceiverView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
