// Stand-in for the Umeng push / analytics SDK (an outside push service): not all of it is served by the
// Maven registry (no phone-maker channels, no ALog.isPrintLog). Sends nothing out; PushAgent.register reports a
// device token made for this install, as a push service would.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Opened by a notification click; hands the launching intent to onMessage once the subclass's
 * onCreate has finished.
 */
public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isFinishing()) {
                onMessage(getIntent());
            }
        });
    }

    /** The clicked message's intent; subclasses act on it. */
    public void onMessage(Intent intent) {
    }
}
