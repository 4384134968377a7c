package com.lanvera.robot.spray.module.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.RobotHostCase;
import com.lanvera.robot.spray.module.main.fragment.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest extends RobotHostCase {

    @Test
    public void aSettingsRowOpensItsScreen() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity host = controller.setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SettingsFragment()).commitNow();

        host.findViewById(R.id.rl_keyset).performClick();
        // lets ButterKnife's click debouncer enable clicks again for the tests after this one
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(KeySettingActivity.class.getName(), started.getComponent().getClassName());
    }
}
