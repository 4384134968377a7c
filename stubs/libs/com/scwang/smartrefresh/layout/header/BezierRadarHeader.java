// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by the Maven registry.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Fills the uncovered strip with the primary colour; past the trigger height its lower edge
 * bulges as a bezier wave. A dot grows with the pull and an arc turns round it while refreshing.
 */
public class BezierRadarHeader extends View implements RefreshHeader {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int primaryColor = 0xFFEEEEEE;
    private int accentColor = 0xFF999999;
    private boolean enableHorizontalDrag;
    private float percentX = 0.5f;
    private int offset;
    private int triggerHeight;
    private boolean running;
    private long runningSince;

    public BezierRadarHeader(Context context) {
        this(context, null);
    }

    public BezierRadarHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lets the wave's peak follow the finger sideways. */
    public BezierRadarHeader setEnableHorizontalDrag(boolean enable) {
        enableHorizontalDrag = enable;
        if (!enable) {
            percentX = 0.5f;
        }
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
    public void onMoving(int offset, int height) {
        this.offset = offset;
        triggerHeight = height;
        invalidate();
    }

    @Override
    public void onHorizontalDrag(float percentX) {
        if (enableHorizontalDrag) {
            this.percentX = percentX;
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
        percentX = 0.5f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0 || triggerHeight == 0) {
            return;
        }
        // flat body down to the trigger height, the wave's middle reaches the bottom
        int body = Math.min(h, triggerHeight);
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, body);
        path.quadTo(w * percentX, 2 * h - body, 0, body);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(primaryColor);
        canvas.drawPath(path, paint);

        float cx = w / 2f;
        float cy = body / 2f;
        float r = triggerHeight * 0.12f;
        paint.setColor(accentColor);
        canvas.drawCircle(cx, cy, r * Math.min(1f, (float) offset / triggerHeight) / 2, paint);
        if (running) {
            float start = ((SystemClock.uptimeMillis() - runningSince) % 1000) * 360f / 1000;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(r / 5);
            canvas.drawArc(cx - r, cy - r, cx + r, cy + r, start, 90, false, paint);
            postInvalidateOnAnimation();
        }
    }
}
