/*
 * Binds the detail activity's view fields to views found under a root view and routes taps on
 * thirteen of those views to the activity's single click(View) method. The constructor looks up
 * each required view by id, casts it to the field's type, and stores it in the activity. Each
 * clickable view gets a DebouncingOnClickListener and is also kept in a private field of this
 * class. unbind() later nulls every activity field and removes those listeners, and it may run
 * only once per instance.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.ui.NumberProgressBar;
import com.cy.yyjia.mobilegameh5.zhe28.ui.VideoViewCustom;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the bound activity until unbind(); a null target means the bindings were already cleared.
 */
public class GameDetailActivity_ViewBinding implements Unbinder {
    private GameDetailActivity target;

    /**
     * One field per view with a click listener, kept so unbind() can remove each listener; two of
     * these (ll_opentime, iv_share) have no matching activity field, so this is their only
     * reference.
     */
    private View viewTvDownload;
    private View viewWeiduan;
    private View viewIvCollection;
    private View viewIvBack;
    private View viewRlDownload;
    private View viewProgressBar;
    private View viewPlayOnline;
    private View viewWeiduanProgressBar;
    private View viewStartVideo;
    private View viewIvGameGift;
    private View viewIvGameCoupon;
    private View viewLlOpentime;
    private View viewIvShare;

