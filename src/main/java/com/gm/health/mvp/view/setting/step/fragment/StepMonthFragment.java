/*
 * Shows one month of step history as three bar charts (steps, distance, calories) with one bar per
 * day, plus month totals and per-day averages. upData requests the month that contains today. When
 * the reply arrives, the HistoryUtils listener has handleMonthData group the records by day; then
 * setDataChart fills each chart and initChart configures it, or "--" is shown when nothing came
 * back. The previous and next buttons move today into the neighbouring month. highLight links the
 * charts, so selecting a bar on one highlights the same day on the other two.
 */
package com.gm.health.mvp.view.setting.step.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.gm.health.R;
import com.gm.health.databinding.FragmentStepMonthBinding;
import com.gm.health.history.HistoryUtils;
import com.gm.health.history.bean.GetHistoryDBBean;
import com.gm.health.history.bean.StepsDBBean;
import com.gm.health.mvp.base.BaseFragment;
import com.gm.health.mvp.view.setting.step.StepActivity;
import com.gm.health.utils.MonthAxisValueFormatter;
import com.gm.health.view.chart.YMarkerView;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncs;
import com.gm.prizeutils.CalendarUtils;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.UnitUtils;

import java.util.ArrayList;
import java.util.List;

public class StepMonthFragment extends BaseFragment<FragmentStepMonthBinding> {
    private HistoryUtils historyUtils;
    private long today;
    private String ymd = "";
    /**
     * Per-day sums, with index 0 for day 1, filled by handleMonthData and read by setDataChart.
     */
    private List<Integer> stepList = new ArrayList<>();
    private List<Integer> calList = new ArrayList<>();
    private List<Integer> distanceList = new ArrayList<>();
    /**
     * One list of records per day of the month, empty for days without data; its size also gives
     * the axis formatter its day count.
     */
    private List<List<ActivityHistoryBean>> monthData = new ArrayList<>();

