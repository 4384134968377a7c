// Stand-in for the Umeng push / analytics SDK (an outside push service): not all of it is served by the
// Maven registry (no phone-maker channels, no ALog.isPrintLog). Registers nothing, reports no device token.
package org.android.agoo.huawei;

import android.app.Application;
import android.util.Log;

/** The Huawei push channel: not available, registers nothing. */
public class HuaWeiRegister {

    public static void register(Application application) {
        Log.i("HuaWeiRegister", "Huawei push channel not available, not registered");
    }
}
