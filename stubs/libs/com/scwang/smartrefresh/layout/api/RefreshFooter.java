// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by the Maven registry.
package com.scwang.smartrefresh.layout.api;

/** The view shown below the content while pulling up. */
public interface RefreshFooter extends RefreshInternal {
}
