/*
 * Opens PolicyWebActivity with the flag extra set to "policy" and then to "agreement". Each time
 * it checks which NaviApplication URL the WebView loaded last, and for the policy it also checks
 * the title.
 */
package com.lanvera.robot.spray.module.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The user agreement and the privacy policy open by the "flag" extra.
 */
@RunWith(RobolectricTestRunner.class)
public class PolicyWebActivityTest {

    private static PolicyWebActivity open(String flag) {
        // The flag extra is the only input. Each call builds and sets up a separate activity, so
        // the two documents are checked on two instances.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PolicyWebActivity.class).putExtra("flag", flag);
        return Robolectric.buildActivity(PolicyWebActivity.class, intent).setup().get();
    }

    @Test
    public void flagPicksTheDocument() {
        PolicyWebActivity policy = open("policy");
        assertEquals(NaviApplication.POLICY_URL, shadowOf((WebView) policy.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Only the policy screen's title is checked; the agreement screen is checked by its URL
        // alone.
        assertEquals(policy.getString(R.string.str_privacy_policy), ((TextView) policy.findViewById(R.id.tv_common_title)).getText().toString());

        PolicyWebActivity agreement = open("agreement");
        assertEquals(NaviApplication.AGREEMENT_URL, shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
