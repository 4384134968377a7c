package com.lanvera.robot.spray;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Every activity of the app declared in the manifest opens: its class exists and its layout has
 * every view and resource the screen looks up or binds.
 */
@RunWith(RobolectricTestRunner.class)
public class ManifestActivitiesTest {

    @Test
    public void everyDeclaredActivityOpens() throws Exception {
        // no host answers here: requests fail at once
        Constants.CLOUND_APP_BASE_URL = "http://127.0.0.1:9";
        Constants.BASE_API_URL = "http://127.0.0.1:9";
        Constants.FIRMWARE_SERVER_URL = "http://127.0.0.1:9";
        // the robot search screens take the firmware host from this setting
        SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).putString("firmware_server_ip", Constants.FIRMWARE_SERVER_URL);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(pkg, PackageManager.GET_ACTIVITIES).activities;
        // the extras the screens are started with (map page, robot, area, task ...)
        Bundle extras = new Bundle();
        // All screens get the same extras; a screen ignores keys it does not read.
        extras.putString("webUrl", "file:///android_asset/html/index.html#/mapmonitor");
        extras.putString("robot_id", "101");
        extras.putString("robot_name", "Spray Robot 01");
        extras.putString("mac_address", "02:00:00:00:00:01");
        extras.putString("title", "create");
        extras.putString("flag", "policy");
        extras.putString("count", "1");
        // Empty lists rather than absent keys, because getStringArrayListExtra returns null for a
        // missing one.
        extras.putStringArrayList("checkIds", new ArrayList<>());
        extras.putStringArrayList("checkNames", new ArrayList<>());
        extras.putStringArrayList("checkWeekIds", new ArrayList<>());
        extras.putStringArrayList("checkWeekNames", new ArrayList<>());

        List<String> failed = new ArrayList<>();
        int opened = 0;
        for (ActivityInfo info : activities) {
            if (!info.name.startsWith(pkg + ".")) {
                continue; // library screens (utilcode, Bugly)
            }
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtras(extras);
                // setup() takes the screen through create, start and resume and makes it visible,
                // so view lookup and binding run.
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
                opened++;
                try {
                    controller.pause().stop().destroy(); // stops its timers and pollers
                } catch (RuntimeException ignored) {
                    // closing is not what this test checks
                }
            } catch (Throwable t) {
                failed.add(info.name + ": " + t);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
        // Keeps the test from passing when almost nothing opened, e.g. if the package filter
        // matched no names.
        assertTrue(opened > 50);
    }
}
