/*
 * Sets GameRecommendFragment's recyclerView from source in the constructor; unbind sets it back to
 * null and forgets the fragment. unbind works only once, because a second call finds target
 * already null and throws IllegalStateException.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;

/**
 * Binds GameRecommendFragment's list; the lookup throws if the id is missing or the view is not a
 * RecyclerView.
 */
public class GameRecommendFragment_ViewBinding implements Unbinder {
  private GameRecommendFragment target;

  @UiThread
  public GameRecommendFragment_ViewBinding(GameRecommendFragment target, View source) {
    this.target = target;

    // The quoted field description is used only in the exception message when the lookup fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so a repeated unbind throws instead of running again.
    this.target = null;

    target.recyclerView = null;
  }
}
