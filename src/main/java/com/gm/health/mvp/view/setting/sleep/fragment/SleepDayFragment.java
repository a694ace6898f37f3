/*
 * Shows one day of sleep history in a fragment hosted by SleepActivity: the date, a segmented bar
 * chart, sleep durations, nap items and analysis rows. currentTime holds the chosen day. The day
 * buttons and setCurrentTime move it and call upData, which asks HistoryUtils for sleep history
 * only when that day's year-month-day string differs from ymd. The HistoryUtils listener builds a
 * NewSleepBean from the returned list and currentTime. It then fills the views through
 * setSleepData2 or clears them through setNullData, and hides the loading indicator. Nap items and
 * analysis rows open NoonSleepActivity with a JSON copy of SleepUtils and a type code.
 */
package com.gm.health.mvp.view.setting.sleep.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.health.R;
import com.gm.health.databinding.FragmentSleepDayBinding;
import com.gm.health.history.HistoryUtils;
import com.gm.health.history.bean.GetHistoryDBBean;
import com.gm.health.history.bean.SleepHistoryDBBean;
import com.gm.health.mvp.base.BaseFragment;
import com.gm.health.mvp.view.setting.sleep.NoonSleepActivity;
import com.gm.health.mvp.view.setting.sleep.SleepActivity;
import com.gm.health.view.CommonUtils;
import com.gm.health.view.item.DayNapSleepItem;
import com.gm.health.view.sleep.NewSleepBean;
import com.gm.health.view.sleep.NoonSleep;
import com.gm.health.view.sleep.SegmentedBarView2;
import com.gm.health.view.sleep.SleepUtils;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncs;
import com.gm.prizeutils.CalendarUtils;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.toast.PToast;
import com.google.gson.Gson;

import java.util.List;

