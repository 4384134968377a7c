/*
 * Robolectric test that home shows the state of the logged-in robot. Before each test the robot
 * list is fetched through the RobotHostCase service into Constants, so the shared field is filled
 * before MainActivity is built. The test then waits for the title, checks the status text and that
 * a GET for vehicle 1 reached the robot.
 */
package com.lanvera.robot.spray.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.RobotHostCase;
import com.lanvera.robot.spray.base.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends RobotHostCase {

    @Before
    public void loadRobots() {
        // blockingFirst makes the fetch finish before the activity is built.
        Constants.allRobotsInfoResultEntity = service().getAllRobotInfo(NaviApplication.LOGIN_TOKEN).blockingFirst();
    }

    @Test
    public void homeShowsTheStateOfTheLoggedInRobot() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = screen.get();
        TextView name = activity.findViewById(R.id.tv_home_title);
        TextView status = activity.findViewById(R.id.tv_status);

        // Polls because the title is filled from an asynchronous request.
        waitFor(() -> "Spray Robot 01".contentEquals(name.getText()));
        assertEquals("Idle", status.getText().toString());
        assertTrue(sent("GET /data/vehicles/1", ""));
        // Poll work left running would otherwise reach later tests' robot host.
        screen.pause().stop(); // leaving home stops its state poll, which later tests would get
    }
}
