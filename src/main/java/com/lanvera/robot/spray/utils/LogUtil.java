/*
 * Debug, info and error logging that stays silent unless the build flag LogFlag is on.
 */
package com.lanvera.robot.spray.utils;

import android.util.Log;

import com.lanvera.robot.spray.BuildConfig;

/**
 * 简单日志工具, 只在 BuildConfig.LogFlag 打开时输出。
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (BuildConfig.LogFlag) {
            // String.valueOf turns a null message into the text null rather than passing null on
            // to Log.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (BuildConfig.LogFlag) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (BuildConfig.LogFlag) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
