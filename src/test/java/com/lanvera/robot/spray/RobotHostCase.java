/*
 * Base class for screen tests that need the robot API. Before each test it starts a RobotApiHost,
 * points Constants.BASE_API_URL at it, logs in through HttpService, and stores the token and
 * vehicle id 1 in NaviApplication's statics. After each test it stops the host. Subclasses then
 * check the requests the host recorded through sent(), and check texts and dialogs through the
 * static helpers.
 */
package com.lanvera.robot.spray;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.lanvera.robot.hosts.RobotApiHost;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * Screens against the stand-in robot: logged in, robot 1 chosen.
 */
public abstract class RobotHostCase {

    protected RobotApiHost robot;

    @Before
    public void startRobot() {
        robot = RobotApiHost.start(0);
        // Must be set before service() is called, because service() builds its HttpService from
        // this URL.
        Constants.BASE_API_URL = robot.baseUrl();
        NaviApplication.LOGIN_TOKEN = service()
                .loginWithPwd(RobotApiHost.USERNAME, RobotApiHost.PASSWORD, "password").blockingFirst().getToken();
        NaviApplication.vehicle_id = 1;
    }

    @After
    public void stopRobot() {
        robot.stop();
    }

    protected static HttpService service() {
        return HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL);
    }

    /**
     * True when any recorded request begins with start and contains field. An empty field matches
     * every request with that start.
     */
    protected boolean sent(String start, String field) {
        return robot.requests().stream().anyMatch(r -> r.startsWith(start) && r.contains(field));
    }

    /** Idles the main looper until the condition holds (the stand-ins answer on other threads), for up to 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms give the 10 s limit. The condition is checked before each sleep, so
        // a condition that already holds returns at once without idling.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Whether the latest dialog has a text view of that id showing that text. */
    protected static boolean dialogShows(int id, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView view = dialog == null ? null : dialog.findViewById(id);
        // A missing dialog or a missing view gives false rather than an exception.
        return view != null && text.contentEquals(view.getText());
    }
}
