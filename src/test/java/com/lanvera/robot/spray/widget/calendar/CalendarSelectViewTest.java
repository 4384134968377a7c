/*
 * Drives CalendarSelectView as a user would: it marks yesterday in the static
 * NaviApplication.listDates, builds the view in a bare Robolectric activity, taps every numbered
 * day cell in date order and records what the select callback reports. The checks are that only
 * the selectable range reaches the callback, that the range starts SELECTABLE_DAYS − 1 days before
 * today and ends on today, and that a marked day shows a bottom compound drawable. dayCells
 * rebuilds each cell's date from its month title and its text, so cells can be looked up by the
 * same yyyy-MM-dd keys that listDates uses.
 */
package com.lanvera.robot.spray.widget.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Picking a day in the calendar of the disinfection log: a tap on any day of today and the 89
 * days before it reports that day (0-based month, as ChoseCalendarActivity expects); a tap on a
 * later or earlier day reports nothing. Days in NaviApplication.listDates carry a mark.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarSelectViewTest {

    /**
     * Running before and after each test stops the static listDates from carrying marks from one
     * test into another.
     */
    @Before
    @After
    public void clearLogDays() {
        NaviApplication.listDates.clear();
    }

    @Test
    public void onlyDaysOfTheLogRangeAreReported() {
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        Calendar firstDay = Calendar.getInstance();
        // Today counts as one of the selectable days, so the first one lies SELECTABLE_DAYS − 1
        // days back.
        firstDay.add(Calendar.DAY_OF_MONTH, -(CalendarSelectView.SELECTABLE_DAYS - 1));
        NaviApplication.listDates.put(key(yesterday), Collections.singletonList(key(yesterday)));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CalendarSelectView calendar = new CalendarSelectView(activity);
        activity.setContentView(calendar);
        List<DayTimeEntity> picked = new ArrayList<>();
        calendar.setItemSelectDateCallback(picked::add);

        Map<String, TextView> cells = dayCells(calendar);
        for (TextView cell : cells.values()) {
            cell.performClick();
        }

        // every month shown is drawn whole, so days outside the range are there to be tapped
        assertEquals(CalendarSelectView.SELECTABLE_DAYS, picked.size());
        // The callback's month is 0-based, so both sides add 1 before padding; comparing month-day
        // text gives a readable failure message.
        assertEquals(Util.fillZero(firstDay.get(Calendar.MONTH) + 1) + "-" + Util.fillZero(firstDay.get(Calendar.DAY_OF_MONTH)),
                Util.fillZero(picked.get(0).month + 1) + "-" + Util.fillZero(picked.get(0).day));
        DayTimeEntity last = picked.get(picked.size() - 1);
        assertEquals(today.get(Calendar.MONTH), last.month);
        assertEquals(today.get(Calendar.DAY_OF_MONTH), last.day);

        // Index 3 of getCompoundDrawables is the bottom drawable; the marked day has one, and
        // today, which is not in listDates, has none.
        assertNotNull(cells.get(key(yesterday)).getCompoundDrawables()[3]);
        assertNull(cells.get(key(today)).getCompoundDrawables()[3]);
    }

    private static String key(Calendar day) {
        // Builds the key with a 1-based month and a zero-padded month and day, the same shape put
        // into listDates above.
        return day.get(Calendar.YEAR) + "-" + Util.fillZero(day.get(Calendar.MONTH) + 1) + "-"
                + Util.fillZero(day.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Every day cell of the calendar in date order, keyed "yyyy-MM-dd".
     */
    private static Map<String, TextView> dayCells(CalendarSelectView calendar) {
        // LinkedHashMap keeps insertion order, which is month, then row, then column, so the click
        // loop taps days in date order and picked.get(0) is the earliest.
        Map<String, TextView> cells = new LinkedHashMap<>();
        ViewGroup months = calendar.findViewById(R.id.ll_calendar_month);
        for (int i = 0; i < months.getChildCount(); i++) {
            ViewGroup month = (ViewGroup) months.getChildAt(i);
            String title = ((TextView) month.findViewById(R.id.tv_calendar_month_title)).getText().toString();
            ViewGroup rows = month.findViewById(R.id.ll_calendar_days);
            for (int r = 0; r < rows.getChildCount(); r++) {
                ViewGroup row = (ViewGroup) rows.getChildAt(r);
                for (int c = 0; c < row.getChildCount(); c++) {
                    TextView cell = (TextView) row.getChildAt(c);
                    // Cells with no text are skipped, so only numbered days get a key; the key is
                    // the month title plus the padded day, which matches key() only while the
                    // title reads as year and month.
                    if (cell.getText().length() > 0) {
                        cells.put(title + "-" + Util.fillZero(Integer.parseInt(cell.getText().toString())), cell);
                    }
                }
            }
        }
        return cells;
    }
}
