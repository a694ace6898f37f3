/*
 * Charts one day of SpO2 readings as 48 half-hour bars. setList buckets the history beans into
 * those slots, averages each slot, picks the y-axis floor and reports the day's raw max and min to
 * the listener. onDraw paints the axes, labels and bars once into a cached bitmap and keeps hit
 * areas for each bar. It then draws that bitmap every frame, plus a touch cursor, and reports the
 * time range and average of the bar under the cursor through onText. The cache is rebuilt only
 * after setList, upUser or detaching recycles the bitmap. Touch handling is active only once a
 * listener is set.
 */
package com.gm.health.view.spo2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.gm.health.R;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean;
import com.gm.prizeutils.BitmapCacheUtils;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("DrawAllocation")
public class Spo2DayView extends View {
    private float width = 300;
    private Paint paint_line;
    private Paint paint_line2;
    private Paint paint_text;
    private Paint paint_text_null;
    private Paint shadowPaint;
    private float height = 300;
    private float padding;
    private ArrayList<Integer> list = new ArrayList<>();
    private ArrayList<Spo2ViewBean> spo2ViewBeans = new ArrayList<>();
    private int maxNumber = 48;//x轴数量
    /**
     * 24 h / 48 slots, so each slot is 1,800,000 ms, that is 30 minutes.
     */
    private long timeInterval = (long) (24f / maxNumber * 60 * 60 * 1000f);//时间间隔
    private Context context;
    /**
     * Set in onMeasure to (width - padding) / 48; at width 1000 the padding is 100 and each slot
     * is 18.75 px wide.
     */
    private float space = 0;
    /**
     * maxY stays at 100, while setList recalculates minY, so the plot maps minY..100 onto the
     * height above the bottom padding.
     */
    private float maxY = 100;
    private float minY = 90;
    private RectF rectF = new RectF();

    /**
     * The user's time type is kept in utilsBean, and onDraw also uses it to format the touched
     * slot's range.
     */
    public void upUser(PrizeUserBean prizeUserBean) {
        utilsBean = prizeUserBean;
        // The label strings are updated and the cached bitmap is recycled so the next draw
        // rebuilds it with the new labels.
        time1 = DateUtils.getTimeHHMM12or24(context, time1, prizeUserBean.isTimeType());
        time2 = DateUtils.getTimeHHMM12or24(context, time2, prizeUserBean.isTimeType());
        time3 = DateUtils.getTimeHHMM12or24(context, time3, prizeUserBean.isTimeType());
        cacheUtils.recycleSrcBitmap();
        invalidate();
    }

    private BitmapCacheUtils cacheUtils;
    /**
     * A value of 0 or anything at or left of padding hides the cursor, because it is drawn only
     * when greater than padding.
     */
    private float lineX = 0f;
    private Spo2DayListener listener;
    private String time1 = "00:00";
    private String time2 = "12:00";
    private String time3 = "23:59";
    private String textNull;
    private PrizeUserBean utilsBean;

    public Spo2DayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        cacheUtils = new BitmapCacheUtils();
        this.context = context;
        utilsBean = new PrizeUserBean();
        time1 = DateUtils.getTimeHHMM12or24(context, time1, utilsBean.isTimeType());
        time2 = DateUtils.getTimeHHMM12or24(context, time2, utilsBean.isTimeType());
        time3 = DateUtils.getTimeHHMM12or24(context, time3, utilsBean.isTimeType());

        paint_line = new Paint();
        paint_line.setAntiAlias(true);
        paint_line.setStyle(Paint.Style.STROKE);
        paint_line.setStrokeWidth(2);
        paint_line.setColor(Color.WHITE);
        paint_line.setStrokeJoin(Paint.Join.ROUND);
        paint_line.setPathEffect(new DashPathEffect(new float[]{9, 15}, 0));

