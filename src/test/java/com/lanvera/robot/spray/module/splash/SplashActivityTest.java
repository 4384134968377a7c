/*
 * Covers the splash screen's start paths with no reachable cloud and no saved login. setUp clears
 * the login type and the consent flag before each test. On first launch, a consent dialog shows
 * both policy texts. Agreeing stores consent and, after the splash delay, opens
 * ChoseLoginTypeActivity; disagreeing finishes the activity with consent unset and nothing
 * started. With consent already stored, no dialog is shown and the chooser opens directly.
 */
package com.lanvera.robot.spray.module.splash;

import static com.lanvera.robot.spray.RobotHostCase.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.module.login.ChoseLoginTypeActivity;
import com.lanvera.robot.spray.umeng.MyPreferences;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * App start: consent on the first launch, then the screen the saved login type leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        // the chooser registers the push token with the cloud: no cloud here, the call just fails
        Constants.CLOUND_APP_BASE_URL = "http://127.0.0.1:9";
        // An empty login type means no saved login, which is the path to the login chooser.
        SharedPreferenceUtil.getInstance().putString("logintype", "");
        // Consent is cleared so each test starts as a first launch unless it stores consent
        // itself.
        MyPreferences.getInstance(RuntimeEnvironment.getApplication()).setAgreePrivacyAgreement(false);
    }

    @Test
    public void firstLaunchShowsConsentAndAgreeingOpensLoginChooser() throws Exception {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The consent dialog is shown during setup(), so it is the latest dialog right after the
        // build.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_policy_content);
        // Both policy strings must appear in the dialog's text.
        assertTrue(content.getText().toString().contains(activity.getString(R.string.str_policy_two)));
        assertTrue(content.getText().toString().contains(activity.getString(R.string.str_policy_three)));

        dialog.findViewById(R.id.tv_option_dialog_positive).performClick();

        // Consent is stored by the click itself, before the delayed navigation.
        assertTrue(MyPreferences.getInstance(activity).hasAgreePrivacyAgreement());
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null); // the splash's one-second delay
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ChoseLoginTypeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void disagreeingClosesTheAppWithoutConsent() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_dialog_negative).performClick();

        // Disagreeing only finishes the splash; the checks below confirm that it neither stored
        // consent nor started a screen.
        assertTrue(activity.isFinishing());
        assertFalse(MyPreferences.getInstance(activity).hasAgreePrivacyAgreement());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void laterLaunchWithConsentAndNoLoginGoesStraightToLoginChooser() throws Exception {
        // Stored before the build, so the splash finds consent on creation and skips the dialog.
        MyPreferences.getInstance(RuntimeEnvironment.getApplication()).setAgreePrivacyAgreement(true);

        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // No dialog of any kind was shown during this test.
        assertNull(ShadowDialog.getLatestDialog());
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ChoseLoginTypeActivity.class.getName(), next.getComponent().getClassName());
    }
}
