/*
 * Wires MineFragment's views from an inflated layout with ButterKnife. The constructor looks up
 * each id under source, stores the views the fragment keeps as fields on target, and gives
 * eighteen views a debouncing listener that passes the tapped view to target.click. Some clickable
 * views have no fragment field, so this binder keeps its own reference to every clicked view.
 * unbind may run only once; it nulls the fragment's view fields and then removes each listener.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;

/**
 * Binds MineFragment's header views and routes the taps of its eighteen @OnClick views to click.
 * The ids are the R.id names; res/values/public.xml pins each to the number MineFragment lists.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private MineFragment target;
  /**
   * One reference per clicked view, set once in the constructor, so that unbind can remove the
   * listener even from views the fragment has no field for.
   */
  private View view7f08035a;
  private View view7f080217;
  private View view7f080170;
  private View view7f080180;
  private View view7f0803ef;
  private View view7f0801d8;
  private View view7f0801cf;
  private View view7f0801e2;
  private View view7f0801f3;
  private View view7f080164;
  private View view7f08014f;
  private View view7f080156;
  private View view7f080162;
  private View view7f0802e2;
  private View view7f080063;
  private View view7f080139;
  private View view7f08020e;
  private View view7f080213;

  /**
   * Must run on the main thread. source is the root whose descendants carry the ids below; every
   * lookup throws if its id is absent, so the layout must contain all of them.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in the message, when the id is missing, and
    // castView then throws if the view is not an ImageView. Looking the view up once and casting
    // it separately lets the same View serve as both the field and the click target.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'click'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    // Kept so that unbind can clear this listener.
    view7f080170 = view;
    // ButterKnife's debouncing listener ignores further taps until the main thread has processed a
    // message posted by the first tap, so a rapid double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured here, so the view keeps the fragment
        // reachable until unbind removes this listener.
        target.click(p0);
      }
    });
    // A display-only view: it is bound with a type check but gets no listener.
    target.tvUid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'tvUid'", TextView.class);
    // The tv_name id is bound to the field tvUsername; the pairing is written out here, so
    // renaming either the id or the field means editing this line.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvUsername' and method 'click'");
    target.tvUsername = Utils.castView(view, R.id.tv_name, "field 'tvUsername'", TextView.class);
    view7f0803ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The fragment only reads or updates these header views, so they get no listener and no
    // reference in the binder.
    target.rlMessageBar = Utils.findRequiredViewAsType(source, R.id.message_bar, "field 'rlMessageBar'", RelativeLayout.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.message_num, "field 'tvMessageNum'", TextView.class);
    target.tvMyBindingCoins = Utils.findRequiredViewAsType(source, R.id.tv_my_binding_coins, "field 'tvMyBindingCoins'", TextView.class);
    target.tvMyPoints = Utils.findRequiredViewAsType(source, R.id.tv_my_points, "field 'tvMyPoints'", TextView.class);
    target.tvPlatformCoins = Utils.findRequiredViewAsType(source, R.id.tv_my_platform_coins, "field 'tvPlatformCoins'", TextView.class);
    // Bound to a field and also routed to click, like the avatar above.
    view = Utils.findRequiredView(source, R.id.bind_phone_tip, "field 'bindPhoneTip' and method 'click'");
    target.bindPhoneTip = Utils.castView(view, R.id.bind_phone_tip, "field 'bindPhoneTip'", TextView.class);
    view7f080063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guangfangrenzheng, "field 'guangfangrenzheng' and method 'click'");
    target.guangfangrenzheng = Utils.castView(view, R.id.guangfangrenzheng, "field 'guangfangrenzheng'", ImageView.class);
    view7f080139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here on the views take clicks only. The fragment has no field for them, so the stored
    // reference is the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.task_lobby, "method 'click'");
    view7f08035a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_by_share, "method 'click'");
    view7f080217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_bg, "method 'click'");
    view7f080180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The four ll_ entries all route to the same click method; click receives the tapped View to
    // act on.
    view = Utils.findRequiredView(source, R.id.ll_gifts, "method 'click'");
    view7f0801d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'click'");
    view7f0801cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_played, "method 'click'");
    view7f0801e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'click'");
    view7f0801f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The imv_ icons follow the same pattern: each is looked up, stored for unbind and routed to
    // click.
    view = Utils.findRequiredView(source, R.id.imv_subsidiary, "method 'click'");
    view7f080164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_account, "method 'click'");
    view7f08014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_customer, "method 'click'");
    view7f080156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_setting, "method 'click'");
    view7f080162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Any of these lookups throws if the layout lacks the id, which aborts the whole binding.
    view = Utils.findRequiredView(source, R.id.scan_user_info, "method 'click'");
    view7f0802e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_icon, "method 'click'");
    view7f08020e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_coupon, "method 'click'");
    view7f080213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Works in two steps. It first nulls the fragment's view fields, so the fragment holds no view
   * after its view hierarchy is gone. It then removes each listener, so no view keeps the fragment
   * reachable through the captured target.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call fails here with a clear message, before it reaches the already-null view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so this binder no longer reaches the fragment.
    this.target = null;

    // Only the fields the constructor assigned are cleared; the click-only views have no fragment
    // field to clear.
    target.ivAvatar = null;
    target.tvUid = null;
    target.tvUsername = null;
    target.rlMessageBar = null;
    target.tvMessageNum = null;
    target.tvMyBindingCoins = null;
    target.tvMyPoints = null;
    target.tvPlatformCoins = null;
    target.bindPhoneTip = null;
    target.guangfangrenzheng = null;

    // The listener is removed before the binder's own reference is dropped. The order does not
    // matter between views, only within each pair.
    view7f08035a.setOnClickListener(null);
    view7f08035a = null;
    view7f080217.setOnClickListener(null);
    view7f080217 = null;
    view7f080170.setOnClickListener(null);
    view7f080170 = null;
    view7f080180.setOnClickListener(null);
    view7f080180 = null;
    view7f0803ef.setOnClickListener(null);
    view7f0803ef = null;
    view7f0801d8.setOnClickListener(null);
    view7f0801d8 = null;
    view7f0801cf.setOnClickListener(null);
    view7f0801cf = null;
    view7f0801e2.setOnClickListener(null);
    view7f0801e2 = null;
    view7f0801f3.setOnClickListener(null);
    view7f0801f3 = null;
    view7f080164.setOnClickListener(null);
    view7f080164 = null;
    view7f08014f.setOnClickListener(null);
    view7f08014f = null;
    view7f080156.setOnClickListener(null);
    view7f080156 = null;
    view7f080162.setOnClickListener(null);
    view7f080162 = null;
    view7f0802e2.setOnClickListener(null);
    view7f0802e2 = null;
    view7f080063.setOnClickListener(null);
    view7f080063 = null;
    view7f080139.setOnClickListener(null);
    view7f080139 = null;
    view7f08020e.setOnClickListener(null);
    view7f08020e = null;
    view7f080213.setOnClickListener(null);
    view7f080213 = null;
  }
}
