/*
 * Draws the heart-rate and pace line charts for a finished sport record, with summary text under
 * each. init stores the record and samples, and it may be called before the view exists; initView
 * replays it. Each chart's samples are split at zero readings into segments, and each segment
 * becomes its own LineDataSet, so gaps appear as breaks while x stays the sample index. The pace
 * section is hidden for sport types whose duration is calculated, and for biking records that have
 * no located sample.
 */
package com.gm.health.mvp.view.setting.sport.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.gm.health.R;
import com.gm.health.databinding.FragmentSportChartBinding;
import com.gm.health.mvp.base.BaseFragment;
import com.gm.health.view.heart.HoursAxisValueFormatter;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.SportType;
import com.gm.prizeutils.UnitUtils;

import java.util.ArrayList;
import java.util.List;

public class SportChartFragment extends BaseFragment<FragmentSportChartBinding> {
    private PrizeUserBean userBean;
    private SportHistoryBean sportHistoryBean;
    private List<SportDetailHistoryBean> sportDetailHistoryBeans;
    /**
     * One axis formatter per chart, both created in initHeartRateChar; each must exist before
     * setHeartRateData or setSpeedData calls setData on it.
     */
    private HoursAxisValueFormatter heartMatter;
    private HoursAxisValueFormatter speedMatter;

