/*
 * Robolectric tests of network setup over Bluetooth. With the BluetoothRobot shadows installed and
 * the adapter enabled, setUp starts a BluetoothRobot under the app's Bluetooth name plus a suffix
 * and a fixed address. Each test opens screens the way the app chains them, following the started
 * intents from one screen to the next. It then clicks through the setup and waits for a success or
 * failure panel, checking the robot's recorded mode, SSID or gsm flag, or the cloud's relation
 * records. Every opened screen is kept so that tearDown can close them newest first, then close
 * the shared client and stop the robot.
 */
package com.lanvera.robot.spray.module.main;

import static com.lanvera.robot.spray.RobotHostCase.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvera.robot.hosts.BluetoothRobot;
import com.lanvera.robot.hosts.CloudHost;
import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.base.RobotShowManager;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.login.entity.LoginResultEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Network setup over Bluetooth against the stand-in robot, each screen opened as its caller opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BluetoothRobot.Air.class, BluetoothRobot.Link.class})
public class BluetoothSetNetActivityTest {

    private static final String MAC = "02:00:00:00:00:07";

    // Screens in opening order.
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private BluetoothRobot robot;

    @Before
    public void setUp() {
        // The adapter starts enabled so the screens opened later find Bluetooth on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The name is built from the app's own Bluetooth name with a _Robot7 suffix.
        robot = BluetoothRobot.start(RobotShowManager.getBlueThoothName() + "_Robot7", MAC);
    }

    @After
    public void tearDown() {
        // Newest first, then the client shared through NaviApplication, so a link left open by one
        // test does not carry into the next.
        Collections.reverse(screens);
        screens.forEach(ActivityController::close);
        NaviApplication.mBluetoothClient.close();
        robot.stop();
    }

