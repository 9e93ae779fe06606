/*
 * Wires a MobileGameAdapter.HeadHolder to its header layout through ButterKnife. The constructor
 * finds the banner and gallery views by id and stores them on the holder. It then gives each of
 * the five shortcut views a debouncing click listener that forwards to the holder's click method,
 * so one method handles every shortcut. Those five views are kept in fields so unbind can detach
 * their listeners and drop every reference it set.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cy.yyjia.mobilegameh5.zhe28.R;

public class MobileGameAdapter$HeadHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; unbind sets it to null, which also marks the binding as
   * cleared.
   */
  private MobileGameAdapter.HeadHolder target;

  /**
   * The clickable shortcut views are kept here only so unbind can remove their listeners later.
   */
  private View viewRank;

  private View viewOpenServer;

  private View viewSpecialTopic;

  private View viewNews;

  private View viewGift;

  public MobileGameAdapter$HeadHolder_ViewBinding(final MobileGameAdapter.HeadHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // requested class; the quoted text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.gallery = Utils.findRequiredViewAsType(source, R.id.ll_gallery, "field 'gallery'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_rank, "method 'click'");
    viewRank = view;
    // The debouncing listener ignores further clicks until the main thread has run once more, so a
    // quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_server, "method 'click'");
    viewOpenServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_special_topic, "method 'click'");
    viewSpecialTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news, "method 'click'");
    viewNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift, "method 'click'");
    viewGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MobileGameAdapter.HeadHolder target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.gallery = null;

    // Removing the listener stops the view from keeping the holder reachable through the anonymous
    // listener.
    viewRank.setOnClickListener(null);
    viewRank = null;
    viewOpenServer.setOnClickListener(null);
    viewOpenServer = null;
    viewSpecialTopic.setOnClickListener(null);
    viewSpecialTopic = null;
    viewNews.setOnClickListener(null);
    viewNews = null;
    viewGift.setOnClickListener(null);
    viewGift = null;
  }
}
