/*
 * Binds the nine views of a ranking header holder to its fields and clears them again. The
 * constructor looks up each view in the source view by resource id, requires it to exist with the
 * stated type, and stores it on the target holder. Unbind later nulls those same fields and drops
 * the target, so unbind must come after the constructor and can run only once.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;

public class RankHeadAdapter$HeadHolder_ViewBinding implements Unbinder {
  private RankHeadAdapter.HeadHolder target;

  public RankHeadAdapter$HeadHolder_ViewBinding(RankHeadAdapter.HeadHolder target, View source) {
    this.target = target;

    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivIcon1'", ImageView.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    target.ivIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'ivIcon3'", ImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.discount1 = Utils.findRequiredViewAsType(source, R.id.game_discount1, "field 'discount1'", TextView.class);
    target.discount2 = Utils.findRequiredViewAsType(source, R.id.game_discount2, "field 'discount2'", TextView.class);
    target.discount3 = Utils.findRequiredViewAsType(source, R.id.game_discount3, "field 'discount3'", TextView.class);
  }

  @Override
  public void unbind() {
    RankHeadAdapter.HeadHolder target = this.target;
    // A second unbind call finds the target already null and throws, so each binding can be
    // cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon1 = null;
    target.ivIcon2 = null;
    target.ivIcon3 = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;
    target.discount1 = null;
    target.discount2 = null;
    target.discount3 = null;
  }
}
