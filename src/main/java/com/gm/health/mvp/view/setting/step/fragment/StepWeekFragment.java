/*
 * Shows one calendar week of step history as three bar charts (steps, distance, calories) with
 * weekly totals and per-day averages. initView labels the views, sets up the charts and the
 * prev/next week buttons, and registers a HistoryUtils listener. upData asks HistoryUtils for the
 * week containing `today`. The listener's result is grouped into seven day buckets by
 * handleWeekData and then drawn by setDataChart. The charts, the three per-day lists and the
 * binding are shared state rewritten on every result, and onDestroy unregisters the listener.
 */
package com.gm.health.mvp.view.setting.step.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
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
import com.gm.health.databinding.FragmentStepWeekBinding;
import com.gm.health.history.HistoryUtils;
import com.gm.health.history.bean.GetHistoryDBBean;
import com.gm.health.history.bean.StepsDBBean;
import com.gm.health.mvp.base.BaseFragment;
import com.gm.health.mvp.view.setting.step.StepActivity;
import com.gm.health.utils.WeekAxisValueFormatter;
import com.gm.health.view.chart.YMarkerView;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncs;
import com.gm.prizeutils.CalendarUtils;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.UnitUtils;

import java.util.ArrayList;
import java.util.List;

public class StepWeekFragment extends BaseFragment<FragmentStepWeekBinding> {

    /**
     * Day string of the last requested week; the empty start value means the first upData call
     * always issues a request.
     */
    private String ymd = "";
    /**
     * Any instant inside the week on screen; the buttons move it by whole weeks, and 0 makes them
     * do nothing.
     */
    private long today;
    /**
     * stepList, calList and distanceList each hold one total per day bucket, in the same order as
     * weekData, and are rebuilt by handleWeekData. distanceList is already converted to m or ft.
     */
    private List<Integer> stepList = new ArrayList<>();
    private List<Integer> calList = new ArrayList<>();
    private List<Integer> distanceList = new ArrayList<>();
    /**
     * After handleWeekData this holds one bucket per day of the week, at least seven. Days without
     * records get empty lists so chart indexes line up with weekdays.
     */
    private List<List<ActivityHistoryBean>> weekData = new ArrayList<>();   // 每天的数据
    private PrizeUserBean userBean;
    private HistoryUtils historyUtils;

