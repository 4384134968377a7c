// Stand-in for the Banner library (com.ms.banner), not served by the Maven registry.
package com.ms.banner;

import androidx.viewpager.widget.ViewPager;

/** Page animations for Banner.setBannerAnimation. */
public final class Transformer {
    private static final float MIN_SCALE = 0.85f;

    /** Pages shrink as they move away from the centre. */
    public static final ViewPager.PageTransformer Scale = (page, position) -> {
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    };

    private Transformer() {
    }
}
