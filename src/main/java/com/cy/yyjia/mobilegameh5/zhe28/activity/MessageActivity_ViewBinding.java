/*
 * Binds the web_view view of MessageActivity's layout into its webView field, typed as the
 * imported WebView class, and clears it in unbind. The required lookup throws if the id is missing
 * or has another type, and unbind throws if called twice.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.tencent.smtt.sdk.WebView;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
