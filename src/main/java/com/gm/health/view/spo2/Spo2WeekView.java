/*
 * Draws a weekly blood-oxygen chart: a left axis with percent labels, one rounded bar per day from
 * that day's min to max, and a weekday label under each bar. onMeasure sets the size and padding
 * that onDraw uses. Touch input only moves a vertical cursor (lineX) and redraws. Each draw then
 * reports the date and range of the bar under the cursor to Spo2DayListener.onText, or empty
 * strings when no bar is under it. setList and setMinY replace the data or the lower bound and
 * redraw.
 */
package com.gm.health.view.spo2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.gm.health.R;
import com.gm.health.history.bean.week.Spo2WeekBean;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class Spo2WeekView extends View {
    private Paint paint_line;
    private Paint paint_text;
    private Paint paint_text_null;
    private Paint shadowPaint;
    private float width = 300;
    private float height = 300;
    private float padding;
    /**
     * Own copy of the bars, filled by setList; when it is empty, onDraw shows the no-data text
     * instead of the chart.
     */
    private ArrayList<Spo2WeekBean> list = new ArrayList<>();
    /**
     * Column width and bar width; onDraw recomputes both from the current list size on every draw.
     */
    private float space = 0;
    private float block;
    /**
     * maxY stays at 100 and minY comes from setMinY; together they set the value range that is
     * mapped onto the plot height (height - padding).
     */
    private float maxY = 100;
    private float minY = 90;
    private RectF rectF = new RectF();
    private Spo2DayListener listener;//点击响应
    /**
     * X position of the touch cursor; 0 means no cursor, because the cursor line is drawn only
     * when lineX is past padding.
     */
    private float lineX = 0;
    private String textNull;

    public Spo2WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {

        paint_line = new Paint();
        paint_line.setAntiAlias(true);
        paint_line.setStyle(Paint.Style.STROKE);
        paint_line.setStrokeWidth(2);
        paint_line.setColor(Color.WHITE);
        paint_line.setStrokeJoin(Paint.Join.ROUND); //设置线段拐角为圆角


        paint_text = new Paint();
        paint_text.setAntiAlias(true);
        paint_text.setColor(Color.WHITE);
        paint_text.setTextAlign(Paint.Align.CENTER);
        paint_text.setTextSize(30);


        paint_text_null = new Paint();
        paint_text_null.setAntiAlias(true);
        paint_text_null.setColor(Color.WHITE);
        paint_text_null.setTextAlign(Paint.Align.CENTER);
        paint_text_null.setTextSize(getResources().getDimensionPixelOffset(R.dimen.text_size_big));


        shadowPaint = new Paint();//初始化画笔
        shadowPaint.setAntiAlias(true);//抗锯齿
        shadowPaint.setStyle(Paint.Style.FILL);//填充样式
        shadowPaint.setStrokeWidth(2);//画笔宽度
        shadowPaint.setColor(Color.parseColor("#40BA41"));
        shadowPaint.setAlpha(178);
        shadowPaint.setStrokeJoin(Paint.Join.ROUND); //设置线段拐角为圆角

        textNull = context.getString(R.string.no_chart_data);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Padding is a tenth of the width and sets the axis-label text size, e.g. a width of 300
        // gives padding 30 and a text size of 10.5.
        int widthsize = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int heightsize = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        if (widthsize > 0 && heightsize > 0) {
            height = heightsize;
            width = widthsize;
            padding = width / 10f;
            paint_text.setTextSize(padding * 7 / 20);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (list.size() > 0) {
            // Example: with width 300, padding 30 and 7 days, each column is 270/7 ≈ 38.6 px wide
            // and each bar is a fifth of that, ≈ 7.7 px.
            space = (width - padding) / list.size();
            block = space / 5;
            canvas.drawLine(padding, 0, padding, height - padding, paint_line);
            canvas.drawLine(padding, height - padding, width, height - padding, paint_line);
            Rect bounds = new Rect();
            // Measures "100%" so the top label's baseline sits one text height below the top edge,
            // keeping the label inside the view.
            paint_text.getTextBounds(100 + "%", 0, 4, bounds);
            canvas.drawText((int) maxY + "%", padding / 2, bounds.height(), paint_text);
            // The middle label is the midpoint of the range, e.g. minY 90 and maxY 100 give 95%.
            canvas.drawText((int) (minY + (maxY - minY) / 2) + "%", padding / 2, (height - padding) / 2 + bounds.height() / 2, paint_text);
            canvas.drawText((int) minY + "%", padding / 2, height - padding, paint_text);
            paint_text.getTextBounds("00:00", 0, 5, bounds);
            boolean textBack = false;
            for (int i = 0; i < list.size(); i++) {
                String text = list.get(i).getTextWeek();
                // Centres each weekday label in its column, halfway between the x axis and the
                // bottom edge.
                canvas.drawText(text, padding + i * space + space / 2, height - (padding + bounds.height()) / 2, paint_text);

                int max = list.get(i).getMax();
                int min = list.get(i).getMin();
                long utcTime = list.get(i).getUtcTime();
                // l and r center a bar of width block inside column i.
                float l = padding + i * space + (space - block) / 2;
                // Maps a value to y, with maxY at 0 and minY at height - padding; e.g. range
                // 90–100 and height 300: max 98 gives t = 0.2·270 = 54, min 94 gives b = 162.
                float t = ((maxY - max) / (maxY - minY)) * (height - padding);
                float r = padding + (i + 1) * space - (space - block) / 2;
                float b = ((maxY - min) / (maxY - minY)) * (height - padding);
                // When min equals max the bar would have zero height, so it is stretched by
                // block/4 above and below to stay visible.
                if (max == min) {
                    t -= block / 4;
                    b += 1f * block / 4;
                }
                rectF.set(l, t, r, b);
                canvas.drawRoundRect(rectF, space / 2, space / 2, shadowPaint);
                // Reports only the first bar whose horizontal span contains the cursor, skipping
                // days with a zero max or min; textBack stops later bars from overriding it.
                if (!textBack && listener != null && max != 0 && min != 0) {
                    if (lineX >= rectF.left && lineX <= rectF.right) {
                        listener.onText(String.format("%s", DateUtils.long2YMD(utcTime)), min + "% ~ " + max + "%");
                        textBack = true;
                    }
                }

            }

            // No bar was hit, so the listener's text is cleared.
            if (listener != null && !textBack) {
                listener.onText("", "");
            }

            // Draws the cursor only to the right of the y axis, so the initial lineX of 0 shows
            // nothing.
            if (lineX >= 0 && lineX > padding) {
                canvas.drawLine(lineX, 0, lineX, height - padding, paint_line);
            }

        } else {
            // With no data the listener is still cleared, and the placeholder text is drawn
            // centred.
            if (listener != null) {
                listener.onText("", "");
            }
            Rect bounds = new Rect();
            paint_text_null.getTextBounds(textNull, 0, textNull.length(), bounds);
            canvas.drawText(textNull, width / 2, height / 2 - bounds.height() / 2, paint_text_null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener the touch is left to View, so no cursor appears.
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lineX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                lineX = event.getX();
                // Keeps a scrolling parent from taking over the drag while the cursor moves.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        invalidate();
        // Consuming every event keeps the MOVE events coming; after ACTION_UP lineX stays put, so
        // the cursor and selection remain.
        return true;
    }

    public void setList(List<Spo2WeekBean> list) {
        // Copies the caller's list, treats null as empty, and resets the cursor so no stale
        // selection is shown; postInvalidate allows calls from any thread.
        this.list.clear();
        if (list != null && !list.isEmpty()) {
            this.list.addAll(list);
        }
        lineX = 0;
        postInvalidate();
        LogUtils.e("list=" + this.list.size() + " " + new Gson().toJson(this.list));
    }

    public void setMinY(float min) {
        LogUtils.e("min=" + min);
        // Floors min to a multiple of 10, or drops a further 10 when it already is one: 93 gives
        // 90, 90 gives 80, 92.5 gives 90.
        float mod = min % 10;
        if (mod > 0) {
            min = min - mod;
        } else {
            min = min - 10;
        }
        this.minY = min;
        postInvalidate();
    }

    public void setListener(Spo2DayListener l) {
        this.listener = l;
    }

    public interface Spo2DayListener {

        void min(String s);

        void max(String s);

        /**
         * Receives the selected day's date and "min% ~ max%", or two empty strings when nothing is
         * selected.
         */
        void onText(String t1, String t2);
    }
}
