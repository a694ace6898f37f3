/*
 * Renders one day's activity detail as a RecyclerView list whose rows are picked by each
 * DayDetailBean's type: an hourly bar-chart row, a sport-record header, single sport records, and
 * a row of daily totals. setData replaces the whole list, and getItemViewType hands each bean's
 * type to onCreateViewHolder to choose the holder. The chart row groups the day's history records
 * into 24 hourly sums and draws steps, distance and calories as three bar charts whose highlights
 * follow one another. All holders read the shared mData list and the user settings in userBean
 * (time format and distance unit), and the record row uses the shared Gson to pass its record to
 * the detail screen.
 */
package com.gm.health.adapter.step;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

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
import com.gm.health.adapter.bean.DayDetailBean;
import com.gm.health.databinding.ItemActivityViewBinding;
import com.gm.health.databinding.ItemDayDetailChartBinding;
import com.gm.health.databinding.ItemDayDetailTitleBinding;
import com.gm.health.databinding.ItemDayDetailTotalBinding;
import com.gm.health.mvp.base.BaseFragmentActivity;
import com.gm.health.mvp.view.setting.sport.SportRecordActivity;
import com.gm.health.mvp.view.setting.sport.SportRecordDetailActivity;
import com.gm.health.view.chart.YMarkerView;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean;
import com.gm.prizeutils.CalendarUtils;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.MathUtils;
import com.gm.prizeutils.SportType;
import com.gm.prizeutils.UnitUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over DayDetailBean rows, where each bean's type field is the RecyclerView view type.
 */
