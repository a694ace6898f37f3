/*
 * Draws today's SpO2 as up to 48 coloured bars, one per half-hour slot, on dashed axes with three
 * time labels. setList buckets history records by time from today's midnight and averages each
 * bucket. It derives the lower scale bound from the smallest non-zero average and stores the
 * averages in list. onDraw maps each non-zero average to a bar height between minY and maxY.
 * Padding and slot width come from onMeasure.
 */
package com.gm.health.view.spo2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.utils.Utils;
import com.gm.health.R;
import com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 血氧自定义曲线界面
 */
public class Spo2View extends View {

    private float padding;
    private float width = 300;
    private float height = 300;
    private ArrayList<Integer> list = new ArrayList<>();
    private int maxNumber = 48;//数据组数
    /**
     * 24/48 hours, that is, 1,800,000 ms per slot.
     */
    private long timeInterval = (long) (24f / maxNumber * 60 * 60 * 1000);//时间间隔
    private float space = 0;
    private float maxY = 100;
    /**
     * Replaced by setList from the data, and set to 0 when there is no data.
     */
    private float minY = 90;
    private Paint shadowPaint;
    private Paint paint_line;
    private Paint paint_text;
    private Paint paint_text_null;
    private String textNull;
    private RectF rectF = new RectF();
    private String time1 = "00:00";
    private String time2 = "12:00";
    private String time3 = "23:59";

