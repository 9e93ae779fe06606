/*
 * Binds the eight views of one ranked game row, a RankAdapter.ItemHolder, through ButterKnife's
 * Unbinder contract. The constructor finds each view by id in the source view and assigns it to
 * the matching holder field. The download button field comes from the btn_order id, and the rank
 * number comes from rank_order. A lookup that finds no view, or a view of another type, fails and
 * names the field. unbind() works only once: a second call throws, and the first call clears the
 * holder reference and every view field.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;

public class RankAdapter$ItemHolder_ViewBinding implements Unbinder {
  private RankAdapter.ItemHolder target;

  public RankAdapter$ItemHolder_ViewBinding(RankAdapter.ItemHolder target, View source) {
    this.target = target;

    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btnDownload'", Button.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDownloadCount = Utils.findRequiredViewAsType(source, R.id.tv_download_count, "field 'tvDownloadCount'", TextView.class);
    target.tvAppSize = Utils.findRequiredViewAsType(source, R.id.tv_app_size, "field 'tvAppSize'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvAppSort = Utils.findRequiredViewAsType(source, R.id.tv_app_sort, "field 'tvAppSort'", TextView.class);
    target.tvRankOrder = Utils.findRequiredViewAsType(source, R.id.rank_order, "field 'tvRankOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    RankAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDownload = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvDownloadCount = null;
    target.tvAppSize = null;
    target.tvCompany = null;
    target.tvAppSort = null;
    target.tvRankOrder = null;
  }
}
