package com.lanvera.robot.spray.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.module.main.SearchServerActivity;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The login chooser: using the app without an account.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoseLoginTypeActivityTest {

    @Test
    public void withoutAccountSavesLocalTypeAndOpensServerSearch() {
        Constants.CLOUND_APP_BASE_URL = "http://127.0.0.1:9"; // push-token upload: no cloud here
        ChoseLoginTypeActivity activity = Robolectric.buildActivity(ChoseLoginTypeActivity.class).setup().get();

        activity.findViewById(R.id.tv_outlogin).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce

        assertEquals("2", SharedPreferenceUtil.getInstance().getString("logintype"));
        assertEquals(SearchServerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
