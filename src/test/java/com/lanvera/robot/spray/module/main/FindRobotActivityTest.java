/*
 * Runs FindRobotActivity against three local hosts: a CloudHost holding the account, a
 * RobotApiHost and a FirmwareHost. setUp() gives the cloud the robot host's port, logs in by SMS
 * code, and stores the cloud token and user id in NaviApplication before any screen opens. One
 * test posts a scanned robot QR code on the EventBus and checks that the robot is registered and
 * bound to the account. The other opens the first listed robot and expects MainActivity, with the
 * robot API pointed at the robot host.
 */
package com.lanvera.robot.spray.module.main;

import static com.lanvera.robot.spray.RobotHostCase.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvera.robot.hosts.CloudHost;
import com.lanvera.robot.hosts.FirmwareHost;
import com.lanvera.robot.hosts.RobotApiHost;
import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.base.EventBusBaseObjet;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.login.entity.LoginResultEntity;
import com.lanvera.robot.spray.usercenter.entity.QrCodeEntity;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.msgpack.MessagePack;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class FindRobotActivityTest {

    /** the account the cloud stand-in is seeded with */
    private static final String PHONE = "13800000000";

    private CloudHost cloud;
    private RobotApiHost robot;
    private FirmwareHost firmware;

    @Before
    public void setUp() {
        cloud = CloudHost.start(0);
        robot = RobotApiHost.start(0);
        firmware = FirmwareHost.start(0);
        // The cloud is given the robot host's port, so opening a robot through the cloud leads to
        // this robot host. The second test checks this through BASE_API_URL.
        cloud.setRemotePort(robot.port());
        Constants.CLOUND_APP_BASE_URL = cloud.baseUrl();
        // Keeps the cloud URL up to and including its last colon and drops the port after it. A
        // URL ending in :8080 becomes one ending in a bare colon.
        Constants.CLOUND_APP_BASE_HTTP = cloud.baseUrl().substring(0, cloud.baseUrl().lastIndexOf(':') + 1);
        // The screen's firmware requests take their host from this setting, so they reach the
        // FirmwareHost.
        SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).putString("firmware_server_ip", firmware.baseUrl());
        HttpService service = HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL);
        // The code is requested first; loginWithCode then uses the fixed CloudHost.SMS_CODE.
        service.getSmsCode(PHONE, "1").blockingFirst();
        LoginResultEntity login = service.loginWithCode(PHONE, CloudHost.SMS_CODE, "1").blockingFirst();
        NaviApplication.LOGIN_TOKEN_CLOUND = login.getData().getToken();
        NaviApplication.CLOUND_USER_ID = login.getData().getUser_info().getUser_id();
    }

    @After
    public void tearDown() {
        cloud.stop();
        robot.stop();
        firmware.stop();
    }

    @Test
    public void aScannedRobotCodeRegistersTheRobotAndBindsItToTheAccount() throws Exception {
        Robolectric.buildActivity(FindRobotActivity.class).setup();
        QrCodeEntity code = new QrCodeEntity();
        code.set_type("201");
        code.setMac_address("02:00:00:00:00:09");
        code.setRobot_name("Spray Robot 09");
        EventBusBaseObjet scan = new EventBusBaseObjet();
        scan.setCode(1000);
        // The message is #BQR# followed by the entity packed with MessagePack and Base64-encoded
        // without line wraps.
        scan.setMsg("#BQR#" + Base64.encodeToString(new MessagePack().write(code), Base64.NO_WRAP));
        // Posted after setup(), so the screen is already running when the event arrives.
        EventBus.getDefault().post(scan);

        // The test waits for the relation request. The register request is then checked for the
        // scanned MAC and name, and the relation request for the logged-in cloud user id.
        waitFor(() -> cloud.requests().stream().anyMatch(r -> r.startsWith("POST /api/v1/robot/relation/")));
        assertTrue(cloud.requests().stream().anyMatch(r ->
                r.startsWith("POST /api/v1/robot/register/") && r.contains("02:00:00:00:00:09") && r.contains("Spray Robot 09")));
        assertTrue(cloud.requests().stream().anyMatch(r ->
                r.startsWith("POST /api/v1/robot/relation/") && r.contains(NaviApplication.CLOUND_USER_ID)));
    }

    @Test
    public void anOnlineRobotOfTheAccountOpensThroughTheCloudTunnel() throws Exception {
        FindRobotActivity activity = Robolectric.buildActivity(FindRobotActivity.class).setup().get();
        RecyclerView robots = activity.findViewById(R.id.rv_search_server);
        // Waits until the list holds the account's two robots and the first row is bound.
        // findViewHolderForAdapterPosition returns null for rows that are not yet laid out.
        waitFor(() -> robots.getAdapter() != null && robots.getAdapter().getItemCount() == 2
                && robots.findViewHolderForAdapterPosition(0) != null);

        robots.findViewHolderForAdapterPosition(0).itemView.performClick();

        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Opening through the cloud leaves BASE_API_URL on the robot host whose port the cloud was
        // given in setUp, and leaves the first robot's MAC in NaviApplication.
        assertEquals(robot.baseUrl(), Constants.BASE_API_URL);
        assertEquals("02:00:00:00:00:01", NaviApplication.ROBOT_MAC_ADDRESS);
    }
}
