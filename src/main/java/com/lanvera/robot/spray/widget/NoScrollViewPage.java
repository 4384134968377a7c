/*
 * ViewPager whose swipe paging stays off until setScrollble(true). While the flag is false it
 * consumes its own touch events without acting on them and never intercepts touches from its
 * children, so children still receive them.
 */
package com.lanvera.robot.spray.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPage extends ViewPager {

    private boolean isCanScroll = true;

    public NoScrollViewPage(Context context) {
        super(context);
    }

    public NoScrollViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean scrollble = false;

    /**
     * Returning true while locked claims the gesture, so the ViewPager drag handling never sees
     * it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(!scrollble){
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //scrollble =false 时不拦截，不允许往两侧进行滑动
        return scrollble && super.onInterceptTouchEvent(ev);
    }

    public boolean isScrollble() {
        return scrollble;
    }

    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }


    @Override
    public void scrollTo(int x, int y) {
        // Gated only by isCanScroll, which starts true, so scrolls requested from code still go
        // through while swiping is locked.
        if (isCanScroll) {
            super.scrollTo(x, y);
        }
    }


}
