/*
 * Binds the three views of MobileGameAdapter1.HeadHolder from its item view and clears them again
 * on unbind. The constructor looks up each id in source and fails if a view is missing or has the
 * wrong type. unbind nulls the fields and may run only once, because a second call finds target
 * already null and throws.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cy.yyjia.mobilegameh5.zhe28.R;

public class MobileGameAdapter1$HeadHolder_ViewBinding implements Unbinder {
  private MobileGameAdapter1.HeadHolder target;

  public MobileGameAdapter1$HeadHolder_ViewBinding(MobileGameAdapter1.HeadHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ll_topic_module, "field 'recyclerView'", RecyclerView.class);
    target.llScreen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MobileGameAdapter1.HeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.recyclerView = null;
    target.llScreen = null;
  }
}
