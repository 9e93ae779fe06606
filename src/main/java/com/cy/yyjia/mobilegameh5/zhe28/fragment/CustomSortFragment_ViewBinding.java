/*
 * Binds the two views of a CustomSortFragment layout into its fields and clears them again on
 * unbind. The constructor must run on the UI thread with the inflated root as source. Unbind may
 * be called only once, since a second call finds target null and throws.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CustomSortFragment_ViewBinding implements Unbinder {
  private CustomSortFragment target;

  @UiThread
  public CustomSortFragment_ViewBinding(CustomSortFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomSortFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
