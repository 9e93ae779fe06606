package com.cy.yyjia.mobilegameh5.zhe28.browse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cy.yyjia.mobilegameh5.zhe28.AppTestCase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the browsing tests: finding a screen's fragments and list rows, and the gestures the
 * lists answer (pull to refresh).
 */
abstract class BrowseTestCase extends AppTestCase {

    /** Every text shown under the view, in order. */
    static List<String> texts(View view) {
        // Only visible views count, and a hidden group hides its whole subtree. Empty TextViews
        // add nothing, so no entry is blank. The order is depth-first: a parent's text comes
        // before its children's.
        List<String> out = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out;
    }

    /** A pull to refresh: what SwipeRefreshLayout calls when the user lets go past its trigger. */
    static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // This reads SwipeRefreshLayout's private listener field by name, so a rename of that
        // field throws NoSuchFieldException here.
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        // The spinner is set before the listener runs, as the real gesture leaves it, so the
        // listener sees a refresh in progress.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) field.get(layout)).onRefresh();
    }
}
