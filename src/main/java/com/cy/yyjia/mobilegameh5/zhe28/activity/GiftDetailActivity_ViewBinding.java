/*
 * Attaches GiftDetailActivity's view fields and its two click handlers to the views of its layout,
 * and later detaches them. The activity must expose these fields to the package and declare a
 * click(View) method, because this class assigns and calls them directly. Construction performs
 * every lookup and sets both listeners. unbind may run once: it clears the stored activity, nulls
 * each field and removes the listeners, and a repeated call throws.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;

public class GiftDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it first.
   */
  private GiftDetailActivity target;

  /**
   * Stored only so that unbind can take back the listener set on the claim button.
   */
  private View giftReceiverView;

  public GiftDetailActivity_ViewBinding(GiftDetailActivity target) {
    // Looks up views under the window's decor view, so the activity's layout must be in place
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GiftDetailActivity_ViewBinding(final GiftDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, makes the lookup throw with the quoted field
    // description, so the layout must keep every id bound here.
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.tvInstr = Utils.findRequiredViewAsType(source, R.id.tv_gift_instr, "field 'tvInstr'", TextView.class);
    target.tvGiftUseage = Utils.findRequiredViewAsType(source, R.id.tv_gift_useage, "field 'tvGiftUseage'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_gift_start_date, "field 'tvStartDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_catagory_name2, "field 'tvContent'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.gift_detail_recycle, "field 'recyclerView'", RecyclerView.class);
    target.relateGift = Utils.findRequiredViewAsType(source, R.id.relate_gift, "field 'relateGift'", RelativeLayout.class);
    target.aboveRecycle = Utils.findRequiredViewAsType(source, R.id.above_recycle, "field 'aboveRecycle'", TextView.class);
    target.showIntegral = Utils.findRequiredViewAsType(source, R.id.show_integral, "field 'showIntegral'", LinearLayout.class);
    // The claim button is one lookup serving two purposes: it is cast into controlGift and also
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.gift_receiver, "field 'controlGift' and method 'click'");
    target.controlGift = Utils.castView(view, R.id.gift_receiver, "field 'controlGift'", RelativeLayout.class);
    giftReceiverView = view;
    // Debouncing ignores a tap that comes before the previous tap was handled, so a quick double
    // tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.giftCredit = Utils.findRequiredViewAsType(source, R.id.tv_need_integral, "field 'giftCredit'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_gift_condition, "field 'tvCondition'", TextView.class);
    target.tvChangeTime = Utils.findRequiredViewAsType(source, R.id.tv_change_time, "field 'tvChangeTime'", TextView.class);
    target.tvCatagoryName = Utils.findRequiredViewAsType(source, R.id.tv_catagory_name, "field 'tvCatagoryName'", TextView.class);
    target.rlGetCondition = Utils.findRequiredViewAsType(source, R.id.rl_get_condition, "field 'rlGetCondition'", RelativeLayout.class);
    target.rlChangeTime = Utils.findRequiredViewAsType(source, R.id.rl_change_time, "field 'rlChangeTime'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    // Only a listener is bound to the back arrow; its view is kept so that unbind can remove it.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'click'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  private View ivLeftView;

  @Override
  public void unbind() {
    GiftDetailActivity target = this.target;
    // A second unbind stops here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes the guard above reject every later call.
    this.target = null;

    target.tvReceive = null;
    target.tvInstr = null;
    target.tvGiftUseage = null;
    target.tvStartDate = null;
    target.tvName = null;
    target.tvContent = null;
    target.ivIcon = null;
    target.progressBar = null;
    target.tvPercent = null;
    target.ivBg = null;
    target.recyclerView = null;
    target.relateGift = null;
    target.aboveRecycle = null;
    target.showIntegral = null;
    target.controlGift = null;
    target.giftCredit = null;
    target.tvCondition = null;
    target.tvChangeTime = null;
    target.tvCatagoryName = null;
    target.rlGetCondition = null;
    target.rlChangeTime = null;
    target.tvTitle = null;
    target.tvCode = null;
    target.llCode = null;

    // Detaching the listeners drops the views' references to the anonymous listeners that capture
    // the activity.
    giftReceiverView.setOnClickListener(null);
    giftReceiverView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
