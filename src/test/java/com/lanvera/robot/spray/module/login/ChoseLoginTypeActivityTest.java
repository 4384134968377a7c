/*
 * Exercises ChoseLoginTypeActivity in two ways: going on without an account, and uploading the
 * push device token to a CloudHost. The second test starts at SplashActivity and opens the chooser
 * with the intent the splash screen started. This way the token comes from the app's own start-up
 * path.
 */
package com.lanvera.robot.spray.module.login;

import static com.lanvera.robot.spray.RobotHostCase.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanvera.robot.hosts.CloudHost;
import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.module.main.SearchServerActivity;
import com.lanvera.robot.spray.module.splash.SplashActivity;
import com.lanvera.robot.spray.umeng.MyPreferences;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The login chooser: the push token sent to the cloud, using the app without an account.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoseLoginTypeActivityTest {

    @Test
    public void withoutAccountSavesLocalTypeAndOpensServerSearch() {
        // An address with nothing listening makes the chooser's token upload fail at once instead
        // of waiting.
        Constants.CLOUND_APP_BASE_URL = "http://127.0.0.1:9"; // push-token upload: no cloud here
        ChoseLoginTypeActivity activity = Robolectric.buildActivity(ChoseLoginTypeActivity.class).setup().get();

        activity.findViewById(R.id.tv_outlogin).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce

        // "2" is the login type saved for use without an account; PwdLoginActivityTest expects "1"
        // after a cloud login.
        assertEquals("2", SharedPreferenceUtil.getInstance().getString("logintype"));
        assertEquals(SearchServerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePushTokenRegisteredAtStartReachesTheCloudWithTheAppType() throws Exception {
        CloudHost cloud = CloudHost.start(0);
        Constants.CLOUND_APP_BASE_URL = cloud.baseUrl();
        // Cleared first, so the check below proves that the splash screen filled it in and not an
        // earlier test.
        NaviApplication.DEVICE_TOKEN = "";
        // The agreement is marked accepted before the splash screen is built, because the test
        // waits for the splash screen to start a next activity.
        MyPreferences.getInstance(RuntimeEnvironment.getApplication()).setAgreePrivacyAgreement(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertFalse(NaviApplication.DEVICE_TOKEN.isEmpty());

        // The chooser is built from the very intent the splash screen started.
        Robolectric.buildActivity(ChoseLoginTypeActivity.class, shadowOf(splash).getNextStartedActivity()).setup();

        // Each recorded request is one string of method, path and form body. Matching it exactly
        // proves the upload carried the splash screen's token and an empty phone number.
        waitFor(() -> cloud.requests().contains("POST /api/v1/alert/token/ phone_number=&device_token="
                + NaviApplication.DEVICE_TOKEN + "&app_type=xiaodu:ST-180C"));
        cloud.stop();
    }
}
