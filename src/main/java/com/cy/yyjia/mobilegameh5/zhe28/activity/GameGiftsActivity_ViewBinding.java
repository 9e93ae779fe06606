/*
 * Binds the gift screen's indicator, pager, title and back button to the activity's fields, and
 * sends back-button taps to the activity's click(View). unbind() clears those fields and the
 * listener, and it may be called only once.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GameGiftsActivity_ViewBinding implements Unbinder {
    private GameGiftsActivity target;

    private View viewIvLeft;

    /**
     * Searches the window's decor view, so the activity's layout must already be set.
     */
    public GameGiftsActivity_ViewBinding(GameGiftsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GameGiftsActivity_ViewBinding(final GameGiftsActivity target, View source) {
        this.target = target;

        View view;
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // iv_left is looked up untyped, cast into the activity field and kept in viewIvLeft, so
        // unbind() can remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'click'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        viewIvLeft = view;
        // Rapid repeated taps are dropped, so one quick double tap finishes the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        GameGiftsActivity target = this.target;
        // A second call fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.viewPager = null;
        target.tvTitle = null;
        target.ivLeft = null;

        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
    }
}
