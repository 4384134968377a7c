/*
 * Checks the voice settings screen against RobotHostCase's robot host. Confirming the volume popup
 * without choosing a level still posts the robot's current mode, and tapping a language row posts
 * a language setting.
 */
package com.lanvera.robot.spray.module.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.RobotHostCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VoiceSettingActivityTest extends RobotHostCase {

    @Test
    public void confirmingTheVolumePopupWithoutAPickKeepsTheRobotsVolume() throws Exception {
        VoiceSettingActivity a = Robolectric.buildActivity(VoiceSettingActivity.class).setup().get();
        TextView level = a.findViewById(R.id.tv_vocie_level);
        // Waits until the level read from the robot is shown, so the popup starts from that level.
        waitFor(() -> a.getString(R.string.voice_mid).contentEquals(level.getText()));

        a.findViewById(R.id.ll_voice_setting).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.tv_confirm).performClick();

        // Waits for any volume post first and checks its body after, so a wrong value fails the
        // assertion instead of timing out.
        waitFor(() -> sent("POST /data/vehicle/1/volume/", ""));
        // With the label at voice_mid, the unchanged mode is sent as volume_mode=2.
        assertTrue(sent("POST /data/vehicle/1/volume/", "volume_mode=2"));
        assertEquals(a.getString(R.string.voice_mid), level.getText().toString());
    }

    @Test
    public void aPickedLanguageIsSentToTheRobot() throws Exception {
        VoiceSettingActivity a = Robolectric.buildActivity(VoiceSettingActivity.class).setup().get();
        RecyclerView languages = a.findViewById(R.id.recycler);
        // Both the adapter count and the laid-out children must exceed one, so a second row exists
        // to click.
        waitFor(() -> languages.getAdapter().getItemCount() > 1 && languages.getChildCount() > 1);

        languages.getChildAt(1).performClick();

        // Any language post passes; its body is not checked.
        waitFor(() -> sent("POST /sys_setting/language/", ""));
    }
}
