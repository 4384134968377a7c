// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by the Maven registry.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Fills the uncovered strip with the primary colour, its lower edge bulging as a bezier curve;
 * while refreshing an arc in the accent colour turns in the middle.
 */
public class BezierRadarHeader extends View implements RefreshHeader {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int primaryColor = 0xFFEEEEEE;
    private int accentColor = 0xFF999999;
    private boolean running;
    private long runningSince;

    public BezierRadarHeader(Context context) {
        super(context);
    }

    /** The curve's peak stays in the middle here. */
    public BezierRadarHeader setEnableHorizontalDrag(boolean enable) {
        // The argument is ignored; in the library, true lets the peak follow the finger sideways.
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Scale;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            primaryColor = colors[0];
        }
        if (colors.length > 1) {
            accentColor = colors[1];
        }
        invalidate();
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
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        // flat body down to two thirds, the curve's middle reaches the bottom
        float body = h * 2 / 3f;
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, body);
        path.quadTo(w / 2f, 2 * h - body, 0, body);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(primaryColor);
        canvas.drawPath(path, paint);
        if (running) {
            float cx = w / 2f;
            float cy = body / 2f;
            float r = body / 4;
            float start = ((SystemClock.uptimeMillis() - runningSince) % 1000) * 360f / 1000;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(r / 5);
            paint.setColor(accentColor);
            canvas.drawArc(cx - r, cy - r, cx + r, cy + r, start, 90, false, paint);
            postInvalidateOnAnimation();
        }
    }
}
