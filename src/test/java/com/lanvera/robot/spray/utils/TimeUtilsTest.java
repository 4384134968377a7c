/*
 * Tests the TimeUtils date conversions and number formats with the default zone set to UTC+8, so
 * the expected strings do not depend on the machine. setUp saves the real default and tearDown
 * puts it back, because TimeZone.setDefault changes every later test in the same JVM.
 */
package com.lanvera.robot.spray.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {

    private TimeZone saved;

    @Before
    public void setUp() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void utcAndLocalTimesConvertBothWays() {
        // a task stored at 1:05 UTC shows at 09:05 on a UTC+8 phone, even when the picker gives "1:5"
        assertEquals("2024-01-05 09:05:30", TimeUtils.utc2Local("2024-01-05 1:5:30"));
        // Going the other way subtracts eight hours across midnight, so 07:30 on the 5th becomes
        // 23:30 on the 4th.
        assertEquals("2024-01-04 23:30:00", TimeUtils.local2UTC("2024-01-05 7:30:00"));
    }

    @Test
    public void dayBoundsGiveTheSecondsOfThatDay() {
        long start = TimeUtils.date2Milliseconds(TimeUtils.string2Date("2024-01-05 00:00:00")) / 1000;
        long end = TimeUtils.date2Milliseconds(TimeUtils.string2Date("2024-01-05 23:59:59")) / 1000;
        // 1704384000 is 2024-01-04 16:00:00 UTC, which is midnight of the 5th at UTC+8; the day
        // then runs 24 × 3600 − 1 = 86399 seconds to 23:59:59.
        assertEquals(1704384000L, start);
        assertEquals(86399L, end - start);
        assertEquals("2024-01-05 00:00:00", TimeUtils.milliseconds2String(start * 1000));
    }

    @Test
    public void durationsAndAreasAreShownShort() {
        // 3725 s = 1 h + 2 min + 5 s, joined with underscores and not zero padded; doubleToString
        // rounds 1.256 to 1.26 and drops the ".0" from 3.0.
        assertEquals("1_2_5", TimeUtils.getHours(3725));
        assertEquals("0_59_59", TimeUtils.getHours(3599));
        assertEquals("2.5", TimeUtils.doubleToString(2.5));
        assertEquals("3", TimeUtils.doubleToString(3.0));
        assertEquals("1.26", TimeUtils.doubleToString(1.256));
    }
}
