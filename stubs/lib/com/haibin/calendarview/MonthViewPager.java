/*
 * Stand-in for CalendarView (com.haibin.calendarview), which no registry serves: only the members
 * this app calls. The pager of a CalendarView: one page per month (or, for the week pager, per
 * week), as tall as its rows of days.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class MonthViewPager extends ViewPager {
    private final CalendarView calendarView;
    private final int rows;

    MonthViewPager(Context context, CalendarView calendarView, int rows) {
        super(context);
        this.calendarView = calendarView;
        this.rows = rows;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = rows * calendarView.getItemHeight();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /** Redraws the pages that exist. */
    void invalidatePages() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.invalidate();
        }
    }
}
