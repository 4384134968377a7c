/*
 * Builds day labels and timestamp strings for today and a span of past days, counting back from
 * the current moment in the default time zone, and formats epoch-second strings as dates. Each
 * method makes a fresh Calendar for every day and subtracts i days, so the time of day stays that
 * of the call. getWeek supplies the localized weekday names used by the selectable-day labels.
 */
package com.lanvera.robot.spray.utils;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.widget.calendar.CalendarSelectView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class DateUtils {
    /**
     * 获取7天前的数组
     *
     * @return
     */
    public static List<String> getNowAndBeforeSixDay() {
        List<String> list = new ArrayList<>();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        df.setTimeZone(TimeZone.getDefault());
        for (int i = 0; i < 7; i++) {
            Calendar c = null;
            c = Calendar.getInstance();
            c.setTimeZone(TimeZone.getDefault());
            c.add(Calendar.DAY_OF_MONTH, -i);
            // The formatted string is cut at the space to keep "yyyy-MM-dd" and at the dashes to
            // keep the two-digit day. Index 0 is therefore today's day of month and index 6 is six
            // days ago.
            list.add(df.format(c.getTime()).split(" ")[0].split("-")[2]);
        }
        return list;
    }

    /**
     * 获取90天前的数据
     *
     * @return
     */
    public static List<String> getNowAndBeforeSixDay90() {
        List<String> list = new ArrayList<>();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        df.setTimeZone(TimeZone.getDefault());
        for (int i = 0; i < CalendarSelectView.SELECTABLE_DAYS; i++) {
            Calendar c = null;
            c = Calendar.getInstance();
            c.setTimeZone(TimeZone.getDefault());
            c.add(Calendar.DAY_OF_MONTH, -i);
            // Each label is the weekday name, a newline, then "MM-dd", built from the month and
            // day pieces of the same formatted string.
            list.add(getWeek(c) + "\n" + df.format(c.getTime()).split(" ")[0].split("-")[1] + "-" + df.format(c.getTime()).split(" ")[0].split("-")[2]);
        }
        return list;
    }

    public static String getWeek(Calendar c) {
        // Calendar numbers weekdays 1 for Sunday through 7 for Saturday. The number is compared as
        // a string and replaced by the matching string resource; otherwise the digit string is
        // returned.
        String mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(mWay)) {
            mWay = NaviApplication.getContext().getString(R.string.string_week_sun);
        } else if ("2".equals(mWay)) {
            mWay = NaviApplication.getContext().getString(R.string.string_week_mon);
        } else if ("3".equals(mWay)) {
            mWay = NaviApplication.getContext().getString(R.string.string_week_tue);
        } else if ("4".equals(mWay)) {
            mWay = NaviApplication.getContext().getString(R.string.string_week_wed);
        } else if ("5".equals(mWay)) {
            mWay = NaviApplication.getContext().getString(R.string.string_week_thu);
        } else if ("6".equals(mWay)) {
            mWay = NaviApplication.getContext().getString(R.string.string_week_fri);
        } else if ("7".equals(mWay)) {
            mWay = NaviApplication.getContext().getString(R.string.string_week_sat);
        }

        return mWay;
    }

    /**
     * 获取7天前的Map（日期-日期）
     * @return
     */
    public static Map<String,String> getNowAndBeforeSixDayMap() {
        Map<String,String> map = new HashMap<>();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        df.setTimeZone(TimeZone.getDefault());
        for (int i = 0; i < 7; i++) {
            Calendar c = null;
            c = Calendar.getInstance();
            c.setTimeZone(TimeZone.getDefault());
            c.add(Calendar.DAY_OF_MONTH, -i);
            // Keyed by two-digit day of month; seven consecutive days always have distinct days,
            // so no entry overwrites another.
            map.put(df.format(c.getTime()).split(" ")[0].split("-")[2],df.format(c.getTime()));
        }
        return map;
    }

    /**
     * 获取90天前的Map(index-日期)
     * @return
     */
    public static Map<String,String> getNowAndBeforeSixDayMap90() {
        Map<String,String> map = new HashMap<>();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        df.setTimeZone(TimeZone.getDefault());
        for (int i = 0; i < CalendarSelectView.SELECTABLE_DAYS; i++) {
            Calendar c = null;
            c = Calendar.getInstance();
            c.setTimeZone(TimeZone.getDefault());
            c.add(Calendar.DAY_OF_MONTH, -i);
            // Keyed by the offset as a string, "0" for now and "1" for one day earlier, with the
            // full timestamp as value.
            map.put(i+"",df.format(c.getTime()));
        }
        return map;
    }

    /**
     * 获取前七天的日期
     *
     * @return
     */
    public static List<String> getBeforeSevenDay() {
        List<String> list = new ArrayList<>();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        for (int i = 0; i < 7; i++) {//前7天
            Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
            // Starts at yesterday rather than today, so this covers the seven days before the
            // current one.
            ca.add(Calendar.DAY_OF_MONTH, -i - 1);//往前推i+1天
            list.add(df.format(ca.getTime()).split("-")[2]);
        }
        return list;
    }
    /**
     * 获取前七天的日期
     *
     * @return
     */
    public static Map<String,String> getBeforeSevenDayMap() {
        Map<String,String> map = new HashMap<>();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        for (int i = 0; i < 7; i++) {//前7天
            Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
            ca.add(Calendar.DAY_OF_MONTH, -i - 1);//往前推i+1天
            // Same keys as getBeforeSevenDay, each mapped to its full "yyyy-MM-dd" date.
            map.put(df.format(ca.getTime()).split("-")[2],df.format(ca.getTime()));
        }
        return map;
    }

    /**
     * 时间戳转化为 日期加时分秒
     * @param time
     * @return
     */
    public static String times(String time){
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        // The string holds epoch seconds, and a non-numeric or out-of-int-range value throws
        // NumberFormatException. Multiplying by 1000L makes the product a long, so the millisecond
        // value is computed without int overflow.
        int i = Integer.parseInt(time);
        return sdf.format(new Date(i*1000L));
    }
    /**
     * 时间戳转化为日期
     * @param time
     * @return
     */
    public static String timedate(String time){
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
        // Same seconds-to-milliseconds conversion as times, formatted only as year-month-day.
        int i = Integer.parseInt(time);
        return sdf.format(new Date(i*1000L));
    }
}