    @Override
    public FragmentSportChartBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSportChartBinding.inflate(inflater,container,false);
    }

    @Override
    public void initView() {
        // Replays whatever an earlier init call stored; with nothing stored, init returns at its
        // null check.
        init(sportHistoryBean,sportDetailHistoryBeans);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void init(SportHistoryBean sportHistoryBean, List<SportDetailHistoryBean> sportDetailHistoryBeans) {
        // Storing comes before both null checks, so a call made before the view exists still keeps
        // the data for initView.
        this.sportHistoryBean = sportHistoryBean;
        this.sportDetailHistoryBeans = sportDetailHistoryBeans;
        if(sportHistoryBean == null){
            return;
        }
        if(binding == null){
            return;
        }
        // Read here because the date text and the pace text in getText depend on the user's time
        // and unit flags.
        userBean = getAct().getMyApplication().getUser_2();
        // The chart is configured even when there is no data, so its orange no-data text shows.
        initHeartRateChar(true, binding.mRateLineChar);
        List<List<Entry>> entryList = getHeartRatesEntryList();
        // The list is null when there are no samples or when every heart rate is zero, so the
        // chart keeps its no-data text.
        if (entryList != null && !entryList.isEmpty()) {
            setHeartRateData(entryList);
        }

        binding.titleTimeTvTv.setText(DateUtils.getTimeYMDHMS12or24(getAct(), DateUtils.long2Time(sportHistoryBean.getStartTime()),
                userBean.isTimeType()));

        // Sport types that calculate duration never show the pace section.
        if(sportHistoryBean.getSportType().isCalculateDuration()){
            binding.paceLLyt.setVisibility(View.GONE);
        }else{
            boolean isHasLocation = true;
            if(sportHistoryBean.getSportType() == SportType.BIKING){
                // 骑行时至少需要一个有效定位点
                isHasLocation = false;
                if (sportDetailHistoryBeans != null) {
                    for (SportDetailHistoryBean sportDetailHistoryBean : sportDetailHistoryBeans){
                        // A sample counts as located only when both lat and lon are nonzero; lat 0
                        // with lon 5 does not count.
                        if(sportDetailHistoryBean.getLat() != 0 && sportDetailHistoryBean.getLon() != 0){
                            isHasLocation = true;
                            break;
                        }
                    }
                }
            }
            if(isHasLocation){
                initHeartRateChar(false, binding.mSpeedeLineChar);
                // The heart-rate list is no longer needed, so the same variable now holds the pace
                // segments.
                entryList = getSpeedEntryList();
                if (entryList != null && !entryList.isEmpty()) {
                    setSpeedData(entryList);
                }
            }else{
                binding.paceLLyt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化图表
     *
     * @param isHeart 心跳=true， 配速=false
     * @param lineChart 图表对象
     */
    private void initHeartRateChar(boolean isHeart, LineChart lineChart) {
        lineChart.setDrawGridBackground(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setNoDataText(getContext().getString(R.string.no_chart_data));
        lineChart.setNoDataTextColor(Color.parseColor("#FF9000"));
        lineChart.getLegend().setEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#A6A6A6"));
        xAxis.setTextSize(10f);
        if (isHeart) {
            heartMatter = new HoursAxisValueFormatter();
            xAxis.setValueFormatter(heartMatter);
        } else {
            speedMatter = new HoursAxisValueFormatter();
            xAxis.setValueFormatter(speedMatter);
        }
        xAxis.setLabelCount(0);
        xAxis.setDrawLabels(false);

        YAxis axisRight = lineChart.getAxisRight();
        axisRight.setEnabled(false);
        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(true);
        axisLeft.setTextColor(Color.parseColor("#A6A6A6"));
        axisLeft.setTextSize(10f);
        axisLeft.enableGridDashedLine(10f, 10f, 0f);
        axisLeft.setGridColor(Color.parseColor("#A6A6A6"));
        axisLeft.setGridLineWidth(0.5f);
        axisLeft.setAxisMinimum(0f);
        axisLeft.setStartAtZero(true);
        axisLeft.setGranularity(1f);
    }

    private List<List<Entry>> getHeartRatesEntryList() {
        // This is the record's stored average heart rate, not a value computed from the samples.
        double averageHeight = sportHistoryBean.getAvgHr();
        if (sportDetailHistoryBeans == null || sportDetailHistoryBeans.isEmpty()) {
            // With no samples, the summary shows the average and "--" for the maximum.
            binding.heartRateAverHeight.setText(getText(true, averageHeight, 0.0));
            return null;
        }
        int size = sportDetailHistoryBeans.size();
        double max = 0;
        List<List<Entry>> newList = new ArrayList<>();
        List<Entry> entrys = new ArrayList<>();
        // A zero heart rate closes the current segment. For example, rates [80, 0, 0, 90, 95] give
        // segments [(0,80)] and [(3,90),(4,95)], and each entry also carries the sample time as
        // its data.
        for (int i = 0; i < size; i++) {
            double mHearRate = sportDetailHistoryBeans.get(i).getHr();
            if (mHearRate == 0) {
                if (entrys.size() > 0) {
                    newList.add(entrys);
                    entrys = new ArrayList<>();
                }
                continue;
            }
            if (max < mHearRate) {
                max = mHearRate;
            }
            Entry entry = new Entry(i, (float) mHearRate, sportDetailHistoryBeans.get(i).getTime());
            entrys.add(entry);
        }
        // The last segment is always appended, so trailing zeros leave an empty segment at the
        // end.
        newList.add(entrys);
        // getText prints its second argument after the average label and its third after the max
        // label, so this passes the average and then the observed maximum, both truncated to int.
        binding.heartRateAverHeight.setText(getText(true, (int) averageHeight, (int) max));
        // If every sample is zero, max stays 0 and no chart data is returned.
        if (max == 0) {
            return null;
        }
        return newList;
    }

    private void setHeartRateData(List<List<Entry>> newList) {
        // Start and end times are filled in when there is at least one segment.
        if (newList.size() > 0) {
            binding.rateStartTimeTv.setText(DateUtils.getTimeHHMMSS12or24(getContext(), DateUtils.long2HMS(sportHistoryBean.getStartTime()),
                    userBean.isTimeType()));
            binding.rateEndTimeTv.setText(DateUtils.getTimeHHMMSS12or24(getContext(), DateUtils.long2HMS(sportHistoryBean.getEndTime()),
                    userBean.isTimeType()));
        }
        ILineDataSet lineDateSet1;
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        for (List<Entry> list : newList) {
            LineDataSet set = new LineDataSet(list, "heartRateDetail");
            heartMatter.setData(list);

            set.setDrawValues(false);
            set.setDrawCircles(false);//不让显示小圆点
            //折线颜色
            set.setColor(Color.parseColor("#FC4E54"));
            set.setLineWidth(2f);
            set.setDrawFilled(true);

            set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(getAct(), R.drawable.linechar_fillred_bg);
                set.setFillDrawable(drawable);
            } else {
                set.setFillColor(Color.parseColor("#80ffb4b4"));
            }
            lineDateSet1 = set;
            dataSets.add(lineDateSet1);
        }
        LineData data = new LineData(dataSets);
        binding.mRateLineChar.setData(data);
        binding.mRateLineChar.invalidate();
    }

    private List<List<Entry>> getSpeedEntryList() {
        if (sportDetailHistoryBeans == null || sportDetailHistoryBeans.isEmpty()) {
            binding.speedRateAverHeight.setText(getText(false, 0.0, 0.0));
            return null;
        }
        int size = sportDetailHistoryBeans.size();
        double minValue = 0.0;
        List<List<Entry>> newList = new ArrayList<>();
        List<Entry> entrys = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // The converted pace is scaled by 100 and divided back as a float, keeping the fraction.
            int pace = UnitUtils.getPace(sportDetailHistoryBeans.get(i).getPace(), userBean.isDisType());
            // For example, a converted pace of 530 becomes 5.3f on the chart.
            float mPace = pace / 100f;

            // As with heart rate, a zero pace closes the current segment and is not plotted.
            if (mPace == 0) {
                if (entrys.size() > 0) {
                    newList.add(entrys);
                    entrys = new ArrayList<>();
                }
                continue;
            }

            Entry entry = new Entry(i, mPace, sportDetailHistoryBeans.get(i).getTime());
            entrys.add(entry);
            // 求最小值
            if (pace != 0) {
                // minValue starts at 0.0, so the first nonzero pace seeds it and later smaller
                // paces replace it; paces 600, 550 and 700 leave 550.
                if (minValue == 0.0) {
                    minValue = pace;
                }
                if (pace < minValue) {
                    minValue = pace;
                }
            }
        }
        newList.add(entrys);
        // Only for biking is the computed minimum written back into the record object, so the next
        // line shows it; other types show their stored fastest pace.
        if (sportHistoryBean.getSportType() == SportType.BIKING) {
            // 骑车最快配速
            sportHistoryBean.setFastestPace((int) minValue);
        }
        // The record's getMaxPace value is printed after the average label and its fastest pace
        // after the max label.
        binding.speedRateAverHeight.setText(getText(false, sportHistoryBean.getMaxPace(), sportHistoryBean.getFastestPace()));
        // There is no all-zero check here, so a record whose paces are all zero still returns a
        // list holding one empty segment.
        return newList;
    }

    private void setSpeedData(List<List<Entry>> newList) {
        // Start and end times are filled in when there is at least one segment.
        if (newList.size() > 0) {
            binding.startTimeTv.setText(DateUtils.getTimeHHMMSS12or24(getAct(), DateUtils.long2HMS(sportHistoryBean.getStartTime()),
                    userBean.isTimeType()));
            binding.endTimeTv.setText(DateUtils.getTimeHHMMSS12or24(getAct(), DateUtils.long2HMS(sportHistoryBean.getEndTime()),
                    userBean.isTimeType()));
        }
        ILineDataSet lineDateSet1;
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        for (List<Entry> list : newList) {
            LineDataSet set = new LineDataSet(list, "年度总结报告");
            speedMatter.setData(list);

            set.setDrawValues(false);
            set.setDrawCircles(false);//不让显示小圆点
            //折线颜色
            set.setColor(Color.parseColor("#4877FF"));
            set.setLineWidth(2f);
            set.setDrawFilled(true);

            set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(getAct(), R.drawable.linechar_fillblue_bg);
                set.setFillDrawable(drawable);
            } else {
                set.setFillColor(Color.BLACK);
            }
            lineDateSet1 = set;
            dataSets.add(lineDateSet1);
        }
        LineData data = new LineData(dataSets);
        binding.mSpeedeLineChar.setData(data);
        binding.mSpeedeLineChar.invalidate();
    }

    /**
     * For heart rate, values of zero or below print as "--" and others are truncated to int, so
     * (true, 72, 0) gives the average label with "72bpm", then tabs, then the max label with
     * "--bpm". For pace, both values go through getPace2Time with the user's unit flag.
     */
    private String getText(boolean isHeart, double max, double min) {
        if (isHeart) {
            String maxStr = "--";
            String minStr = "--";
            if (max > 0) {
                maxStr = String.valueOf((int) max);
            }
            if (min > 0) {
                minStr = String.valueOf((int) min);
            }
            return getString(R.string.average_values) + maxStr + "bpm\t\t" +
                    getString(R.string.max_values) + minStr + "bpm";
        }
        String maxStr = UnitUtils.getPace2Time(max, userBean.isDisType(), true);
        String minStr = UnitUtils.getPace2Time(min, userBean.isDisType(), true);
        return getString(R.string.average_values) + maxStr +
                "\t\t" + getString(R.string.max_values) + minStr;
    }
}
