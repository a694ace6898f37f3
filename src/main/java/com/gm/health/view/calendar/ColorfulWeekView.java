/*
 * Single-week-row counterpart of the month renderer, for the haibin CalendarView's week mode. Each
 * day is coloured by FemaleHealthUtils.getType. Menstrual days get a filled cell with white text,
 * the other categories get only coloured text, and days with a scheme get an outlined border. Both
 * the fill and the border are inset from the top and bottom of the row. setFemaleHealth loads the
 * profile, installs this class as the week view and refreshes the calendar.
 */
package com.gm.health.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.gm.health.R;
import com.gm.health.utils.FemaleHealthType;
import com.gm.health.utils.FemaleHealthUtils;
import com.gm.prizemodel.greendao.bean.device.PrizeFemaleHealthBean;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.WeekView;

public class ColorfulWeekView extends WeekView {

    private int fertileColor;
    private int menstrualColor;
    private int safeColor;
    private int nullColor;
    private int mRadius;

    private Context context;

    public ColorfulWeekView(Context context) {
        super(context);
        this.context = context;
        // White text is used because menstrual days sit on the filled rectangle.
        menstrualColor = ContextCompat.getColor(context, R.color.white);
        fertileColor = ContextCompat.getColor(context, R.color.color_fertile_period);
        safeColor = ContextCompat.getColor(context, R.color.color_safe_period);
        nullColor = ContextCompat.getColor(context, R.color.black);
    }

    /**
     * 设置个人信息
     *
     * @param prizeFemaleHealthBean
     */
    public static void setFemaleHealth(CalendarView calendarView, PrizeFemaleHealthBean prizeFemaleHealthBean) {
        // Loads the profile before update, so the resulting redraw reflects it.
        FemaleHealthUtils.init(prizeFemaleHealthBean);
        calendarView.setWeekView(ColorfulWeekView.class);
        calendarView.update();
    }

    @Override
    protected void onPreviewHook() {
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // This colour fills menstrual-day cells; it is not a selection marker.
        mSelectedPaint.setColor(ContextCompat.getColor(context, R.color.color_menstrual_period));
    }


    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // Selection gets no drawing of its own, and isSelected is also unused in onDrawText.
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // A tenth-of-height inset. A 100-px-tall row gives cy = 10, so the fill and border span
        // from 10 to 90.
        int cy = mItemHeight / 10;
        // No y offset here, because the week view has one row drawn from the top.
        float baselineY = mTextBaseLine;
        FemaleHealthType productType = FemaleHealthUtils.getType(calendar);
        switch (productType) {
            case MenstrualPeriod:
                // The shared text paint is recoloured for every cell, so every branch sets it.
                mOtherMonthTextPaint.setColor(menstrualColor);
                // Fills the cell's full width but stops cy short of the top and bottom edges.
                canvas.drawRect(x, cy, x + mItemWidth, mItemHeight - cy, mSelectedPaint);
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mOtherMonthTextPaint);
                break;
            case FertilePeriod:
                mOtherMonthTextPaint.setColor(fertileColor);
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mOtherMonthTextPaint);
                break;
            case SafePeriod:
                mOtherMonthTextPaint.setColor(safeColor);
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mOtherMonthTextPaint);
                break;
            case nullPeriod:
                mOtherMonthTextPaint.setColor(nullColor);
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mOtherMonthTextPaint);
                break;
        }

        if (hasScheme) {
            //绘制边框
            mSchemePaint.setColor(ContextCompat.getColor(context, R.color.date_color));
            // Border thickness is proportional to cell width, for example 4 px for a 100-px cell.
            mSchemePaint.setStrokeWidth(mItemWidth / 25f);
            // Set on each draw, since the scheme paint is a base-class field that may carry
            // another style.
            mSchemePaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(x, cy, x + mItemWidth, mItemHeight - cy, mSchemePaint);
        }
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
    }

}
