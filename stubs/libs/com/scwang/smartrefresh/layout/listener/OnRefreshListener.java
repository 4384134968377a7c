// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by the Maven registry.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when a pull-down is released past the header's height. */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
