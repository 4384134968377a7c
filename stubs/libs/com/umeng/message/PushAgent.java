// Stand-in for the Umeng push / analytics SDK (an outside push service): not all of it is served by the
// Maven registry (no phone-maker channels, no ALog.isPrintLog). Sends nothing out; PushAgent.register reports a
// device token made for this install, as a push service would.
package com.umeng.message;

import android.content.Context;

import java.util.UUID;

/** One per process; register() reports success with the same device token on every call. */
public class PushAgent {
    private static PushAgent instance;
    private final String deviceToken = UUID.randomUUID().toString().replace("-", "");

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
        callback.onSuccess(deviceToken);
    }
}
