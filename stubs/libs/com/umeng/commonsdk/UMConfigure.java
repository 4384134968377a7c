// Stand-in for the Umeng push / analytics SDK (an outside push service): not all of it is served by the
// Maven registry (no phone-maker channels, no ALog.isPrintLog). Registers nothing, reports no device token.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/** Keeps the app key, channel and secret the app configures; nothing is sent anywhere. */
public class UMConfigure {
    private static final String TAG = "UMConfigure";
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;
    private static String appKey;
    private static String channel;
    private static int deviceType;
    private static String pushSecret;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        if (logEnabled) {
            Log.d(TAG, "preInit " + channel);
        }
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        UMConfigure.deviceType = deviceType;
        UMConfigure.pushSecret = pushSecret;
        if (logEnabled) {
            Log.d(TAG, "init " + channel);
        }
    }
}
