package com.lanvera.robot.spray.utils.logger;

import android.util.Log;

import com.lanvera.robot.spray.BuildConfig;

/**
 * 日志入口: 只在 BuildConfig.LogFlag 打开时输出到 Logcat。
 */
public final class Logger {

  private static final String TAG = "lanvera";

  private static final Settings settings = new Settings()
      .logLevel(BuildConfig.LogFlag ? LogLevel.FULL : LogLevel.NONE)
      .logAdapter(new LogAdapter() {
        @Override
        public void v(String tag, String message) {
          Log.v(tag, message);
        }

        @Override
        public void d(String tag, String message) {
          Log.d(tag, message);
        }

        @Override
        public void i(String tag, String message) {
          Log.i(tag, message);
        }

        @Override
        public void w(String tag, String message) {
          Log.w(tag, message);
        }

        @Override
        public void wtf(String tag, String message) {
          Log.wtf(tag, message);
        }

        @Override
        public void e(String tag, String message) {
          Log.e(tag, message);
        }
      });

  private Logger() {
  }

  public static void d(String message) {
    if (settings.getLogLevel() == LogLevel.NONE) {
      return;
    }
    settings.getLogAdapter().d(TAG, Helper.isEmpty(message) ? "Empty/Null message" : message);
  }

  public static void e(String message) {
    if (settings.getLogLevel() == LogLevel.NONE) {
      return;
    }
    settings.getLogAdapter().e(TAG, Helper.isEmpty(message) ? "Empty/Null message" : message);
  }
}