    /**
     * Its isDisType flag chooses between the ft and m distance labels and the unit conversions; a
     * new PrizeUserBean is used when the application returns no user.
     */
    private PrizeUserBean userBean;
    @Override
    public FragmentStepMonthBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentStepMonthBinding.inflate(inflater, container, false);
    }
    private StepActivity getStepActivity() {
        return (StepActivity) this.getActivity();
    }
    @Override
    public void initView() {

        userBean = getAct().getMyApplication().getUser_2();

        if (userBean == null) {
            userBean = new PrizeUserBean();
        }

        binding.tvStep.setText(String.format("%s(%s)", getString(R.string.steps), getString(R.string.steps_unit)));




        if (userBean.isDisType()) {
            binding.tvDistance.setText(String.format("%s(%s)", getString(R.string.distance), "ft"));
        } else {
            binding.tvDistance.setText(String.format("%s(%s)", getString(R.string.distance), "m"));
        }



        binding.tvCalories.setText(String.format("%s(%s)", getString(R.string.calories), getString(R.string.calories_unit)));

        today = System.currentTimeMillis();


        binding.forDayBtn.setOnClickListener(v -> {
            if (today == 0) {
                return;
            }
            // Two days (172,800,000 ms, which still fits in an int) before the month's start time
            // lands in the previous month, and upData then loads that month.
            today = CalendarUtils.getMonthStartTime(today) - 24 * 60 * 60 * 1000 * 2;
            upData();
            binding.nextDayBtn.setEnabled(!CalendarUtils.isCurrentMonth(today));
        });

        binding.nextDayBtn.setOnClickListener(v -> {
            if (today == 0) {
                return;
            }

            // Two days after the month's end time lands in the following month; next stays enabled
            // until the current month is reached.
            today = CalendarUtils.getMonthEndTime(today) + 24 * 60 * 60 * 1000 * 2;
            upData();
            binding.nextDayBtn.setEnabled(!CalendarUtils.isCurrentMonth(today));
        });

        binding.nextDayBtn.setEnabled(false);

        // Each chart gets a listener that mirrors its selection onto the other two, so all three
        // charts stay highlighted on the same day.
        highLight(binding.stepChart, binding.distanceChart, binding.caloriesChart);
        highLight(binding.distanceChart, binding.stepChart, binding.caloriesChart);
        highLight(binding.caloriesChart, binding.distanceChart, binding.stepChart);

        historyUtils = new HistoryUtils(getAct());
        historyUtils.setListener(dbBean -> {
            if(dbBean.getDataSyncs() == DeviceDataSyncs.steps) {
                StepsDBBean stepsDBBean = (StepsDBBean) dbBean;
                List<ActivityHistoryBean> list = stepsDBBean.getList();
                // An empty month clears all charts and shows "--" instead of totals, which also
                // keeps handleMonthData from dividing by zero data days.
                if (list == null || list.size() == 0) {
                    binding.stepChart.clear();
                    binding.distanceChart.clear();
                    binding.caloriesChart.clear();
                    setNullData();
                } else {
                    handleMonthData(list);

                    // Data is set before initChart so that the x-axis formatter is built with the
                    // new monthData size.
                    setDataChart(binding.stepChart);
                    setDataChart(binding.distanceChart);
                    setDataChart(binding.caloriesChart);
                    initChart(binding.stepChart);
                    initChart(binding.distanceChart);
                    initChart(binding.caloriesChart);
                }

            }
            // Sits outside the type check, so the loading indicator is hidden for every reply,
            // whatever its type.
            getStepActivity().hideLoading();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        historyUtils.unregister();
    }
    public void upData() {
       
        setDateView(today);
        // The key is a day string, so every month change requests again, while a second call on
        // the same day skips the query.
        String ymdF = DateUtils.long2YMD(today);
        if (!ymdF.equals(ymd)) {
            getStepActivity().showLoading();
            ymd = ymdF;
            GetHistoryDBBean getHistoryDBBean = new GetHistoryDBBean(DeviceDataSyncs.steps);
            getHistoryDBBean.setMonthTime(today);
            historyUtils.getHistory(getHistoryDBBean);
        }

    }

    private void setNullData() {
        binding.dayDis.setText("--");
        binding.dayCal.setText("--");
        binding.dayStep.setText("--");

        binding.totalStep.setText("--");
        binding.totalDis.setText("--");
        binding.totalCal.setText("--");

    }

    private void setDateView(long time) {
        String a = DateUtils.millis2String(CalendarUtils.getMonthStartTime(time),
                "yyyy-MM-dd");
        String b = DateUtils.millis2String(CalendarUtils.getMonthEndTime(time),
                "yyyy-MM-dd");
        String text = a + " ~ " + b;
        binding.dateTv.setText(text);
    }

    /**
     * Expects one month of records in ascending utcTime order. It collects records before the
     * current day's end time in tempList. When a record passes that end, the finished day is
     * stored at index dayOfMonth - 1, and any skipped days are padded with empty lists. Example:
     * records on days 1 and 4 of a 31-day month store day 1 at index 0, then empty lists for days
     * 2 and 3, then day 4 at index 3. The final loop pads to 31 entries, and haveDataDays ends at
     * 2.
     */
    private void handleMonthData(List<ActivityHistoryBean> list) {
        stepList.clear();
        distanceList.clear();
        calList.clear();
        monthData.clear();

        // Group records by day; days without records get an empty list
        long lastTime = 0;
        List<ActivityHistoryBean> tempList = new ArrayList<>();
        int haveDataDays = 0;
        for (ActivityHistoryBean m : list) {
            if (lastTime == 0) {
                lastTime = CalendarUtils.getDailyEndTime(m.utcTime);
            }

            // Records before the end of the current group's day belong to that group.
            if (m.utcTime < lastTime) {
                tempList.add(m);
                continue;
            }
            if (tempList.size() > 0) {
                // Days between the last stored day and lastTime's day become empty lists, size - 1
                // of them, because the flushed day takes the last slot.
                int size = CalendarUtils.getDayOfMonth(lastTime) - monthData.size();
                for (int i = size; i > 1; i--) {
                    monthData.add(new ArrayList<>());
                }
                monthData.add(new ArrayList<>(tempList));
                haveDataDays++;
                tempList.clear();
            }
            lastTime = CalendarUtils.getDailyEndTime(m.utcTime);
            tempList.add(m);
        }
        // The last group is still in tempList after the loop. The caller passes a non-empty list,
        // so this branch always runs and haveDataDays is at least 1.
        if (tempList.size() > 0) {

            int size = CalendarUtils.getDayOfMonth(lastTime) - monthData.size();
            for (int i = size; i > 1; i--) {
                monthData.add(new ArrayList<>());
            }
            monthData.add(new ArrayList<>(tempList));
            haveDataDays++;
            tempList.clear();

        }

        // Pads the trailing days without records, so there is one entry, and one bar, per day of
        // the month.
        while (monthData.size() < CalendarUtils.getMonthDays(lastTime)) {
            monthData.add(new ArrayList<>());
        }

        int stepTotal = 0;
        int disTotal = 0;
        int calTotal = 0;

        for (List<ActivityHistoryBean> dayList : monthData) {
            int step = 0;
            int distance = 0;
            int calories = 0;

            for (ActivityHistoryBean activityHistoryBean : dayList) {
                step += activityHistoryBean.step;
                stepTotal += activityHistoryBean.step;

                // Chart values are converted per record with mOrFt, while disTotal keeps the raw
                // distance for kmOrMile to format.
                distance += UnitUtils.mOrFt(activityHistoryBean.distance, userBean.isDisType());
                disTotal += activityHistoryBean.distance;

                calories += activityHistoryBean.calories;
                calTotal += activityHistoryBean.calories;
            }
            stepList.add(step);
            distanceList.add(distance);
            calList.add(calories);
        }



        binding.totalStep.setText(stepTotal + " " + getString(R.string.steps_unit));
        // Averages divide by the days that had records, not by the days in the month, using
        // integer division: 10,000 steps over 3 data days shows 3333.
        binding.dayStep.setText(stepTotal / haveDataDays + " " + getString(R.string.steps_unit));

        binding.totalDis.setText(UnitUtils.kmOrMile(disTotal, userBean.isDisType()));
        binding.dayDis.setText(UnitUtils.kmOrMile(disTotal / haveDataDays, userBean.isDisType()));

        binding.totalCal.setText(calTotal + " kcal");
        binding.dayCal.setText(calTotal / haveDataDays + " kcal");
    }
    /**
     * Builds one BarEntry per day, with x as the day index and y as that day's value, from the
     * list that matches the chart. An existing data set has its values replaced in place;
     * otherwise a new set is created with its label and color.
     */
    private void setDataChart(BarChart mChart) {


        YMarkerView mv = new YMarkerView(getContext());
        mv.setChartView(mChart);
        mChart.setMarker(mv); // Set the marker to the chart


        ArrayList<BarEntry> values1 = new ArrayList<>();

        if (mChart == binding.stepChart) {

            List<Integer> number = new ArrayList<>(stepList);

            int nSize = number.size();
            for (int i = 0; i < nSize; i++) {
                float val = number.get(i);
                values1.add(new BarEntry(i, val));
            }

        }
        if (mChart == binding.caloriesChart) {
            List<Integer> number = new ArrayList<>(calList);
            int nSize = number.size();
            for (int i = 0; i < nSize; i++) {
                float val = number.get(i);
                values1.add(new BarEntry(i, val));
            }

        }
        if (mChart == binding.distanceChart) {
            List<Integer> number = new ArrayList<>(distanceList);
            int nSize = number.size();
            for (int i = 0; i < nSize; i++) {
                float val = number.get(i);
                values1.add(new BarEntry(i, val));
            }

        }

        // Reloads reuse the first data set, keeping the label, color and bar width it was created
        // with.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values1);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();

        } else {
            BarDataSet set1 = null;
            if (mChart == binding.stepChart) {
                set1 = new BarDataSet(values1, String.format("%s(%s)", getString(R.string.steps), getString(R.string.steps_unit)));
                set1.setColor(Color.parseColor("#2EF7FE"));
            }
            if (mChart == binding.distanceChart) {
                if (userBean.isDisType()) {
                    set1 = new BarDataSet(values1, String.format("%s(%s)", getString(R.string.distance), "ft"));
                } else {
                    set1 = new BarDataSet(values1, String.format("%s(%s)", getString(R.string.distance), "m"));
                }
                set1.setColor(Color.parseColor("#FF41F1"));
            }
            if (mChart == binding.caloriesChart) {
                set1 = new BarDataSet(values1, String.format("%s(%s)", getString(R.string.calories), getString(R.string.calories_unit)));
                set1.setColor(Color.parseColor("#FFC331"));
            }
            // Reached only for a chart other than the three bound charts.
            if (set1 == null)
                return;

            set1.setDrawIcons(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            // Per-bar value text is off; the marker attached above is what appears when a bar is
            // selected.
            data.setDrawValues(false);
           data.setBarWidth(0.6f);
            mChart.setData(data);
        }


        mChart.invalidate();
    }

    /**
     * Gives all three charts the same setup: no zoom or scaling, and no legend, description, right
     * axis or grid lines.
     */
    private void initChart(BarChart mChart) {
        mChart.setScaleEnabled(false);
        mChart.getDescription().setEnabled(false);

        mChart.setDrawValueAboveBar(true);

        mChart.setPinchZoom(false);
        mChart.setTouchEnabled(true);

        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);

        Legend l = mChart.getLegend();
        l.setEnabled(false);


        XAxis xAxis = mChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // Only the calories chart draws day labels under its x axis, with extra bottom space for
        // them; the other two charts hide theirs.
        if (binding.caloriesChart == mChart) {
            xAxis.setDrawLabels(true);
            xAxis.setTextSize(12);
            xAxis.setTextColor(Color.WHITE);
            mChart.setExtraBottomOffset(10);
        } else {
            xAxis.setDrawLabels(false);
        }
        // Forces exactly five x labels, formatted by MonthAxisValueFormatter from today and the
        // month's day count.
        xAxis.setLabelCount(5, true);
        xAxis.setValueFormatter(new MonthAxisValueFormatter(today, monthData.size()));


        YAxis axisR = mChart.getAxisRight();
        axisR.setEnabled(false);

        YAxis axisL = mChart.getAxisLeft();
        // Pins the bottom of the axis just below zero instead of letting the chart derive it from
        // the data, so the bars rise from a fixed baseline.
        axisL.setAxisMinimum(-1e-5f);
        axisL.setEnabled(true);
        axisL.setDrawLabels(false);
        axisL.setDrawGridLines(false);
        axisL.setAxisLineColor(Color.WHITE);
        axisL.setGranularity(1f);
    }

    /**
     * Only chart gets a listener here, so initView calls this once per chart. A selection copies
     * its x, y and data set index as a highlight onto chart2 and chart3, and clearing the
     * selection clears theirs.
     */
    private void highLight(BarChart chart, BarChart chart2, BarChart chart3) {

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                chart2.highlightValue(new Highlight(h.getX(), h.getY(), h.getDataSetIndex()));
                chart3.highlightValue(new Highlight(h.getX(), h.getY(), h.getDataSetIndex()));
            }

            @Override
            public void onNothingSelected() {
                chart2.highlightValue(null);
                chart3.highlightValue(null);
            }
        });
    }


}
