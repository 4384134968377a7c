// Stand-in for the Umeng push / analytics SDK (an outside push service): not all of it is served by the
// Maven registry (no phone-maker channels, no ALog.isPrintLog). Registers nothing, reports no device token.
package com.taobao.accs;

import android.content.Context;

/** Opens no connection. */
public class ACCSClient {

    public static void init(Context context, AccsClientConfig config) {
    }
}
