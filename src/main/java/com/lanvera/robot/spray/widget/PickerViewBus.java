/*
 * Draws a vertical wheel of strings as a custom View. onDraw puts the selected item at the
 * vertical centre with its neighbours at a fixed spacing, shifted by the drag offset mMoveLen and
 * wrapping around the list. Size and alpha fall off along a parabola of the distance from the
 * centre. onTouchEvent adds each finger movement to mMoveLen and shifts mCurrentSelected whenever
 * the drag passes half a spacing. On release it resets the offset and reports the selection.
 */
package com.lanvera.robot.spray.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanvera.robot.spray.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：居中的一项最大最清楚，上下各项逐渐变小变淡；列表首尾相接循环滚动，
 * 松手后停在最近的一项并通过 OnSelectListener 报告其文字。
 */
public class PickerViewBus extends View {

    /**
     * 相邻两项的间距与最小字号之比
     */
    private static final float ITEM_SPACE_RATIO = 2.8f;

    /**
     * Held by reference, not copied, and setData with null installs an empty list.
     */
    private List<String> mDataList = new ArrayList<>();
    private int mCurrentSelected;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mMaxTextSize;
    private float mMinTextSize;
    private int mTextColor = Color.parseColor("#333333");
    private int mCenterTextColor = Color.parseColor("#333333");
    private float mLastDownY;
    /**
     * 手指拖动的距离，松手后回到 0
     */
    private float mMoveLen = 0;
    private OnSelectListener mSelectListener;

    public interface OnSelectListener {
        void onSelect(String text);
    }

    public PickerViewBus(Context context) {
        this(context, null);
    }

    public PickerViewBus(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text sizes follow the user's font scale: 22 and 14 scaled pixels, e.g. 66 and 42 pixels
        // at a scaledDensity of 3.
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        mMaxTextSize = 22 * density;
        mMinTextSize = 14 * density;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mSelectListener = listener;
    }

    /**
     * 选中项用主题色显示
     */
    public void setCenterTextColor() {
        mCenterTextColor = ContextCompat.getColor(getContext(), R.color.color_theme);
        invalidate();
    }

    public void setData(List<String> datas) {
        mDataList = datas == null ? new ArrayList<>() : datas;
        // New data always starts again at the first item.
        mCurrentSelected = 0;
        invalidate();
    }

    public void setSelected(int selected) {
        // An index out of range is ignored and the current selection stays.
        if (selected >= 0 && selected < mDataList.size()) {
            mCurrentSelected = selected;
            mMoveLen = 0;
            invalidate();
        }
    }

    private float itemSpace() {
        // With a 42-pixel minimum size, items are 117.6 pixels apart.
        return ITEM_SPACE_RATIO * mMinTextSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = mDataList.size();
        if (size == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float space = itemSpace();
        // 中间项及上下各若干项，超出控件高度的不画；项数少时不重复画
        int half = (int) Math.min((size - 1) / 2, Math.ceil(centerY / space) + 1);
        for (int i = -half; i <= half; i++) {
            float distance = i * space + mMoveLen;
            // The double modulo keeps the index non-negative; with selection 0, i = -2 and size 5,
            // ((-2 % 5) + 5) % 5 = 3.
            int index = ((mCurrentSelected + i) % size + size) % size;
            drawText(canvas, mDataList.get(index), centerY + distance, Math.abs(distance), i == 0);
        }
    }

    private void drawText(Canvas canvas, String text, float y, float distance, boolean center) {
        // The fade reaches zero at a quarter of the view height; in a view 400 high, an item 50
        // pixels from the centre gets scale 0.75, size 24 × 0.75 + 42 = 60 and alpha 210.
        float scale = parabola(getHeight() / 4f, distance);
        mPaint.setTextSize((mMaxTextSize - mMinTextSize) * scale + mMinTextSize);
        mPaint.setColor(center ? mCenterTextColor : mTextColor);
        mPaint.setAlpha((int) (255 * (0.3f + 0.7f * scale)));
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Moves from the item's centre y to the text baseline, so the glyph box is centred on y.
        float baseline = y - (fm.bottom + fm.top) / 2f;
        canvas.drawText(text, getWidth() / 2f, baseline, mPaint);
    }

    /**
     * 1 at the center, falling to 0 at the distance "zero" and beyond
     */
    private float parabola(float zero, float x) {
        // Avoids dividing by zero before the view has a height.
        if (zero <= 0) {
            return x == 0 ? 1 : 0;
        }
        float f = (float) (1 - Math.pow(x / zero, 2));
        return f < 0 ? 0 : f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                // Keeps a scrolling parent from taking over the gesture while the wheel is
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Adds the change since the previous event, not the distance from the initial down
                // point.
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                float space = itemSpace();
                int size = mDataList.size();
                // 向下拖过半项：上一项到中间；向上拖过半项：下一项到中间
                while (mMoveLen > space / 2) {
                    mCurrentSelected = (mCurrentSelected - 1 + size) % size;
                    mMoveLen -= space;
                }
                while (mMoveLen < -space / 2) {
                    mCurrentSelected = (mCurrentSelected + 1) % size;
                    mMoveLen += space;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The wheel snaps straight to the current item without animation, and the listener
                // is told on every release or cancel, even after a tap with no movement.
                mMoveLen = 0;
                invalidate();
                performSelect();
                break;
        }
        return true;
    }

    private void performSelect() {
        if (mSelectListener != null) {
            // The touch handling keeps mCurrentSelected within 0 to size - 1 of the current list.
            mSelectListener.onSelect(mDataList.get(mCurrentSelected));
        }
    }
}
