/*
 * Stand-in for CalendarView (com.haibin.calendarview), which no registry serves: only the members
 * this app calls. The row of weekday names above the days. The plain bar shows the short weekday
 * names itself; a subclass builds its own children and is told of selections and of the first
 * day of the week (1 Sunday, 2 Monday, 7 Saturday).
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;

public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        if (getClass() == WeekBar.class) {
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < 7; i++) {
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                tv.setPadding(0, pad, 0, pad);
                addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
        }
    }

    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    protected void onWeekStartChange(int weekStart) {
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = 0; i < getChildCount() && i < 7; i++) {
            if (getChildAt(i) instanceof TextView) {
                ((TextView) getChildAt(i)).setText(names[(weekStart - 1 + i) % 7 + 1]);
            }
        }
    }

    /** The column (0-6) of a day when the week starts on weekStart. */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        return (c.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
    }
}
