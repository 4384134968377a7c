/*
 * Lets a list row slide left by scrolling its own content: the menu sits just past the right edge,
 * and a positive scrollX from 0 up to the menu width brings it into view. Touch handling decides
 * when a horizontal drag takes the gesture from the children. It then follows the finger while
 * dragging. On release it animates to fully open or fully closed with a Scroller driven by
 * computeScroll.
 */
package com.lanvera.robot.spray.module.deploy.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Row that slides left to show a menu: the first child is the row content and fills the width,
 * the second child is the menu laid out to its right. Released past half the menu width it stays
 * open, otherwise it closes; close() slides it back.
 */
public class SwipeItemLayout extends ViewGroup {

    private final Scroller mScroller;
    private final int mTouchSlop;
    /**
     * mDownX decides when the touch slop is passed; mLastX is the previous finger position, used
     * for incremental scrolling.
     */
    private float mDownX;
    private float mLastX;
    private boolean mDragging;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View getMenuView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int getMenuWidth() {
        View menu = getMenuView();
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        View content = getChildAt(0);
        if (content != null) {
            // The content gets the exact row width and the parent's height spec, and its height
            // becomes the row height.
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        View menu = getMenuView();
        if (menu != null) {
            // The menu sizes its own width freely but matches the content's height.
            menu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        // resolveSize keeps the height within an AT_MOST or EXACTLY limit from the parent.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = getChildAt(0);
        if (content != null) {
            content.layout(0, 0, width, height);
        }
        View menu = getMenuView();
        if (menu != null) {
            // Placed from x = width, outside the visible area; for example, a 1080 px row with a
            // 300 px menu puts the menu at 1080 to 1380.
            menu.layout(width, 0, width + menu.getMeasuredWidth(), height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = false;
                // A new touch stops a running open or close animation, so the drag starts from
                // where the row currently is.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance is checked; once it exceeds the touch slop, the row
                // intercepts the gesture and stops the parent, such as a scrolling list, from
                // taking it.
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                // Claims the gesture when no child consumed the down event, so the later moves
                // arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left increases scrollX; mLastX was last set on ACTION_DOWN
                // during interception, so the first move handled here applies the whole distance
                // since the touch began.
                int scrollX = getScrollX() + (int) (mLastX - ev.getX());
                // 只在 0 和菜单宽度之间滑动
                scrollX = Math.max(0, Math.min(getMenuWidth(), scrollX));
                scrollTo(scrollX, 0);
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // Half the menu width is the threshold; for example, with a 300 px menu, 151 opens
                // and 150 closes; with no menu the width is 0 and the row closes.
                if (getScrollX() > getMenuWidth() / 2) {
                    open();
                } else {
                    close();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void open() {
        // startScroll only records the animation; invalidate leads to computeScroll, which applies
        // each step.
        mScroller.startScroll(getScrollX(), 0, getMenuWidth() - getScrollX(), 0);
        invalidate();
    }

    public void close() {
        mScroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            // Keeps requesting frames until computeScrollOffset reports that the Scroller has
            // finished.
            postInvalidate();
        }
    }
}
