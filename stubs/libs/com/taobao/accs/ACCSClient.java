// Stand-in for the Umeng push / analytics SDK (an outside push service): not all of it is served by the
// Maven registry (no phone-maker channels, no ALog.isPrintLog). Registers nothing, reports no device token.
package com.taobao.accs;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Keeps the configurations by tag; opens no connection. */
public class ACCSClient {
    private static final Map<String, AccsClientConfig> CONFIGS = new HashMap<>();

    public static synchronized void init(Context context, AccsClientConfig config) {
        CONFIGS.put(config.tag, config);
    }
}
