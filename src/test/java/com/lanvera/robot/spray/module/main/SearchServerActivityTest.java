/*
 * Exercises the robot search screen against three local hosts: a robot API host on the fixed port
 * the app dials, a robot that announces itself over UDP, and a firmware host. The firmware host's
 * address reaches the app only through the firmware_server_ip preference, which setUp writes
 * before any activity is built. The test announces until the list shows one bound row, checks the
 * row's name and clicks it. It then expects MainActivity to start, with Constants.BASE_API_URL and
 * Constants.FIRMWARE_SERVER_URL pointing at the API and firmware hosts. tearDown closes all three
 * hosts so their ports are free for the next test.
 */
package com.lanvera.robot.spray.module.main;

import static com.lanvera.robot.spray.RobotHostCase.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvera.robot.hosts.FirmwareHost;
import com.lanvera.robot.hosts.RobotApiHost;
import com.lanvera.robot.hosts.StandInRobot;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;

@RunWith(RobolectricTestRunner.class)
public class SearchServerActivityTest {

    /**
     * API host whose address the app is expected to keep as its base URL once the chosen robot is
     * opened.
     */
    private RobotApiHost api;
    private StandInRobot robot;
    private FirmwareHost firmware;

    @Before
    public void setUp() throws IOException {
        // the app dials a robot found on the LAN at <its address>:7700 and listens for robots on UDP 6789
        api = RobotApiHost.start(7700);
        // the screen logs in with its own admin password
        api.setPassword("<ROBOT_PASSWORD>");
        robot = new StandInRobot(0);
        firmware = FirmwareHost.start(0);
        // Written before the activity is created so the firmware address is already saved when the
        // screen reads it; the final assertion expects FIRMWARE_SERVER_URL to equal this value.
        SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).putString("firmware_server_ip", firmware.baseUrl());
    }

    @After
    public void tearDown() throws IOException {
        robot.close();
        api.stop();
        firmware.stop();
    }

    @Test
    public void aRobotAnnouncedOnTheLanIsListedAndOpensAfterLogin() throws Exception {
        SearchServerActivity activity = Robolectric.buildActivity(SearchServerActivity.class).setup().get();
        RecyclerView robots = activity.findViewById(R.id.rv_search_server);
        // Announcing inside the poll sends a fresh datagram on every check, so an announcement
        // sent before the screen is listening is repeated instead of failing the test.
        waitFor(() -> {
            try {
                robot.announce(StandInRobot.PORT);
            } catch (IOException e) {
                // The polling condition cannot throw a checked IOException, so a failed send is
                // rethrown unchecked.
                throw new UncheckedIOException(e);
            }
            // Exactly one row after many announcements means repeats of the same robot must not
            // add rows; the view holder check waits for row 0 to be laid out, since the adapter
            // count can change before binding.
            return robots.getAdapter().getItemCount() == 1 && robots.findViewHolderForAdapterPosition(0) != null;
        });
        TextView name = robots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_server_name);
        assertEquals(robot.name, name.getText().toString());

        // Clicking the row logs in against the API host; the next activity is awaited rather than
        // read at once.
        robots.findViewHolderForAdapterPosition(0).itemView.performClick();

        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(api.baseUrl(), Constants.BASE_API_URL);
        assertEquals(firmware.baseUrl(), Constants.FIRMWARE_SERVER_URL);
    }
}
