/*
 * Shows one week of sleep history as a stacked bar chart, with deep and light sleep averages. The
 * buttons move currentTime by seven days, and upData asks HistoryUtils for that week. The listener
 * registered in initView builds a NewSleepWeekBean on the SQL single-thread executor and hands it
 * to the UI thread for handleWeekData2. currentTime selects the week and filters out late answers,
 * and ymd stops the same day from being queried twice. initView must run before upData, because it
 * creates historyUtils.
 */
package com.gm.health.mvp.view.setting.sleep.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.gm.health.databinding.FragmentSleepWeekBinding;
import com.gm.health.history.HistoryUtils;
import com.gm.health.history.bean.GetHistoryDBBean;
import com.gm.health.history.bean.HistoryDBBean;
import com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean;
import com.gm.health.history.bean.SleepHistoryDBBean;
import com.gm.health.mvp.base.BaseFragment;
import com.gm.health.mvp.view.setting.sleep.SleepActivity;
import com.gm.health.utils.WeekAxisValueFormatter;
import com.gm.health.view.CommonUtils;
import com.gm.health.view.sleep.NewSleepWeekBean;
import com.gm.health.view.sleep.TMarkerView;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncs;
import com.gm.prizeutils.CalendarUtils;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.threads.SQLSingleThreadExecutor;

import java.util.ArrayList;
import java.util.List;

public class SleepWeekFragment extends BaseFragment<FragmentSleepWeekBinding> {
    private HistoryUtils historyUtils;

    /**
     * Any moment in the shown week; it starts at now and only moves in 7-day steps, so it keeps
     * now's weekday and time of day.
     */
    private long currentTime;
    /**
     * Day string of the last query sent; it starts empty, so the first upData always queries.
     */
    private String ymd = "";
    /**
     * Last week summary applied; it stays null until the first non-empty result arrives.
     */
    private NewSleepWeekBean sleepWeekBean;

    @Override
    public FragmentSleepWeekBinding initBinding(LayoutInflater inflater, ViewGroup group) {
        return FragmentSleepWeekBinding.inflate(inflater, group, false);
    }


    private SleepActivity getSleepActivity() {
        return (SleepActivity) getAct();
    }

    @Override
    public void initView() {
        currentTime = System.currentTimeMillis();
        // Only the range label is shown here; nothing in this class requests data until upData is
        // called.
        setDataView(currentTime);
        binding.nextDayBtn.setOnClickListener(v -> {
            if (currentTime == 0) return;
            // It steps from currentTime itself, so the weekday is kept.
            currentTime = CalendarUtils.addDays(currentTime, 7);
            binding.dateTv.setText("");
            upData();
            // Since the weekday is kept, stepping forward into the present week lands on today's
            // date. For example, if now is a Wednesday, going back 7 days and then forward 7 days
            // gives today, and next is disabled.
            binding.nextDayBtn.setEnabled(!CalendarUtils.isToday(currentTime));
        });
        binding.forDayBtn.setOnClickListener(v -> {
            if (currentTime == 0) return;
            currentTime = CalendarUtils.addDays(currentTime, -7);
            binding.dateTv.setText("");
            upData();
            // "next" stays enabled unless the shown week contains the present moment
            binding.nextDayBtn.setEnabled(System.currentTimeMillis() < CalendarUtils.getWeekStartTime(currentTime) || System.currentTimeMillis() > CalendarUtils.getWeekEndTime(currentTime));
        });
        // Disabled at first because the first week shown contains now.
        binding.nextDayBtn.setEnabled(false);
        historyUtils = new HistoryUtils(getAct());
        historyUtils.setListener(dbBean -> {
            if (dbBean.getDataSyncs() == DeviceDataSyncs.sleep) {
                // A result for a week no longer shown is left out.
                GetHistoryDBBean shown = new GetHistoryDBBean(DeviceDataSyncs.sleep);
                shown.setWeekSleepTime(currentTime);
                // A request built for currentTime gives the shown week's start time, and the
                // result's start time must match it exactly.
                if (dbBean.getStartTime() != shown.getStartTime()) return;
                final long weekTime = currentTime;
                SleepHistoryDBBean bean = (SleepHistoryDBBean) dbBean;
                List<SleepHistoryBean> list = bean.getList();
                if (list != null && !list.isEmpty()) {
                    // The per-day aggregation runs on the executor, and only the finished bean is
                    // posted to the UI thread.
                    SQLSingleThreadExecutor.getInstance().execute(() -> {
                        // Uses the week time of the request this result answers.
                        NewSleepWeekBean weekBean = new NewSleepWeekBean(list, weekTime);
                        getAct().runOnUiThread(() -> {
                            // If the user changed weeks while the bean was being built, this
                            // result is dropped so an older week can't overwrite a newer one.
                            if (weekTime != currentTime) return;
                            sleepWeekBean = weekBean;
                            handleWeekData2(sleepWeekBean);
                            getSleepActivity().hideLoading();
                        });
                    });
                } else {
                    // A null or empty list clears the views at once without using the executor.
                    setNullData();
                    getSleepActivity().hideLoading();
                }
            }
        });
        // No bean is needed before this call, because the week formatter takes only the context.
        initChart(binding.sleepChart);
        setNullData();
    }

