/*
 * Stand-in for CalendarView (com.haibin.calendarview), which no registry serves: only the members
 * this app calls. A grid of days (one page of the month or week pager) with the cell sizes and
 * paints its subclasses draw with. Each cell is drawn through the subclass hooks: the selected
 * day, the scheme mark of a day that has a scheme, and the day text. A tap selects the day.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    CalendarView mDelegate;
    final List<Calendar> mItems = new ArrayList<>();
    private float downX, downY;

    public BaseView(Context context) {
        super(context);
        mOtherMonthTextPaint.setTextAlign(Paint.Align.CENTER);
        mOtherMonthTextPaint.setColor(Color.rgb(0xAA, 0xAA, 0xAA));
        mOtherMonthTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(Color.rgb(0xFF, 0x98, 0x00));
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(Color.rgb(0x29, 0x9E, 0xE3));
    }

    /** Called before the cells are drawn, once the cell sizes are known. */
    protected void onPreviewHook() {
    }

    abstract int rows();

    /** Draws one cell through the subclass hooks. */
    abstract void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mItems.isEmpty() || mDelegate == null) {
            return;
        }
        mItemWidth = getWidth() / 7;
        mItemHeight = mDelegate.getItemHeight();
        Paint.FontMetrics metrics = mOtherMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar day = mItems.get(i);
            boolean hasScheme = mDelegate.applyScheme(day);
            drawCell(canvas, day, (i % 7) * mItemWidth, (i / 7) * mItemHeight, hasScheme, day.equals(mDelegate.getSelected()));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop
                        || mItemWidth == 0 || mItemHeight == 0 || mDelegate == null) {
                    return true;
                }
                int index = (int) (event.getY() / mItemHeight) * 7 + Math.min(6, (int) (event.getX() / mItemWidth));
                if (index >= 0 && index < mItems.size()) {
                    mDelegate.onDayTapped(mItems.get(index));
                }
                return true;
            default:
                return true;
        }
    }
}
