/*
 * Binds the download button of an item holder from the view with id btn_order, and releases it
 * again on unbind.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;

public class H5GameAdapter$ItemHolder_ViewBinding implements Unbinder {
  private H5GameAdapter.ItemHolder target;

  @UiThread
  public H5GameAdapter$ItemHolder_ViewBinding(H5GameAdapter.ItemHolder target, View source) {
    this.target = target;

    // The quoted field name is what the error message reports if the row layout lacks a Button
    // with this id.
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btnDownload'", Button.class);
  }

  @Override
  public void unbind() {
    H5GameAdapter.ItemHolder target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDownload = null;
  }
}
