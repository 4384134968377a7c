/*
 * Lays out one grid per month, from the month holding the earliest selectable day through the
 * current month. The constructor fixes the window mFirstDay to mLastDay, both at midnight, and
 * calls createMonthView once per month. createMonthView builds rows of seven cells and hands each
 * real day to bindDay. bindDay greys out days outside the window, adds the log mark, and wires
 * taps to selectDay. selectDay keeps one highlighted cell in mSelectedView and reports the day. A
 * callback set after a tap does not get that tap, since the call is skipped while mCallback is
 * null.
 */
package com.lanvera.robot.spray.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;

import java.util.Calendar;

/**
 * 日历选择：按月纵向排列，从可选的最早一天所在月到本月，打开时停在本月。
 * 只有今天和之前共 SELECTABLE_DAYS 天可以点选（与消杀日志的 90 页对应），
 * 有日志的日子（NaviApplication.listDates 里的 "yyyy-MM-dd"）在日期下加一个圆点。
 * 点选一天即通过 ItemSelectDateCallback 报告。
 */
public class CalendarSelectView extends LinearLayout {

    /**
     * The window counts today, so mFirstDay is today minus 89 days; when today is the 10th, that
     * always falls in the third month back, giving four grids.
     */
    public static final int SELECTABLE_DAYS = 90;

    private final Calendar mFirstDay;
    private final Calendar mLastDay;
    private ItemSelectDateCallback mItemSelectDateCallback;
    private TextView mSelectedView;

    public CalendarSelectView(Context context) {
        this(context, null);
    }

    public CalendarSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_calendar_select, this, true);

        // The time is cut to midnight because bindDay builds its dates at 00:00:00.000; a first
        // day that kept the current time would grey out its own midnight date.
        mLastDay = Calendar.getInstance();
        mLastDay.set(Calendar.HOUR_OF_DAY, 0);
        mLastDay.set(Calendar.MINUTE, 0);
        mLastDay.set(Calendar.SECOND, 0);
        mLastDay.set(Calendar.MILLISECOND, 0);
        mFirstDay = (Calendar) mLastDay.clone();
        mFirstDay.add(Calendar.DAY_OF_MONTH, -(SELECTABLE_DAYS - 1));

        LinearLayout monthContainer = findViewById(R.id.ll_calendar_month);
        Calendar month = (Calendar) mFirstDay.clone();
        // Starting from the 1st makes the loop step whole months: the 1st of the current month is
        // not after today, so that month is included, and the next 1st ends the loop.
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (!month.after(mLastDay)) {
            monthContainer.addView(createMonthView(monthContainer, month.get(Calendar.YEAR), month.get(Calendar.MONTH)));
            month.add(Calendar.MONTH, 1);
        }
        ScrollView scrollView = findViewById(R.id.sv_calendar_month);
        // Posted so the scroll runs after layout has measured the months; scrolling to the bottom
        // shows the last grid, the current month.
        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
    }

    public void setItemSelectDateCallback(ItemSelectDateCallback callback) {
        mItemSelectDateCallback = callback;
    }

    private View createMonthView(LinearLayout parent, int year, int month) {
        View monthView = LayoutInflater.from(getContext()).inflate(R.layout.item_calendar_month, parent, false);
        TextView title = monthView.findViewById(R.id.tv_calendar_month_title);
        // month is 0-based, so index 0 prints as 01.
        title.setText(year + "-" + Util.fillZero(month + 1));
        LinearLayout daysView = monthView.findViewById(R.id.ll_calendar_days);

        Calendar date = Calendar.getInstance();
        // clear() zeroes the time fields, so only the date decides DAY_OF_WEEK and the month
        // length.
        date.clear();
        date.set(year, month, 1);
        // 周日为第一列
        int offset = date.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int dayCount = date.getActualMaximum(Calendar.DAY_OF_MONTH);
        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        LinearLayout row = null;
        // Example: a 31-day month starting on a Wednesday gives DAY_OF_WEEK 4 and offset 3. That
        // is 34 cells in 5 rows, with cells 0–2 left blank and the last row holding 6 cells.
        for (int cell = 0; cell < offset + dayCount; cell++) {
            // Cell 0 always starts a row, so row is never null when the cell is added below.
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                // Each cell has weight 1 out of 7, so a short last row keeps one-seventh columns
                // instead of stretching.
                row.setWeightSum(7);
                daysView.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
            }
            TextView dayView = new TextView(getContext());
            dayView.setGravity(Gravity.CENTER);
            dayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.addView(dayView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            if (cell >= offset) {
                // Cell index minus the leading blanks, plus one, is the day of the month.
                bindDay(dayView, new DayTimeEntity(year, month, cell - offset + 1));
            }
        }
        return monthView;
    }

    private void bindDay(TextView dayView, DayTimeEntity day) {
        dayView.setText(String.valueOf(day.day));
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(day.year, day.month, day.day);
        // Both bounds are midnight, so the first and last days themselves stay selectable.
        if (date.before(mFirstDay) || date.after(mLastDay)) {
            dayView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_disabled_color));
            return;
        }
        dayView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_main));
        // Month index 2 and day 5 give a key ending in -03-05, the same yyyy-MM-dd form as the
        // keys of listDates.
        String key = day.year + "-" + Util.fillZero(day.month + 1) + "-" + Util.fillZero(day.day);
        if (NaviApplication.listDates.containsKey(key)) {
            dayView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_calendar_day_mark);
        }
        // Only days inside the window reach this point, so disabled days never get a click
        // listener.
        dayView.setOnClickListener(v -> selectDay(dayView, day));
    }

    private void selectDay(TextView dayView, DayTimeEntity day) {
        // The previous cell is always an in-window day, so restoring the main text colour is right
        // for it.
        if (mSelectedView != null) {
            mSelectedView.setBackground(null);
            mSelectedView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_main));
        }
        mSelectedView = dayView;
        dayView.setBackgroundResource(R.drawable.bg_calendar_day_selected);
        dayView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
        if (mItemSelectDateCallback != null) {
            mItemSelectDateCallback.selectSingleDate(day);
        }
    }
}