    /**
     * Uses the window's decor view as the search root, so the layout must already be set on the
     * activity; otherwise the required lookups below find nothing and throw.
     */
    public GameDetailActivity_ViewBinding(GameDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of the wrong class throws
     * IllegalStateException, and the quoted text names the field or method in that message. The
     * order of lookups matters only for which failure is reported first.
     */
    public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view, between its lookup, its cast into the
        // activity field and its listener setup.
        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", ImageView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        target.tvDownloadCount = Utils.findRequiredViewAsType(source, R.id.tv_download_count, "field 'tvDownloadCount'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.llDiscountModule = Utils.findRequiredViewAsType(source, R.id.discount_module, "field 'llDiscountModule'", LinearLayout.class);

        target.vvVideo = Utils.findRequiredViewAsType(source, R.id.vv_video, "field 'vvVideo'", VideoViewCustom.class);

        // Clickable views are looked up untyped first, so the same View can be cast into the
        // field, remembered here and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'click'");
        target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
        viewTvDownload = view;
        // The listener ignores a click that arrives before an earlier debounced click has been
        // handled, so a fast double tap calls click() once; the anonymous class keeps a reference
        // to the activity through target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same click(View), so the activity must tell the source
                // apart by the view's id.
                target.click(v);
            }
        });
        // The second download entry is wired exactly like tv_download and shares the same click
        // handler.
        view = Utils.findRequiredView(source, R.id.weiduan_download, "field 'weiduan' and method 'click'");
        target.weiduan = Utils.castView(view, R.id.weiduan_download, "field 'weiduan'", TextView.class);
        viewWeiduan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'click'");
        target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
        viewIvCollection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'click'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // Bound as a plain View with no cast, so any view class at separate_line is accepted.
        target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
        target.gameDiscount = Utils.findRequiredViewAsType(source, R.id.game_discount, "field 'gameDiscount'", TextView.class);
        target.tvXctext = Utils.findRequiredViewAsType(source, R.id.tv_xctext, "field 'tvXctext'", TextView.class);

        // The download row is clickable as a whole, in addition to tv_download inside it.
        view = Utils.findRequiredView(source, R.id.rl_download, "field 'rlDownload' and method 'click'");
        target.rlDownload = Utils.castView(view, R.id.rl_download, "field 'rlDownload'", RelativeLayout.class);
        viewRlDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.rlDownloading = Utils.findRequiredViewAsType(source, R.id.rl_downloading, "field 'rlDownloading'", RelativeLayout.class);
        target.rlWeiduanDownloading = Utils.findRequiredViewAsType(source, R.id.rl_weiduan_downloading, "field 'rlWeiduanDownloading'", RelativeLayout.class);
        target.rlWeiduan = Utils.findRequiredViewAsType(source, R.id.rl_weiduan, "field 'rlWeiduan'", RelativeLayout.class);
        target.tvDownloadSize = Utils.findRequiredViewAsType(source, R.id.tv_download_size, "field 'tvDownloadSize'", TextView.class);
        // The progress bar takes taps as well, which sends click events from the bar while a
        // download is running.
        view = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar' and method 'click'");
        target.progressBar = Utils.castView(view, R.id.progressBar, "field 'progressBar'", NumberProgressBar.class);
        viewProgressBar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.progressNum = Utils.findRequiredViewAsType(source, R.id.progress_num, "field 'progressNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.play_online, "field 'playOnline' and method 'click'");
        target.playOnline = Utils.castView(view, R.id.play_online, "field 'playOnline'", TextView.class);
        viewPlayOnline = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.gameTag1 = Utils.findRequiredViewAsType(source, R.id.game_tag1, "field 'gameTag1'", TextView.class);
        target.gameTag2 = Utils.findRequiredViewAsType(source, R.id.game_tag2, "field 'gameTag2'", TextView.class);
        target.gameTag3 = Utils.findRequiredViewAsType(source, R.id.game_tag3, "field 'gameTag3'", TextView.class);
        // Same wiring as progressBar, for the second download's progress bar.
        view = Utils.findRequiredView(source, R.id.weiduan_progressBar, "field 'weiduanProgressBar' and method 'click'");
        target.weiduanProgressBar = Utils.castView(view, R.id.weiduan_progressBar, "field 'weiduanProgressBar'", NumberProgressBar.class);
        viewWeiduanProgressBar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.weiduanProgressNum = Utils.findRequiredViewAsType(source, R.id.weiduan_progress_num, "field 'weiduanProgressNum'", TextView.class);

        target.couponNum = Utils.findRequiredViewAsType(source, R.id.coupon_num, "field 'couponNum'", TextView.class);
        target.giftNum = Utils.findRequiredViewAsType(source, R.id.gift_num, "field 'giftNum'", TextView.class);
        // The video start button is one of the clickable views; vvVideo itself, bound above, gets
        // no listener.
        view = Utils.findRequiredView(source, R.id.start_video, "field 'startVideo' and method 'click'");
        target.startVideo = Utils.castView(view, R.id.start_video, "field 'startVideo'", ImageView.class);
        viewStartVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_game_gift, "field 'ivGameGift' and method 'click'");
        target.ivGameGift = Utils.castView(view, R.id.iv_game_gift, "field 'ivGameGift'", ImageView.class);
        viewIvGameGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_game_coupon, "field 'ivGameCoupon' and method 'click'");
        target.ivGameCoupon = Utils.castView(view, R.id.iv_game_coupon, "field 'ivGameCoupon'", ImageView.class);
        viewIvGameCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tvServiceTips = Utils.findRequiredViewAsType(source, R.id.tv_serviceTips, "field 'tvServiceTips'", TextView.class);
        target.ivVideoDefaultPic = Utils.findRequiredViewAsType(source, R.id.iv_video_default_pic, "field 'ivVideoDefaultPic'", ImageView.class);
        target.ivVideoPic = Utils.findRequiredViewAsType(source, R.id.iv_video_pic, "field 'ivVideoPic'", ImageView.class);
        // Only a listener is attached here; the activity gets no field for ll_opentime, so it can
        // react to this view only through click(View).
        view = Utils.findRequiredView(source, R.id.ll_opentime, "method 'click'");
        viewLlOpentime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // Same case as ll_opentime: the share view is reached only through the click handler.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'click'");
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local before clearing the field, so the rest of the method still
        // has the activity.
        GameDetailActivity target = this.target;
        // A second call, or a call after the target was cleared, fails fast instead of running
        // into null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later unbind() call hits the check above.
        this.target = null;

        // Nulling the activity's fields stops its code from using views of a layout that is no
        // longer bound.
        target.tabLayout = null;
        target.viewPager = null;
        target.ivGameIcon = null;
        target.tvGameName = null;
        target.tvDownloadCount = null;
        target.tvSize = null;
        target.llDiscountModule = null;

        target.vvVideo = null;
        target.tvDownload = null;
        target.weiduan = null;
        target.ivCollection = null;
        target.toolbar = null;
        target.appBarLayout = null;
        target.tvTitle = null;
        target.ivBack = null;
        target.separateLine = null;
        target.gameDiscount = null;
        target.tvXctext = null;

        target.rlDownload = null;
        target.rlDownloading = null;
        target.rlWeiduanDownloading = null;
        target.rlWeiduan = null;
        target.tvDownloadSize = null;
        target.progressBar = null;
        target.progressNum = null;
        target.playOnline = null;
        target.gameTag1 = null;
        target.gameTag2 = null;
        target.gameTag3 = null;
        target.weiduanProgressBar = null;
        target.weiduanProgressNum = null;

        target.couponNum = null;
        target.giftNum = null;

        target.startVideo = null;
        target.ivGameGift = null;
        target.ivGameCoupon = null;

        target.tvServiceTips = null;
        target.ivVideoDefaultPic = null;
        target.ivVideoPic = null;

        // Removing each listener drops the views' reference to the activity held by the anonymous
        // listener; the stored views are then released too.
        viewTvDownload.setOnClickListener(null);
        viewTvDownload = null;
        viewWeiduan.setOnClickListener(null);
        viewWeiduan = null;
        viewIvCollection.setOnClickListener(null);
        viewIvCollection = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewRlDownload.setOnClickListener(null);
        viewRlDownload = null;
        viewProgressBar.setOnClickListener(null);
        viewProgressBar = null;
        viewPlayOnline.setOnClickListener(null);
        viewPlayOnline = null;
        viewWeiduanProgressBar.setOnClickListener(null);
        viewWeiduanProgressBar = null;
        viewStartVideo.setOnClickListener(null);
        viewStartVideo = null;
        viewIvGameGift.setOnClickListener(null);
        viewIvGameGift = null;
        viewIvGameCoupon.setOnClickListener(null);
        viewIvGameCoupon = null;
        // The last two listeners are removed through this class's fields, because the activity
        // never held these views.
        viewLlOpentime.setOnClickListener(null);
        viewLlOpentime = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
    }
}
