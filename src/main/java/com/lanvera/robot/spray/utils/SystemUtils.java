package com.lanvera.robot.spray.utils;

import android.os.Build;

/**
 * 系统版本工具。
 */
public class SystemUtils {

    /**
     * 系统是否为 Android 10 (Q) 及以上, 即分区存储生效的版本
     */
    public static boolean getTargetVersion() {
        // Checks the API level of the running device, not the app's target SDK.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
