/*
 * Draws a bar chart in which each Spo2WeekBean becomes one rounded bar spanning its min to max
 * percentage, on a fixed 100% top and an adjustable lower bound. While cacheUtils holds no bitmap,
 * onDraw renders the axes, percent labels, sparse date labels and bars into a new one and records
 * each bar's horizontal span in spo2ViewBeans. Every frame then copies that bitmap. Touch moves a
 * vertical cursor at lineX and reports the date and range of the bar under it through the
 * listener. setList and setMinY recycle the cached bitmap before invalidating, so the next draw
 * rebuilds it with the new data or scale.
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
import com.gm.prizeutils.BitmapCacheUtils;
import com.gm.prizeutils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 血氧周统计柱形图
 */
public class Spo2MonthView extends View {

    /**
     * Fallback size until onMeasure sees positive dimensions; padding stays 0 until then.
     */
    private float width = 300;
    private float height = 300;
    private float padding;
    private ArrayList<Spo2WeekBean> list = new ArrayList<>();
    /**
     * Bar spans are built in the same pass as the cached bitmap and read by the touch lookup in
     * onDraw, so they change only when the bitmap is rebuilt.
     */
    private ArrayList<Spo2ViewBean> spo2ViewBeans = new ArrayList<>();
    private float space = 0;
    /**
     * Percent scale: maxY maps to y 0 and minY maps to the x-axis at height - padding.
     */
    private float maxY = 100;
    private float minY = 90;
    private Paint shadowPaint;
    private Paint paint_line;
    private Paint paint_text;
    private Paint paint_text_null;
    private String textNull;
    private RectF rectF = new RectF();
    private BitmapCacheUtils cacheUtils;
    /**
     * Cursor x from the last touch; setList resets it to 0, which hides the line and clears the
     * listener text.
     */
    private float lineX = 0;
    /**
     * Bar width, three quarters of each slot, leaving a quarter-slot gap between bars.
     */
    private float block = 0;
    private Spo2DayListener listener;

