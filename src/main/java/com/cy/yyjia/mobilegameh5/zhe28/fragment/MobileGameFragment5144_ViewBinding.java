/*
 * Connects MobileGameFragment5144's home tab views to its fields through ButterKnife. The
 * constructor looks up each id under source with a type check and assigns thirty-two fields. It
 * also puts a debouncing listener on three views, and each listener passes the tapped view to
 * target.click. The binder keeps its own reference to those three views because message_icon has
 * no fragment field. unbind may run once; it nulls every field and removes the three listeners.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the home tab's views and its three click targets (search box, played-games image,
 * message icon) to MobileGameFragment5144.click; each lookup throws if the id is missing or the
 * view has another type.
 */
public class MobileGameFragment5144_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind nulls it, and a second call detects the null and throws.
   */
  private MobileGameFragment5144 target;

  /**
   * The search box view. It is kept so unbind can remove its listener.
   */
  private View viewEdtKeyword;

  /**
   * The played-games image, kept for the same reason.
   */
  private View viewPlayedImage;

  /**
   * The message icon. This is the binder's only reference to it, since the fragment has no field
   * for it.
   */
  private View viewMessageIcon;

  /**
   * Must run on the main thread. source must contain every id below, because each lookup throws on
   * an absent id or a wrong view type.
   */
  @UiThread
  public MobileGameFragment5144_ViewBinding(final MobileGameFragment5144 target, View source) {
    this.target = target;

    View view;
    // Library and custom view types (EmptyLayout, ConvenientBanner, SlidingTabLayout,
    // AppBarLayout) are checked the same way, so a layout that uses another class for one of these
    // ids fails here.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    target.llRecommendGame = Utils.findRequiredViewAsType(source, R.id.ll_recommend_game, "field 'llRecommendGame'", LinearLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Lookups are made under source, so this tv_name refers to the view inside this fragment's
    // layout.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvDownloadCount = Utils.findRequiredViewAsType(source, R.id.tv_download_count, "field 'tvDownloadCount'", TextView.class);
    target.tvServerTime = Utils.findRequiredViewAsType(source, R.id.tv_serverTime, "field 'tvServerTime'", TextView.class);
    target.tvAppSort = Utils.findRequiredViewAsType(source, R.id.tv_app_sort, "field 'tvAppSort'", TextView.class);
    // The id and field names differ here (tv_app_size_split to tvAppSortSplit). Each line pairs
    // them explicitly, so renaming either side means editing this line.
    target.tvAppSortSplit = Utils.findRequiredViewAsType(source, R.id.tv_app_size_split, "field 'tvAppSortSplit'", TextView.class);
    target.tvAppSize = Utils.findRequiredViewAsType(source, R.id.tv_app_size, "field 'tvAppSize'", TextView.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btnDownload'", Button.class);
    target.slidtab = Utils.findRequiredViewAsType(source, R.id.slidtab, "field 'slidtab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.discountModule = Utils.findRequiredViewAsType(source, R.id.discount_module, "field 'discountModule'", LinearLayout.class);
    target.gameDiscount = Utils.findRequiredViewAsType(source, R.id.game_discount, "field 'gameDiscount'", TextView.class);
    target.recommendGame = Utils.findRequiredViewAsType(source, R.id.recommend_game, "field 'recommendGame'", LinearLayout.class);
    target.gameTag1 = Utils.findRequiredViewAsType(source, R.id.game_tag1, "field 'gameTag1'", TextView.class);
    target.gameTag2 = Utils.findRequiredViewAsType(source, R.id.game_tag2, "field 'gameTag2'", TextView.class);
    target.gameTag3 = Utils.findRequiredViewAsType(source, R.id.game_tag3, "field 'gameTag3'", TextView.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.message_num, "field 'tvMessageNum'", TextView.class);
    // The id mainsencond_titile feeds the field playedTitile; both spellings must stay exactly as
    // the layout and the fragment declare them.
    target.playedTitile = Utils.findRequiredViewAsType(source, R.id.mainsencond_titile, "field 'playedTitile'", TextView.class);
    target.llScreens = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'llScreens'", LinearLayout.class);
    // castView checks only that the view is a TextView, which also admits any TextView subclass.
    view = Utils.findRequiredView(source, R.id.edt_keyword, "field 'edtKeyword' and method 'click'");
    target.edtKeyword = Utils.castView(view, R.id.edt_keyword, "field 'edtKeyword'", TextView.class);
    viewEdtKeyword = view;
    // target is captured by this listener, so the view keeps the fragment reachable until unbind
    // clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rankOrder = Utils.findRequiredViewAsType(source, R.id.ranking_order, "field 'rankOrder'", TextView.class);
    // The image is bound to the field playedIamge and also routed to click.
    view = Utils.findRequiredView(source, R.id.mainsencond_iamge, "field 'playedIamge' and method 'click'");
    target.playedIamge = Utils.castView(view, R.id.mainsencond_iamge, "field 'playedIamge'", ImageView.class);
    viewPlayedImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.gameGradeDisplay = Utils.findRequiredViewAsType(source, R.id.game_grade_display, "field 'gameGradeDisplay'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.playNum = Utils.findRequiredViewAsType(source, R.id.play_num, "field 'playNum'", TextView.class);
    target.picView = Utils.findRequiredViewAsType(source, R.id.pic_view, "field 'picView'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.llScreen = Utils.findRequiredViewAsType(source, R.id.ll_screens, "field 'llScreen'", LinearLayout.class);
    // The message icon is bound for clicks only and assigns no field.
    view = Utils.findRequiredView(source, R.id.message_icon, "method 'click'");
    viewMessageIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Nulls the fragment's thirty-two view fields, so the fragment holds no views after its view is
   * destroyed. It then removes the three listeners that capture target.
   */
  @Override
  @CallSuper
  public void unbind() {
    MobileGameFragment5144 target = this.target;
    // A second call throws here instead of failing on the already-null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.llRecommendGame = null;
    target.ivLeft = null;
    target.tvName = null;
    target.ivIcon = null;
    target.tvDownloadCount = null;
    target.tvServerTime = null;
    target.tvAppSort = null;
    target.tvAppSortSplit = null;
    target.tvAppSize = null;
    target.btnDownload = null;
    target.slidtab = null;
    target.vp = null;
    target.banner = null;
    target.discountModule = null;
    target.gameDiscount = null;
    target.recommendGame = null;
    target.gameTag1 = null;
    target.gameTag2 = null;
    target.gameTag3 = null;
    target.tvMessageNum = null;
    target.playedTitile = null;
    target.llScreens = null;
    target.edtKeyword = null;
    target.rankOrder = null;
    target.playedIamge = null;
    target.gameGradeDisplay = null;
    target.recyclerView = null;
    target.playNum = null;
    target.picView = null;
    target.appBarLayout = null;
    target.llScreen = null;

    // Each listener is removed before the binder drops its own reference to that view.
    viewEdtKeyword.setOnClickListener(null);
    viewEdtKeyword = null;
    viewPlayedImage.setOnClickListener(null);
    viewPlayedImage = null;
    viewMessageIcon.setOnClickListener(null);
    viewMessageIcon = null;
  }
}
