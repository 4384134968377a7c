// Stand-in for the Umeng push / analytics SDK (an outside push service): not all of it is served by the
// Maven registry (no phone-maker channels, no ALog.isPrintLog). Sends nothing out; PushAgent.register reports a
// device token made for this install, as a push service would.
package com.taobao.agoo;

import android.content.Context;

/** Push registration: there is none, so the configuration tag is not kept. */
public class TaobaoRegister {

    public static void setAccsConfigTag(Context context, String tag) {
    }
}
