/*
 * Radio button whose toggle can be intercepted: an optional listener is asked first, and a true
 * result leaves the check state unchanged; with no listener it toggles normally.
 */
package com.lanvera.robot.spray.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class CommonRadioButton extends AppCompatRadioButton {


    /**
     * Returns true when the implementation has handled the click itself and the toggle should be
     * skipped.
     */
    public interface handleBeforeClickListener {
        boolean handleBeforeClick();
    }

    /**
     * Null by default; setListener(null) brings back plain toggling.
     */
    private handleBeforeClickListener listener;

    public void setListener(handleBeforeClickListener listener) {
        this.listener = listener;
    }

    public CommonRadioButton(Context context) {
        super(context);
    }

    public CommonRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void toggle() {
        if (listener != null) {
            // The listener runs once per toggle; its result decides whether the check state changes.
            boolean handled = listener.handleBeforeClick();
            if (!handled) {
                super.toggle();
            }
        } else {
            super.toggle();
        }
    }
}
