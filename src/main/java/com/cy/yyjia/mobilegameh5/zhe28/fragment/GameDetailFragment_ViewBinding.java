package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;

/**
 * Binds the list of a GameDetailFragment; the lookup throws if the id is missing or the view has
 * another type.
 */
public class GameDetailFragment_ViewBinding implements Unbinder {
  private GameDetailFragment target;

  @UiThread
  public GameDetailFragment_ViewBinding(GameDetailFragment target, View source) {
    this.target = target;

    // This throws if R.id.recyclerView is missing from source or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailFragment target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field stops the fragment from referencing the destroyed view.
    target.recyclerView = null;
  }
}
