/*
 * Drives the disinfection log screen against RobotHostCase's robot host. One test seeds a log just
 * after today's midnight and checks the row on the first tab. Two tests run the export popup, and
 * the exported workbook is then looked up under the name kept in the disinfectlog_xiaodu3
 * preference, in the app's external Downloads folder. The workbook is read back as a zip and its
 * first sheet's XML inspected. The plan export must hold a heading plus one row per day, and the
 * log export must leave out a log older than the seven-day period.
 */
package com.lanvera.robot.spray.module.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.RobotHostCase;
import com.lanvera.robot.spray.module.settings.adapter.FragmentViewPagerAdapter;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewDisinfectLogActivityTest extends RobotHostCase {

    @Test
    public void todaysTabShowsTheRobotsDisinfectionLog() throws Exception {
        // Local midnight today; milliseconds are left unset, and the division by 1000 below
        // discards them.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        // Seconds since the epoch, one minute after midnight, so the log falls inside today and is
        // not pushed across a day boundary; the task completes 900 seconds later.
        long created = midnight.getTimeInMillis() / 1000 + 60;
        robot.put("/app_atomizer/task_log", "{\"task_logs\":[{\"log_id\":7,\"log_status\":30,\"log_status_detail\":\"Failed\","
                + "\"tasklog_type_detail\":\"Manual task\",\"create_time\":" + created + ",\"complete_time\":" + (created + 900)
                + ",\"complete_time_detail\":\"00:16\"}]}");
        NewDisinfectLogActivity a = Robolectric.buildActivity(NewDisinfectLogActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.vp_disinfect_log);
        // Tab 0 holds today's log; its fragment view already exists because setup() ran the
        // activity's lifecycle.
        RecyclerView rows = ((FragmentViewPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rc_disinfect_log);

        // Row 0 is read only after more than one child has been laid out.
        waitFor(() -> rows.getChildCount() > 1);
        View row = rows.getChildAt(0);
        assertEquals("Manual task", ((TextView) row.findViewById(R.id.tv_log_type)).getText().toString());
        assertEquals("Failed", ((TextView) row.findViewById(R.id.tv_log_statue)).getText().toString());
        // The 900 seconds between create_time and complete_time give 15 min 0 s; the "00:16" in
        // complete_time_detail is not what this label shows.
        assertEquals("15min0s", ((TextView) row.findViewById(R.id.tv_delay_time)).getText().toString());
    }

    /** Opens the export choice, picks the plan or the log (7 days, Excel) and waits for the share screen. */
    private static NewDisinfectLogActivity export(boolean plan) throws Exception {
        // Storage permissions are granted first so the export can write the workbook without
        // asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        NewDisinfectLogActivity a = Robolectric.buildActivity(NewDisinfectLogActivity.class).setup().get();

        a.findViewById(R.id.iv_right).performClick();
        // The export choice is a popup window, found through the application shadow as the latest
        // one shown.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(plan ? R.id.rb_plan : R.id.rb_log).performClick();
        pop.findViewById(R.id.tv_start).performClick();

        // The share screen's start is taken as the sign that the workbook has been written;
        // callers read it straight after.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return a;
    }

    /** The sheet of the exported workbook. */
    private static String exportedSheet() throws IOException {
        // The file name is not fixed: the export records it in this preference, and the file sits
        // under the lanvera_download_file folder.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "lanvera_download_file/" + SharedPreferenceUtil.getInstance().getString("disinfectlog_xiaodu3"));
        try (ZipFile zip = new ZipFile(file)) {
            // An .xlsx workbook is a zip archive whose first worksheet is stored at
            // xl/worksheets/sheet1.xml.
            return new String(zip.getInputStream(zip.getEntry("xl/worksheets/sheet1.xml")).readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void exportingThePlanDownloadsItAndOpensTheShareScreen() throws Exception {
        NewDisinfectLogActivity a = export(true);

        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(OutLogSucceedActivity.class.getName(), started.getComponent().getClassName());
        // The plan is requested for a seven-day span.
        assertTrue(sent("GET /app_atomizer/export_plan", "export_date=7"));
        // Splitting on "<row " gives one more piece than there are rows, hence the minus one; 8
        // rows are 1 heading plus 7 days.
        assertEquals(1 + 7, exportedSheet().split("<row ").length - 1); // the heading, then the daily task on each day
    }

    @Test
    public void exportingTheLogKeepsOnlyTheChosenPeriod() throws Exception {
        // In seconds, the unit of create_time.
        long now = System.currentTimeMillis() / 1000;
        String log = "{\"log_id\":%d,\"log_status\":20,\"create_time\":%d,\"create_time_detail\":\"\",\"complete_time_detail\":\"\","
                + "\"tasklog_type_detail\":\"Manual task\",\"current_disinfect_area_name\":\"%s\",\"log_status_detail\":\"Completed\"}";
        // Ward A was created 10 days ago and Ward B 2 days ago, so a seven-day export keeps only
        // Ward B.
        robot.put("/app_atomizer/task_log", "{\"task_logs\":[" + String.format(log, 1, now - 10 * 86400, "Ward A") + ","
                + String.format(log, 2, now - 2 * 86400, "Ward B") + "]}");

        export(false);

        String sheet = exportedSheet();
        assertTrue(sheet.contains("Ward B"));
        assertFalse(sheet.contains("Ward A"));
    }
}
