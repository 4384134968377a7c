// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by the Maven registry.
package com.scwang.smartrefresh.layout.constant;

/** How a header / footer follows the pull. */
public enum SpinnerStyle {
    /** Keeps its size and slides in with the content. */
    Translate,
    /** Grows with the uncovered strip. */
    Scale
}
