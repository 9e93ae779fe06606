/*
 * Connects GiftActivity's annotated view fields to views found in a source view and sends clicks
 * on both toolbar icons to the activity's click method. The single-argument constructor uses the
 * activity window's decor view as the source. The two clickable views are kept so that unbind can
 * remove their listeners, and unbind also clears every field it set.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class GiftActivity_ViewBinding implements Unbinder {
    private GiftActivity target;

    private View viewIvRight;
    private View viewIvLeft;

    public GiftActivity_ViewBinding(GiftActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GiftActivity_ViewBinding(final GiftActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // iv_right is both the ivSearch field and a click target, so it is found once, cast for
        // the field and then given the listener.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivSearch' and method 'click'");
        target.ivSearch = Utils.castView(view, R.id.iv_right, "field 'ivSearch'", ImageView.class);
        viewIvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        // iv_left has no field. It is looked up only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'click'");
        viewIvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        GiftActivity target = this.target;
        // target is cleared first, so a second call to unbind throws here instead of touching
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.swipeRefreshLayout = null;
        target.emptyLayout = null;
        target.tvTitle = null;
        target.ivSearch = null;

        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
    }
}
