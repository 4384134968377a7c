// Stand-in for AndroidRocker's RockerView (com.kongqw.rockerlibrary.view), not served by the Maven registry.
package com.kongqw.rockerlibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A joystick: a round pad with a knob that follows the finger (kept inside the pad) and springs
 * back on release. While touched it reports the knob's angle in degrees, 0..360, measured on
 * screen from the right clockwise (90 = down, 270 = up).
 */
public class RockerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float knobX;
    private float knobY;
    private boolean touched;
    private OnAngleChangeListener listener;

    public RockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnAngleChangeListener(OnAngleChangeListener listener) {
        this.listener = listener;
    }

    private float padRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    private float knobRadius() {
        return padRadius() / 3;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = true;
                if (listener != null) {
                    listener.onStart();
                }
                moveKnob(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveKnob(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touched = false;
                invalidate();
                if (listener != null) {
                    listener.onFinish();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveKnob(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        double distance = Math.hypot(dx, dy);
        float reach = padRadius() - knobRadius();
        if (distance > reach && distance > 0) {
            dx = (float) (dx * reach / distance);
            dy = (float) (dy * reach / distance);
        }
        knobX = dx;
        knobY = dy;
        invalidate();
        // the centre itself has no direction
        if (distance > 0 && listener != null) {
            double angle = Math.toDegrees(Math.atan2(dy, dx));
            listener.angle(angle < 0 ? angle + 360 : angle);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setColor(0x33000000);
        canvas.drawCircle(cx, cy, padRadius(), paint);
        paint.setColor(0xFF3F8EF7);
        if (touched) {
            canvas.drawCircle(cx + knobX, cy + knobY, knobRadius(), paint);
        } else {
            canvas.drawCircle(cx, cy, knobRadius(), paint);
        }
    }

    /** Told when the pad is touched, the angle while it is held, and when it is let go. */
    public interface OnAngleChangeListener {
        void onStart();

        void angle(double angle);

        void onFinish();
    }
}