    private void handleWeekData2(NewSleepWeekBean sleepBean) {
        // A zero total leads to the same empty state as having no records.
        if (sleepBean.getTotalTime() > 0) {
            binding.sleepPercent.setVisibility(View.VISIBLE);
            binding.sleepPercent.setSegmentSideRule(0);
            binding.sleepPercent.setSegments(sleepBean.getDla());

            // The headline total is the deep average plus the light average; awake time is not
            // included.
            binding.tvSleepHour.setText(CommonUtils.millis2FitTimeSpan(sleepBean.getDeepAvg() + sleepBean.getLightAvg()));
            binding.weekAverageDeep.setText(CommonUtils.millis2FitTimeSpan(sleepBean.getDeepAvg()));
            binding.weekAverageLight.setText(CommonUtils.millis2FitTimeSpan(sleepBean.getLightAvg()));
            initChart(binding.sleepChart);
            setSleepChartData(binding.sleepChart);
        } else {
            binding.sleepChart.clear();
            setNullData();
        }
    }

    /**
     * Empty state: "--" for the total and blank averages; the segment bar is INVISIBLE, so it
     * keeps its layout space.
     */
    private void setNullData() {
        binding.sleepChart.clear();
        binding.tvSleepHour.setText("--");
        binding.sleepPercent.setSegments(null);
        binding.sleepPercent.setVisibility(View.INVISIBLE);
        binding.weekAverageDeep.setText("");
        binding.weekAverageLight.setText("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the history listener so that answers arriving later don't touch this fragment's
        // views.
        historyUtils.unregister();
    }

    /**
     * The BarChart parameter named binding hides the inherited binding field inside this method.
     * Apart from the x-axis formatter and the label count, it sets the chart up as the month view
     * does.
     */
    private void initChart(BarChart binding) {
        binding.setExtraBottomOffset(10f);
        binding.getDescription().setEnabled(false);
        binding.setMaxVisibleValueCount(40);
        binding.setPinchZoom(false);

        binding.setDragEnabled(true);
        binding.setScaleEnabled(false);

        binding.setDrawGridBackground(false);
        binding.setDrawBarShadow(false);

        binding.setDrawValueAboveBar(false);
        binding.setHighlightFullBarEnabled(false);

        YAxis leftAxis = binding.getAxisLeft();
        // A minimum of -0.1 instead of 0 leaves a small margin below the baseline.
        leftAxis.setAxisMinimum(-0.1f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setAxisLineColor(Color.WHITE);
        leftAxis.setGranularity(1f);

        binding.getAxisRight().setEnabled(false);

        XAxis xAxisBottom = binding.getXAxis();
        xAxisBottom.setDrawGridLines(false);
        xAxisBottom.setAxisLineColor(Color.WHITE);
        xAxisBottom.setPosition(XAxis.XAxisPosition.BOTTOM);
        // X labels come from WeekAxisValueFormatter, which does not depend on the shown week.
        xAxisBottom.setValueFormatter(new WeekAxisValueFormatter(getContext()));
        xAxisBottom.setTextColor(Color.WHITE);
        xAxisBottom.setGranularity(1f);

        Legend new_name = binding.getLegend();
        new_name.setEnabled(false);


        TMarkerView mv = new TMarkerView(getContext());
        mv.setChartView(binding);
        binding.setMarker(mv);
    }


    /**
     * Builds one stacked bar for each index of getDeepData; getAwakeData and getRightData must be
     * at least as long. Each stack is awake, right, deep from the bottom, with colors in that
     * order.
     */
    private void setSleepChartData(BarChart binding) {
        List<BarEntry> entries = new ArrayList<>();
        if (sleepWeekBean != null) {
            for (int i = 0; i < sleepWeekBean.getDeepData().size(); i++) {
                float val1 = sleepWeekBean.getAwakeData().get(i);
                float val2 = sleepWeekBean.getRightData().get(i);

                float val3 = sleepWeekBean.getDeepData().get(i);
                entries.add(new BarEntry(i, new float[]{val1, val2, val3}));
            }
        }

        BarDataSet set = new BarDataSet(entries, "Statistics Vienna 2014");
        set.setDrawIcons(false);
        set.setColors(CommonUtils.getSleepColors());
        set.setStackLabels(new String[]{
                "Births", "Divorces", "Marriages"
        });

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);

        BarData barData = new BarData(dataSets);
        barData.setBarWidth(0.6f);
        barData.setDrawValues(false);
        binding.setData(barData);
        binding.setFitBars(true);
        // invalidate needs the UI thread; in the shown code it is reached through the
        // runOnUiThread path.
        binding.invalidate();
    }



    /**
     * Refreshes the label, then queries only when the day string differs from ymd, and updates ymd
     * before the request is sent.
     */
    public void upData() {
        setDataView(currentTime);
        String day = DateUtils.long2YMD(currentTime);
        if (!day.equals(ymd)) {
            getSleepActivity().showLoading();
            ymd = day;
            GetHistoryDBBean historyDBBean = new GetHistoryDBBean(DeviceDataSyncs.sleep);
            historyDBBean.setWeekSleepTime(currentTime);
            historyUtils.getHistory(historyDBBean);
        }
    }

    /**
     * Label in the form "yyyy-MM-dd ~ yyyy-MM-dd", from CalendarUtils' start to end of the week
     * containing day.
     */
    private void setDataView(long day) {
        long mStartTime = CalendarUtils.getWeekStartTime(day);
        long mEndTime = CalendarUtils.getWeekEndTime(day);
        String timeStr = DateUtils.millis2String(mStartTime, "yyyy-MM-dd") + " ~ " + DateUtils.millis2String(mEndTime, "yyyy-MM-dd");
        binding.dateTv.setText(timeStr);
    }
}
