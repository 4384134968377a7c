/*
 * Hosts SettingsFragment alone in a plain FragmentActivity, with RobotHostCase's robot host
 * answering its requests. One test checks that a settings row starts its screen. The other seeds
 * two task logs and checks the totals that the fragment derives from them.
 */
package com.lanvera.robot.spray.module.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.RobotHostCase;
import com.lanvera.robot.spray.base.RobotShowManager;
import com.lanvera.robot.spray.module.main.fragment.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest extends RobotHostCase {

    private static FragmentActivity showSettings() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The app theme is applied before setup() creates the activity, so the fragment's layout
        // inflates with the app's theme attributes.
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity host = controller.setup().get();
        // commitNow adds the fragment synchronously, so its views can be found as soon as this
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SettingsFragment()).commitNow();
        return host;
    }

    /**
     * Reads a TextView's text from the host activity by view id.
     */
    private static String text(FragmentActivity host, int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    @Test
    public void aSettingsRowOpensItsScreen() {
        FragmentActivity host = showSettings();

        host.findViewById(R.id.rl_keyset).performClick();
        // lets ButterKnife's click debouncer enable clicks again for the tests after this one
        shadowOf(Looper.getMainLooper()).idle();

        // Read at once, so the click itself is expected to start the screen.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(KeySettingActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theTotalsAddUpTheRobotsTaskLogs() throws Exception {
        robot.put("/app_atomizer/task_log", "{\"task_logs\":[{\"log_id\":4,\"working_area\":{\"area\":1200.0},"
                + "\"working_time\":\"5400\"},{\"log_id\":9,\"working_area\":{\"area\":300.5},\"working_time\":\"1860\"}]}");
        RobotShowManager.compareVersionThree("4.0.7"); // the robot's version: the totals are shown

        FragmentActivity host = showSettings();

        // Two logs give 2 tasks. The area is 1200.0 + 300.5 = 1500.5, shown as "1.5K". The time is
        // 5400 + 1860 = 7260 seconds, which is 2 hours and 1 minute.
        waitFor(() -> text(host, R.id.tv_disi_times).equals("2"));
        assertEquals("1.5K", text(host, R.id.tv_area_value));
        assertEquals("2", text(host, R.id.tv_duration_h));
        assertEquals("1", text(host, R.id.tv_duration_m));
    }
}
