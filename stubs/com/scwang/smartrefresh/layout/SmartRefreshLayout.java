// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this project:
// the registry does not serve that library. Only the members the project calls are here.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * A container around a list (a RecyclerView child or descendant) that asks for the next page when
 * the list reaches its bottom: after a scroll down that ends at the bottom, or an upward drag that
 * the list cannot follow. It calls {@link OnLoadMoreListener#onLoadMore} once and then waits for
 * {@link #finishLoadMore()}; while load-more is off it does nothing. Refreshing is left to the
 * SwipeRefreshLayout the screens wrap around it, so this view answers that layout's "can the
 * content scroll up" question with the list's own.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private boolean enableLoadMore = true;
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    private RecyclerView list;
    private TextView footer;
    private final int touchSlop;
    private float downY;
    /** One load per drag: set when a drag has started a load, cleared at the next touch down. */
    private boolean dragLoaded;

    private final RecyclerView.OnScrollListener bottomWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        if (footer != null) {
            footer.setVisibility(GONE);
        }
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        return this;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || loading || onLoadMoreListener == null) {
            return false;
        }
        loading = true;
        showFooter();
        onLoadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        watchList();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child != footer) {
            watchList();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The list may have been put in a nested group after this view was built.
        watchList();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        View content = content();
        return content != null ? content.canScrollVertically(direction) : super.canScrollVertically(direction);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragLoaded = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                if (!dragLoaded && downY - ev.getY() > touchSlop
                        && content != null && !content.canScrollVertically(1)) {
                    dragLoaded = autoLoadMore();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** The list if there is one, else the first other child. */
    private View content() {
        if (list != null) {
            return list;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != footer) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private void watchList() {
        RecyclerView found = findList(this);
        if (found == list) {
            return;
        }
        if (list != null) {
            list.removeOnScrollListener(bottomWatcher);
        }
        list = found;
        if (list != null) {
            list.addOnScrollListener(bottomWatcher);
        }
    }

    private static RecyclerView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                RecyclerView found = findList((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A plain "loading" line over the bottom of the list while a load runs. */
    private void showFooter() {
        if (footer == null) {
            footer = new TextView(getContext());
            footer.setText("正在加载...");
            footer.setGravity(Gravity.CENTER);
            footer.setTextColor(0xFF666666);
            footer.setBackgroundColor(0xE6FFFFFF);
            int pad = (int) (10 * getResources().getDisplayMetrics().density);
            footer.setPadding(0, pad, 0, pad);
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        footer.setVisibility(VISIBLE);
        footer.bringToFront();
    }
}
