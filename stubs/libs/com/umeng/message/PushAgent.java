// Stand-in for the Umeng push / analytics SDK (an outside push service): not all of it is served by the
// Maven registry (no phone-maker channels, no ALog.isPrintLog). Registers nothing, reports no device token.
package com.umeng.message;

import android.content.Context;

/** One per process; register() reports failure, as there is no push service to register with. */
public class PushAgent {
    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setResourcePackageName(String packageName) {
    }

    public void register(IUmengRegisterCallback callback) {
        callback.onFailure("-1", "no push service in this build");
    }
}
