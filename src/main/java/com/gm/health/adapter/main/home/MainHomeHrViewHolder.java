/*
 * Shows the watch's current heart rate and a 24-hour heart-rate line chart on a home card. Chart
 * loads start in upData, which runs on a 1005 broadcast, on the first non-null user, or on reset
 * after a date change. upData records the request date in YMD2 and asks HistoryUtils for
 * five-second heart history at the current time. The history listener accepts five-second or
 * five-minute heart results, copies YMD2 into YMD and draws the list through initData. unregister
 * releases both the history listener and the broadcast receiver.
 */
package com.gm.health.adapter.main.home;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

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
import com.gm.health.databinding.ItemMainHomeHrBinding;
import com.gm.health.history.HistoryUtils;
import com.gm.health.history.bean.GetHistoryDBBean;
import com.gm.health.history.bean.HeartRateHistoryDBBean;
import com.gm.health.mvp.base.BaseFragmentActivity;
import com.gm.health.mvp.view.setting.HeartRateActivity;
import com.gm.health.view.heart.HeartFormatterListener;
import com.gm.health.view.heart.HoursAxisValueFormatter;
import com.gm.prizemodel.event.DataBroadcastManager;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.PrizeBaseDataBean;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncs;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MainHomeHrViewHolder extends MainHomeBaseViewHolder {

    private ItemMainHomeHrBinding binding;
    private HistoryUtils historyUtils;
    private DataBroadcastManager broadcastManager;
    private PrizeUserBean userBean;
    /**
     * Main-looper handler that defers the chart's setData to a later message, after the clear done
     * in initData.
     */
    private Handler mSyncHandler = new Handler(Looper.getMainLooper());

    /**
     * YMD is the date of the last applied history result. YMD2 is the date of the latest request
     * and is copied into YMD only when its result arrives.
     */
    private String YMD = "";
    private String YMD2 = "";

    public MainHomeHrViewHolder(BaseFragmentActivity activity, ItemMainHomeHrBinding binding) {
        super(activity, binding.getRoot());
        this.binding = binding;
        initHeartRateChar(binding.mRateLineChar);
        itemView.setOnClickListener(v -> {
            activity.GoToActivity(HeartRateActivity.class, false);
        });
        historyUtils = new HistoryUtils(activity);
        historyUtils.setListener(bean -> {
            // Both heart sync types are accepted even though upData requests only fiveSecHeart,
            // and any other history type is ignored.
            if (bean.getDataSyncs() == DeviceDataSyncs.fiveSecHeart || bean.getDataSyncs() == DeviceDataSyncs.fiveMinHeart) {
                YMD = YMD2;
                upDate((HeartRateHistoryDBBean) bean);
            }
        });
        broadcastManager = new DataBroadcastManager(activity);
        broadcastManager.setListener(event -> {
            // heart rate data updated
            if (event.getDataType() == 1005) {
                LogUtils.e("HeartRateUpdate");
                upData();
            }
        });
        // Runs the user logic at once with the current user, which starts the first chart load if
        // a user is already present.
        onUser(activity.getMyApplication().getUser_2());
    }

    @Override
    public void reset() {
        super.reset();
        // Requeries only when today differs from the date of the last applied result.
        if (!YMD.equals(DateUtils.long2YMD(System.currentTimeMillis()))) {
            upData();
        }
    }

    private void upDate(HeartRateHistoryDBBean bean) {
        // INVISIBLE keeps the time row's layout space while hiding it for an empty day.
        binding.relTime.setVisibility(bean.getList().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        if (bean.getList().isEmpty()) {
            LogUtils.e("HeartRateHistoryDBBean isEmpty");
            binding.mRateLineChar.clear();
        } else {
            LogUtils.e("HeartRateHistoryDBBean bean=" + bean.getList().size());
            initData(bean);
        }
    }

    private void upData() {
        YMD2 = DateUtils.long2YMD(System.currentTimeMillis());
        // When a result from an earlier day is on screen, the chart is blanked at once so the old
        // curve does not show while the new query runs. On the first load YMD is empty and nothing
        // is blanked.
        if (!StringUtils.isEmpty(YMD) && !YMD.equals(YMD2)) {
            upDate(new HeartRateHistoryDBBean());
        }
        GetHistoryDBBean getHistoryDBBean = new GetHistoryDBBean(DeviceDataSyncs.fiveSecHeart);
        getHistoryDBBean.setTime(System.currentTimeMillis());
        historyUtils.getHistory(getHistoryDBBean);
    }

    public void upDate(PrizeBaseDataBean watchBean) {
        // A null bean or a zero rate both show "--" rather than 0.
        if (watchBean == null || watchBean.getHeartRate() == 0) {
            binding.tvRateItem.setText("--");
        } else {
            binding.tvRateItem.setText(String.valueOf(watchBean.getHeartRate()));
        }
    }

    public void unregister() {
        historyUtils.unregister();
        broadcastManager.unregisterReceiver();
    }

    public void onUser(PrizeUserBean userBean) {
        // A load starts only on the change from no user to a user. Later user updates with a user
        // already set refresh just the time labels.
        if (this.userBean == null && userBean != null) {
            upData();
        }
        this.userBean = userBean;
        if (userBean != null) {
            // The chart's start, middle and end labels follow the user's 12/24-hour setting.
            binding.tvTime1.setText(DateUtils.getTimeHHMM12or24(activity, "00:00", userBean.isTimeType()));
            binding.tvTime2.setText(DateUtils.getTimeHHMM12or24(activity, "12:00", userBean.isTimeType()));
            binding.tvTime3.setText(DateUtils.getTimeHHMM12or24(activity, "23:59", userBean.isTimeType()));
        }
    }

    private void initHeartRateChar(LineChart mRateLineChar) {
        // Touch, drag and zoom are all disabled, so the chart is a static preview and taps reach
        // the card's click listener.
        mRateLineChar.setDrawGridBackground(false);// 如果设置为true，图表的背景填充颜色就是setGridBackgroundColor所设置的颜色，默认为false
        mRateLineChar.getDescription().setEnabled(false);//右下角对图表的描述信息
        mRateLineChar.setTouchEnabled(false);//设置是否可以触摸
        mRateLineChar.setDragEnabled(false);//是否可以拖拽
        mRateLineChar.setScaleEnabled(false);//是否可以缩放 x和y轴, 默认是true
        mRateLineChar.setPinchZoom(false);//设置x轴和y轴能否同时缩放。默认是否

        mRateLineChar.getLegend().setEnabled(false);//隐藏图例

        XAxis xAxis = mRateLineChar.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴的显示位置。默认是显示在上边
        xAxis.setDrawAxisLine(false);//设置是否绘制X轴和Y轴上的线
        xAxis.setDrawGridLines(false);//设置是否绘制与x轴相连的水平网格线
        xAxis.setTextColor(Color.parseColor("#A6A6A6"));//设置字体颜色
        xAxis.setTextSize(10);//设置字体大小
        // Axis labels are off, so the formatter set below has no visible effect; the time row in
        // the layout shows the times instead.
        xAxis.setDrawLabels(false);
        xAxis.setValueFormatter(new HoursAxisValueFormatter());
        // 隐藏右头的数字
        mRateLineChar.getAxisRight().setEnabled(false);

        // 线条数字
        YAxis yAxis = mRateLineChar.getAxisLeft();
        yAxis.setDrawAxisLine(false);//设置是否绘制X轴和Y轴上的线
        yAxis.setDrawGridLines(true);//设置是否绘制与y轴相连的水平网格线
        yAxis.setTextColor(Color.parseColor("#A6A6A6"));//设置字体颜色
        yAxis.setTextSize(10);//设置字体大小
        yAxis.enableGridDashedLine(10, 10, 0);//设置网格线为虚线
        yAxis.setGridColor(Color.parseColor("#A6A6A6"));//设置网格颜色
        yAxis.setGridLineWidth(0.5f);

        // Fixing the minimum at 0 places the -20 anchor points built in initData below the visible
        // range.
        yAxis.setAxisMinimum(0f);//Y轴的起始值
        yAxis.setStartAtZero(true);
        yAxis.setGranularity(1f);//设置Y轴坐标之间的最小间隔。
    }

    private void initData(HeartRateHistoryDBBean bean) {
        // createLineData hands back the entries split into lists plus a max value through a
        // callback, and the chart is built on the UI thread.
        HoursAxisValueFormatter.createLineData(bean.getList(), new HeartFormatterListener() {
            @Override
            public void onFormatterCallBack(List<List<Entry>> listEntryValues, int minute, int max) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
                        List<Entry> values_null1 = new ArrayList<>();
                        List<Entry> values_null2 = new ArrayList<>();
                        // Two hidden points at x = 0 and x = 86400 (seconds in a day) pin the
                        // x-range to the whole day, however little data there is. y = -20 lies
                        // below the axis minimum, so they are not drawn in view.
                        values_null1.add(new Entry(0, -20));
                        values_null2.add(new Entry(24 * 3600, -20));
                        iLineDataSets.add(createDataSet(values_null1, false));
                        iLineDataSets.add(createDataSet(values_null2, false));

                        // Each list of entries becomes its own filled line.
                        for (List<Entry> listEntryValue : listEntryValues) {
                            iLineDataSets.add(createDataSet(listEntryValue, true));
                        }

                        LineData mLineData = new LineData(iLineDataSets);
                        // Clearing here and setting data in a posted message replaces the old
                        // chart in two separate main-thread steps.
                        if (binding.mRateLineChar.getData() != null) {
                            binding.mRateLineChar.clear();
                        }
                        mSyncHandler.post(() -> {
                            binding.mRateLineChar.setData(mLineData);
                            // The axis top rounds max down to a multiple of ten and adds 40; for
                            // example, max 127 gives 120 + 40 = 160.
                            int maxValue = ((max / 10) * 10) + 40;
                            binding.mRateLineChar.getAxisLeft().setAxisMaximum(maxValue);
                            binding.mRateLineChar.invalidate();
                        });
                    }
                });
            }
        });
    }

    //线状图数据
    private LineDataSet createDataSet(List<Entry> values, boolean isFill) {
        // The label string is never displayed because the legend is disabled.
        LineDataSet mLineDataSet = new LineDataSet(values, "年度总结报告");
        mLineDataSet.setDrawValues(false);  //显示每个点上的值
        mLineDataSet.setDrawCircles(false);//不显示节点的圆形图形
        mLineDataSet.setColor(Color.parseColor("#FC4E54"));//设置图表的折线颜色
        mLineDataSet.setLineWidth(1.5f);//设置折线的宽度
        // Fill is enabled for every set; the anchor sets are made invisible by the zero fill alpha
        // below.
        mLineDataSet.setDrawFilled(true);//是否填充下方颜色
        mLineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        if (isFill) {
            // Below API 18 a flat translucent colour is used instead of the drawable.
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.linechar_fillred_bg);
                mLineDataSet.setFillDrawable(drawable);//设置线下方填充Drawable
            } else {
                mLineDataSet.setFillColor(Color.parseColor("#80ffb4b4"));
            }
        } else {
            mLineDataSet.setFillAlpha(0);
        }

        return mLineDataSet;
    }


}
