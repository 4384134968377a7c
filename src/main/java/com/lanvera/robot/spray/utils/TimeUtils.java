/*
 * Formats and parses times in one fixed pattern, and converts such strings between UTC and the
 * device time zone. Every call builds its own SimpleDateFormat, so no formatter is shared between
 * threads. Parse failures are logged and give back null or the input string, depending on the
 * method. It also turns seconds into hour, minute and second parts and formats doubles with at
 * most two decimals.
 */
package com.lanvera.robot.spray.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间工具, 时间字符串统一为 "yyyy-MM-dd HH:mm:ss"。
 */
public class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static SimpleDateFormat getFormat() {
        // A new formatter starts in the device time zone, and the UTC methods override that on
        // their own instance.
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault());
    }

    public static long getCurTimeMills() {
        return System.currentTimeMillis();
    }

    public static String milliseconds2String(long milliseconds) {
        return getFormat().format(new Date(milliseconds));
    }

    public static String getCurTimeString() {
        return milliseconds2String(getCurTimeMills());
    }

    /**
     * 解析失败返回 null
     */
    public static Date string2Date(String time) {
        try {
            // DateFormat.parse reads from the start of the text and may leave trailing characters
            // unread without failing.
            return getFormat().parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static long date2Milliseconds(Date date) {
        // A null date throws here, so a null result from string2Date must be checked first.
        return date.getTime();
    }

    /**
     * UTC 时间转本地时间, 解析失败原样返回
     */
    public static String utc2Local(String utcTime) {
        SimpleDateFormat utcFormat = getFormat();
        // The text is read as UTC wall-clock time and written in the device zone; in a zone eight
        // hours ahead, 10:00:00 becomes 18:00:00.
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = utcFormat.parse(utcTime);
            SimpleDateFormat localFormat = getFormat();
            localFormat.setTimeZone(TimeZone.getDefault());
            return localFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return utcTime;
        }
    }

    /**
     * 本地时间转 UTC 时间, 解析失败原样返回
     */
    public static String local2UTC(String localTime) {
        SimpleDateFormat localFormat = getFormat();
        // The reverse of utc2Local: in a zone eight hours ahead, 18:00:00 becomes 10:00:00.
        localFormat.setTimeZone(TimeZone.getDefault());
        try {
            Date date = localFormat.parse(localTime);
            SimpleDateFormat utcFormat = getFormat();
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return utcFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return localTime;
        }
    }

    /**
     * 秒数转为 "时_分_秒", 如 3725 -> "1_2_5"
     */
    public static String getHours(int seconds) {
        // Integer division: 3725 gives 1 hour, the 125 seconds left give 2 minutes and 5 seconds,
        // and a negative input gives negative parts.
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int second = seconds % 60;
        return hours + "_" + minutes + "_" + second;
    }

    /**
     * 最多保留两位小数, 如 2.5 -> "2.5", 3.0 -> "3", 1.256 -> "1.26"
     */
    public static String doubleToString(double value) {
        DecimalFormat format = new DecimalFormat("0.##");
        // HALF_UP rounds 2.125 to 2.13, where the default HALF_EVEN would give 2.12.
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
}
