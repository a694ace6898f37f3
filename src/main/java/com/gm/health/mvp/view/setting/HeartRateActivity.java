/*
 * Shows one day of heart-rate history as a line chart, with the average, maximum and minimum
 * values and the share of readings in six heart-rate zones. initView builds the screen and
 * registers a HistoryUtils listener, then upData requests the day held in currentTime. The
 * listener gets the records asynchronously and turns them into chart entries through
 * HoursAxisValueFormatter. On the UI thread it then fills the chart, the detail texts and the zone
 * bars. The previous-day and next-day buttons and the calendar dialog change currentTime, call
 * upData again and re-check whether the next-day button may be used; setNullData resets every
 * display when a day has no records.
 */
package com.gm.health.mvp.view.setting;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.gm.health.R;
import com.gm.health.databinding.ActivityHeartRateBinding;
import com.gm.health.dialog.CalendarDialog;
import com.gm.health.history.HistoryUtils;
import com.gm.health.history.bean.GetHistoryDBBean;
import com.gm.health.history.bean.HeartRateHistoryDBBean;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.base.BaseView;
import com.gm.health.view.heart.HeartFormatterListener;
import com.gm.health.view.heart.HeartMarkerView;
import com.gm.health.view.heart.HoursAxisValueFormatter;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncs;
import com.gm.prizeutils.CalendarUtils;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HeartRateActivity extends BaseActivity<ActivityHeartRateBinding, BasePresenter<BaseView>> {


    /**
     * Created in initHeartRateChar and told each day's start time before new data is drawn, so its
     * labels can be placed against that day.
     */
    private HeartMarkerView markerView;
    private CalendarDialog calendarDialog;
    private HistoryUtils historyUtils;

    /**
     * Millisecond timestamp of the day on display. The day buttons move it by whole days, the
     * calendar dialog sets it, and upData reads it to pick the history day.
     */
    private long currentTime;

    @Override
    public ActivityHeartRateBinding initBinding() {
        return ActivityHeartRateBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void attachView() {
    }

    /**
     * Never null after initView, since an empty bean replaces a missing user;
     * caculateHeartRateState reads its birthday and the axis labels read its 12/24-hour setting.
     */
    private PrizeUserBean userBean;

    @Override
    public void initView() {
        binding.titleBarItem.initTitle(this, R.string.rate_record, true);
        binding.titleBarItem.initWhite();
        userBean = getMyApplication().getUser_2();
        if (userBean == null) userBean = new PrizeUserBean();
        // The three labels under the chart mark the start, middle and end of the day, shown in the
        // user's 12- or 24-hour format.
        binding.tvTime1.setText(DateUtils.getTimeHHMM12or24(this, "00:00", userBean.isTimeType()));
        binding.tvTime2.setText(DateUtils.getTimeHHMM12or24(this, "12:00", userBean.isTimeType()));
        binding.tvTime3.setText(DateUtils.getTimeHHMM12or24(this, "23:59", userBean.isTimeType()));

        currentTime = System.currentTimeMillis();

        binding.rest.setTitle(getResources().getString(R.string.heartrate_rest));
        binding.warmUp.setTitle(getResources().getString(R.string.heartrate_warmup));
        binding.fatBurning.setTitle(getResources().getString(R.string.heartrate_fatburning));
        binding.hasO2.setTitle(getResources().getString(R.string.heartrate_hasO2));
        binding.noO2.setTitle(getResources().getString(R.string.heartrate_noO2));
        binding.limit.setTitle(getResources().getString(R.string.heartrate_limit));
        binding.forDayBtn.setOnClickListener(view -> {
            // Guards against stepping from an unset timestamp; after the move, next-day stays
            // enabled only while the shown day is before today.
            if (currentTime == 0) return;
            currentTime = CalendarUtils.addDays(currentTime, -1);
            upData();
            binding.nextDayBtn.setEnabled(!DateUtils.isToday(currentTime));
        });
        // The screen opens on today, so there is no later day to step to.
        binding.nextDayBtn.setEnabled(false);
        binding.nextDayBtn.setOnClickListener(view -> {
            if (currentTime == 0) return;
            currentTime = CalendarUtils.addDays(currentTime, 1);
            upData();
            binding.nextDayBtn.setEnabled(!DateUtils.isToday(currentTime));
        });
        // Order matters: the chart must be set up before setNullData clears it, and historyUtils
        // must exist with its listener set before upData at the end asks for data.
        initBaseHr();
        initHeartRateChar(binding.mRateLineChar);
        setNullData();
        historyUtils = new HistoryUtils(this);
        // Each history result hides the loading spinner shown by upData. Only five-second heart
        // records are handled; an empty list resets the screen to the "--" state.
        historyUtils.setListener(historyDBBean -> {
            hideLoading();
            if (historyDBBean.getDataSyncs() == DeviceDataSyncs.fiveSecHeart) {
                HeartRateHistoryDBBean bean = (HeartRateHistoryDBBean) historyDBBean;
                if (bean.getList().isEmpty()) {
                    setNullData();
                    return;
                }
                // The formatter hands back the readings split into separate lists (each becomes
                // its own line) plus their min and max. The work below touches views, so it is
                // posted to the UI thread.
                HoursAxisValueFormatter.createLineData(bean.getList(), new HeartFormatterListener() {
                    @Override
                    public void onFormatterCallBack(List<List<Entry>> list, int min, int max) {
                        HeartRateActivity.this.runOnUiThread(() -> {

                            // Must run before setData so the marker measures taps against the day
                            // now shown.
                            if (markerView != null) markerView.setToDayStartTime(currentTime);
                            calculationDetails(list);
                            ArrayList<ILineDataSet> sets = new ArrayList<>();
                            ArrayList<ILineDataSet> sets1 = new ArrayList<>();
                            List<Entry> values = new ArrayList<>();
                            List<Entry> values2 = new ArrayList<>();
                            // Two hidden anchor points, at second 0 and at 24*60*60 = 86400
                            // seconds, pin the x-range to a full day. Their y of -20 sits below
                            // the axis minimum of 0, and createDataSet gives them no fill, so they
                            // don't show as data.
                            values.add(new Entry(0, -20));
                            values2.add(new Entry(24 * 60 * 60, -20));
                            sets.add(createDataSet(values, false, false));
                            sets.add(createDataSet(values2, false, false));
                            for (List<Entry> vals : list) {
                                sets.add(createDataSet(vals, true, false));
                            }
                            LineData data = new LineData(sets);
                            LineData dataBar = new LineData(sets1);
                            // Markers stay off after new data until the user selects a value
                            // again, so a marker from the previous day does not stay on screen.
                            binding.mRateLineChar.setDrawMarkers(false);
                            binding.mRateLineChar.clear();
                            binding.mRateLineChar.setData(data);
                            // Leaves headroom above the peak: max 137 gives 137/10*10 = 130, plus
                            // 40 = 170 as the y-axis top.
                            int top;
                            if (max % 10 > 0) {
                                top = (max / 10 * 10) + 40;
                            } else {
                                top = (max / 10 * 10) + 40;
                            }
                            binding.mRateLineChar.getAxisLeft().setAxisMaximum(top);
                            binding.mRateLineChar.invalidate();
                            //计算心率状态
                            caculateHeartRateState(list);
                        });

                    }
                });
            }
        });
        // First request, for today; the result arrives later through the listener above.
        upData();
        // The dialog is built once on first tap and reused; show receives currentTime so it opens
        // on the day already displayed.
        binding.titleBarItem.initTitleRightImage(R.mipmap.icon_calendar, v -> {
            if (calendarDialog == null) {
                calendarDialog = CalendarDialog.getInstance(this);
                calendarDialog.setListener(new CalendarDialog.OnDateChangeListener() {
                    @Override
                    public void onDay(String str) {
                        LogUtils.d("day=" + str);
                        // The dialog returns a year-month-day string, which is turned back into
                        // milliseconds before the reload.
                        currentTime = DateUtils.YMD2Long(str);
                        upData();
                        binding.nextDayBtn.setEnabled(!DateUtils.isToday(currentTime));
                    }

                    @Override
                    public void onSelectedButton(boolean lastButton, boolean nextButton) {

                    }
                });
            }
            calendarDialog.show(currentTime);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the history listener so no result is delivered to this destroyed screen.
        historyUtils.unregister();
    }

    /**
     * Shows the base heart rate stored on the paired device. A value of 0 is treated as no
     * reading, and any exception from the getter chain, such as a missing device, also gives "--".
     */
    private void initBaseHr() {
        try {
            int baseHr = getMyApplication().getDeviceEvent().getDeviceBean().getPrizeBaseDataBean().getHeartRate();
            if (baseHr != 0) {
                binding.averageHeartTv1.setText(String.valueOf(baseHr));
            } else {
                binding.averageHeartTv1.setText("--");
            }

        } catch (Exception e) {
            binding.averageHeartTv1.setText("--");
        }
    }


    private void initHeartRateChar(LineChart lineChar) {
        lineChar.setDrawGridBackground(false);
        lineChar.getDescription().setEnabled(false);
        lineChar.setTouchEnabled(true);
        lineChar.setScaleEnabled(false);
        lineChar.setScaleXEnabled(false);
        // Zoom is off in every direction, so the chart always shows the whole day that the anchor
        // points define.
        lineChar.setScaleMinima(1, 1);
        lineChar.setPinchZoom(false);
        lineChar.setHighlightPerDragEnabled(true);
        lineChar.setDragDecelerationEnabled(false);//拖拽不再继续滚动
        lineChar.setDragDecelerationFrictionCoef(0.f);
        lineChar.getLegend().setEnabled(false); // Hide the legend
        XAxis xl = lineChar.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawAxisLine(false);
        xl.setDrawGridLines(false);
        xl.setTextColor(Color.WHITE);
        xl.setTextSize(10);
        // The formatter is kept on the x-axis even though its labels are hidden; the three text
        // views above stand in for them.
        xl.setValueFormatter(new HoursAxisValueFormatter());
        xl.setDrawLabels(false);
        YAxis leftAxis = lineChar.getAxisRight();
        leftAxis.setEnabled(false);
        leftAxis = lineChar.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setGridColor(Color.parseColor("#99FFFFFF"));
        leftAxis.setGridLineWidth(0.5f);
        leftAxis.setAxisLineColor(Color.WHITE);
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setTextSize(10);
        // Fixing the bottom at 0 is what keeps the -20 anchor points out of view.
        leftAxis.setAxisMinimum(0);
        leftAxis.setStartAtZero(true);
        leftAxis.setGranularity(1f);
        markerView = new HeartMarkerView(this);
        markerView.setTextColor(Color.parseColor("#ff494c"));
        markerView.setChartView(lineChar); // For bounds control
        lineChar.setMarker(markerView); // Set the marker to the chart
        // Markers start off and are switched on only by the selection listener below, so nothing
        // is drawn until the user taps or drags onto a value.
        lineChar.setDrawMarkers(false);
        lineChar.setLogEnabled(false);
        lineChar.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                binding.mRateLineChar.setDrawMarkers(true);
            }

            @Override
            public void onNothingSelected() {

            }
        });

    }

    /**
     * Pushes the six zone percentages into their progress views; every path that changes the
     * percentages ends here.
     */
    private void updateProgressView() {
        binding.rest.setProgress(restPercent);
        binding.warmUp.setProgress(warmUpPercent);
        binding.fatBurning.setProgress(FatBurningPercent);
        binding.hasO2.setProgress(hasO2Percent);
        binding.noO2.setProgress(noO2Percent);
        binding.limit.setProgress(limitPercent);
    }

    /**
     * Empty-day state: the texts show "--", the chart is emptied and all zone bars go to 0.
     */
    private void setNullData() {
        binding.averageHeartTv2.setText("--");
        binding.maxHeart.setText("--");
        binding.minHeart.setText("--");
        binding.mRateLineChar.clear();
        restPercent = 0;
        warmUpPercent = 0;
        FatBurningPercent = 0;
        hasO2Percent = 0;
        noO2Percent = 0;
        limitPercent = 0;
        updateProgressView();
    }

    /**
     * Zone percentages from rest to limit, recomputed for each day by caculateHeartRateState and
     * reset by setNullData.
     */
    private int restPercent, warmUpPercent, FatBurningPercent, hasO2Percent, noO2Percent, limitPercent;
    /**
     * Zone limits are fractions of (220 - age) beats per minute.
     */
    private static final int MAX_HEART_RATE = 220;//最大心率

    /**
     * Sorts every reading above 0 into one of six zones and turns the counts into whole
     * percentages that add up to 100. With age 30 the limit is 190, so the boundaries fall at 95,
     * 114, 133, 152 and 171 bpm; a rate of 120 lands in the fat-burning zone (count2).
     */
    private void caculateHeartRateState(List<List<Entry>> list) {
        float count = 0;
        float divisor = 0f;
        float count1 = 0;
        float count2 = 0;
        float count3 = 0;
        float count4 = 0;
        float count5 = 0;
        float count6 = 0;
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int age = 0;
        // The birthday string is parsed as a whole number and subtracted from the current year; an
        // empty birthday leaves age at 0, so the limit is 220.
        if (!userBean.getBirthday().isEmpty()) {
            age = year - Integer.parseInt(userBean.getBirthday());
        }

        for (List<Entry> entries : list) {
            for (int i = 0; i < entries.size(); i++) {
                Entry entry = entries.get(i);
                int intervalSec = (int) entry.getData();
                int rate = (int) entry.getY();
                if (rate > 0) {
                    // Each reading adds the same weight of 4 to its zone and to the divisor, so
                    // the weight cancels out in the percentages.
                    divisor += 4;
                    if (rate < (MAX_HEART_RATE - age) * 0.5) {
                        count += 4;
                    } else if (rate >= (MAX_HEART_RATE - age) * 0.5 && rate < (MAX_HEART_RATE - age) * 0.6) {
                        count1 += 4;
                    } else if (rate >= (MAX_HEART_RATE - age) * 0.6 && rate < (MAX_HEART_RATE - age) * 0.7) {
                        count2 += 4;
                    } else if (rate >= (MAX_HEART_RATE - age) * 0.7 && rate < (MAX_HEART_RATE - age) * 0.8) {
                        count3 += 4;
                    } else if (rate >= (MAX_HEART_RATE - age) * 0.8 && rate < (MAX_HEART_RATE - age) * 0.9) {
                        count4 += 4;
                    } else if (rate >= (MAX_HEART_RATE - age) * 0.9) {
                        count5 += 4;
                    }
                }
            }
        }

        {
            // Each share is rounded up, so the total can pass 100. For example, three equal zones
            // give ceil(33.33) = 34 each, for 102 in total.
            restPercent = (int) Math.ceil(count / divisor * 100);
            warmUpPercent = (int) Math.ceil(count1 / divisor * 100);
            FatBurningPercent = (int) Math.ceil(count2 / divisor * 100);
            hasO2Percent = (int) Math.ceil(count3 / divisor * 100);
            noO2Percent = (int) Math.ceil(count4 / divisor * 100);
            limitPercent = (int) Math.ceil(count5 / divisor * 100);

            int[] arr = new int[6];
            arr[0] = restPercent;
            arr[1] = warmUpPercent;
            arr[2] = FatBurningPercent;
            arr[3] = hasO2Percent;
            arr[4] = noO2Percent;
            arr[5] = limitPercent;
            // The largest zone takes up the difference: in the 34/34/34 case, rest is checked
            // first and becomes 100 - 68 = 32. On ties, the earlier zone in this chain wins,
            // because isMax compares against the values taken before the adjustment.
            if (restPercent + warmUpPercent + FatBurningPercent + hasO2Percent + noO2Percent + limitPercent != 100) {
                if (isMax(restPercent, arr)) {
                    restPercent = 100 - warmUpPercent - FatBurningPercent - hasO2Percent - noO2Percent - limitPercent;
                } else if (isMax(warmUpPercent, arr)) {
                    warmUpPercent = 100 - restPercent - FatBurningPercent - hasO2Percent - noO2Percent - limitPercent;
                } else if (isMax(FatBurningPercent, arr)) {
                    FatBurningPercent = 100 - restPercent - warmUpPercent - hasO2Percent - noO2Percent - limitPercent;
                } else if (isMax(hasO2Percent, arr)) {
                    hasO2Percent = 100 - restPercent - warmUpPercent - FatBurningPercent - noO2Percent - limitPercent;
                } else if (isMax(noO2Percent, arr)) {
                    noO2Percent = 100 - restPercent - warmUpPercent - FatBurningPercent - hasO2Percent - limitPercent;
                } else {
                    limitPercent = 100 - restPercent - warmUpPercent - FatBurningPercent - hasO2Percent - noO2Percent;
                }
            }
            updateProgressView();
        }
    }

    /**
     * True when number is at least every element of arr, so several tied values can all count as
     * the maximum.
     */
    private boolean isMax(int number, int[] arr) {
        for (int percent : arr) {
            if (number < percent) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shows the spinner (hidden again by the history listener) and asks HistoryUtils for the
     * five-second heart records of currentTime's day.
     */
    private void upData() {
        showLoading();
        // The current-value block holds the device's live base rate, which only applies when today
        // is shown.
        if (DateUtils.isToday(currentTime)) {
            binding.currentLayout.setVisibility(View.VISIBLE);
        } else {
            binding.currentLayout.setVisibility(View.GONE);
        }
        binding.dateTv.setText(DateUtils.millis2String(currentTime, "yyyy-MM-dd"));
        GetHistoryDBBean bean = new GetHistoryDBBean(DeviceDataSyncs.fiveSecHeart);
        bean.setTime(currentTime);
        historyUtils.getHistory(bean);
    }

    /***详情数据**/
    private void calculationDetails(List<List<Entry>> list) {
        // Goes over every reading in all segments for the average, peak and lowest value.
        int min = 0;
        int max = 0;
        int count = 0;
        int sum = 0;
        for (List<Entry> vals : list) {
            for (Entry entry : vals) {
                int val = (int) entry.getY();
                // min starts at 0 and 0 means unset, so the first reading always replaces it.
                if (min == 0 || val < min) min = val;
                if (val > max) max = val;
                count++;
                sum += val;
            }
        }
        // Integer division drops the fraction: a sum of 215 over 3 readings shows 71 bpm.
        int average = sum / count;
        binding.averageHeartTv2.setText(average + " bpm");
        binding.maxHeart.setText(max + " bpm");
        binding.minHeart.setText(min + " bpm");
    }


    /**
     * dotted_line picks the red filled style used for real readings, as opposed to the invisible
     * anchor style; solid_point turns circles on the points on or off. Lines are smoothed with
     * horizontal bezier curves.
     */
    private LineDataSet createDataSet(List<Entry> list, boolean dotted_line, boolean solid_point) {
        LineDataSet mLineDataSet = new LineDataSet(list, "");
        mLineDataSet.setHighlightLineWidth(1f);
        mLineDataSet.setHighlightEnabled(true);
        mLineDataSet.setDrawValues(false);//值
        mLineDataSet.setDrawCircles(solid_point);
        mLineDataSet.setColor(Color.WHITE);
        mLineDataSet.setCircleColor(Color.WHITE);
        mLineDataSet.setLineWidth(1.5f);
        mLineDataSet.setDrawFilled(true);
        mLineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        // Drawable fills are used from API 18 on; older versions fall back to a translucent solid
        // fill color.
        if (dotted_line) {
            if (Utils.getSDKInt() >= 18) {
                mLineDataSet.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.linechar_fillred_bg));
            } else {
                mLineDataSet.setFillColor(Color.parseColor("#80ffb4b4"));
            }
        } else {
            // Anchor sets still have drawFilled set, so a zero fill alpha is what keeps them
            // invisible.
            mLineDataSet.setFillAlpha(0);
        }
        return mLineDataSet;
    }


}
