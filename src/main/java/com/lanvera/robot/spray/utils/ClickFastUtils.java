/*
 * Limits clicks app-wide through one static timestamp, so a click on one button also blocks clicks
 * on any other button for a second.
 */
package com.lanvera.robot.spray.utils;

/**
 * 防止快速重复点击: 距上次放行的点击超过 MIN_DELAY_TIME 时返回 true (本次点击有效)。
 */
public class ClickFastUtils {

    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isClickAllowed() {
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = currentClickTime;
            return true;
        }
        return false;
    }
}
