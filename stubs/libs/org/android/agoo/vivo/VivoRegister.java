// Stand-in for the Umeng push / analytics SDK (an outside push service): not all of it is served by the
// Maven registry (no phone-maker channels, no ALog.isPrintLog). Registers nothing, reports no device token.
package org.android.agoo.vivo;

import android.content.Context;
import android.util.Log;

/** The vivo push channel: not available, registers nothing. */
public class VivoRegister {

    public static void register(Context context) {
        Log.i("VivoRegister", "vivo push channel not available, not registered");
    }
}
