/*
 * Wires a PurchaseFragment to its inflated layout. The constructor looks up the list, the two
 * refresh containers, the empty view and two header rows by id, and stores them in the fragment's
 * fields. It also gives the sort and type rows debounced click listeners that call the fragment's
 * click method. unbind reverses this: it clears the fragment's fields and detaches both listeners,
 * and it can succeed only once per binding.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class PurchaseFragment_ViewBinding implements Unbinder {
    private PurchaseFragment target;

    /**
     * Kept only so unbind can detach the sort row's click listener.
     */
    private View view7f0801ee;
    /**
     * Kept so unbind can detach the type row's listener; that row has no field in the fragment.
     */
    private View view7f0801f2;

    public PurchaseFragment_ViewBinding(final PurchaseFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
        View view;
        // One lookup serves both the llSort field and the click listener, and castView then checks
        // that the view is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_sort, "field 'llSort' and method 'click'");
        target.llSort = Utils.castView(view, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
        view7f0801ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
        // The type row gets a listener but no field. Both rows call the same click(View), which
        // receives the tapped view.
        view = Utils.findRequiredView(source, R.id.ll_type, "method 'click'");
        view7f0801f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PurchaseFragment target = this.target;
        // A second call fails here instead of nulling fields on a fragment that is already
        // unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.swipeRefreshLayout = null;
        target.emptyLayout = null;
        target.llSort = null;
        target.llHead = null;

        view7f0801ee.setOnClickListener(null);
        view7f0801ee = null;
        view7f0801f2.setOnClickListener(null);
        view7f0801f2 = null;
    }
}
