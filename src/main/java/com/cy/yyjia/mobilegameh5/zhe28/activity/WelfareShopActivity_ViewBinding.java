/*
 * Binds WelfareShopActivity's annotated fields under a source view and routes clicks on the earn
 * icon, the exchange-record icon and the back view to target.onViewClicked. The one-argument
 * constructor searches the window's decor view. unbind clears the fields and listeners and throws
 * if it is called twice.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.flyco.tablayout.SlidingTabLayout;

public class WelfareShopActivity_ViewBinding implements Unbinder {
    private WelfareShopActivity target;

    /**
     * These hold the three clickable views so unbind can remove their listeners.
     */
    private View view7f08016e;
    private View view7f08016f;
    private View view7f080181;

    public WelfareShopActivity_ViewBinding(WelfareShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WelfareShopActivity_ViewBinding(final WelfareShopActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail when an id is absent from the layout or has the wrong type, and
        // the quoted text names the field in the error.
        target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
        target.mineIntegral = Utils.findRequiredViewAsType(source, R.id.mine_integral, "field 'mineIntegral'", TextView.class);
        target.integralDetail = Utils.findRequiredViewAsType(source, R.id.integral_detail, "field 'integralDetail'", TextView.class);
        // integral_earn and integral_exchange_recorder are both fields and click targets, so each
        // is found once, then cast and given a listener.
        view = Utils.findRequiredView(source, R.id.integral_earn, "field 'integralEarn' and method 'onViewClicked'");
        target.integralEarn = Utils.castView(view, R.id.integral_earn, "field 'integralEarn'", ImageView.class);
        view7f08016e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.integral_exchange_recorder, "field 'integralExchangeRecorder' and method 'onViewClicked'");
        target.integralExchangeRecorder = Utils.castView(view, R.id.integral_exchange_recorder, "field 'integralExchangeRecorder'", ImageView.class);
        view7f08016f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tab layout and pager are bound before onCreate's body calls setViewPager on them.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // iv_back has no field in the activity, so only its listener is kept.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f080181 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WelfareShopActivity target = this.target;
        // The target is cleared first, so a repeated unbind fails fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.integral = null;
        target.mineIntegral = null;
        target.integralDetail = null;
        target.integralEarn = null;
        target.integralExchangeRecorder = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Listeners are detached through the binding's own view references, which are then
        // released.
        view7f08016e.setOnClickListener(null);
        view7f08016e = null;
        view7f08016f.setOnClickListener(null);
        view7f08016f = null;
        view7f080181.setOnClickListener(null);
        view7f080181 = null;
    }
}
