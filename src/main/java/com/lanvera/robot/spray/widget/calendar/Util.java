package com.lanvera.robot.spray.widget.calendar;

/**
 * Date text helpers of the calendar.
 */
public class Util {

    /**
     * 补足两位，如 5 -> "05"
     */
    public static String fillZero(int value) {
        // Values of 10 or more are returned unchanged, e.g. 12 -> "12".
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
