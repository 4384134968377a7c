// Stand-in for the Umeng push / analytics SDK (an outside push service): not all of it is served by the
// Maven registry (no phone-maker channels, no ALog.isPrintLog). Registers nothing, reports no device token.
package org.android.agoo.oppo;

import android.content.Context;
import android.util.Log;

/** The OPPO push channel: not available, registers nothing. */
public class OppoRegister {

    public static void register(Context context, String appKey, String appSecret) {
        Log.i("OppoRegister", "OPPO push channel not available, not registered");
    }
}
