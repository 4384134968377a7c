package com.lanvera.robot.spray.widget.listener;

import android.view.View;

/**
 * Click listener with a throttle shared by all its instances: isTimeEnabled() is true only when
 * more than MIN_CLICK_DELAY_TIME has passed since the last accepted click.
 */
public abstract class StaticListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Static, so an accepted click on one listener blocks all others for the next second.
     */
    private static long lastClickTime = 0;

    public boolean isTimeEnabled() {
        long currentTime = System.currentTimeMillis();
        // Strictly greater: a click exactly 1000 ms after the last accepted one is rejected.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }
}
