/*
 * Stand-in for CalendarView (com.haibin.calendarview), which no registry serves: only the members
 * this app calls. One week page: a single row of seven days. Subclasses draw the cells.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    @Override
    int rows() {
        return 1;
    }

    /** Draws the selected day; true lets the scheme mark be drawn as well. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        boolean drawScheme = hasScheme;
        if (isSelected) {
            drawScheme = onDrawSelected(canvas, calendar, x, hasScheme) && hasScheme;
        }
        if (drawScheme) {
            onDrawScheme(canvas, calendar, x);
        }
        onDrawText(canvas, calendar, x, hasScheme, isSelected);
    }
}
