/*
 * Formats heart-rate chart X labels and builds the chart's line segments from history records.
 * createLineData scans the records once for the highest and lowest rate. It then walks them in
 * order, keeping points spaced 4 to 10 minutes apart plus any closer extremes, and starts a new
 * segment after a gap of more than 10 minutes. getFormattedValue reads timestamps from the list
 * given to setData when the axis value indexes into it.
 */
package com.gm.health.view.heart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean;
import com.gm.prizeutils.CalendarUtils;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.threads.SQLSingleThreadExecutor;

import java.util.ArrayList;
import java.util.List;

public class HoursAxisValueFormatter extends ValueFormatter {

    private static final String TAG = "_HoursAxis";

    private List<Entry> data;

    public void setData(List<Entry> data) {
        this.data = data;
    }

    @Override
    public String getFormattedValue(float value) {
        // A value in [0, size) is used as an index, so 2.7 reads entry 2, whose data must hold a
        // millisecond timestamp; anything else, including a null list, is taken as seconds.
        if (data != null && data.size() > value && value >= 0) {
            long millis = (long) data.get((int) value).getData();
            return DateUtils.millis2String(millis, "HH:mm:ss");
        } else {
            return DateUtils.millis2String((long) value * 1000, "HH:mm");
        }
    }

    /**
     * Gap thresholds in milliseconds: 240000 is 4 minutes and 600000 is 10 minutes.
     */
    private static final long INTERVAL_TEN = 240000;
    private static final long INTERVAL_TWENTY = 600000;

    public static void createLineData(List<HeartRateHistoryBean> data, HeartFormatterListener heartFormatterListener) {

        // All work, including the listener callback, runs inside the Runnable given to
        // SQLSingleThreadExecutor, so the caller must not change the data list while it runs.
        SQLSingleThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<List<Entry>> mMarker = new ArrayList<>();
                List<Entry> bookMarkers = new ArrayList<>();
                int nSize = 0;
                List<HeartRateHistoryBean> maxList = new ArrayList<>();
                List<HeartRateHistoryBean> minList = new ArrayList<>();
                int max_heart_rate = 0;
                int min_heart_rate = 0;
                long time_start = 0;
                for (HeartRateHistoryBean bean : data) {
                    if (time_start == 0) {
                        time_start = CalendarUtils.getDailyStartTime(bean.utcTime);
                    }
                    // A zero rate counts as unset, so the first record seeds both extremes and
                    // goes into both lists.
                    if (max_heart_rate == 0) {   //初始化
                        max_heart_rate = bean.heartRate;
                    }
                    if (min_heart_rate == 0) {//初始化
                        min_heart_rate = bean.heartRate;
                    }
                    if (bean.heartRate == min_heart_rate) {
                        minList.add(bean);
                    }
                    if (bean.heartRate == max_heart_rate) {
                        maxList.add(bean);
                    }
                    // A new extreme clears earlier ties, while equal rates pile up, so every
                    // record at the current maximum or minimum stays a candidate.
                    if (bean.heartRate > max_heart_rate) {
                        maxList.clear();
                        maxList.add(bean);
                        max_heart_rate = bean.heartRate;
                    }
                    if (bean.heartRate < min_heart_rate) {
                        minList.clear();
                        minList.add(bean);
                        min_heart_rate = bean.heartRate;
                    }
                }

                // time_temp holds the time of the last kept point; skipped records don't move it,
                // so each gap is measured from the last plotted point.
                long time_temp = 0;
                for (int i = 0; i < data.size(); i++) {
                    HeartRateHistoryBean bean = data.get(i);
                    if (time_temp == 0) {
                        nSize++;
                        // X is whole seconds since the start of the first record's day, Y is the
                        // rate, and the record's interval is carried as entry data.
                        bookMarkers.add(new Entry((bean.utcTime - time_start) / 1000, bean.heartRate, bean.interval));//时间间距
                        time_temp = bean.utcTime;
                        continue;
                    }

                    // Example with a kept point at 0 s: a record at 60 s (gap 60000) is dropped
                    // unless it is an extreme, one at 300 s (gap 300000) is kept, and one at 1000
                    // s (gap 700000 from 300 s) starts a new segment.
                    long intervals = bean.utcTime - time_temp;

                    if (intervals < 0) continue;
                    //1. 4min内
                    if (intervals < INTERVAL_TEN) {

                        //1.1 只保留最大值、最小值的点
                        if (maxList.contains(bean) || minList.contains(bean)) {
                            nSize++;
                            bookMarkers.add(new Entry((bean.utcTime - time_start) / 1000, bean.heartRate, bean.interval));//时间间距
                            time_temp = bean.utcTime;
                        }
                    }
                    //2. 4min-10min
                    else if (intervals <= INTERVAL_TWENTY) {
                        nSize++;
                        bookMarkers.add(new Entry((bean.utcTime - time_start) / 1000, bean.heartRate, bean.interval));//时间间距
                        time_temp = bean.utcTime;
                    }
                    //3. 10min以上
                    else if (intervals > INTERVAL_TWENTY) {
                        //断开，开始新的一段
                        mMarker.add(new ArrayList<>(bookMarkers));

                        // A gap over 10 minutes closes the current segment and starts a new one
                        // with this bean. A gap of exactly 600000 ms stays in the current segment.
                        bookMarkers.clear();
                        nSize++;
                        time_temp = bean.utcTime;
                        bookMarkers.add(new Entry((bean.utcTime - time_start) / 1000, bean.heartRate, bean.interval));//时间间距

                    }
                }
                // The last segment is always added, so empty input gives one empty segment, nSize
                // 0 and max rate 0.
                mMarker.add(new ArrayList<>(bookMarkers));


                heartFormatterListener.onFormatterCallBack(mMarker, nSize, max_heart_rate);
            }

        });

    }

}
