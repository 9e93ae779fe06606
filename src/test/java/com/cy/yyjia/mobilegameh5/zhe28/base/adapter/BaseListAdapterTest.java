/*
 * Checks BaseListAdapter through an anonymous subclass whose createViewHolder hands out RowHolder
 * instances, which log their lifecycle steps and clicks into the shared events list. An
 * AdapterDataObserver counts whole-list change notices in changes, so the first test can tie each
 * data call to one onChanged. The second test attaches the adapter to a RecyclerView and lays it
 * out so real rows exist. It then checks the order in which a row tap reaches the item listener
 * and the holder.
 */
package com.cy.yyjia.mobilegameh5.zhe28.base.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseListAdapterTest {

    private final List<String> events = new ArrayList<>();
    private int changes;
    private BaseListAdapter<String> adapter;

    /**
     * createItemView must run before onBind, because onBind writes to the view that createItemView
     * stores.
     */
    private class RowHolder implements IViewHolder<String> {
        private TextView view;

        @Override
        public View createItemView(ViewGroup parent) {
            events.add("create");
            view = new TextView(parent.getContext());
            return view;
        }

        @Override
        public void initView() {
            events.add("init");
        }

        @Override
        public void onBind(String result, int position) {
            view.setText(result);
        }

        @Override
        public void onClick(String result) {
            events.add("holder " + result);
        }
    }

    @Before
    public void setUp() {
        // JUnit makes a new instance for each test, so every test gets a fresh adapter and
        // observer, and events and changes start empty.
        adapter = new BaseListAdapter<String>() {
            @Override
            protected IViewHolder<String> createViewHolder(int viewType) {
                return new RowHolder();
            }
        };
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes++;
            }
        });
    }

    @Test
    public void refreshAddAndClearChangeTheRowsAndNotify() {
        adapter.refreshItem(Arrays.asList("a", "b"));
        adapter.addItems(Arrays.asList("c"));
        adapter.addItem("d");
        assertEquals(Arrays.asList("a", "b", "c", "d"), adapter.getItems());
        adapter.refreshItem(Arrays.asList("x"));
        assertEquals(Arrays.asList("x"), adapter.getItems());
        assertEquals("x", adapter.getItem(0));
        adapter.clear();
        assertEquals(0, adapter.getItemCount());
        // Five data calls (two refreshes, addItems, addItem and clear) each end in one onChanged;
        // only onChanged is overridden, so range notices would not be counted here.
        assertEquals(5, changes);
    }

    @Test
    public void rowTapReachesTheListenerThenTheHolder() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        adapter.refreshItem(Arrays.asList("a", "b"));
        adapter.setOnItemClickListener((v, position) -> events.add("listener " + position));
        // Without measure and layout the RecyclerView creates no child views, and getChildAt(1)
        // would have nothing to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        View second = list.getChildAt(1);
        assertEquals("b", ((TextView) second).getText().toString());
        // Drops the create and init entries left by binding, so only the events of the tap are
        // compared.
        events.clear();
        second.performClick();
        assertEquals(Arrays.asList("listener 1", "holder b"), events);
    }
}
