package com.lanvera.robot.spray.module.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.RobotHostCase;
import com.lanvera.robot.spray.module.settings.adapter.FragmentViewPagerAdapter;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewDisinfectLogActivityTest extends RobotHostCase {

    @Test
    public void todaysTabShowsTheRobotsDisinfectionLog() throws Exception {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        long created = midnight.getTimeInMillis() / 1000 + 60;
        robot.put("/app_atomizer/task_log", "{\"task_logs\":[{\"log_id\":7,\"log_status\":30,\"log_status_detail\":\"Failed\","
                + "\"tasklog_type_detail\":\"Manual task\",\"create_time\":" + created + ",\"complete_time\":" + (created + 900)
                + ",\"complete_time_detail\":\"00:16\"}]}");
        NewDisinfectLogActivity a = Robolectric.buildActivity(NewDisinfectLogActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.vp_disinfect_log);
        RecyclerView rows = ((FragmentViewPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rc_disinfect_log);

        waitFor(() -> rows.getChildCount() > 1);
        View row = rows.getChildAt(0);
        assertEquals("Manual task", ((TextView) row.findViewById(R.id.tv_log_type)).getText().toString());
        assertEquals("Failed", ((TextView) row.findViewById(R.id.tv_log_statue)).getText().toString());
        assertEquals("15min0s", ((TextView) row.findViewById(R.id.tv_delay_time)).getText().toString());
    }

    @Test
    public void exportingThePlanDownloadsItAndOpensTheShareScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        NewDisinfectLogActivity a = Robolectric.buildActivity(NewDisinfectLogActivity.class).setup().get();

        a.findViewById(R.id.iv_right).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.rb_plan).performClick();
        pop.findViewById(R.id.tv_start).performClick();

        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(OutLogSucceedActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(sent("GET /app_atomizer/export_plan", "export_date=7"));
    }
}
