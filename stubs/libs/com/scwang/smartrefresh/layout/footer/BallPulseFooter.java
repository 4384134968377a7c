// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by the Maven registry.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Three balls in the primary colour, centred in the footer; they pulse one after another while
 * loading.
 */
public class BallPulseFooter extends View implements RefreshFooter {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;
    private boolean running;
    private long runningSince;

    public BallPulseFooter(Context context) {
        super(context);
        radius = 4 * getResources().getDisplayMetrics().density;
        paint.setColor(0xFF999999);
    }

    public BallPulseFooter setSpinnerStyle(SpinnerStyle style) {
        spinnerStyle = style;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            paint.setColor(colors[0]);
            invalidate();
        }
    }

    @Override
    public void onStartAnimator() {
        running = true;
        runningSince = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    public void onFinish(boolean success) {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        long t = SystemClock.uptimeMillis() - runningSince;
        for (int i = 0; i < 3; i++) {
            float scale = 1f;
            if (running) {
                scale = 0.5f + 0.5f * (float) Math.abs(Math.sin(t * Math.PI / 750 - i * Math.PI / 3));
            }
            canvas.drawCircle(cx + (i - 1) * radius * 3, cy, radius * scale, paint);
        }
        if (running) {
            postInvalidateOnAnimation();
        }
    }
}