public class DayDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Activity used to load string resources and to open the sport record screens.
     */
    public BaseFragmentActivity mContext;
    private List<DayDetailBean> mData = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * User settings: isDisType picks feet versus metres and the mile or km form, and isTimeType is
     * passed on as the 12/24-hour flag.
     */
    public PrizeUserBean userBean;

    public DayDetailAdapter(BaseFragmentActivity context) {
        // The user is fetched once here, so a settings change only takes effect when a new adapter
        // is built.
        this.userBean = context.getMyApplication().getUser_2();
        mContext = context;
    }
    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list are
     * not shown until setData is called again; notifyDataSetChanged then rebinds every row.
     */
    public void setData(List<DayDetailBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are 1 for the chart, 3 for the sport header and 4 for a sport record; every
        // other value, including 2, builds a TotalHolder.
        if (viewType == 1) {
            return new ChartHolder(ItemDayDetailChartBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == 3) {
            return new SportTitleHolder(ItemDayDetailTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == 4) {
            return new SportDetailHolder(ItemActivityViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new TotalHolder(ItemDayDetailTotalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // SportTitleHolder is missing from these checks because its content and click handler are
        // fixed in its constructor.
        if (holder instanceof ChartHolder) {
            ((ChartHolder) holder).upData(position);
        }
        if (holder instanceof TotalHolder) {
            ((TotalHolder) holder).upData(position);
        }
        if (holder instanceof SportDetailHolder) {
            ((SportDetailHolder) holder).upData(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type decides which holder onCreateViewHolder builds for this position.
        return mData.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Row holding three bar charts (steps, distance, calories) that share one hourly x axis from
     * index 0 to 23.
     */
    private class ChartHolder extends RecyclerView.ViewHolder {
        private ItemDayDetailChartBinding binding;

        private ChartHolder(ItemDayDetailChartBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Labels are set once when the holder is built, not on each bind, because they depend
            // only on userBean and fixed strings.
            binding.tvStep.setText(String.format("%s(%s)", mContext.getString(R.string.steps), mContext.getString(R.string.steps_unit)));
            // With no user, the distance and calories labels and the three time marks keep
            // whatever the layout defines.
            if (userBean != null) {
                if (userBean.isDisType()) {
                    binding.tvDistance.setText(String.format("%s(%s)", mContext.getString(R.string.distance), "ft"));
                } else {
                    binding.tvDistance.setText(String.format("%s(%s)", mContext.getString(R.string.distance), "m"));
                }
                binding.tvCalories.setText(String.format("%s(%s)", mContext.getString(R.string.calories), mContext.getString(R.string.calories_unit)));
                // The start, midday and end-of-day marks under the charts are formatted in 12- or
                // 24-hour style as the user prefers.
                binding.tvTime1.setText(DateUtils.getTimeHHMM12or24(mContext, "00:00", userBean.isTimeType()));
                binding.tvTime2.setText(DateUtils.getTimeHHMM12or24(mContext, "12:00", userBean.isTimeType()));
                binding.tvTime3.setText(DateUtils.getTimeHHMM12or24(mContext, "23:59", userBean.isTimeType()));
            }
            initChart(binding.stepChart, 0);
            initChart(binding.distanceChart, 1);
            initChart(binding.caloriesChart, 2);
            // Each chart passes its selection to the other two, so tapping an hour's bar
            // highlights that same hour in all three charts.
            highLight(binding.stepChart, binding.caloriesChart, binding.distanceChart);
            highLight(binding.caloriesChart, binding.distanceChart, binding.stepChart);
            highLight(binding.distanceChart, binding.stepChart, binding.caloriesChart);

        }

        /**
         * Binds the charts for this position, or clears them and hides the label when the day has
         * no history.
         */
        public void upData(int position) {
            DayDetailBean dayDetailBean = mData.get(position);
            LogUtils.e("dayDetailBean=" + dayDetailBean.historyBeans.size());
            // The empty check matters because setDataChart2 removes the first record and would
            // fail on an empty list.
            if (!dayDetailBean.historyBeans.isEmpty()) {
                setDataChart2(binding.stepChart, dayDetailBean, 0);
                setDataChart2(binding.distanceChart, dayDetailBean, 1);
                setDataChart2(binding.caloriesChart, dayDetailBean, 2);
                binding.charLabel.setVisibility(View.VISIBLE);
            } else {
                binding.charLabel.setVisibility(View.INVISIBLE);
                binding.stepChart.clear();
                binding.distanceChart.clear();
                binding.caloriesChart.clear();
            }
        }


        /**
         * Shared chart setup: no zoom or pinch, no description or legend, and no right axis; the
         * left axis line is drawn but its labels and grid are hidden.
         */
        private void initChart(BarChart chart, int type) {
            chart.setScaleEnabled(false);
            chart.getDescription().setEnabled(false);
            chart.setDrawValueAboveBar(true);
            chart.setPinchZoom(false);
            //设置是否可以触摸
            chart.setTouchEnabled(true);
            chart.setDrawBarShadow(false);
            //背景
            chart.setDrawGridBackground(false);
            chart.getLegend().setEnabled(false);
            XAxis xAxis = chart.getXAxis();

            xAxis.setGranularity(1f);
            xAxis.setDrawGridLines(false);
            xAxis.setAxisLineColor(Color.WHITE);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            if (type == 2) {
                xAxis.setDrawLabels(true);
                xAxis.setTextSize(12);
                xAxis.setTextColor(Color.WHITE);
            } else {
                xAxis.setDrawLabels(false);
            }
            xAxis.setDrawLabels(false);

            chart.getAxisRight().setEnabled(false);
            YAxis leftAxis = chart.getAxisLeft();
            // The lower bound is fixed just below zero rather than taken from the data, so the
            // bars start at the baseline.
            leftAxis.setAxisMinimum((float) -0.00001);
            leftAxis.setEnabled(true);
            leftAxis.setDrawLabels(false);
            leftAxis.setDrawGridLines(false);
            leftAxis.setAxisLineColor(Color.WHITE);
            leftAxis.setGranularity(1f);
        }


        /**
         * Selecting a value in the first chart sets a highlight with the same x, y and data-set
         * index on the other two; clearing it clears theirs.
         */
        private void highLight(BarChart barChartChart, BarChart barChartChart2, BarChart barChartChart3) {
            barChartChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // The one-argument highlightValue does not call the target chart's own
                    // listener, so the charts do not keep triggering each other.
                    barChartChart2.highlightValue(new Highlight(h.getX(), h.getY(), h.getDataSetIndex()));
                    barChartChart3.highlightValue(new Highlight(h.getX(), h.getY(), h.getDataSetIndex()));
                }

                @Override
                public void onNothingSelected() {
                    barChartChart2.highlightValue(null);
                    barChartChart3.highlightValue(null);
                }
            });
        }

        /**
         * @param dayDetailBean 传入list 有一条以上的 数据
         * @param type 0代表步数 1代表距离 2代表卡路里
         */
        private void setDataChart2(BarChart facingChart, DayDetailBean dayDetailBean, int type) {
            //设置Marker
            YMarkerView mv = new YMarkerView(mContext);
            mv.setChartView(facingChart);
            facingChart.setMarker(mv);
            ArrayList<BarEntry> values = new ArrayList<>();
            // A copy is made so that removing records as they are used leaves the bean's own list
            // unchanged.
            List<ActivityHistoryBean> allHistoryList = new ArrayList<>(dayDetailBean.historyBeans);
            List<ActivityHistoryBean> historyList = new ArrayList<>();
            // The first record sets the day: its daily start time is hour 0. The loop below needs
            // the records sorted by utcTime and all within that day.
            ActivityHistoryBean nowIndexBean = allHistoryList.remove(0);
            long startTime = CalendarUtils.getDailyStartTime(nowIndexBean.utcTime);
            // Builds 24 hourly sums. For hour i the window is [startTime + i·3600000, startTime +
            // (i+1)·3600000). For example, a record at 09:30 with 120 steps adds to bucket 9.
            // Records are used in order, and the first one outside the current window stops use
            // until a later hour's window contains it.
            for (int i = 0; i < 24; i++) {
                ActivityHistoryBean hour = new ActivityHistoryBean();
                // Each bucket's utcTime is the start of its hour.
                long start = hour.utcTime = startTime + i * 3600000L;
                while (true) {
                    if (nowIndexBean == null) {
                        break;
                    }
                    //当前数据落在该小时内则累加
                    if (nowIndexBean.utcTime >= start && nowIndexBean.utcTime < startTime + (i + 1) * 3600000L) {
                        hour.calories += nowIndexBean.calories;
                        hour.distance += nowIndexBean.distance;
                        hour.step += nowIndexBean.step;
                        if (allHistoryList.size() > 0) {
                            nowIndexBean = allHistoryList.remove(0);
                        } else {
                            nowIndexBean = null;
                        }
                    } else {
                        break;
                    }
                }
                // An empty hour still adds a zero bucket, so the list always holds 24 entries and
                // bar i is hour i.
                historyList.add(hour);
            }
            if (type == 0) {
                int size = historyList.size();
                for (int i = 0; i < size; i++) {
                    ActivityHistoryBean data = historyList.get(i);
                    values.add(new BarEntry(i, data.step));
                }
            }
            if (type == 1) {
                int size = historyList.size();
                for (int i = 0; i < size; i++) {
                    ActivityHistoryBean data = historyList.get(i);
                    // Distance is converted to metres or feet to match the unit shown in the
                    // chart's label.
                    values.add(new BarEntry(i, UnitUtils.mOrFt(data.distance, userBean.isDisType())));
                }
            }
            if (type == 2) {
                int size = historyList.size();
                for (int i = 0; i < size; i++) {
                    ActivityHistoryBean data = historyList.get(i);
                    values.add(new BarEntry(i, data.calories));
                }
            }
            // When the chart already has a data set, only its values are replaced, so the colour
            // and label chosen when it was first built are kept.
            if (facingChart.getData() != null && ((BarData) facingChart.getData()).getDataSetCount() > 0) {
                ((BarDataSet) ((BarData) facingChart.getData()).getDataSetByIndex(0)).setValues(values);
                ((BarData) facingChart.getData()).notifyDataChanged();
                facingChart.notifyDataSetChanged();
            } else {
                BarDataSet set = null;
                if (type == 0) {
                    set = new BarDataSet(values, String.format("%s(%s)", mContext.getString(R.string.steps), mContext.getString(R.string.steps_unit)));
                    set.setColor(Color.parseColor("#2EF7FE"));
                }
                if (type == 1) {
                    if (userBean.isDisType()) {
                        set = new BarDataSet(values, String.format("%s(%s)", mContext.getString(R.string.distance), "ft"));
                    } else {
                        set = new BarDataSet(values, String.format("%s(%s)", mContext.getString(R.string.distance), "m"));
                    }
                    set.setColor(Color.parseColor("#FF41F1"));
                }
                if (type == 2) {
                    set = new BarDataSet(values, String.format("%s(%s)", mContext.getString(R.string.calories), mContext.getString(R.string.calories_unit)));
                    set.setColor(Color.parseColor("#FFC331"));
                }
                // set stays null only for a type outside 0 to 2, and then the chart is left
                // without data.
                if (set == null) {
                    return;
                }
                set.setDrawIcons(false);
                ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
                dataSets.add(set);
                BarData data = new BarData(dataSets);
                data.setDrawValues(false);
                // 设置柱子宽度
                data.setBarWidth(0.9f);
                facingChart.setData(data);
            }
            // postInvalidate asks for a redraw and can be called from any thread.
            facingChart.postInvalidate();
        }
    }

    /**
     * Header above the sport records; its "more" control opens the full sport record list and
     * nothing is bound per position.
     */
    private class SportTitleHolder extends RecyclerView.ViewHolder {
        private ItemDayDetailTitleBinding binding;

        private SportTitleHolder(ItemDayDetailTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.sportDayMore.setOnClickListener(v-> {
                mContext.GoToActivity(SportRecordActivity.class, false);
            });
        }

    }
    private class SportDetailHolder extends RecyclerView.ViewHolder {
        private ItemActivityViewBinding binding;
        /**
         * Set at each bind, so the click listener added once in the constructor always sends the
         * record of the row currently shown.
         */
        private DayDetailBean dayDetailBean;
        private SportDetailHolder(ItemActivityViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(v-> {
                // The record goes to the detail screen as Gson JSON under the key
                // "KeySportHistoryBean".
                mContext.GoToActivity(SportRecordDetailActivity.class, "KeySportHistoryBean", gson.toJson(dayDetailBean.sportHistoryBean));
            });
        }
        public void upData(int position) {
            dayDetailBean = mData.get(position);
            // With no record the views are not updated and keep the text they had before.
            if (dayDetailBean.sportHistoryBean != null) {
                setRecord(dayDetailBean.sportHistoryBean,userBean.isTimeType(),userBean.isDisType() );
            }
        }
        /**
         * Fills a record row: a start~end time range, the sport name, and the duration in minutes,
         * followed by figures that depend on the sport type.
         */
        public void setRecord(SportHistoryBean bean, boolean is24, boolean isKmOrMile) {
            String startTime = DateUtils.getTimeHHMM12or24(mContext, DateUtils.long2HM(bean.getStartTime()), is24);
            startTime += "~";
            startTime += DateUtils.getTimeHHMM12or24(mContext, DateUtils.long2HM(bean.getEndTime()), is24);
            binding.titleTimeTv.setText(startTime);
            binding.titleGroupTv.setText(bean.getSportType().getTextId());
            // Duration is divided by 60 to give minutes, so 1830 becomes 30.5 before formatting.
            String mins = String.valueOf(MathUtils.formateDouble(bean.getDuration() / 60d));
            binding.durationTv.setText(mContext.getString(R.string.minutes_extra, mins));
            // Duration-based sports and biking show only calories, placed in the step field, and
            // the other two fields are blanked so a reused row shows no old values.
            if (bean.getSportType().isCalculateDuration()) {
                // Stored calories are divided by 100, so 12345 is shown as 123.45.
                String cal = String.valueOf(MathUtils.formateDouble(bean.getCal() / 100d));
                binding.stepTv.setText(mContext.getString(R.string.calories_num, cal));
                binding.distanceTv.setText("");
                binding.calTv.setText("");
            } else if (bean.getSportType() == SportType.BIKING) {
                String cal = String.valueOf(MathUtils.formateDouble(bean.getCal() / 100d));
                binding.stepTv.setText(mContext.getString(R.string.calories_num, cal));
                binding.distanceTv.setText("");
                binding.calTv.setText("");
            } else {
                // Other sports show steps, distance (km or mile as the user chose) and calories in
                // their own fields.
                binding.stepTv.setText(bean.getSteps() + mContext.getString(R.string.steps_unit));
                binding.distanceTv.setText(UnitUtils.kmOrMile(bean.getDistance(), isKmOrMile));
                String cal = String.valueOf(MathUtils.formateDouble(bean.getCal() / 100d));
                binding.calTv.setText(mContext.getString(R.string.calories_num, cal));
            }
        }
    }
    /**
     * Row showing the day's total distance, calories and steps.
     */
    private class TotalHolder extends RecyclerView.ViewHolder {
        private ItemDayDetailTotalBinding binding;

        private TotalHolder(ItemDayDetailTotalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void upData(int position) {
            DayDetailBean dayDetailBean = mData.get(position);
            // A total of zero or less is shown as "--"; for example, totalCal 0 gives "--" and 250
            // gives "250 kcal".
            String distance = dayDetailBean.totalDis > 0 ? UnitUtils.kmOrMile(dayDetailBean.totalDis, userBean.isDisType()) : "--";
            binding.totalDis.setText(distance);
            String calories = dayDetailBean.totalCal > 0 ? dayDetailBean.totalCal + " kcal" : "--";
            binding.totalCal.setText(calories);
            String step = dayDetailBean.totalStep > 0 ? dayDetailBean.totalStep + " " + mContext.getString(R.string.steps_unit) : "--";
            binding.totalStep.setText(step);
        }
    }


}
