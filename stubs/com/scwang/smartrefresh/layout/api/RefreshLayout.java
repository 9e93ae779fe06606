// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this project:
// the registry does not serve that library. Only the members the project calls are here.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * What the screens hold their load-more container as: turn load-more on or off, end a load,
 * and be told when the list has reached its bottom.
 */
public interface RefreshLayout {

    /** Turns load-more on (the default) or off; while off, reaching the bottom does nothing. */
    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Ends the current load, so that the next time the list reaches its bottom loads again. */
    RefreshLayout finishLoadMore();

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /**
     * Starts a load as if the list had reached its bottom.
     *
     * @return false when load-more is off, a load is already running or no listener is set
     */
    boolean autoLoadMore();
}
