// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by the Maven registry.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when a pull-up is released past the footer's height. */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
