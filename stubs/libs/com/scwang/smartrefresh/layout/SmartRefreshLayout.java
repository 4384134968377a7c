// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by the Maven registry.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content child (from XML). Pulling the content down past the header's height and
 * letting go starts a refresh, pulling it up past the footer's height a load-more; the
 * finish calls move the content back.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    private final int touchSlop;
    private final int headerHeight;
    private final int footerHeight;
    private View content;
    private RefreshHeader header;
    private RefreshFooter footer;
    private int[] primaryColors;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private int state = STATE_NONE;
    private boolean noMoreData;
    // >0: content moved down (header shows), <0: moved up (footer shows)
    private int offset;
    private float downY;
    private boolean dragging;
    private View scrollTarget;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (100 * density);
        footerHeight = (int) (60 * density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child becomes the content in this stub, whereas the library also takes a
        // header or footer declared as an XML child.
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
    }

    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        addView(header.getView());
        if (primaryColors != null) {
            header.setPrimaryColors(primaryColors);
        }
        return this;
    }

    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (this.footer != null) {
            removeView(this.footer.getView());
        }
        this.footer = footer;
        addView(footer.getView());
        if (primaryColors != null) {
            footer.setPrimaryColors(primaryColors);
        }
        return this;
    }

    /** Colour resource ids: [0] the header/footer's main colour, [1] its accent colour. */
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        primaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            primaryColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        if (header != null) {
            header.setPrimaryColors(primaryColors);
        }
        if (footer != null) {
            footer.setPrimaryColors(primaryColors);
        }
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Setting a load-more listener enables the pull-up gesture. */
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /**
     * Ends a running refresh after {@code delayed} ms; noMoreData (if not null) then sets whether
     * pull-up may still load more.
     */
    public RefreshLayout finishRefresh(int delayed, boolean success, Boolean noMoreData) {
        postDelayed(() -> {
            if (state != STATE_REFRESHING) {
                return;
            }
            state = STATE_NONE;
            if (noMoreData != null) {
                this.noMoreData = noMoreData;
            }
            if (header != null) {
                header.onFinish(success);
            }
            animateTo(0);
        }, Math.max(delayed, 0));
        return this;
    }

    /** Ends a running load-more after {@code delayed} ms; noMoreData true stops further load-more. */
    public RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        postDelayed(() -> {
            if (state != STATE_LOADING) {
                return;
            }
            state = STATE_NONE;
            this.noMoreData = noMoreData;
            if (footer != null) {
                footer.onFinish(success);
            }
            animateTo(0);
        }, Math.max(delayed, 0));
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = resolveSize(content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
            height = resolveSize(content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    private void layoutChildren() {
        int width = getWidth();
        int height = getHeight();
        if (content != null) {
            int left = getPaddingLeft();
            int top = getPaddingTop() + offset;
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        int down = Math.max(offset, 0);
        int up = Math.max(-offset, 0);
        if (header != null) {
            boolean scale = header.getSpinnerStyle() == SpinnerStyle.Scale;
            place(header, scale ? 0 : down - headerHeight, scale ? down : headerHeight, width);
        }
        if (footer != null) {
            boolean scale = footer.getSpinnerStyle() == SpinnerStyle.Scale;
            place(footer, height - up, scale ? up : footerHeight, width);
        }
    }

    private static void place(RefreshInternal part, int top, int height, int width) {
        View view = part.getView();
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        view.layout(0, top, width, top + height);
    }

    private void moveSpinner(int offset) {
        this.offset = offset;
        layoutChildren();
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> moveSpinner((int) a.getAnimatedValue()));
        animator.start();
    }

    /**
     * In this stub a pull is seen only through touch interception; the library also joins nested
     * scrolling with scrolling children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = startsDrag(ev.getY() - downY);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = startsDrag(ev.getY() - downY);
                }
                if (dragging) {
                    // half the finger's way, at most twice the trigger height
                    float dy = ev.getY() - downY;
                    if (state == STATE_PULL_DOWN) {
                        moveSpinner((int) Math.min(Math.max(dy, 0) / 2, headerHeight * 2));
                    } else {
                        moveSpinner(-(int) Math.min(Math.max(-dy, 0) / 2, footerHeight * 2));
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void onDown(MotionEvent ev) {
        downY = ev.getY();
        dragging = false;
        scrollTarget = content == null ? null
                : findScrollTarget(content, ev.getX() - content.getLeft(), ev.getY() - content.getTop());
    }

    /** A drag starts past the touch slop, towards an end the content can't scroll any further. */
    private boolean startsDrag(float dy) {
        if (state == STATE_REFRESHING || state == STATE_LOADING || (animator != null && animator.isRunning())) {
            return false;
        }
        // Here a pull-down starts only once a refresh listener is set; the library allows it
        // whenever refresh is enabled, which it is by default, even with no listener.
        if (dy > touchSlop && refreshListener != null && !canScroll(-1)) {
            state = STATE_PULL_DOWN;
            downY += touchSlop;
            return true;
        }
        if (dy < -touchSlop && loadMoreListener != null && !noMoreData && !canScroll(1)) {
            state = STATE_PULL_UP;
            downY -= touchSlop;
            return true;
        }
        return false;
    }

    private void release() {
        if (state == STATE_PULL_DOWN && offset >= headerHeight) {
            state = STATE_REFRESHING;
            animateTo(headerHeight);
            if (header != null) {
                header.onStartAnimator();
            }
            refreshListener.onRefresh(this);
        } else if (state == STATE_PULL_UP && -offset >= footerHeight) {
            state = STATE_LOADING;
            animateTo(-footerHeight);
            if (footer != null) {
                footer.onStartAnimator();
            }
            loadMoreListener.onLoadMore(this);
        } else {
            state = STATE_NONE;
            animateTo(0);
        }
    }

    private boolean canScroll(int direction) {
        return scrollTarget != null && scrollTarget.canScrollVertically(direction);
    }

    /** The view under the finger (x, y in its own coordinates) that scrolls vertically, or null. */
    private static View findScrollTarget(View view, float x, float y) {
        if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float gx = x + group.getScrollX();
            float gy = y + group.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && gx >= child.getLeft() && gx < child.getRight()
                        && gy >= child.getTop() && gy < child.getBottom()) {
                    View target = findScrollTarget(child, gx - child.getLeft(), gy - child.getTop());
                    if (target != null) {
                        return target;
                    }
                }
            }
        }
        return null;
    }
}
