/*
 * Assigns the title text, tab strip, pager and left icon of NewsFragment's layout to its fields by
 * id, and nulls them again on unbind. There are no listeners to detach, and a second unbind
 * throws.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.flyco.tablayout.SlidingTabLayout;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.slidtab = Utils.findRequiredViewAsType(source, R.id.new_slide, "field 'slidtab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.new_vp, "field 'vp'", ViewPager.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // target doubles as the bound flag, so this check is what rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.slidtab = null;
    target.vp = null;
    target.imageView = null;
  }
}
