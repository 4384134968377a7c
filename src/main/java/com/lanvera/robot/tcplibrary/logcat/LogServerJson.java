/*
 * Logs debug text under a fixed tag and can split long messages into chunks of a chosen length,
 * each logged as its own entry.
 */
package com.lanvera.robot.tcplibrary.logcat;

import android.util.Log;

public class LogServerJson {
    private static final String TAG = "bcx_sdk_json";
    /**
     * A public mutable switch; while it is false, d and showLargeLog log nothing.
     */
    public static boolean isDebug = true;

    public static void d(String info) {
        if (isDebug) Log.d(TAG, info);
    }

    /**
     * For example, a 10000-character message with limit 4096 logs 4096 characters, recurses on the
     * remaining 5904, logs 4096 more and then the last 1808. A null message throws
     * NullPointerException.
     */
    public static void showLargeLog(String message, int limitLength){
        if (message.length() > limitLength) {
            d(message.substring(0, limitLength));//Split by limit length
            if ((message.length()-limitLength) > limitLength){
                showLargeLog(message.substring(limitLength, message.length()), limitLength);
            }else {
                d(message.substring(limitLength, message.length()));
            }
        } else {
            //log[Print the characters not more than limit length]
            d(message);
        }
    }
}
