// Stand-in for the Banner library (com.ms.banner), not served by the Maven registry.
package com.ms.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ms.banner.holder.BannerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager showing one page per data item, each page built by the holder; start() shows the
 * pages. The app turns auto-play and looping off and draws its own indicator, so pages turn only
 * by swiping.
 */
public class Banner extends FrameLayout {
    private final ViewPager viewPager;
    private final List<Object> datas = new ArrayList<>();
    private BannerViewHolder<Object> holder;
    private ViewPager.PageTransformer transformer;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Ignored here; the library turns pages by itself when this is true.
     */
    public Banner setAutoPlay(boolean autoPlay) {
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> Banner setPages(List<T> datas, BannerViewHolder<T> holder) {
        this.datas.clear();
        this.datas.addAll(datas);
        this.holder = (BannerViewHolder<Object>) holder;
        return this;
    }

    /**
     * Ignored; the library's loop lets the last page wrap to the first.
     */
    public Banner setLoop(boolean loop) {
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    public Banner setBannerAnimation(ViewPager.PageTransformer transformer) {
        this.transformer = transformer;
        return this;
    }

    public Banner start() {
        viewPager.setPageTransformer(true, transformer);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return datas.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = holder.createView(getContext(), position, datas.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        return this;
    }

    /** Positions reported are page indexes into the list given to setPages. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }
}
