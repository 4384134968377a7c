/*
 * Passes a click to onNoDoubleClick only if more than 1000 ms have passed since the last accepted
 * click.
 */
package com.lanvera.robot.spray.base;

import android.view.View;

import java.util.Calendar;

public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;


    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Each instance keeps its own time, and dropped clicks do not restart the window. With the
        // last accepted click at 5000, a click at 6000 is dropped and one at 6001 runs. Because
        // lastClickTime starts at 0, the first click always passes.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
