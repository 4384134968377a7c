/*
 * Writes debug and error lines under one fixed tag, only when the build flag LogFlag is set.
 */
package com.lanvera.robot.spray.utils.logger;

import android.util.Log;

import com.lanvera.robot.spray.BuildConfig;

/**
 * 日志入口: 只在 BuildConfig.LogFlag 打开时输出到 Logcat。
 */
public final class Logger {

  private static final String TAG = "lanvera";

  private Logger() {
  }

  public static void d(String message) {
    if (BuildConfig.LogFlag) {
      // A message that Helper.isEmpty rejects is replaced by placeholder text.
      Log.d(TAG, Helper.isEmpty(message) ? "Empty/Null message" : message);
    }
  }

  public static void e(String message) {
    if (BuildConfig.LogFlag) {
      Log.e(TAG, Helper.isEmpty(message) ? "Empty/Null message" : message);
    }
  }
}
