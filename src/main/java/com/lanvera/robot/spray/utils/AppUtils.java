/*
 * Static helpers for app information: the version name of the caller's own package, and whether a
 * named process is in the foreground.
 */
package com.lanvera.robot.spray.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 应用信息工具。
 */
public class AppUtils {

    public static String getAppVersionName(Context context) {
        return com.blankj.utilcode.util.AppUtils.getAppVersionName(context.getPackageName());
    }

    /**
     * 指定包名的应用是否在前台
     */
    public static boolean isAppForeground(Context context, String packageName) {
        // Returns false instead of throwing when the service or the process list is unavailable;
        // the match is on process name, which equals the package name only for an app's main
        // process.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
