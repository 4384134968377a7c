// Stand-in for the Umeng push / analytics SDK (an outside push service): not all of it is served by the
// Maven registry (no phone-maker channels, no ALog.isPrintLog). Registers nothing, reports no device token.
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

/** The Xiaomi push channel: not available, registers nothing. */
public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey) {
        Log.i("MiPushRegistar", "Xiaomi push channel not available, not registered");
    }
}
