/*
 * Binds the one web view field of TurnGameActivity from R.id.web_view under the window's decor
 * view or a given source, and clears it on unbind. A second unbind throws.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.tencent.smtt.sdk.WebView;

public class TurnGameActivity_ViewBinding implements Unbinder {
  private TurnGameActivity target;

  public TurnGameActivity_ViewBinding(TurnGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TurnGameActivity_ViewBinding(TurnGameActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    TurnGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
