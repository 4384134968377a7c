/*
 * Follows a firmware package from download to robot upgrade on top of RobotHostCase, whose robot
 * host answers the upgrade screen. The shared helper downloads from a local firmware host and
 * stops it. It then opens the upgrade screen once that screen shows the current and new versions,
 * and each test presses upload. With the default robot state, the package is posted, progress is
 * polled several times and the shown version changes. After the robot's vehicle status is replaced
 * with power 20.0, a low-power dialog appears and nothing is posted.
 */
package com.lanvera.robot.spray.module.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvera.robot.hosts.FirmwareHost;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.RobotHostCase;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;
import com.lanvera.robot.spray.widget.listener.StaticListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Firmware: the catalogue screen downloads a package, the upgrade screen offers it to the robot.
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpgradeTest extends RobotHostCase {

    /** Downloads the robot model's package on the catalogue screen, then opens the upgrade screen on it. */
    private RobotUpgradeActivity downloadThenOpenUpgrade() throws Exception {
        FirmwareHost firmware = FirmwareHost.start(0);
        try {
            // A static shared by every screen, so it is set before the catalogue screen is built.
            Constants.FIRMWARE_SERVER_URL = firmware.baseUrl();
            FirmwareManageActivity catalogue = Robolectric.buildActivity(FirmwareManageActivity.class).setup().get();
            RecyclerView rows = catalogue.findViewById(R.id.rc_firmware_version);
            // The catalogue is expected to lay out two package rows; the first one is downloaded.
            waitFor(() -> rows.getChildCount() == 2);
            TextView download = rows.getChildAt(0).findViewById(R.id.btn_update_firmware);
            download.performClick();

            // The button text turns to the downloaded label once the file is saved; contentEquals
            // compares it with the CharSequence that getText returns.
            waitFor(() -> catalogue.getString(R.string.downloaded).contentEquals(download.getText()));
            assertEquals("ST-180C_4.0.8_B_2.bin",
                    SharedPreferenceUtil.getInstance().getNewVersionInfoBean().get(0).getFile_name());
        } finally {
            // Stopped in finally so a failed wait does not leave the host running; the upgrade
            // screen then works from the saved package without it.
            firmware.stop();
        }
        RobotUpgradeActivity upgrade = Robolectric.buildActivity(RobotUpgradeActivity.class).setup().get();
        // The label pairs the version the robot reports with the version of the downloaded
        // package.
        waitFor(() -> text(upgrade, R.id.tv_robot_version).equals("4.0.7_B_1  >  4.0.8_B_2"));
        Thread.sleep(StaticListener.MIN_CLICK_DELAY_TIME); // the upload button's throttle is shared by every screen
        return upgrade;
    }

    @Test
    public void aDownloadedPackageUpgradesTheRobot() throws Exception {
        RobotUpgradeActivity upgrade = downloadThenOpenUpgrade();

        upgrade.findViewById(R.id.btn_upload_file).performClick();

        waitFor(() -> dialogShows(R.id.tv_upgrade_result, upgrade.getString(R.string.upgrade_success)));
        // The upload is recorded with the saved file name and its 4096-byte size.
        assertTrue(sent("POST /user/upload_version/", "file=ST-180C_4.0.8_B_2.bin(4096 bytes)"));
        // the progress was followed to its end, and the robot now runs the package
        assertTrue(robot.requests().stream().filter(r -> r.startsWith("GET /user/upload_version/process/")).count() >= 4);
        // Afterwards the label shows only the robot's version, now the new one, after the
        // current-version prefix.
        waitFor(() -> text(upgrade, R.id.tv_robot_version).equals(upgrade.getString(R.string.current_robot_version) + "4.0.8_B_2"));
    }

    @Test
    public void aLowBatteryRefusesTheUpgrade() throws Exception {
        RobotUpgradeActivity upgrade = downloadThenOpenUpgrade();
        // Set only after the upgrade screen is open, so the refusal comes from the status the
        // robot reports once upload is pressed.
        robot.put("/data/vehicles/1", "{\"power\":20.0,\"charge_status\":0}");

        upgrade.findViewById(R.id.btn_upload_file).performClick();

        waitFor(() -> dialogShows(R.id.tv_option_dialog_title, upgrade.getString(R.string.power_low_title)));
        // An empty field matches any request with that start, so this asserts that no upload was
        // sent at all.
        assertFalse(sent("POST /user/upload_version/", ""));
    }
}
