/*
 * Stand-in for CalendarView (com.haibin.calendarview), which no registry serves: only the members
 * this app calls. The container of a CalendarView and the content below it, stacked vertically.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
