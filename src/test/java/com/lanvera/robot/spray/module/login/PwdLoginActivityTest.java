/*
 * Logs in with phone and password through PwdLoginActivity against a CloudHost, once with the
 * agreement box ticked and once without. fill() builds the screen, types the credentials, sets the
 * box and clicks login. The tests then check where the screen went, what was saved in
 * SharedPreferenceUtil and NaviApplication, and which requests reached the cloud.
 */
package com.lanvera.robot.spray.module.login;

import static com.lanvera.robot.spray.RobotHostCase.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lanvera.robot.hosts.CloudHost;
import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.module.main.FindRobotActivity;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Logging in to the cloud account with phone and password, against the stand-in cloud server.
 */
@RunWith(RobolectricTestRunner.class)
public class PwdLoginActivityTest {

    private CloudHost cloud;

    @Before
    public void setUp() {
        cloud = CloudHost.start(0);
        Constants.CLOUND_APP_BASE_URL = cloud.baseUrl();
        // Clears the saved login type, so the "1" asserted after a successful login can only come
        // from this test.
        SharedPreferenceUtil.getInstance().putString("logintype", "");
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    private static PwdLoginActivity fill(boolean agreed) {
        PwdLoginActivity activity = Robolectric.buildActivity(PwdLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_username)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.et_pwd)).setText("secret123");
        ((CheckBox) activity.findViewById(R.id.ig_check)).setChecked(agreed);
        activity.findViewById(R.id.login).performClick();
        // lets ButterKnife's click debounce re-enable clicks before the next test
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void loginSavesTheAccountAndOpensMyRobots() throws Exception {
        PwdLoginActivity activity = fill(true);

        // The login answer arrives on another thread, so waitFor idles the main looper until the
        // screen has started its next activity.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FindRobotActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", SharedPreferenceUtil.getInstance().getString("logintype"));
        // The user id the cloud returns for this account must be saved under clound_userid.
        assertEquals("5b0e6d2a9c4f4e1b8a7d3c2b1a0f9e8d", SharedPreferenceUtil.getInstance().getString("clound_userid"));
        assertEquals("13800000000", NaviApplication.CLOUND_PHONENUM);
        // After logging in, the app also uploads the push token, so that path is among the
        // recorded requests.
        assertTrue(cloud.requests().toString().contains("/api/v1/alert/token/"));
    }

    @Test
    public void loginIsRefusedUntilTheAgreementIsTicked() {
        PwdLoginActivity activity = fill(false);

        assertEquals(activity.getString(R.string.str_notread_login_tip), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The login is refused on the device itself: a toast, no next screen, and no request
        // reaching the cloud at all.
        assertTrue(cloud.requests().isEmpty());
    }
}
