// Stand-in for the Banner library (com.ms.banner), not served by the Maven registry.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

/** Builds the view of one banner page from its data item. */
public interface BannerViewHolder<T> {
    View createView(Context context, int position, T data);
}