        paint_line2 = new Paint();
        paint_line2.setAntiAlias(true);
        paint_line2.setStyle(Paint.Style.STROKE);
        paint_line2.setStrokeWidth(2);
        paint_line2.setColor(Color.WHITE);
        paint_line2.setStrokeJoin(Paint.Join.ROUND);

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
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        if (width > 0 && height > 0) {
            this.height = height;
            this.width = width;
            // One tenth of the width is reserved both as the left y-label column and as the bottom
            // x-label band, and the label text is 7/20 of it: width 1000 gives padding 100 and
            // text size 35.
            padding = this.width / 10;
            paint_text.setTextSize(padding * 7f / 20f);
            space = (this.width - padding) / maxNumber;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (list.size() > 0) {
            // The axes, labels, bars and spo2ViewBeans are rebuilt together only when no cached
            // bitmap exists, so the hit areas always match the painted bars.
            if (cacheUtils.getSrcBitmap() == null) {
                cacheUtils.createBitmap(getWidth(), getHeight());
                spo2ViewBeans.clear();
                cacheUtils.getSrcCanvas().drawLine(padding, 0, padding, height - padding, paint_line);
                cacheUtils.getSrcCanvas().drawLine(padding, height - padding, width, height - padding, paint_line);

                Rect textBound0 = new Rect();
                // The bounds of "100%" supply one text height for placing all three y labels.
                paint_text.getTextBounds("100%", 0, 4, textBound0);
                //绘制Y轴标尺
                cacheUtils.getSrcCanvas().drawText((int) maxY + "%", padding / 2, (float) textBound0.height(), paint_text);
                // The middle label is the midpoint of the range, so a minY of 90 shows "95%".
                cacheUtils.getSrcCanvas().drawText((int) (minY + (maxY - minY) / 2) + "%", padding / 2, ((height - padding) / 2) + ((float) textBound0.height()) / 2, paint_text);
                cacheUtils.getSrcCanvas().drawText((int) minY + "%", padding / 2, height - padding, paint_text);
                //绘制x轴标尺
                Rect textBound = new Rect();
                paint_text.getTextBounds(time1, 0, time1.length(), textBound);
                cacheUtils.getSrcCanvas().drawText(time1, padding + (float) textBound.width() / 2 + space, height - (padding + ((float) textBound.height())) / 2, paint_text);
                cacheUtils.getSrcCanvas().drawText(time2, (width / 2) + padding / 2, height - (padding + ((float) textBound.height())) / 2, paint_text);
                cacheUtils.getSrcCanvas().drawText(time3, width - (float) textBound.width() / 2 - space, height - (padding + ((float) textBound.height())) / 2, paint_text);

                for (int index = 0; index < list.size(); index++) {
                    int spo2 = list.get(index);
                    // Empty slots (average 0) get neither a bar nor a hit area.
                    if (spo2 != 0) {
                        shadowPaint.setColor(Spo2Color.getColor(spo2));
                        shadowPaint.setAlpha(178);
                        // Each bar is inset by space / 10 on both sides, and its top is (height -
                        // padding) * (maxY - spo2) / (maxY - minY). For example, spo2 95, minY 90,
                        // height 500 and padding 100 put the top at 200, halfway up the 400 px
                        // plot.
                        rectF.set((space * index) + padding + (space / 10), (height - padding) * ((maxY - spo2) / (maxY - minY)), (space * (index + 1)) + padding - (space / 10), height - padding);
                        cacheUtils.getSrcCanvas().drawRect(rectF, shadowPaint);
                        // This stores minutes after midnight, so slot 3 becomes 90.
                        long utcTime = (timeInterval * index) / (60 * 1000);
                        spo2ViewBeans.add(new Spo2ViewBean(rectF.left, rectF.right, (float) spo2, utcTime));
                    }
                }
            }
            // Only the cached bitmap is reused, while the cursor and the listener text are worked
            // out again on every draw.
            canvas.drawBitmap(cacheUtils.getSrcBitmap(), new Rect(0, 0, getWidth(), getHeight()), new RectF(0, 0, getWidth(), getHeight()), null);
            boolean isText = false;

            for (Spo2ViewBean spo2ViewBean : spo2ViewBeans) {
                // The first bar whose left..right span holds the cursor wins; the inset gaps
                // between bars match nothing and lead to the empty onText call below.
                if (listener != null && lineX >= spo2ViewBean.left && lineX <= spo2ViewBean.right) {
                    int hours1 = (int) (spo2ViewBean.utcTime / 60);
                    int minutes1 = (int) (spo2ViewBean.utcTime - (hours1 * 60));
                    // The slot ends 30 minutes after it starts; for the last slot, 1410 + 30 =
                    // 1440 minutes gives 24:00, which is shown as 23:59.
                    int hours2 = (int) (spo2ViewBean.utcTime + (timeInterval / 60000)) / 60;
                    int minutes2 = (int) ((spo2ViewBean.utcTime + (timeInterval / 60000)) - (hours2 * 60));
                    if (hours2 == 24 && minutes2 == 0) {
                        hours2 = 23;
                        minutes2 = 59;
                    }
                    String text = String.format("%s~%s", DateUtils.getTimeHHMM12or24(context, String.format("%02d:%02d", hours1, minutes1), utilsBean.isTimeType()),
                            DateUtils.getTimeHHMM12or24(context, String.format("%02d:%02d", hours2, minutes2), utilsBean.isTimeType()));
                    listener.onText(text, String.format("%.0f", spo2ViewBean.average) + "% " + getContext().getString(R.string.average));
                    isText = true;
                    break;
                }
            }

            if (listener != null && !isText) {
                listener.onText("", "");
            }
            if (lineX >= 0 && lineX > padding) {
                canvas.drawLine(lineX, 0, lineX, height - padding, paint_line2);
            }
        } else {
            if (listener != null) {
                listener.onText("", "");
            }
            Rect textBound = new Rect();
            paint_text_null.getTextBounds(textNull, 0, textNull.length(), textBound);
            canvas.drawText(textNull, width / 2, (height / 2) - ((float) textBound.height()) / 2, paint_text_null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener, touches fall through to the default View handling and the cursor
        // never moves.
        if (listener == null)
            return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lineX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                lineX = event.getX();
                // While dragging, the parent is told not to intercept, so a scrolling container
                // does not take the gesture; on lift the cursor stays where it was.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        invalidate();
        // Returning true for ACTION_DOWN is what makes the view receive the following MOVE events.
        return true;
    }

    /**
     * Expects listPoint sorted by ascending utcTime: each slot takes points from the front of the
     * list and stops at the first one outside it. Matched points are removed from the caller's
     * list.
     */
    public void setList(long utcTime, List<Spo2HistoryBean> listPoint) {
        ArrayList<Integer> points = new ArrayList<>();
        cacheUtils.recycleSrcBitmap();
        if (listPoint != null && listPoint.size() > 0) {
            // The loop runs from local midnight to 23:59:59 in 30-minute steps, which gives
            // exactly 48 slots; the last starts at 23:30.
            long startTime = DateUtils.Time2Long(DateUtils.long2YMD(utcTime) + " 00:00:00");
            long endTime = DateUtils.Time2Long(DateUtils.long2YMD(utcTime) + " 23:59:59");
            LogUtils.e("startTime=" + DateUtils.long2Time(startTime));
            LogUtils.e("endTime=" + DateUtils.long2Time(endTime));
            try {
                int maxValue = 0;
                int minValue = 0;
                int minY = 0;
                for (long time = startTime; time <= endTime; time += timeInterval) {
                    long endTimeCut = time + timeInterval;
                    int value = 0;
                    int count = 0;
                    while (listPoint.size() > 0) {
                        Spo2HistoryBean point = listPoint.get(0);
                        if (point.utcTime >= time && point.utcTime < endTimeCut) {
                            value += point.spo2h;
                            count++;

                            // The raw min and max ignore zero readings once they hold a value, and
                            // a stored 0 counts as unset.
                            if (minValue == 0 || (minValue > point.spo2h && point.spo2h != 0))
                                minValue = (int) point.spo2h;
                            if (maxValue == 0 || (maxValue < point.spo2h && point.spo2h != 0))
                                maxValue = (int) point.spo2h;
                            listPoint.remove(point);
                        } else
                            break;
                    }
                    // Integer average, truncated: readings of 97 and 96 average to 96.
                    int avg = count != 0 ? (value / count) : 0;
                    // minY ends up as the smallest non-zero slot average, or 0 if every slot is
                    // empty.
                    if (minY == 0 || (minY > avg && avg != 0))
                        minY = avg;
                    points.add(avg);
                }
                if (listener != null) {
                    if (maxValue == 0 || minValue == 0) {
                        listener.max("--");
                        listener.min("--");
                    } else {
                        listener.max(maxValue + "%");
                        listener.min(minValue + "%");
                    }
                }
                // Rounds down to a multiple of 10, or drops a further 10 if already on one: 93
                // gives 90, and 90 gives 80. This keeps the lowest bar above the axis.
                if (minY % 10 > 0) {
                    minY -= minY % 10;
                } else {
                    minY -= 10;
                }

                // If all slots are empty, minY becomes -10 above and is clamped to 0 here.
                if (minY > 0) {
                    this.minY = minY;
                } else {
                    this.minY = 0;
                }
                list.clear();
                list.addAll(points);
                // Resetting lineX hides the cursor until the next touch on the new data.
                lineX = 0;
                postInvalidate();
            } catch (Exception e) {
                // On an exception the previous slot values stay in place, but the bitmap recycled
                // earlier makes the next draw repaint them.
                LogUtils.e("Exception=" + e);
            }
        } else {
            // No local exists in this branch, so this sets the field. The listener's max and min
            // are reset to "--".
            minY = 0;
            if (listener != null) {
                listener.max("--");
                listener.min("--");
            }
            list.clear();
            lineX = 0;
            // points is empty here, so the next draw shows the no-data message.
            list.addAll(points);
            postInvalidate();
        }
        LogUtils.e("list=" + list.size() + " " + new Gson().toJson(list));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The bitmap is released on detach, and onDraw recreates it if the view is drawn again.
        cacheUtils.recycleSrcBitmap();
    }

    public void setListener(Spo2DayListener listener) {
        this.listener = listener;
    }

    /**
     * onText gets the touched time range and its average, or two empty strings when nothing is
     * under the cursor. max and min get a value with "%" or "--" when the day has no non-zero
     * reading.
     */
    public interface Spo2DayListener {

        void onText(String data, String value);

        void max(String value);

        void min(String value);
    }
}
