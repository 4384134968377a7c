/*
 * Robolectric tests for the settings screens, each built on its own against the robot host of
 * RobotHostCase. A test waits for the screen to show the value it read, clicks another option,
 * waits for the UI to follow, then checks through sent() which request and form body reached the
 * robot. Some cases check refusal instead: an unreachable robot keeps the old key mode and shows
 * the error toast, a short Wi-Fi password shows a tip and sends nothing, and the water tank resets
 * only after its confirmation is ticked. Screens with a periodic poll are paused and stopped at
 * the end so the poll does not run into later tests.
 */
package com.lanvera.robot.spray.module.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.RobotHostCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings screens that the settings tab starts: each reads its setting from the robot and sends
 * the one the user picks.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest extends RobotHostCase {

    /**
     * Casts the view, so an id that is not a CompoundButton fails with ClassCastException.
     */
    private static boolean checked(Activity a, int id) {
        return ((CompoundButton) a.findViewById(id)).isChecked();
    }

    @Test
    public void keySettingListsTheRobotsKeyModesAndSetsThePickedOne() throws Exception {
        KeySettingActivity a = Robolectric.buildActivity(KeySettingActivity.class).setup().get();
        LinearLayout modes = a.findViewById(R.id.ll_key_mode);
        // Two rows means the key mode list has loaded; row 0 starts checked and row 1 reads Stop.
        waitFor(() -> modes.getChildCount() == 2);
        assertEquals("Stop", ((TextView) modes.getChildAt(1).findViewById(R.id.tv_key_name)).getText().toString());
        assertTrue(((CompoundButton) modes.getChildAt(0).findViewById(R.id.arb_key)).isChecked());

        modes.getChildAt(1).findViewById(R.id.ll_key_item).performClick();

        // The count is checked first so getChildAt(1) is not read while the list has fewer than
        // two rows.
        waitFor(() -> modes.getChildCount() == 2 && ((CompoundButton) modes.getChildAt(1).findViewById(R.id.arb_key)).isChecked());
        // Picking row 1 sends emergency_custom=2.
        assertTrue(sent("POST /data/vehicles/1/scram/custom/", "emergency_custom=2"));
    }

    @Test
    public void keySettingKeepsTheModeWhenTheRobotCannotBeReached() throws Exception {
        KeySettingActivity a = Robolectric.buildActivity(KeySettingActivity.class).setup().get();
        LinearLayout modes = a.findViewById(R.id.ll_key_mode);
        waitFor(() -> modes.getChildCount() == 2);
        // Stopping the robot after the list has loaded makes only the set request fail.
        robot.stop();

        modes.getChildAt(1).findViewById(R.id.ll_key_item).performClick();

        // After the setting-failed toast, both radio states must be as before the click.
        waitFor(() -> a.getString(R.string.string_net_error_setting_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(((CompoundButton) modes.getChildAt(0).findViewById(R.id.arb_key)).isChecked());
        assertFalse(((CompoundButton) modes.getChildAt(1).findViewById(R.id.arb_key)).isChecked());
    }

    @Test
    public void volumeSettingShowsTheRobotsVolumeAndSetsThePickedOne() throws Exception {
        VolumeSettingActivity a = Robolectric.buildActivity(VolumeSettingActivity.class).setup().get();
        // The robot's volume loads as mid; picking big must send volume_mode=3.
        waitFor(() -> checked(a, R.id.arb_voice_mid));

        a.findViewById(R.id.ll_voice_big).performClick();

        waitFor(() -> checked(a, R.id.arb_voice_big));
        assertFalse(checked(a, R.id.arb_voice_mid));
        assertTrue(sent("POST /data/vehicle/1/volume/", "volume_mode=3"));
    }

    @Test
    public void maintenanceShowsTheNozzleCountersAndResetsThem() throws Exception {
        MaintenanceActivity a = Robolectric.buildActivity(MaintenanceActivity.class).setup().get();
        // The numbers agree: 18 worked plus 72 remaining is 90 days, and 72 of 90 is 80%; after
        // the reset the screen must show 0, 90 and 100%.
        waitFor(() -> text(a, R.id.tv_remaining_percent).equals("80%"));
        assertEquals("18 days", text(a, R.id.tv_worked_days));
        assertEquals("72 days", text(a, R.id.tv_remaining_days));

        a.findViewById(R.id.tv_reset).performClick();
        // The reset goes through the confirm dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_dialog_positive).performClick();

        waitFor(() -> text(a, R.id.tv_remaining_percent).equals("100%"));
        assertEquals("0 days", text(a, R.id.tv_worked_days));
        assertEquals("90 days", text(a, R.id.tv_remaining_days));
        assertTrue(sent("POST /app_atomizer/reset_work_duration_time", "robot_id=1"));
    }

    @Test
    public void drainageStartsAndStopsThePumpAndShowsItsState() throws Exception {
        ActivityController<DrainageActivity> screen = Robolectric.buildActivity(DrainageActivity.class).setup();
        DrainageActivity a = screen.get();
        // ll_check is clicked and the looper idled before start is pressed.
        a.findViewById(R.id.ll_check).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce
        a.findViewById(R.id.start).performClick();

        // While running, the status shows doing-drainage and the button reads stop.
        waitFor(() -> text(a, R.id.tv_status).equals(a.getString(R.string.string_doing_drainage)));
        assertEquals(a.getString(R.string.string_stop), text(a, R.id.start));

        a.findViewById(R.id.start).performClick();
        // Stopping goes through the confirm dialog, after which the status shows stop-drainage and
        // pump=0 must have been sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_dialog_positive).performClick();

        waitFor(() -> text(a, R.id.tv_status).equals(a.getString(R.string.string_stop_drainage)));
        assertEquals(a.getString(R.string.string_start_drainage), text(a, R.id.start));
        assertTrue(sent("POST /app_atomizer/action/pump", "pump=0"));
        screen.pause().stop(); // leaving the screen stops its once-a-second poll, which later tests would get
    }

    @Test
    public void networkSettingShowsTheRobotsWifiAndSendsANewOne() throws Exception {
        NetWorkSettingActivity a = Robolectric.buildActivity(NetWorkSettingActivity.class).setup().get();
        // The starting text shows the robot's current network, Ward-3.
        waitFor(() -> text(a, R.id.tv_network_state).equals("Wi-Fi: Ward-3"));

        ((EditText) a.findViewById(R.id.et_wifi_name)).setText("Ward-5");
        ((EditText) a.findViewById(R.id.et_wifi_pwd)).setText("secret123");
        a.findViewById(R.id.tv_set_wifi).performClick();

        waitFor(() -> text(a, R.id.tv_network_state).equals("Wi-Fi: Ward-5"));
        // The form body carries ssid and then password.
        assertTrue(sent("POST /sys_setting/wifi_status/", "ssid=Ward-5&password=secret123"));

        // WPA passphrases run to 63 characters.
        ((EditText) a.findViewById(R.id.et_wifi_name)).setText("Ward-6");
        ((EditText) a.findViewById(R.id.et_wifi_pwd)).setText("ward-six-guest-2026!");
        // A second set right after the first must update the state again.
        a.findViewById(R.id.tv_set_wifi).performClick();
        waitFor(() -> text(a, R.id.tv_network_state).equals("Wi-Fi: Ward-6"));
    }

    @Test
    public void networkSettingRefusesAShortPasswordWithoutARequest() {
        NetWorkSettingActivity a = Robolectric.buildActivity(NetWorkSettingActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_wifi_name)).setText("Ward-5");
        ((EditText) a.findViewById(R.id.et_wifi_pwd)).setText("short");
        a.findViewById(R.id.tv_set_wifi).performClick();
        // Lets any request the click might post run before asserting that none was sent.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(a.getString(R.string.string_wifipwd_length_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(sent("POST /sys_setting/wifi_status/", ""));
    }

    @Test
    public void spraySettingSavesTheChosenSprayerAndItsPercent() throws Exception {
        SpraySettingActivity a = Robolectric.buildActivity(SpraySettingActivity.class).setup().get();
        // Loads with the top sprayer checked at 60%.
        waitFor(() -> checked(a, R.id.cb_top_spary) && text(a, R.id.tv_spary_percent).equals("60%"));

        a.findViewById(R.id.ll_bottom_spary).performClick();
        // Picking the bottom sprayer shows 40% at once, before any save.
        assertEquals("40%", text(a, R.id.tv_spary_percent));
        a.findViewById(R.id.tv_save).performClick();

        // Save sends both percents, 60 and 40, with default_up_down=2 after the bottom pick.
        waitFor(() -> sent("POST /app_atomizer/action/default_fog",
                "default_up_down=2&default_up_percent=60&default_down_percent=40"));
    }

    @Test
    public void sprayValueShowsTheDefaultFogClassAndSetsThePickedOne() throws Exception {
        SprayValueActivity a = Robolectric.buildActivity(SprayValueActivity.class).setup().get();
        // Loads with the mid class checked; picking big must send default_fog_class=3.
        waitFor(() -> checked(a, R.id.arb_mid_fog));

        a.findViewById(R.id.ll_big_fog).performClick();

        waitFor(() -> checked(a, R.id.arb_big_fog));
        assertTrue(sent("POST /app_atomizer/action/default_fog_class", "default_fog_class=3"));
    }

    @Test
    public void switchAgvModeShowsTheTrackingModeAndSetsThePickedOne() throws Exception {
        SwitchAgvModeActivity a = Robolectric.buildActivity(SwitchAgvModeActivity.class).setup().get();
        // Loads with strict patrol checked; picking auto must send tracking_mode=0.
        waitFor(() -> checked(a, R.id.arb_strict_patrol));

        a.findViewById(R.id.ll_agv_auto).performClick();

        waitFor(() -> checked(a, R.id.arb_agv_auto));
        assertTrue(sent("POST /uv/tracking_mode/", "tracking_mode=0"));
    }

    @Test
    public void syncTimeSetsTheRobotClockToThePhone() throws Exception {
        // Sets the robot clock 3600 seconds behind the phone, so the shown difference starts with
        // 36, as in 3600 s.
        service().syncTime(String.valueOf(System.currentTimeMillis() / 1000 - 3600), "1").blockingFirst();
        SyncTimeActivity a = Robolectric.buildActivity(SyncTimeActivity.class).setup().get();
        waitFor(() -> text(a, R.id.tv_time_difference).startsWith("36"));

        a.findViewById(R.id.tv_sync_time).performClick();

        // After syncing, 0 to 2 seconds of difference is accepted, allowing for the time the
        // requests take.
        waitFor(() -> text(a, R.id.tv_time_difference).matches("[0-2] s"));
    }

    @Test
    public void waterTankResetsTheTimerOnlyOnceTheCleaningIsConfirmed() throws Exception {
        WaterTankActivity a = Robolectric.buildActivity(WaterTankActivity.class).setup().get();
        a.findViewById(R.id.tv_cleanedup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without ticking ll_i_did the click must not send the reset.
        assertFalse(sent("POST /app_atomizer/reset_work_duration_time", ""));

        a.findViewById(R.id.ll_i_did).performClick();
        a.findViewById(R.id.tv_cleanedup).performClick();

        // The screen finishes once the reset succeeds.
        waitFor(a::isFinishing);
        assertTrue(sent("POST /app_atomizer/reset_work_duration_time", "robot_id=1"));
    }

    @Test
    public void workTimeShowsTheStayTimeAndSetsThePickedOne() throws Exception {
        WorkTimeActivity a = Robolectric.buildActivity(WorkTimeActivity.class).setup().get();
        waitFor(() -> checked(a, R.id.arb_two_min));

        a.findViewById(R.id.ll_five_min).performClick();

        waitFor(() -> checked(a, R.id.arb_five_min));
        // Five minutes is sent as mode 3 with 300 seconds, 5 × 60.
        assertTrue(sent("POST /uv/disinfect_time/", "disinfection_time_mode=3&duration_time=300"));
    }

    @Test
    public void collectingTheDebugLogShowsItsResult() throws Exception {
        HelpAndReturnActivity a = Robolectric.buildActivity(HelpAndReturnActivity.class).setup().get();
        a.findViewById(R.id.rl_debuglog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms collecting; the test then waits for a dialog whose result text is
        // collection_succeed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_dialog_positive).performClick();

        waitFor(() -> dialogShows(R.id.tv_upgrade_result, a.getString(R.string.collection_succeed)));
        assertTrue(sent("POST /sys_setting/export_log", ""));
    }
}
