package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;

/**
 * Binds ListViewFragment's list; the lookup throws if the id is missing or the view is not a
 * ListView.
 */
public class ListViewFragment_ViewBinding implements Unbinder {
  private ListViewFragment target;

  @UiThread
  public ListViewFragment_ViewBinding(ListViewFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListViewFragment target = this.target;
    // A second unbind throws here. The target is cleared before its fields, so each binding can
    // release the fragment's views only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