    @Override
    public FragmentStepWeekBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentStepWeekBinding.inflate(inflater, container, false);
    }

    private StepActivity getStepActivity() {
        return (StepActivity) getActivity();
    }

    @Override
    public void initView() {
        // Without a user there are no unit settings to read, so the screen closes and nothing else
        // is set up. historyUtils then stays null, which onDestroy checks.
        userBean = getAct().getMyApplication().getUser_2();
        if (userBean == null) {
            getStepActivity().onBackPressed();
            return;
        }
        binding.tvStep.setText(String.format("%s(%s)", getString(R.string.steps), getString(R.string.steps_unit)));
        if (userBean.isDisType()) {
            binding.tvDistance.setText(String.format("%s(%s)", getString(R.string.distance), "ft"));
        } else {
            binding.tvDistance.setText(String.format("%s(%s)", getString(R.string.distance), "m"));
        }
        binding.tvCalories.setText(String.format("%s(%s)", getString(R.string.calories), getString(R.string.calories_unit)));
        // Starting on the current time puts the current week on screen, which is why the next-week
        // button starts disabled below.
        today = System.currentTimeMillis();
        binding.nextDayBtn.setOnClickListener(v -> {
            if (today == 0) return;
            // Stepping forward into the week holding the current time disables the button again,
            // so the user cannot move past the current week.
            today = CalendarUtils.addDays(today, 7);  // 下一周
            upData();
            // 当前时间落在所选周内时禁用下一周按钮
            binding.nextDayBtn.setEnabled(System.currentTimeMillis() < CalendarUtils.getWeekStartTime(today) ||
                    System.currentTimeMillis() > CalendarUtils.getWeekEndTime(today));
        });
        binding.forDayBtn.setOnClickListener(v -> {
            if (today == 0) return;
            today = CalendarUtils.addDays(today, -7);  // 上一周
            upData();
            // 当前时间落在所选周内时禁用下一周按钮
            binding.nextDayBtn.setEnabled(System.currentTimeMillis() < CalendarUtils.getWeekStartTime(today) ||
                    System.currentTimeMillis() > CalendarUtils.getWeekEndTime(today));
        });
        binding.nextDayBtn.setEnabled(false);

        initChart(binding.stepChart);
        initChart(binding.distanceChart);
        initChart(binding.caloriesChart);

        // Each chart is wired as a source with the other two as targets, so a tap on any chart
        // marks the same day on all three.
        highLight(binding.stepChart, binding.distanceChart, binding.caloriesChart);
        highLight(binding.distanceChart, binding.stepChart, binding.caloriesChart);
        highLight(binding.caloriesChart, binding.distanceChart, binding.stepChart);

        // The listener runs for every HistoryUtils result, and only results of the steps type
        // change the charts. Loading is hidden for every result, matching the showLoading in
        // upData.
        historyUtils = new HistoryUtils(getAct());
        historyUtils.setListener(stepBean -> {
            if (stepBean.getDataSyncs() == DeviceDataSyncs.steps) {
                StepsDBBean bean = (StepsDBBean) stepBean;
                // An empty week wipes all three charts and shows "--". handleWeekData only ever
                // sees a non-empty list, which keeps its day count above zero.
                if (bean.getList() == null || bean.getList().size() == 0) {
                    // 图形清空
                    binding.stepChart.clear();
                    binding.distanceChart.clear();
                    binding.caloriesChart.clear();
                    setNullData();
                } else {
                    // The per-day lists must be rebuilt before the charts read them.
                    handleWeekData(bean.getList());
                    setDataChart(binding.stepChart);
                    setDataChart(binding.distanceChart);
                    setDataChart(binding.caloriesChart);
                }
            }
            getStepActivity().hideLoading();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops results from arriving after the fragment and its binding are gone.
        if (historyUtils != null) {
            historyUtils.unregister();
        }
    }

    /**
     * Needs initView to have run first, since it uses historyUtils. The date label is always
     * refreshed, but a request and the loading indicator only happen when the day string differs
     * from the last request. Each button press shifts seven days, so a press always triggers a new
     * request.
     */
    public void upData() {
        setDateView(today);
        String str = DateUtils.long2YMD(today);
        if (!str.equals(ymd)) {
            getStepActivity().showLoading();
            ymd = str;
            // The request carries a time inside the wanted week rather than explicit bounds.
            GetHistoryDBBean bean = new GetHistoryDBBean(DeviceDataSyncs.steps);
            bean.setWeekTime(today);
            historyUtils.getHistory(bean);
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

    //设置日期
    private void setDateView(long time) {
        String start = DateUtils.millis2String(CalendarUtils.getWeekStartTime(time), "yyyy-MM-dd");
        String end = DateUtils.millis2String(CalendarUtils.getWeekEndTime(time), "yyyy-MM-dd");
        String date = start + " ~ " + end;
        binding.dateTv.setText(date);
    }

    /**
     * Expects the records in ascending utcTime order, since a new day is detected only when a time
     * reaches the current day's end. The data list collects one day's records. When a day closes,
     * empty buckets are added first so that day lands at index getDayOfWeek(temp) - 1. `day`
     * counts only days that had records.
     */
    private void handleWeekData(List<ActivityHistoryBean> list) {
        stepList.clear();
        distanceList.clear();
        calList.clear();
        weekData.clear();
        List<ActivityHistoryBean> data = new ArrayList<>();
        int day = 0;
        long temp = 0;
        for (ActivityHistoryBean item : list) {
            // Only the first record sets the day end here; later changes happen when a day is
            // closed below.
            if (temp == 0) {
                temp = CalendarUtils.getDailyEndTime(item.utcTime); // 这个才是每天结束的时间
            }
            // 如果比这个时间大，说明这个数据是另一天的
            if (item.utcTime >= temp) {
                if (data.size() > 0) {
                    // 补上中间缺少的空数据
                    int rDay = CalendarUtils.getDayOfWeek(temp) - weekData.size();
                    // This adds rDay - 1 empty buckets. Example: the closed day's getDayOfWeek is
                    // 3 and weekData is empty, so rDay is 3, the loop runs for i = 3 and 2, and
                    // the day is stored at index 2. If rDay is 1 or less, nothing is added.
                    for (int i = rDay; i > 1; i--) {
                        weekData.add(new ArrayList<>());
                    }
                    weekData.add(new ArrayList<>(data));    // 这个时候的数据是昨天的数据，因为今天遍历到的是下一天了
                    day++;
                    data.clear();
                }
                // Moves the boundary to the end of the new record's own day, so gaps of several
                // days are still closed in a single step.
                temp = CalendarUtils.getDailyEndTime(item.utcTime);
            }
            data.add(item);
        }

        if (data.size() > 0) {
            // 补上最后一天之前缺少的空数据
            for (int i = CalendarUtils.getDayOfWeek(temp) - weekData.size(); i > 1; i--) {
                weekData.add(new ArrayList<>());
            }
            weekData.add(new ArrayList<>(data));    // 最后一天的数据
            day++;
            // Pads at the front for any days still missing before the stored ones. The padding
            // just above already places the last day, so this normally inserts nothing.
            int rdDay = CalendarUtils.getDayOfWeek(temp) - weekData.size();
            for (int i = rdDay; i > 0; i--) {
                weekData.add(0, new ArrayList<>());
            }
        }
        data.clear();
        // Pads the end so the charts always get at least seven bars, even when the last days of
        // the week have no records.
        while (weekData.size() < 7) {
            weekData.add(new ArrayList<>());
        }
        int step = 0;
        int cal = 0;
        int distance = 0;

        for (List<ActivityHistoryBean> item : weekData) {
            int mS = 0;
            int mD = 0;
            int mC = 0;
            int count = item.size();
            for (int i = 0; i < count; i++) {
                ActivityHistoryBean bean = item.get(i);
                mS += bean.step;
                // The totals keep raw record values, while each bar's distance is converted per
                // record with mOrFt. The total distance is converted later by kmOrMile.
                step += bean.step;
                mD += UnitUtils.mOrFt(bean.distance, userBean.isDisType());
                distance += bean.distance;
                mC += bean.calories;
                cal += bean.calories;
            }
            stepList.add(mS);
            distanceList.add(mD);
            calList.add(mC);
        }
        binding.totalStep.setText(step + " " + getString(R.string.steps_unit));
        // The averages divide by the days that had records, not by seven, using integer division.
        // Example: 10000 steps over 3 recorded days shows 3333.
        step = step / day;    // 日均步数
        binding.dayStep.setText(step + " " + getString(R.string.steps_unit));

        binding.totalDis.setText(UnitUtils.kmOrMile(distance, userBean.isDisType()));
        distance = distance / day;    // 日均距离
        binding.dayDis.setText(UnitUtils.kmOrMile(distance, userBean.isDisType()));

        binding.totalCal.setText(cal + " kcal");
        cal = cal / day;    // 日均卡路里
        binding.dayCal.setText(cal + " kcal");
    }

    private void setDataChart(BarChart barChart) {
        // A new marker is attached on every update.
        YMarkerView mv = new YMarkerView(getContext());
        mv.setChartView(barChart);
        barChart.setMarker(mv);

        ArrayList<BarEntry> values = new ArrayList<>();
        // Bar x values are the bucket indexes 0 to 6, which the week formatter set in initChart
        // turns into labels.
        if (barChart == binding.stepChart) {
            //设置可用数据
            List<Integer> arrays = new ArrayList<>(stepList);
            int count = arrays.size();
            for (int i = 0; i < count; i++) {
                float val = arrays.get(i);
                values.add(new BarEntry(i, val));
            }
        }

        if (barChart == binding.caloriesChart) {
            //设置可用数据
            List<Integer> arrays = new ArrayList<>(calList);
            int count = arrays.size();
            for (int i = 0; i < count; i++) {
                float val = arrays.get(i);
                values.add(new BarEntry(i, val));
            }
        }

        if (barChart == binding.distanceChart) {
            //设置可用数据
            List<Integer> arrays = new ArrayList<>(distanceList);
            int count = arrays.size();
            for (int i = 0; i < count; i++) {
                float val = arrays.get(i);
                values.add(new BarEntry(i, val));
            }
        }

        BarDataSet barDataSet;
        // Reusing the existing data set keeps its colour and label and only swaps the values. The
        // notify calls make the chart recompute its bounds before invalidate redraws it.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            barDataSet = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            barDataSet.setValues(values);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // The label and colour are chosen only on the first fill. The distance label's unit is
            // taken from the user's setting at that moment.
            if (barChart == binding.stepChart) {
                barDataSet = new BarDataSet(values, String.format("%s(%s)", getString(R.string.steps), getString(R.string.steps_unit)));
                barDataSet.setColor(Color.parseColor("#2EF7FE"));
            } else if (barChart == binding.distanceChart) {
                if (userBean.isDisType()) {
                    barDataSet = new BarDataSet(values, String.format("%s(%s)", getString(R.string.distance), "ft"));
                } else {
                    barDataSet = new BarDataSet(values, String.format("%s(%s)", getString(R.string.distance), "m"));
                }
                barDataSet.setColor(Color.parseColor("#FF41F1"));
            } else if (barChart == binding.caloriesChart) {
                barDataSet = new BarDataSet(values, String.format("%s(%s)", getString(R.string.calories), getString(R.string.calories_unit)));
                barDataSet.setColor(Color.parseColor("#FFC331"));
            } else {
                return;
            }
            barDataSet.setDrawIcons(false);

            List<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet);

            BarData data = new BarData(dataSets);
            data.setDrawValues(false);
            // The bar width is in x-axis units, so each bar takes 0.6 of its one-day slot.
            data.setBarWidth(0.6f);
            barChart.setData(data);
        }
        barChart.invalidate();
    }

    private void initChart(BarChart barChart) {
        //禁止缩放
        barChart.setScaleEnabled(false);
        //设置描述
        barChart.getDescription().setEnabled(false);
        //数值显示在柱子上方
        barChart.setDrawValueAboveBar(true);
        // 是否可以缩放
        barChart.setPinchZoom(false);
        // 是否可以进行点击
        barChart.setTouchEnabled(true);
        //设置是否绘制BarChart的阴影效果
        barChart.setDrawBarShadow(false);
        //不绘制网格背景
        barChart.setDrawGridBackground(false);
        //隐藏图例
        barChart.getLegend().setEnabled(false);

        //设置X轴的相关参数
        XAxis xAxis = barChart.getXAxis();
        xAxis.setDrawGridLines(false);// 设置网格
        xAxis.setAxisLineColor(Color.WHITE);
        //设置X轴所在的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Only the calories chart shows weekday labels, so the three stacked charts share one row
        // of day names.
        if (binding.caloriesChart == barChart) {
            xAxis.setDrawLabels(true);  //最底部的才需要显示横坐标标签
            //设置坐标字体大小
            xAxis.setTextSize(11);
            //设置坐标字体颜色
            xAxis.setTextColor(Color.WHITE);
            barChart.setExtraBottomOffset(10);  // 底部的空间也大点，这样充满圆角
        } else {
            xAxis.setDrawLabels(false);  //最底部的才需要显示横坐标标签
        }
        //设置X轴标签数量
        xAxis.setLabelCount(7);
        //设置X轴坐标的数据
        xAxis.setValueFormatter(new WeekAxisValueFormatter(getContext()));

        //屏蔽右边的Y轴
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);
        //获取左边的Y轴对象
        YAxis leftAxis = barChart.getAxisLeft();
        //设置Y轴数据的起点为0，就是让原点为（0,0）
        leftAxis.setAxisMinimum(-0.00001f);
        //设置Y轴的左边的Y轴可用
        leftAxis.setEnabled(true);
        //不显示左边的Y轴的数据标签
        leftAxis.setDrawLabels(false);
        //设置Y轴上的网格
        leftAxis.setDrawGridLines(false);
        //设置Y轴颜色
        leftAxis.setAxisLineColor(Color.WHITE);
        // Granularity 1 keeps the y-axis steps at whole units, matching the integer values.
        leftAxis.setGranularity(1f);
    }

    /**
     * Selecting a bar on barChart highlights the same x, y and data set on the other two charts,
     * and clearing the selection clears them as well. Highlights are set through
     * highlightValue(Highlight), which does not call the target chart's own listener, so the
     * linked charts do not trigger each other in a loop.
     */
    private void highLight(BarChart barChart, BarChart barChart1, BarChart barChart2) {
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                barChart1.highlightValue(new Highlight(h.getX(), h.getY(), h.getDataSetIndex()));
                barChart2.highlightValue(new Highlight(h.getX(), h.getY(), h.getDataSetIndex()));
            }

            @Override
            public void onNothingSelected() {
                barChart1.highlightValue(null);
                barChart2.highlightValue(null);
            }
        });
    }
}
