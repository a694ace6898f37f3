/*
 * Shows one calendar month of sleep history as a stacked bar chart, with deep and light sleep
 * averages above it. The buttons move currentTime into the next or previous month. upData then
 * asks HistoryUtils for that month. The listener registered in initView gets the answer, builds a
 * NewSleepMonthBean on the SQL single-thread executor and passes it back to the UI thread for
 * handleWeekData2. currentTime selects the month and filters out late answers, and ymd stops the
 * same day from being queried twice. initView must run before upData, because it creates
 * historyUtils.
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
import com.gm.health.databinding.FragmentSleepMonthBinding;
import com.gm.health.history.HistoryUtils;
import com.gm.health.history.bean.GetHistoryDBBean;
import com.gm.health.history.bean.HistoryDBBean;
import com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean;
import com.gm.health.history.bean.SleepHistoryDBBean;
import com.gm.health.mvp.base.BaseFragment;
import com.gm.health.mvp.view.setting.sleep.SleepActivity;
import com.gm.health.utils.MonthAxisValueFormatter;
import com.gm.health.view.CommonUtils;
import com.gm.health.view.sleep.NewSleepMonthBean;
import com.gm.health.view.sleep.TMarkerView;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncs;
import com.gm.prizeutils.CalendarUtils;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.threads.SQLSingleThreadExecutor;

import java.util.ArrayList;
import java.util.List;

public class SleepMonthFragment extends BaseFragment<FragmentSleepMonthBinding> {
    private HistoryUtils historyUtils;
    /**
     * Any moment inside the shown month; the month range itself comes from CalendarUtils start and
     * end of this value.
     */
    private long currentTime;
    /**
     * Day string of the last query sent; it starts empty, so the first upData always queries.
     */
    private String ymd = "";
    /**
     * Last month summary applied; initChart reads its getSleeps().size(), so it must never be null
     * when the chart is set up.
     */
    private NewSleepMonthBean monthBean;

    @Override
    public FragmentSleepMonthBinding initBinding(LayoutInflater inflater, ViewGroup group) {
        return FragmentSleepMonthBinding.inflate(inflater, group, false);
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
        // moving two days past the month's end lands in the next month
        binding.nextDayBtn.setOnClickListener(v -> {
            if (currentTime == 0) return;
            // The offset is int arithmetic: 24*60*60*1000*2 = 172,800,000 ms, which fits in an int
            // before being added to the long.
            currentTime = CalendarUtils.getMonthEndTime(currentTime) + (24 * 60 * 60 * 1000 * 2);
            // upData refills this label straight away through setDataView.
            binding.dateTv.setText("");
            upData();
            // Next is disabled once the shown month is the present one, so this button never steps
            // past it.
            binding.nextDayBtn.setEnabled(!CalendarUtils.isCurrentMonth(currentTime));
        });
        // moving two days before the month's start lands in the previous month
        binding.forDayBtn.setOnClickListener(v -> {
            if (currentTime == 0) return;
            // For example, from a time in March, the March start minus two days falls in late
            // February.
            currentTime = CalendarUtils.getMonthStartTime(currentTime) - (24 * 60 * 60 * 1000 * 2);
            binding.dateTv.setText("");
            upData();
            binding.nextDayBtn.setEnabled(!CalendarUtils.isCurrentMonth(currentTime));
        });
        // Disabled at first because the first month shown contains now.
        binding.nextDayBtn.setEnabled(false);
        historyUtils = new HistoryUtils(getAct());
        historyUtils.setListener(dbBean -> {
            if (dbBean.getDataSyncs() == DeviceDataSyncs.sleep) {
                // A result for a month no longer shown is left out.
                GetHistoryDBBean shown = new GetHistoryDBBean(DeviceDataSyncs.sleep);
                shown.setMonthSleepTime(currentTime);
                // A request built for currentTime gives the shown month's start time, and the
                // result's start time must match it exactly.
                if (dbBean.getStartTime() != shown.getStartTime()) return;
                // Captured so that the background build and the UI check below both refer to the
                // month that was current when the answer arrived.
                final long time = currentTime;
                SleepHistoryDBBean bean = (SleepHistoryDBBean) dbBean;
                List<SleepHistoryBean> list = bean.getList();
                if (list != null && !list.isEmpty()) {
                    // The per-day aggregation runs on the executor, and only the finished bean is
                    // posted to the UI thread.
                    SQLSingleThreadExecutor.getInstance().execute(() -> {
                        // Uses the time of the request this result answers.
                        NewSleepMonthBean newBean = new NewSleepMonthBean(list, time);
                        getAct().runOnUiThread(() -> {
                            // If the user navigated while the bean was being built, currentTime
                            // has changed and this result is dropped, so an older month can't
                            // overwrite a newer one.
                            if (time != currentTime) return;
                            monthBean = newBean;
                            handleWeekData2(monthBean);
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
        // Set before initChart, whose month formatter needs the bean's day count.
        monthBean = new NewSleepMonthBean(new ArrayList<>(), currentTime);
        initChart(binding.sleepChart);
        setNullData();
    }

    /**
     * A zero total leads to the same empty state as having no records; otherwise initChart runs
     * again so the formatter picks up the current month before the bars are set.
     */
    private void handleWeekData2(NewSleepMonthBean monthBean) {
        if (monthBean.getTotalTime() > 0) {
            binding.sleepPercent.setVisibility(View.VISIBLE);
            binding.sleepPercent.setSegmentSideRule(0);
            binding.sleepPercent.setSegments(monthBean.getDla());

            // The headline total is the deep average plus the light average; awake time is not
            // included.
            binding.tvSleepHour.setText(CommonUtils.millis2FitTimeSpan(monthBean.getDeepAvg() + monthBean.getLightAvg()));
            binding.weekAverageDeep.setText(CommonUtils.millis2FitTimeSpan(monthBean.getDeepAvg()));
            binding.weekAverageLight.setText(CommonUtils.millis2FitTimeSpan(monthBean.getLightAvg()));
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
     * It sets up a chart that can be dragged but not scaled or pinch-zoomed, has no legend or
     * description, and shows a TMarkerView for the selected bar.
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

        YAxis rightAxis = binding.getAxisRight();
        rightAxis.setEnabled(false);
        XAxis xAxisBottom = binding.getXAxis();
        xAxisBottom.setDrawGridLines(false);
        xAxisBottom.setAxisLineColor(Color.WHITE);
        xAxisBottom.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Forces exactly five evenly spaced labels, whatever the number of days in the month.
        xAxisBottom.setLabelCount(5, true);
        // The formatter gets the shown month's time and the number of days in monthBean.
        xAxisBottom.setValueFormatter(new MonthAxisValueFormatter(currentTime, monthBean.getSleeps().size()));
        xAxisBottom.setTextColor(Color.WHITE);
        xAxisBottom.setGranularity(1f);

        Legend new_name = binding.getLegend();
        new_name.setEnabled(false);
        TMarkerView mv = new TMarkerView(getContext());
        mv.setChartView(binding);
        binding.setMarker(mv);
    }


    /**
     * Builds one stacked bar for each index of getDeepData; getAwakeData and getRightData are read
     * at the same index, so they must be at least as long. Each stack is awake, right, deep from
     * the bottom, and colors are applied in that order from getSleepColors.
     */
    private void setSleepChartData(BarChart binding) {
        List<BarEntry> entries = new ArrayList<>();
        if (monthBean != null) {
            for (int i = 0; i < monthBean.getDeepData().size(); i++) {
                float val1 = monthBean.getAwakeData().get(i);
                float val2 = monthBean.getRightData().get(i);
                float val3 = monthBean.getDeepData().get(i);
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
        // 0.9 of each x unit keeps the month's many bars close together; the week chart uses 0.6.
        barData.setBarWidth(0.9f);
        barData.setDrawValues(false);
        binding.setData(barData);
        // Pads the x range by half a bar width so that the first and last bars are not cut off.
        binding.setFitBars(true);

        binding.postInvalidate();
    }


    /**
     * Refreshes the label, then queries only when the day string differs from ymd. ymd is updated
     * before the request, so a repeated call for the same day sends nothing and the earlier
     * query's hideLoading still ends the loading state.
     */
    public void upData() {
        setDataView(currentTime);
        String day = DateUtils.long2YMD(currentTime);
        if (!day.equals(ymd)) {
            getSleepActivity().showLoading();
            ymd = day;
            GetHistoryDBBean historyDBBean = new GetHistoryDBBean(DeviceDataSyncs.sleep);
            historyDBBean.setMonthSleepTime(currentTime);
            historyUtils.getHistory(historyDBBean);
        }
    }

    /**
     * Label in the form "yyyy-MM-dd ~ yyyy-MM-dd", from the first to the last day of the month
     * containing day.
     */
    private void setDataView(long day) {
        long mStartTime = CalendarUtils.getMonthStartTime(day);
        long mEndTime = CalendarUtils.getMonthEndTime(day);
        String timeStr = DateUtils.millis2String(mStartTime, "yyyy-MM-dd") + " ~ " + DateUtils.millis2String(mEndTime, "yyyy-MM-dd");
        binding.dateTv.setText(timeStr);
    }
}
