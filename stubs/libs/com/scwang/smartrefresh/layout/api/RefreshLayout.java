// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by the Maven registry.
package com.scwang.smartrefresh.layout.api;

/** What the listeners get back: the refresh layout. */
public interface RefreshLayout {
}
