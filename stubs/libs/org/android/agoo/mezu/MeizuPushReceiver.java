// Stand-in for the Umeng push / analytics SDK (an outside push service): not all of it is served by the
// Maven registry (no phone-maker channels, no ALog.isPrintLog). Sends nothing out; PushAgent.register reports a
// device token made for this install, as a push service would.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receiver of the Meizu push channel; with no channel there is nothing to deliver. */
public class MeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
