// Stand-in for the Umeng push / analytics SDK (an outside push service): not all of it is served by the
// Maven registry (no phone-maker channels, no ALog.isPrintLog). Sends nothing out; PushAgent.register reports a
// device token made for this install, as a push service would.
package com.umeng.commonsdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class UMUtils {

    /** True in the app's main process (named as the package); also when the name can't be found. */
    public static boolean isMainProgress(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String name = null;
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    name = info.processName;
                }
            }
        }
        return name == null || name.equals(context.getPackageName());
    }
}