    public Spo2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        Utils.init(context);
        initView(context);
    }

    /**
     * 初始化布局
     */
    private void initView(Context context) {
        /** 坐标线，虚线 */
        paint_line = new Paint();
        paint_line.setAntiAlias(true);
        paint_line.setStyle(Paint.Style.STROKE);
        paint_line.setStrokeWidth(4);
        paint_line.setColor(Color.parseColor("#E5E5E5"));
        paint_line.setStrokeJoin(Paint.Join.ROUND);
        paint_line.setPathEffect(new DashPathEffect(new float[]{9, 15}, 0));
        /** 时间文字 */
        paint_text = new Paint();
        paint_text.setAntiAlias(true);
        paint_text.setColor(Color.parseColor("#A6A6A6"));
        paint_text.setTextAlign(Paint.Align.CENTER);
        paint_text.setTextSize(30);
        /** 无数据的文字 */
        paint_text_null = new Paint();
        paint_text_null.setAntiAlias(true);
        paint_text_null.setColor(Color.parseColor("#FF9000"));
        paint_text_null.setTextAlign(Paint.Align.CENTER);
        paint_text_null.setTextSize(Utils.convertDpToPixel(12));
        /** 矩形背景图 */
        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setStrokeWidth(2);
        shadowPaint.setColor(Color.RED);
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
            padding = width / 20f;
            paint_text.setTextSize(padding * 2 / 3);
            // The width is split into 96 slots, twice maxNumber, so bars on even slots leave equal
            // gaps; width 600 gives padding 30 and slots of 570/96 ≈ 5.94 px.
            space = (width - padding) / (maxNumber * 2f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (list.size() > 0) {//有数据
            canvas.drawLine(padding, 0, padding, height, paint_line);
            canvas.drawLine(0, height - padding, width, height - padding, paint_line);
            Rect rect = new Rect();
            paint_text.getTextBounds(time1, 0, time1.length(), rect);
            // The baseline centres the labels vertically in the bottom padding band; time1 sits
            // one slot right of the y-axis, and time3 sits one slot in from the right edge.
            canvas.drawText(time1, padding + rect.width() / 2f + space, height - (padding - rect.height()) / 2, paint_text);
            canvas.drawText(time2, width / 2 + padding / 2, height - (padding - rect.height()) / 2, paint_text);
            canvas.drawText(time3, width - rect.width() / 2f - space, height - (padding - rect.height()) / 2, paint_text);
            LogUtils.e("minY=" + minY);
            // j is the slot index 2·i, so bar i occupies slot 2i and slot 2i+1 stays empty.
            for (int i = 0, j = 0; i < list.size(); i++, j = j + 2) {
                int max = list.get(i);
                // Half-hours without records were stored as 0 and leave a gap.
                if (max == 0)
                    continue;
                LogUtils.e("for spo2=" + max);
                shadowPaint.setColor(Spo2Color.getColor(max));
                // For example, minY 90, a value of 95, height 300 and padding 30 give a top of
                // (5/10)·270 = 135.
                float height_v = (maxY - max) / (maxY - minY) * (height - padding);
                rectF.set(padding + space * j, height_v, padding + space * (j + 1), height - padding);
                canvas.drawRoundRect(rectF, space, space, shadowPaint);
                // Redraws the lowest tenth of the bar, or the whole bar if it is shorter, as a
                // plain rectangle, squaring off the rounded bottom corners.
                rectF.top = Math.max(height_v, rectF.bottom * 9f / 10);
                canvas.drawRect(rectF, shadowPaint);
            }
        } else {//无数据
            Rect rect = new Rect();
            paint_text_null.getTextBounds(textNull, 0, textNull.length(), rect);
            canvas.drawText(textNull, width / 2, height / 2 - rect.height() / 2f, paint_text_null);
        }
    }

    public void setTime(String time1, String time2, String time3) {
        this.time1 = time1;
        this.time2 = time2;
        this.time3 = time3;
        invalidate();
    }

    /**
     * 设置数据-设置数据后，更新页面
     */
    public void setList(List<Spo2HistoryBean> spo2HistoryBeans) {
        // Matched records are removed from the passed list, which must be in ascending utcTime
        // order: each slot takes records only from the head and stops at the first one outside it.
        ArrayList<Integer> l = new ArrayList<>();
        if (spo2HistoryBeans != null && spo2HistoryBeans.size() > 0) {
            long now = System.currentTimeMillis();
            long startTime = DateUtils.Time2Long(DateUtils.long2YMD(now) + " 00:00:00");
            long endTime = DateUtils.Time2Long(DateUtils.long2YMD(now) + " 23:59:59");
            LogUtils.e("startTime=" + DateUtils.long2Time(startTime));
            LogUtils.e("endTime=" + DateUtils.long2Time(endTime));
            //按等间距分组
            int min1 = 0;
            try {
                // Runs from 00:00:00 through the slot starting at 23:30, giving 48 entries for a
                // 24-hour day.
                while (startTime <= endTime) {
                    int nextNumber = 0;
                    int sum = 0;
                    // Each slot covers [startTime, nextTime).
                    long nextTime = startTime + timeInterval;
                    while (spo2HistoryBeans.size() > 0) {
                        Spo2HistoryBean bean = spo2HistoryBeans.get(0);
                        if (bean.utcTime >= startTime && bean.utcTime < nextTime) {//属于该组
                            sum = sum + bean.spo2h;
                            nextNumber++;
                            spo2HistoryBeans.remove(bean);
                        } else
                            break;
                    }
                    if (nextNumber != 0) {
                        // Integer division truncates; for example, 97, 98 and 96 average to 291/3
                        // = 97.
                        sum = sum / nextNumber;
                    }
                    // min1 tracks the smallest non-zero average; while it is still 0, any value,
                    // even 0, replaces it.
                    if (min1 == 0) {
                        min1 = sum;
                    } else {
                        if (min1 > sum && sum != 0)
                            min1 = sum;
                    }
                    l.add(sum);
                    startTime = startTime + timeInterval;
                }
                //处理最小值
                if (min1 % 10 > 0) {
                    min1 = min1 - min1 % 10;
                } else
                    min1 = min1 - 10;
                if (min1 > 0) {
                    minY = min1;
                } else minY = 0;
                // Reached only when grouping completes; after an exception, the previous list and
                // minY stay in place.
                this.list.clear();
                this.list.addAll(l);
                postInvalidate();
            } catch (Exception e) {
                LogUtils.e("Exception=" + e);
            }
        } else {//无数据
            // With no records the list is emptied, so onDraw shows the no-data text.
            minY = 0;
            this.list.clear();
            this.list.addAll(l);
            postInvalidate();
        }
        LogUtils.e("list=" + this.list.size() + " " + new Gson().toJson(list));
    }
}