/** 睡眠日界面 */
public class SleepDayFragment
        extends BaseFragment<FragmentSleepDayBinding> {

    /**
     * Source of isTimeType, which is passed as the 12-or-24-hour flag whenever a clock time is
     * formatted.
     */
    private PrizeUserBean userBean;
    private HistoryUtils historyUtils;
    /**
     * Milliseconds inside the day being shown. While it is zero, both day buttons do nothing.
     */
    private long currentTime;
    private Gson gson = new Gson();
    /**
     * Parsed data for the shown day, replaced only when a non-empty sleep list arrives. The
     * analysis rows and nap items read it on click.
     */
    private NewSleepBean sleepBean;
    /**
     * Key of the last day requested. It starts empty, so the first load always queries. Moving to
     * another date changes the key and triggers a query; a new time on the same date does not.
     */
    private String ymd = "";

    @Override
    public FragmentSleepDayBinding initBinding(LayoutInflater inflater,
                                               ViewGroup container) {
        return FragmentSleepDayBinding.inflate(inflater, container, false);
    }

    /**
     * The cast assumes the host activity is SleepActivity; any other host throws
     * ClassCastException here.
     */
    private SleepActivity getSleepActivity() {
        return (SleepActivity) getAct();
    }

    public long getCurrentTime() {
        return currentTime;
    }

    /**
     * Clears the date and the selected range, reloads for the new day, and disables the next
     * button on today, so the view cannot step into the future.
     */
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
        binding.dateTv.setText("");
        binding.dateSelectTv.setText("");
        upData();
        binding.nextDayBtn.setEnabled(!CalendarUtils.isToday(currentTime));
    }

    @Override
    public void initView() {
        userBean = getAct().getMyApplication().getUser_2();
        // Starts on today. That is why the next-day button is disabled below before any data
        // loads.
        currentTime = System.currentTimeMillis();

        StringBuilder noonText = new StringBuilder();
        noonText.append(getAct().getString(R.string.tv_nap_hint_1));
        noonText.append("\n");
        noonText.append("\n");
        noonText.append(getAct().getString(R.string.tv_nap_hint_2));
        binding.text.setText(noonText);

        // Moves forward one day with the same clear, reload and enable steps as setCurrentTime.
        binding.nextDayBtn.setOnClickListener(view -> {
            if (currentTime == 0) {
                return;
            }
            // Steps one calendar day.
            currentTime = CalendarUtils.addDays(currentTime, 1);
            binding.dateTv.setText("");
            binding.dateSelectTv.setText("");
            upData();
            binding.nextDayBtn.setEnabled(
                    !CalendarUtils.isToday(currentTime));
        });
        binding.forDayBtn.setOnClickListener(view -> {
            if (currentTime == 0) {
                return;
            }
            // Moves back one day. Going back from today enables the next button again.
            currentTime = CalendarUtils.addDays(currentTime, -1);
            binding.dateTv.setText("");
            binding.dateSelectTv.setText("");
            upData();
            binding.nextDayBtn.setEnabled(
                    !CalendarUtils.isToday(currentTime));
        });

        // When the chart reports a selected range, shows its start and end as formatted clock
        // times joined by "~".
        binding.sleepSegmented.setListener(new SegmentedBarView2.SegmentedBarListener() {
            @Override
            public void onText(long start,
                               long end) {
                binding.dateSelectTv.setText(
                        DateUtils.getTimeHHMM12or24(getContext(),DateUtils.long2HM(start), userBean.isTimeType()) + "~" +
                        DateUtils.getTimeHHMM12or24(getContext(),DateUtils.long2HM(end), userBean.isTimeType()));
            }

            @Override
            public void onText(String
                                       text) {

            }
        });

        binding.nextDayBtn.setEnabled(false);

        historyUtils = new HistoryUtils(getAct());
        // Replies for other sync types are ignored. On an empty list, currentTime is reset to now
        // only if it was zero, and the views are cleared.
        historyUtils.setListener((baseDbBean) -> {
            if (baseDbBean.getDataSyncs() ==
                DeviceDataSyncs.sleep) {
                List<SleepHistoryBean> list =
                        ((SleepHistoryDBBean) baseDbBean).getList();
                if (list != null && !list.isEmpty()) {
                    sleepBean = new
                            NewSleepBean(list,currentTime);
                    setSleepData2(sleepBean);
                    getSleepActivity().hideLoading();
                } else {
                    if (currentTime == 0) {
                        currentTime = System.currentTimeMillis();
                        binding.dateTv.setText(
                                DateUtils.millis2String(currentTime,
                                                        "yyyy-MM-dd"));
                    }
                    setNullData();
                    getSleepActivity().hideLoading();
                }
            }
        });

        // Both sections stay hidden until a reply shows whether analysis or nap-only data exists.
        binding.linSleepAnalysis.setVisibility(View.GONE);
        binding.linNoon.setVisibility(View.GONE);

        // The four analysis rows open the detail screen with types 2 to 5 only when night sleep
        // exists; otherwise they show a no-data toast.
        binding.itemAtNight.setOnClickListener(v -> {
            if (sleepBean != null
                    && sleepBean.getNightSleep().size() > 0) {
                gotoSleepActivity(2);
            } else {
                PToast.toast(R.string.no_chart_data);
            }
        });
        binding.itemDeepRatio.setOnClickListener(v -> {
            if (sleepBean != null
                    && sleepBean.getNightSleep().size() > 0) {
                gotoSleepActivity(3);
            } else {
                PToast.toast(R.string.no_chart_data);
            }
        });
        binding.itemLightRatio.setOnClickListener(v -> {
            if (sleepBean != null
                    && sleepBean.getNightSleep().size() > 0) {
                gotoSleepActivity(4);
            } else {
                PToast.toast(R.string.no_chart_data);
            }
        });
        binding.itemWakefulnessNumber.setOnClickListener(v -> {
            if (sleepBean != null
                    && sleepBean.getNightSleep().size() > 0) {
                gotoSleepActivity(5);
            } else {
                PToast.toast(R.string.no_chart_data);
            }
        });

        // The first load goes through getHistoryToUI, while later day changes use upData and
        // getHistory.
        upDataUI();
    }

    /**
     * linData is made INVISIBLE, not GONE, so it keeps its layout space. sleepBean is left
     * unchanged.
     */
    private void setNullData() {
        binding.linData.setVisibility(View.INVISIBLE);
        binding.linNap.removeAllViews();

        binding.startTimeTv.setText("");
        binding.endTimeTv.setText("");
        binding.middleTimeTv.setText("");
        binding.tvSleepHour.setText("");
        binding.tvDeepTime.setText("");
        binding.tvRightTime.setText("");
        binding.tvAwakeTime.setText("");
        binding.miTotalSleepDay.setHint("--");
        binding.miTakeNap.setHint("--");// 白天休息总时长
        binding.miTakeNap.setVisibility(View.GONE);// 隐藏这个
        binding.tvSleepType.setText("--");// 睡眠类型白天或晚上
        binding.linSleepAnalysis.setVisibility(View.GONE);// 睡眠综合分析

        binding.sleepNoData.setVisibility(View.VISIBLE);
        binding.sleepSegmented.setSegments(null);
        binding.sleepPercent.setSegments(null);
        binding.sleepPercent.setVisibility(View.INVISIBLE);
        binding.sleepSegmented.setVisibility(View.INVISIBLE);

        binding.linNoon.setVisibility(View.GONE);
        binding.tvAnalysis.setText("");
    }


    /**
     * Draws only when segments exist and night or noon sleep is positive. For example, segments
     * with both totals at zero fall through to setNullData.
     */
    private void setSleepData2(NewSleepBean sleep) {
        // 柱状图
        LogUtils.e( "getNoonSleeps=" + sleep.getNoonSleeps().size() );
        if (sleep.getSegments().size() > 0
                && ((sleep.getNightSleep().getSleep() > 0)
                    || (sleep.getNoonSleep().getSleep() > 0))) {
            binding.sleepNoData.setVisibility(View.GONE);
            binding.sleepSegmented.setVisibility(View.VISIBLE);
            binding.sleepSegmented.setSegmentSideRule(0);
            binding.sleepSegmented.setSegments(sleep.getSegments());
            binding.sleepPercent.setVisibility(View.VISIBLE);
            binding.sleepPercent.setSegments(sleep.getDla());
            binding.sleepPercent.setSegmentSideRule(0);

            // 时间段
            binding.startTimeTv.setText(
                    DateUtils.getTimeHHMM12or24(getContext(),sleep.getStartSleep(), userBean.isTimeType()));
            binding.endTimeTv.setText(
                    DateUtils.getTimeHHMM12or24(getContext(),sleep.getEndSleep(), userBean.isTimeType()));
            binding.middleTimeTv.setText(
                    DateUtils.getTimeHHMM12or24(getContext(),sleep.getMiddleSleep(), userBean.isTimeType()));

            // 睡眠时间
            binding.tvSleepHour.setText(
                    CommonUtils.millis2FitTimeSpan(sleep.getDeep() + sleep.getLight()));
            binding.tvDeepTime.setText(
                    CommonUtils.millis2FitTimeSpan(sleep.getDeep()));
            binding.tvRightTime.setText(
                    CommonUtils.millis2FitTimeSpan(sleep.getLight()));
            binding.tvAwakeTime.setText(
                    CommonUtils.millis2FitTimeSpan(sleep.getAwake()));
            // Day total adds noon and night sleep totals.
            binding.miTotalSleepDay.setHint(
                    CommonUtils.millis2FitTimeSpan(sleep.getNoonSleep().getSleep()+ sleep.getNightSleep().getSleep()));
            binding.miTakeNap.setHint(
                    CommonUtils.millis2FitTimeSpan(sleep.getNoonSleep().getSleep()));
            // 睡眠综合分析
            analysisSleep(sleep);

            // Old nap items are removed first, so reloading a day does not add them twice.
            binding.linNap.removeAllViews();
            // Nap items are listed only next to night sleep. With no night sleep, the noon section
            // is shown and the type reads as a nap. miTakeNap is hidden in all three branches.
            if (sleep.getNightSleep().size() > 0) {
                if (sleep.getNoonSleep().size() > 0) {
                    binding.miTakeNap.setVisibility(View.GONE);

                    LogUtils.e( "getNoonSleeps=" + new Gson().toJson(sleep.getNoonSleeps()));

                    // Each nap gets its own item sharing one click listener. The item keeps its
                    // NoonSleep so the click can find its index.
                    for (NoonSleep noonSleep : sleep.getNoonSleeps()) {
                        DayNapSleepItem dayNap = new DayNapSleepItem(
                                getContext());
                        dayNap.setOnClickListener(dayNapSleepItemListener);
                        // 显示时长
                        dayNap.setHint(
                                CommonUtils.millis2FitTimeSpan(noonSleep.getSleep()));
                        // 时间段
                        dayNap.setNoonSleep(noonSleep);
                        // 添加布局
                        binding.linNap.addView(dayNap);
                    }
                } else {
                    binding.miTakeNap.setVisibility(View.GONE);
                }
                // 隐藏午休时间
                binding.tvSleepType.setText(R.string.tv_sleep_at_night);
                binding.linNoon.setVisibility(View.GONE);
            } else {
                binding.miTakeNap.setVisibility(View.GONE);
                binding.linNoon.setVisibility(View.VISIBLE);
                binding.tvSleepType.setText(R.string.tv_take_nap);
            }
            binding.linData.setVisibility(View.VISIBLE);
        } else {
            setNullData();
        }
    }

    private void analysisSleep(NewSleepBean sleep) {
        // The analysis rows are filled and the section is shown only when night sleep exists and
        // deep plus light sleep is positive.
        if (sleep.getNightSleep().size()>0 && (sleep.getDeep() + sleep.getLight()) > 0) {
            // The analysis rows are filled and the section is shown only when night sleep exists
            // and deep plus light sleep is positive.
            // 睡眠综合分析
            SleepUtils utils = new SleepUtils(sleep);
            // Each row gets a text from SleepUtils as its name and a flag from the matching is…
            // method as its hint.
            binding.itemAtNight.setName(utils.getAtNight(getContext()));
            binding.itemAtNight.setHint(utils.isAtNight());
            binding.itemDeepRatio.setName(utils.getDeepRatio(getContext()));
            binding.itemDeepRatio.setHint(utils.isDeepRatio());
            binding.itemLightRatio.setName(utils.getLightRatio(getContext()));
            binding.itemLightRatio.setHint(utils.isLightRatio());
            // 醒来次数
            binding.itemWakefulnessNumber.setName(utils.getAwake(getContext()));
            binding.itemWakefulnessNumber.setHint(utils.isAwake());

            // The summary text comes from the same SleepUtils instance as the rows.
            binding.tvAnalysis.setText(utils.getAll(getContext()));
            binding.linSleepAnalysis.setVisibility(View.VISIBLE);
        } else {
            binding.linSleepAnalysis.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // historyUtils is created in initView, so this assumes initView has run.
        historyUtils.unregister();
    }

    /**
     * Same as upData except that it queries through getHistoryToUI. It is used only for the first
     * load.
     */
    private void upDataUI() {
        binding.dateTv.setText(DateUtils.millis2String(currentTime,
                                                       "yyyy-MM-dd"));
        // The year-month-day key decides whether a query is needed. Repeated calls for the same
        // date show the date without reloading.
        String tem = DateUtils.long2YMD(currentTime);
        if (!tem.equals(ymd)) {
            // Loading is shown here and hidden by the history listener when a sleep reply arrives.
            getSleepActivity().showLoading();
            ymd = tem;
            GetHistoryDBBean getHistoryDBBean = new GetHistoryDBBean(
                    DeviceDataSyncs.sleep);
            getHistoryDBBean.setSleepTime(currentTime);
            historyUtils.getHistoryToUI(getHistoryDBBean);
        }
    }

    public void upData() {
        binding.dateTv.setText(DateUtils.millis2String(currentTime,
                                                       "yyyy-MM-dd"));
        String tem = DateUtils.long2YMD(currentTime);
        if (!tem.equals(ymd)) {
            getSleepActivity().showLoading();
            ymd = tem;
            GetHistoryDBBean getHistoryDBBean = new GetHistoryDBBean(
                    DeviceDataSyncs.sleep);
            getHistoryDBBean.setSleepTime(currentTime);
            historyUtils.getHistory(getHistoryDBBean);
        }
    }

    /**
     * Wraps sleepBean in SleepUtils tagged with the type (1 for a nap, 2 to 5 for analysis rows).
     * Sends it as JSON in "json", with the nap index in "napNumber".
     */
    private void gotoSleepActivity(int type, int noonSleepPosition) {
        SleepUtils utils = new SleepUtils(sleepBean);
        utils.setType(type);
        Intent intent = new Intent(getContext(), NoonSleepActivity.class);
        intent.putExtra("json", gson.toJson(utils));
        intent.putExtra("napNumber", noonSleepPosition);
        getContext().startActivity(intent);
    }

    /**
     * Analysis rows have no nap of their own, so napNumber is 0.
     */
    private void gotoSleepActivity(int type) {
        gotoSleepActivity(type, 0);
    }

    /**
     * Finds the clicked item's NoonSleep in the current nap list. Its position, found with equals
     * through indexOf, is passed as the nap index. If the nap is no longer in the list, the click
     * does nothing.
     */
    View.OnClickListener dayNapSleepItemListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v instanceof DayNapSleepItem) {
                DayNapSleepItem dayNapSleepItem = (DayNapSleepItem) v;
                if (sleepBean.getNoonSleeps().contains(
                        dayNapSleepItem.getNoonSleep())) {
                    // 跳转到新界面显示对应的数据。
                    gotoSleepActivity(1,
                                      sleepBean.getNoonSleeps().indexOf(
                                              dayNapSleepItem.getNoonSleep()));
                }
            }
        }
    };
}
