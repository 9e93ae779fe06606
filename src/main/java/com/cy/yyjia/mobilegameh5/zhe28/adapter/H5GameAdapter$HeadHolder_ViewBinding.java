/*
 * Binds the banner and gallery views of a head holder by id out of the row's view, and clears them
 * on unbind so the holder stops holding those views.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cy.yyjia.mobilegameh5.zhe28.R;

public class H5GameAdapter$HeadHolder_ViewBinding implements Unbinder {
  private H5GameAdapter.HeadHolder target;

  @UiThread
  public H5GameAdapter$HeadHolder_ViewBinding(H5GameAdapter.HeadHolder target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.gallery = Utils.findRequiredViewAsType(source, R.id.ll_gallery, "field 'gallery'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    H5GameAdapter.HeadHolder target = this.target;
    // Unbinding twice is an error: the first call sets target to null, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.gallery = null;
  }
}
