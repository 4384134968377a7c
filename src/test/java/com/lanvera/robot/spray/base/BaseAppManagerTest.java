/*
 * Checks BaseAppManager's activity stack with a minimal Screen activity. Each Screen is registered
 * through addActivity() and reports its own finish() back to the manager. The tests cover
 * finishing a single screen and calling finishAllActivity().
 */
package com.lanvera.robot.spray.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseAppManagerTest {

    /** A screen that reports its finish() the way BaseActivity does. */
    public static class Screen extends Activity {
        @Override
        public void finish() {
            super.finish();
            // Reports the finish only after super.finish(). The first test checks that this report
            // closes only the finishing screen and not the one opened before it.
            BaseAppManager.getInstance().finishActivity();
        }
    }

    private static Screen open() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        BaseAppManager.getInstance().addActivity(screen);
        return screen;
    }

    @Test
    public void finishingOneScreenLeavesTheOthersOpen() {
        Screen first = open();
        Screen second = open();
        second.finish();
        assertTrue(second.isFinishing());
        assertFalse(first.isFinishing());
        // Empties the manager's shared instance so that screens left open here do not carry over
        // into the next test.
        BaseAppManager.getInstance().finishAllActivity();
    }

    @Test
    public void finishAllClosesEveryScreen() {
        Screen first = open();
        Screen second = open();
        Screen third = open();
        BaseAppManager.getInstance().finishAllActivity();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertTrue(third.isFinishing());
    }
}
