package com.lanvera.robot.spray.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.lanvera.robot.hosts.RobotApiHost;
import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private RobotApiHost robot;

    @Before
    public void setUp() {
        robot = RobotApiHost.start(0);
        Constants.BASE_API_URL = robot.baseUrl();
        HttpService service = HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL);
        NaviApplication.LOGIN_TOKEN = service
                .loginWithPwd(RobotApiHost.USERNAME, RobotApiHost.PASSWORD, "password").blockingFirst().getToken();
        Constants.allRobotsInfoResultEntity = service.getAllRobotInfo(NaviApplication.LOGIN_TOKEN).blockingFirst();
    }

    @After
    public void tearDown() {
        robot.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void homeShowsTheStateOfTheLoggedInRobot() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.tv_home_title);
        TextView status = activity.findViewById(R.id.tv_status);

        waitFor(() -> "Spray Robot 01".contentEquals(name.getText()));
        assertEquals("Idle", status.getText().toString());
        assertTrue(robot.requests().stream().anyMatch(r -> r.startsWith("GET /data/vehicles/1")));
    }
}
