package com.lanvera.robot.spray.widget.calendar;

/**
 * Told the day the user picked in a CalendarSelectView.
 */
public interface ItemSelectDateCallback {
    /**
     * Called on every click of a selectable day, also when the same day is clicked again.
     */
    void selectSingleDate(DayTimeEntity day);
}
