/*
 * Handles push notification clicks. On creation it shows its layout and joins the activity list
 * kept by BaseAppManager. When the push SDK delivers a message intent, it logs the body and
 * whether the app is in the foreground, then opens the splash screen and closes itself.
 */
package com.lanvera.robot.spray.umeng;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseAppManager;
import com.lanvera.robot.spray.module.splash.SplashActivity;
import com.lanvera.robot.spray.utils.AppUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.umeng.message.UmengNotifyClickActivity;

public class MipushTestActivity extends UmengNotifyClickActivity {
    private static final String TAG = "MipushTestActivity";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mipush);
        // Adds this activity to the shared list in BaseAppManager before any message is handled.
        BaseAppManager.getInstance().addActivity(this);

    }

    @Override
    public void onMessage(Intent intent) {
        // The superclass call runs first, so its own handling of the intent is done before this
        // logging and navigation.
        super.onMessage(intent);
        // A null intent skips only the body logging; both outer branches still reach
        // SplashActivity.jump and finish.
        if (intent != null) {
            String body = intent.getStringExtra("body");
            Log.d(TAG, "body: " + body);
            // The foreground check only chooses which line is logged and does not change where the
            // activity goes next.
            if (AppUtils.isAppForeground(this, getPackageName())) {
                Logger.e("----------------> true");
            } else {
                Logger.e("----------------> false");
            }
            SplashActivity.jump(this);
            finish();
        } else {
            // Both inner branches jump to the splash screen and finish, so this activity never
            // stays open after a message.
            if (AppUtils.isAppForeground(this, getPackageName())) {
                Logger.e("----------------> true");
                SplashActivity.jump(this);
                finish();
            } else {
                Logger.e("----------------> false");
                SplashActivity.jump(this);
                finish();
            }
        }

    }
}
