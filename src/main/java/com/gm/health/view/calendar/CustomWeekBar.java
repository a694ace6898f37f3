/*
 * Header row of weekday labels for the haibin CalendarView, built from custom_week_bar on a white
 * background. On each date selection it moves the selected state from the previously marked label
 * to the one for that date's weekday. When the week start changes, it relabels every child by
 * rotating the week_days array.
 */
package com.gm.health.view.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.gm.health.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;

/**
 * 定义顶部 周的样式
 */
public class CustomWeekBar extends WeekBar {
    /**
     * Starts at 0, so the first selection clears child 0 before marking the real one.
     */
    private int mPreSelectedIndex;

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        // Clears the previous label first, so only one child stays selected.
        getChildAt(mPreSelectedIndex).setSelected(false);
        int selectedIndex = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(selectedIndex).setSelected(true);
        mPreSelectedIndex = selectedIndex;
    }

    @Override
    protected void onWeekStartChange(int weekStart) {
        // Assumes every child of the inflated layout is a TextView, one per weekday.
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setText(getWeekString(i, weekStart));
        }
    }

    private String getWeekString(int textIndex, int weekStart) {
        // The array's first entry is the one WeekView puts on its Sunday box, and the array is
        // expected to hold seven entries.
        String weeks[] = getContext().getResources().getStringArray(R.array.week_days);
        if (weekStart == 1) {
            return weeks[textIndex];
        } else if (weekStart == 2) {
            // Shifts the labels by one. For example, textIndex 0 gets weeks[1], and the last slot
            // wraps to weeks[0].
            return textIndex == 6 ? weeks[0] : weeks[textIndex + 1];
        } else {
            // Any other weekStart shifts the other way. textIndex 0 gets weeks[6], and textIndex 3
            // gets weeks[2].
            return textIndex == 0 ? weeks[6] : weeks[textIndex - 1];
        }
    }

}
