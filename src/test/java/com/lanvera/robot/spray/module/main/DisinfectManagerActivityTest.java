/*
 * Adds a disinfection area on DisinfectManagerActivity against the robot host set up by
 * RobotHostCase, which lists two areas at first. A new name is posted to the robot and appears as
 * a third entry. A name that is already listed is rejected inside the input sheet, and nothing is
 * posted.
 */
package com.lanvera.robot.spray.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.RobotHostCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DisinfectManagerActivityTest extends RobotHostCase {

    @Test
    public void anAreaAddedByNameReachesTheRobotAndIsListed() throws Exception {
        DisinfectManagerActivity activity = Robolectric.buildActivity(DisinfectManagerActivity.class).setup().get();
        RecyclerView areas = activity.findViewById(R.id.recycler);
        // Two areas come from the robot at start. One of them is "Ward A", which the second test
        // reuses as the duplicate.
        waitFor(() -> areas.getAdapter().getItemCount() == 2);

        activity.findViewById(R.id.ig_adddata).performClick();
        // The add button opens a popup window. Its content view, reached through the application's
        // latest popup, holds the name field and the commit button.
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) sheet.findViewById(R.id.et_input_name)).setText("Ward C");
        sheet.findViewById(R.id.tv_commit).performClick();

        waitFor(() -> areas.getAdapter().getItemCount() == 3);
        assertTrue(sent("POST /maps/current_scene/default_map/disinfect_area", "Ward C"));
    }

    @Test
    public void aNameAlreadyInTheListIsRefusedWithoutARequest() throws Exception {
        DisinfectManagerActivity activity = Robolectric.buildActivity(DisinfectManagerActivity.class).setup().get();
        RecyclerView areas = activity.findViewById(R.id.recycler);
        waitFor(() -> areas.getAdapter().getItemCount() == 2);

        activity.findViewById(R.id.ig_adddata).performClick();
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) sheet.findViewById(R.id.et_input_name)).setText("Ward A");
        sheet.findViewById(R.id.tv_commit).performClick();
        // No request is awaited here, so one idle is enough for the click to be handled before the
        // error is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.string_areaname_exist),
                ((TextInputLayout) sheet.findViewById(R.id.textinput)).getError().toString());
        // An empty field makes sent() match any POST to that path, so this proves that no area was
        // posted at all.
        assertFalse(sent("POST /maps/current_scene/default_map/disinfect_area", ""));
    }
}
