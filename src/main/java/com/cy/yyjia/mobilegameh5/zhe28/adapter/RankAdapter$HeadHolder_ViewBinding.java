/*
 * Binds the six header views of a RankAdapter.HeadHolder through ButterKnife's Unbinder contract:
 * the three top-ranked game icons and their three names. The constructor looks up each view by id
 * in the source view and stores it, cast, in the matching holder field. A missing view, or one of
 * the wrong type, makes the lookup fail with the field name in its message. unbind() may run only
 * once: it drops the holder reference, then nulls every view field.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;

public class RankAdapter$HeadHolder_ViewBinding implements Unbinder {
  private RankAdapter.HeadHolder target;

  public RankAdapter$HeadHolder_ViewBinding(RankAdapter.HeadHolder target, View source) {
    this.target = target;

    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivIcon1'", ImageView.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    target.ivIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'ivIcon3'", ImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
  }

  @Override
  public void unbind() {
    RankAdapter.HeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon1 = null;
    target.ivIcon2 = null;
    target.ivIcon3 = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;
  }
}
