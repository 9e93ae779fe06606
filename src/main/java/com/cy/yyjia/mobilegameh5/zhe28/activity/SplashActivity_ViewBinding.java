/*
 * Butter Knife binding for the splash activity. The one-argument constructor uses the window's
 * decor view as the root. The two-argument constructor assigns the ad image and the skip text view
 * by id. unbind sets both fields to null and works only once; a second call throws
 * IllegalStateException.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // The decor view is the window's top-level view, so the lookups search the whole content.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.ad = Utils.findRequiredViewAsType(source, R.id.ad, "field 'ad'", ImageView.class);
    target.skipSplash = Utils.findRequiredViewAsType(source, R.id.skip_splash, "field 'skipSplash'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ad = null;
    target.skipSplash = null;
  }
}
