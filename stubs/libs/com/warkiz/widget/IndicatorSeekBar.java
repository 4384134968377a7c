// Stand-in for IndicatorSeekBar (com.warkiz.widget), not served by the Maven registry.
package com.warkiz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A SeekBar (0..max, default 100) that reports to an OnSeekChangeListener. With
 * app:isb_ticks_count="n" (n > 1) the progress snaps to n evenly spaced ticks, e.g. 5 ticks give
 * 0, 25, 50, 75, 100.
 */
public class IndicatorSeekBar extends SeekBar {
    private int ticksCount;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub reads only isb_ticks_count; attributes such as isb_max and isb_min are
        // ignored, unlike the library, which applies them.
        int attr = context.getResources().getIdentifier("isb_ticks_count", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            ticksCount = a.getInt(0, 0);
            a.recycle();
        }
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int snapped = snap(progress);
                if (snapped != progress) {
                    // reported by the change this one makes
                    setProgress(snapped);
                    return;
                }
                if (listener != null) {
                    // Unlike the library's SeekParams, this one gives no progress or fromUser.
                    listener.onSeeking(new SeekParams(IndicatorSeekBar.this));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    private int snap(int progress) {
        if (ticksCount < 2) {
            return progress;
        }
        float step = (float) getMax() / (ticksCount - 1);
        return Math.round(Math.round(progress / step) * step);
    }
}
