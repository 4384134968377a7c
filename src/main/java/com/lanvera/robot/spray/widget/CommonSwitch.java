/*
 * Switch with the same intercept as CommonRadioButton: before toggling it asks an optional
 * listener, and the switch flips only on a false result or when no listener is set.
 */
package com.lanvera.robot.spray.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class CommonSwitch extends Switch {


    public interface handleBeforeClickListener {
        boolean handleBeforeClick();
    }

    /**
     * Null unless setListener was called; it can be replaced or cleared at any time.
     */
    private handleBeforeClickListener listener;

    public CommonSwitch(Context context) {
        super(context);
    }

    public CommonSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(handleBeforeClickListener listener) {
        this.listener = listener;
    }

    //重写这个函数，可以对Button回调做处理
    @Override
    public void toggle() {
        if (listener != null) {
            // Called once here; its result decides.
            boolean veto = listener.handleBeforeClick();
            if (!veto) {
                super.toggle();
            }
        } else {
            super.toggle();
        }

    }
}
