// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by the Maven registry.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * What the listeners get back: the refresh layout with the calls the app makes on it.
 */
public interface RefreshLayout {

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    /** Colour resource ids: [0] the header/footer's main colour, [1] its accent colour. */
    RefreshLayout setPrimaryColorsId(int... colorIds);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** Setting a load-more listener enables the pull-up gesture. */
    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /**
     * Ends a running refresh after {@code delayed} ms; noMoreData (if not null) then sets whether
     * pull-up may still load more.
     */
    RefreshLayout finishRefresh(int delayed, boolean success, Boolean noMoreData);

    /** Ends a running load-more after {@code delayed} ms; noMoreData true stops further load-more. */
    RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData);
}
