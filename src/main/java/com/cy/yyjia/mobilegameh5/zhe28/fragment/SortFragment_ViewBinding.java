/*
 * Connects a SortFragment to its inflated layout. Each required view is looked up by id, checked
 * against the type of the fragment field and stored in that field. The search icon gets a
 * debounced listener that calls the fragment's click. unbind clears the target reference first,
 * then every bound field, then detaches and drops the listener, so a second call throws instead of
 * touching the fragment again.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SortFragment_ViewBinding implements Unbinder {
    private SortFragment target;

    /**
     * The search icon view, held only so unbind can remove its click listener.
     */
    private View view7f0801a3;

    public SortFragment_ViewBinding(final SortFragment target, View source) {
        this.target = target;

        // Each findRequiredViewAsType fails at bind time if the id is missing from the layout or
        // the view has another type, so every bound field is non-null once the constructor
        // returns.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivBack'", ImageView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
        target.emptyGameLayout = Utils.findRequiredViewAsType(source, R.id.empty_view_game, "field 'emptyGameLayout'", EmptyLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        View view;
        // The search icon is looked up once and used for both the ivSearch field and the click
        // handler.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivSearch' and method 'click'");
        target.ivSearch = Utils.castView(view, R.id.iv_right, "field 'ivSearch'", ImageView.class);
        view7f0801a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SortFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivBack = null;
        target.listView = null;
        target.llRecommend = null;
        target.recyclerView = null;
        target.gridView = null;
        target.emptyLayout = null;
        target.emptyGameLayout = null;
        target.refreshLayout = null;
        target.swipeRefreshLayout = null;
        target.ivSearch = null;
        target.titleBar = null;

        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // the fragment.
        view7f0801a3.setOnClickListener(null);
        view7f0801a3 = null;
    }
}