    /** Opens a screen in front of the last one. */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        if (!screens.isEmpty()) {
            // Pausing the current top screen mirrors a new screen coming in front of it.
            screens.get(screens.size() - 1).pause();
        }
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        // Uses the intent the previous screen started, so the next screen gets exactly the extras
        // the app put in it; if nothing was started, intent is null and this throws
        // NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    private static boolean shown(Activity a, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both count as hidden.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Network setup as OneStepAddRobotActivity opens it, once it has found the robot and connected. */
    private BluetoothSetNetActivity connected() throws InterruptedException {
        BluetoothSetNetActivity setNet = open(BluetoothSetNetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BluetoothSetNetActivity.class));
        // Advances the main looper by two seconds so main-thread work posted with delays up to
        // that long runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Polls instead of asserting once, because BluetoothClient connects on its own thread.
        waitFor(() -> shown(setNet, R.id.ll_find_succeed));
        return setNet;
    }

    @Test
    public void wifiSetupEndsWithTheRobotRegisteredAndBoundOnTheCloud() throws Exception {
        CloudHost cloud = CloudHost.start(0);
        // Points the app's cloud base URL at the local host before any service is created from it.
        Constants.CLOUND_APP_BASE_URL = cloud.baseUrl();
        HttpService service = HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL);
        // Logs in by SMS code and stores the token and user id in the same static fields that the
        // app's cloud calls read.
        service.getSmsCode("13800000000", "1").blockingFirst();
        LoginResultEntity login = service.loginWithCode("13800000000", CloudHost.SMS_CODE, "1").blockingFirst();
        NaviApplication.LOGIN_TOKEN_CLOUND = login.getData().getToken();
        NaviApplication.CLOUND_USER_ID = login.getData().getUser_info().getUser_id();

        WiFiPwdActivity pwd = wardPasswordScreen();
        ((EditText) pwd.findViewById(R.id.et_wifi_pwd)).setText("ward-pass-1");
        pwd.findViewById(R.id.tv_commit_pwd).performClick();
        waitFor(() -> shown(pwd, R.id.ll_set_succeed));
        pwd.findViewById(R.id.tv_set_succeed).performClick();
        // Confirms the dialog that tv_set_succeed opens; ShadowDialog gives the most recent one.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_dialog_positive).performClick();

        // The relation POST is sent asynchronously, so the test waits for it in the host's request
        // log before querying.
        waitFor(() -> cloud.requests().stream().anyMatch(r -> r.startsWith("POST /api/v1/robot/relation/")));
        // The robot must now be listed for this user with its address and relation_state "1".
        assertTrue(service.getRobotList(NaviApplication.CLOUND_USER_ID, 100, 0, "", "", "", "").blockingFirst().getData()
                .stream().anyMatch(r -> MAC.equals(r.getMac_address()) && "1".equals(r.getRelation_state())));
        cloud.stop();
    }

    /** The password screen for the robot's network "Ward", reached through the Wi-Fi list. */
    private WiFiPwdActivity wardPasswordScreen() throws Exception {
        // The robot holds only ward-pass-1 for Ward, which is what separates this path from the
        // wrong-password test.
        robot.networks.put("Ward", "ward-pass-1");
        ScanResult ward = new ScanResult();
        ward.SSID = "Ward";
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // The phone's scan list holds only Ward, so row 0 of the Wi-Fi list is that network.
        shadowOf(wifi).setScanResults(Collections.singletonList(ward));

        BluetoothSetNetActivity setNet = connected();
        // WLAN setup starts WifiManagerListActivity, which next() follows.
        setNet.findViewById(R.id.ll_wlanset).performClick();
        WifiManagerListActivity list = next(setNet);
        ((RecyclerView) list.findViewById(R.id.rv_wifi_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The clicked row starts the password screen, built from its intent.
        return next(list);
    }

    @Test
    public void aWrongWifiPasswordShowsTheFailurePanel() throws Exception {
        WiFiPwdActivity pwd = wardPasswordScreen();
        ((EditText) pwd.findViewById(R.id.et_wifi_pwd)).setText("ward-pass-2");
        // ward-pass-2 differs from the stored ward-pass-1.
        pwd.findViewById(R.id.tv_commit_pwd).performClick();

        waitFor(() -> shown(pwd, R.id.ll_set_failed));
        assertTrue(shown(pwd, R.id.tv_wifi_failed));
    }

    @Test
    public void hotspotSetupPutsTheRobotInHotspotMode() throws Exception {
        BluetoothSetNetActivity setNet = connected();
        setNet.findViewById(R.id.ll_hotpoint).performClick();
        HotPointManagerActivity hotspot = next(setNet);
        hotspot.findViewById(R.id.tv_commit_pwd).performClick();

        waitFor(() -> shown(hotspot, R.id.ll_set_succeed));
        // Expected after the hotspot request: mode 2 and an SSID equal to the suffix of the name
        // given in setUp.
        assertEquals(2, robot.mode);
        assertEquals("Robot7", robot.ssid);
    }

    @Test
    public void fourGSetupPutsTheRobotInGsmMode() throws Exception {
        BluetoothSetNetActivity setNet = connected();
        setNet.findViewById(R.id.ll_gsmset).performClick();

        waitFor(() -> shown(setNet, R.id.ll_set_succeed));
        assertTrue(shown(setNet, R.id.tv_gms_succeed));
        // GSM setup is expected to leave mode at 0 and set the gsm flag.
        assertEquals(0, robot.mode);
        assertTrue(robot.gsm);
    }

    @Test
    public void aSettingTheRobotRefusesShowsTheFailurePanel() throws Exception {
        // The failure case depends on modem being off; the robot's mode is expected to stay at -1.
        robot.modem = false;
        TwoStepAddRobotActivity twoStep = open(TwoStepAddRobotActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TwoStepAddRobotActivity.class));
        // Advances three seconds, one more than connected() uses for the other entry screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> shown(twoStep, R.id.ll_find_succeed));
        twoStep.findViewById(R.id.ll_gsmset).performClick();
        // Runs the work the option click posted before the next-step button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        twoStep.findViewById(R.id.tv_nextstep).performClick();

        waitFor(() -> shown(twoStep, R.id.ll_set_failed));
        assertTrue(shown(twoStep, R.id.tv_gms_failed));
        assertEquals(-1, robot.mode);
    }

    @Test
    public void aConnectionClosedWhileItIsMadeStaysClosed() throws Exception {
        // connect() returns at once and connects on a thread; close() right after bumps the
        // attempt number, so that thread drops its socket at register or closes it in loopRead,
        // and half a second later nothing may be connected.
        NaviApplication.mBluetoothClient.connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC));
        NaviApplication.mBluetoothClient.close();
        Thread.sleep(500);
        assertFalse(NaviApplication.mBluetoothClient.isConnected(null));
    }

    @Test
    public void noRobotFoundShowsItsPanel() {
        // Stopping the robot before the screen opens leaves nothing to find.
        robot.stop();
        BluetoothSetNetActivity setNet = open(BluetoothSetNetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BluetoothSetNetActivity.class));
        // Runs only main-thread work that is already due; looper time is not advanced.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shown(setNet, R.id.ll_find_failed));
    }
}
