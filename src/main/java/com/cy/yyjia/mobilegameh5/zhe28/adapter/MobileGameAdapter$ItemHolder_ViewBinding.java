/*
 * Binds the eight views of a game row to the matching fields of MobileGameAdapter.ItemHolder, each
 * looked up by id and checked against its declared type. unbind sets all of them to null again.
 * The download button field is bound to the view with id btn_order.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;

public class MobileGameAdapter$ItemHolder_ViewBinding implements Unbinder {
  private MobileGameAdapter.ItemHolder target;

  public MobileGameAdapter$ItemHolder_ViewBinding(MobileGameAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, naming the field in
    // the message, so a layout mismatch fails at holder creation.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btnDownload'", Button.class);
    target.llScreen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDownloadCount = Utils.findRequiredViewAsType(source, R.id.tv_download_count, "field 'tvDownloadCount'", TextView.class);
    target.tvAppSize = Utils.findRequiredViewAsType(source, R.id.tv_app_size, "field 'tvAppSize'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvAppSort = Utils.findRequiredViewAsType(source, R.id.tv_app_sort, "field 'tvAppSort'", TextView.class);
  }

  @Override
  public void unbind() {
    MobileGameAdapter.ItemHolder target = this.target;
    // target is nulled before the fields so a repeated unbind fails here rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.btnDownload = null;
    target.llScreen = null;
    target.tvName = null;
    target.tvDownloadCount = null;
    target.tvAppSize = null;
    target.tvCompany = null;
    target.tvAppSort = null;
  }
}
