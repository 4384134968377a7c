package com.lanvera.robot.spray.widget.calendar;

/**
 * One day of the calendar. month is 0-based, as in java.util.Calendar.
 */
public class DayTimeEntity {

    public int year;
    public int month;
    /**
     * day is the day of the month, starting at 1; no field is checked.
     */
    public int day;

    public DayTimeEntity(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
