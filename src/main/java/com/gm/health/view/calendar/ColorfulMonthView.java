/*
 * Month-grid cell renderer for the haibin CalendarView that colours each day by the period
 * category FemaleHealthUtils.getType returns for it. Menstrual days get a filled cell in the
 * menstrual colour with white text. Fertile, safe and unclassified days get only coloured text.
 * Days carrying a scheme also get a rectangular border. setFemaleHealth feeds the profile to
 * FemaleHealthUtils, installs this class as the month view and refreshes. The calendar then
 * creates and drives the instances.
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
import com.haibin.calendarview.MonthView;

public class ColorfulMonthView extends MonthView {

    private int fertileColor;
    private int menstrualColor;
    private int safeColor;
    private int nullColor;
    private int mRadius;
    private Context context;

    public ColorfulMonthView(Context context) {
        super(context);
        this.context = context;

        // White, because menstrual-day numbers are drawn over the filled cell.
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
        // Runs before update, so the redraw that update starts already uses the new profile.
        FemaleHealthUtils.init(prizeFemaleHealthBean);
        calendarView.setMonthView(ColorfulMonthView.class);
        calendarView.update();
    }

    @Override
    protected void onPreviewHook() {
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // Used as the fill for menstrual-day cells in onDrawText, not for marking the selection.
        mSelectedPaint.setColor(ContextCompat.getColor(context, R.color.color_menstrual_period));
    }


    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Draws nothing for the selected day, so selection has no visual of its own. onDrawText
        // also ignores isSelected.
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // cx centres the text horizontally. cy is the cell's top edge, and the baseline is the
        // library's text offset shifted down to this row's y.
        int cx = x + mItemWidth / 2;
        int cy = y;
        float baselineY = mTextBaseLine + y;
        FemaleHealthType productType = FemaleHealthUtils.getType(calendar);
        switch (productType) {
            case MenstrualPeriod:
                // The shared text paint is recoloured for every cell, so each branch must set its
                // colour. Days of neighbouring months use the same paint and look like
                // current-month days.
                mOtherMonthTextPaint.setColor(menstrualColor);
                // Fills the whole cell, from (x, y) to one item width and height beyond.
                canvas.drawRect(x, cy, x + mItemWidth, cy + mItemHeight, mSelectedPaint);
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
            // The border width scales with the cell. A 100-px-wide cell gives 4 px.
            mSchemePaint.setStrokeWidth(mItemWidth / 25f);
            // The style is set on every draw, since this paint belongs to the base class.
            mSchemePaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(x, cy, x + mItemWidth, cy + mItemHeight, mSchemePaint);
        }
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

}