    public Spo2MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 初始化布局
     */
    private void initView(Context context) {
        cacheUtils = new BitmapCacheUtils();
        /** 坐标线 */
        paint_line = new Paint();
        paint_line.setAntiAlias(true);
        paint_line.setStyle(Paint.Style.STROKE);
        paint_line.setStrokeWidth(2);
        paint_line.setColor(Color.WHITE);
        paint_line.setStrokeJoin(Paint.Join.ROUND);
        /** 时间文字 */
        paint_text = new Paint();
        paint_text.setAntiAlias(true);
        paint_text.setColor(Color.WHITE);
        paint_text.setTextAlign(Paint.Align.CENTER);
        paint_text.setTextSize(30);
        /** 无数据的文字 */
        paint_text_null = new Paint();
        paint_text_null.setAntiAlias(true);
        paint_text_null.setColor(Color.WHITE);
        paint_text_null.setTextAlign(Paint.Align.CENTER);
        paint_text_null.setTextSize(getResources().getDimensionPixelOffset(R.dimen.text_size_big));
        /** 矩形背景图 */
        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setStrokeWidth(2);
        shadowPaint.setColor(Color.parseColor("#40BA41"));
        shadowPaint.setAlpha((int) (255 * 0.7f));
        shadowPaint.setStrokeJoin(Paint.Join.ROUND);

        textNull = context.getString(R.string.no_chart_data);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        if (w > 0 && h > 0) {
            width = w;
            height = h;
            // Margin of a tenth of the width; for example, width 600 gives padding 60 and a label
            // text size of 21.
            padding = width / 10f;
            paint_text.setTextSize(padding * 7 / 20f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (list.size() > 0) {
            // The chart is rebuilt only when no cached bitmap exists, that is, on the first draw
            // or after setList or setMinY recycled it.
            if (cacheUtils.getSrcBitmap() == null) {//第一次创建
                // Example: width 500 gives padding 50, so 7 entries get slots of 400/7 ≈ 57.1 px
                // and bars of ≈ 42.9 px.
                space = (width - padding * 2) / list.size();
                block = space * 3 / 4;
                cacheUtils.createBitmap(getWidth(), getHeight());
                cacheUtils.getSrcCanvas().drawLine(padding, 0, padding, height - padding, paint_line);
                cacheUtils.getSrcCanvas().drawLine(padding, height - padding, width - padding, height - padding, paint_line);
                Rect rect = new Rect();
                paint_text.getTextBounds("100%", 0, 4, rect);
                cacheUtils.getSrcCanvas().drawText((int) maxY + "%", padding / 2, rect.height(), paint_text);
                // The middle label lies halfway between minY and maxY, for example 95% on the
                // default 90–100 scale, and is centred on the plot's vertical midpoint.
                cacheUtils.getSrcCanvas().drawText((int) (minY + (maxY - minY) / 2) + "%", padding / 2, (height - padding) / 2 + rect.height() / 2f, paint_text);
                cacheUtils.getSrcCanvas().drawText((int) minY + "%", padding / 2, height - padding, paint_text);
                paint_text.getTextBounds("00:00", 0, 5, rect);
                // A date label is drawn when i reaches the integer part of space_text, which
                // advances by size/4 and is clamped to the last index; for 7 entries, labels fall
                // at indices 0, 1, 3, 5 and 6.
                float num = (float) list.size() / 4;
                float space_text = 0;
                spo2ViewBeans.clear();
                for (int i = 0; i < list.size(); i++) {
                    if (i == (int) space_text) {
                        space_text = space_text + num;
                        if (space_text > list.size() - 1) {
                            space_text = list.size() - 1;
                        }
                        cacheUtils.getSrcCanvas().drawText(list.get(i).getTextDate(), padding + space * i + space / 2, height - (padding + rect.height()) / 2, paint_text);
                    }
                    int max = list.get(i).getMax();
                    int min = list.get(i).getMin();
                    long date = list.get(i).getUtcTime();
                    float left = padding + space * i + (space - block) / 2;
                    // Linear mapping into the plot height; with height 300, padding 30 and the
                    // 90–100 scale, a max of 98 gives a top of (2/10)·270 = 54.
                    float top = (maxY - max) / (maxY - minY) * (height - padding);
                    float right = padding + space * (i + 1) - (space - block) / 2;
                    float bottom = (maxY - min) / (maxY - minY) * (height - padding);
                    //top bottom调整
                    if (max == min) {
                        top = top - block / 4f;
                        bottom = bottom + block * 1f / 4;
                    }
                    rectF.set(left, top, right, bottom);
                    cacheUtils.getSrcCanvas().drawRoundRect(rectF, space / 2, space / 2, shadowPaint);
                    spo2ViewBeans.add(new Spo2ViewBean(left, right, max, min, date));
                }
            }
            // Runs on every frame, including the rebuilding one, so the cursor line is always
            // drawn over the cached chart.
            canvas.drawBitmap(cacheUtils.getSrcBitmap(), new Rect(0, 0, getWidth(), getHeight()), new RectF(0, 0, getWidth(), getHeight()), null);
            boolean hasDraw = false;//当前线位于某个bean中是否被绘制
            for (Spo2ViewBean viewBean : spo2ViewBeans) {
                // Bars whose min or max is 0 count as empty and are never reported.
                if (listener != null && viewBean.min != 0 && viewBean.max != 0 && lineX >= viewBean.left && lineX <= viewBean.right) {
                    listener.onText(String.format("%s", DateUtils.long2YMD(viewBean.utcTime)), String.format("%.0f", viewBean.min) + "% ~ " + String.format("%.0f", viewBean.max) + "%");
                    hasDraw = true;
                    break;
                }
            }
            // Clears the listener text when the cursor is over a gap or an empty bar.
            if (listener != null && !hasDraw)
                listener.onText("", "");
            // The line is drawn only strictly inside the plot's horizontal range, but the listener
            // has already been updated above.
            if (lineX < 0 || lineX <= padding || lineX >= width - padding)
                return;
            canvas.drawLine(lineX, 0, lineX, height - padding, paint_line);
        } else {
            if (listener != null)
                listener.onText("", "");
            Rect rect = new Rect();
            paint_text_null.getTextBounds(textNull, 0, textNull.length(), rect);
            canvas.drawText(textNull, width / 2, height / 2 - rect.height() / 2f, paint_text_null);
        }
    }

    /**
     * Without a listener, touches fall through to default handling; with one, every event is
     * consumed and triggers a redraw, and ACTION_UP keeps the last cursor position.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null)
            return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lineX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                lineX = event.getX();
                // Keeps a scrolling parent from taking over a horizontal drag across the bars.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cacheUtils.recycleSrcBitmap();
    }

    /**
     * 设置数据-设置数据后，更新页面
     */
    public void setList(List<Spo2WeekBean> list) {
        // Dropping the cache makes onDraw recompute the slot widths for the new entry count.
        cacheUtils.recycleSrcBitmap();
        this.list.clear();
        lineX = 0;
        if (list != null && !list.isEmpty())
            this.list.addAll(list);
        postInvalidate();
    }

    /**
     * 设置数据-设置数据后，更新页面
     */
    public void setMinY(float minY) {
        cacheUtils.recycleSrcBitmap();
        // Lowers the bound to the multiple of 10 below it, or by a full 10 when it is already a
        // multiple: 93 becomes 90, and 90 becomes 80.
        float div = minY % 10;
        if (div > 0)
            minY = (minY - div);
        else minY = minY - 10;
        this.minY = minY;
        postInvalidate();
    }

    public interface Spo2DayListener {
        public void max(String s);

        public void min(String s);

        public void onText(String time, String value);
    }

    public void setListener(Spo2DayListener listener) {
        this.listener = listener;
    }
}
