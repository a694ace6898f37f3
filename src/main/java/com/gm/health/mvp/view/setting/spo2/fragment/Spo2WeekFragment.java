/*
 * Shows one week of SpO2 summaries in a chart, with previous and next buttons that move seven days
 * at a time. upData labels the week range. When the day key changes, upData shows loading and
 * requests history through getWeekHistory with a week time set. The result listener updates the
 * chart and max/min items, then hides loading, but only for SpO2 results. The first load comes
 * from the activity calling upData when the week tab is selected, not from initView.
 */
package com.gm.health.mvp.view.setting.spo2.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.health.databinding.FragmentSpo2WeekBinding;
import com.gm.health.history.HistoryUtils;
import com.gm.health.history.bean.GetHistoryDBBean;
import com.gm.health.history.bean.Spo2WeekHistoryDBBean;
import com.gm.health.mvp.base.BaseFragment;
import com.gm.health.mvp.view.setting.spo2.Spo2FragmentActivity;
import com.gm.health.view.spo2.Spo2WeekView;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncs;
import com.gm.prizeutils.CalendarUtils;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.StringUtils;

public class Spo2WeekFragment extends BaseFragment<FragmentSpo2WeekBinding> {
    /**
     * Day key of the last request, empty so the first upData always fetches. A seven-day step
     * always changes the key, so every press fetches.
     */
    private String ymd = "";
    private HistoryUtils historyUtils;
    private Spo2FragmentActivity getSpo2FragmentActivity() {
        return ((Spo2FragmentActivity)this.getAct());
    }

    @Override
    public FragmentSpo2WeekBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSpo2WeekBinding.inflate(inflater, container, false);
    }

    /**
     * Any instant inside the viewed week; the week bounds come from CalendarUtils.
     */
    private long today;

    @Override
    public void initView() {
        today = System.currentTimeMillis();
        binding.spo2DayView.setListener(new Spo2WeekView.Spo2DayListener() {
            @Override
            public void onText(String data, String value) {
                if (StringUtils.isEmpty(data)) {
                    binding.dateSelectTv.setText("");
                    binding.dataSelectTv.setText("");
                } else {
                    binding.dateSelectTv.setText(data);
                    binding.dataSelectTv.setText(value);
                }
            }

            @Override
            public void min(String min) {
                binding.itemMin.setHint(min);
            }

            @Override
            public void max(String max) {
                binding.itemMax.setHint(max);
            }

        });
        binding.nextDayBtn.setOnClickListener(view -> {
            if (today == 0) return;
            // Adding 7 days keeps the same weekday, so the week moves by exactly one.
            today = CalendarUtils.addDays(today, 7);
            this.upData();
            // Next is enabled when now lies before the week start or after the week end, that is,
            // when the viewed week does not contain now. Stepping back from the current week
            // enables it, and stepping forward into the current week disables it.
            binding.nextDayBtn.setEnabled(System.currentTimeMillis() < CalendarUtils.getWeekStartTime(today) || System.currentTimeMillis() > CalendarUtils.getWeekEndTime(today));
        });
        binding.forDayBtn.setOnClickListener(view -> {
            if (today == 0) return;
            today = CalendarUtils.addDays(today, -7);
            this.upData();
            binding.nextDayBtn.setEnabled(System.currentTimeMillis() < CalendarUtils.getWeekStartTime(today) || System.currentTimeMillis() > CalendarUtils.getWeekEndTime(today));
        });
        // Starts on the current week, so next is disabled.
        binding.nextDayBtn.setEnabled(false);
        historyUtils = new HistoryUtils(getAct());
        historyUtils.setListener(bean -> {
            // Other data types return here without hiding loading.
            if (bean.getDataSyncs() != DeviceDataSyncs.spo2) return;
            Spo2WeekHistoryDBBean spo2HistoryBean = (Spo2WeekHistoryDBBean) bean;
            // An empty result hides max and min. The zero check below runs afterwards and can
            // switch them to INVISIBLE instead.
            if (spo2HistoryBean == null || spo2HistoryBean.getList().isEmpty()) {
                binding.itemMax.setVisibility(View.GONE);
                binding.itemMin.setVisibility(View.GONE);
            } else {
                binding.itemMax.setVisibility(View.VISIBLE);
                binding.itemMin.setVisibility(View.VISIBLE);
            }
            binding.dateSelectTv.setText("");
            binding.dataSelectTv.setText("");
            binding.spo2DayView.setList(spo2HistoryBean.getList());
            // A zero max or min hides the items but keeps their space. Otherwise the chart floor
            // is set to the minimum and both hints get a percent sign, so 97 becomes "97%".
            if (spo2HistoryBean.getMax() == 0 || spo2HistoryBean.getMin() == 0) {
                binding.itemMax.setVisibility(View.INVISIBLE);
                binding.itemMin.setVisibility(View.INVISIBLE);
            } else {
                binding.spo2DayView.setMinY(spo2HistoryBean.getMin());
                binding.itemMax.setHint(spo2HistoryBean.getMax() + "%");
                binding.itemMin.setHint(spo2HistoryBean.getMin() + "%");
                binding.itemMax.setVisibility(View.VISIBLE);
                binding.itemMin.setVisibility(View.VISIBLE);
            }
            // Hidden last, after the chart and items have been updated.
            getSpo2FragmentActivity().hideLoading();
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        historyUtils.unregister();
    }


    public void upData() {
        this.setDataView(today);
        String yp = DateUtils.long2YMD(today);
        // The range label is refreshed on every call; the query runs only when the day key differs
        // from the last one.
        if (!yp.equals(ymd)) {
            getSpo2FragmentActivity().showLoading();
            ymd = yp;
            GetHistoryDBBean getHistoryBean = new GetHistoryDBBean(DeviceDataSyncs.spo2);
            getHistoryBean.setWeekTime(today);
            historyUtils.getWeekHistory(getHistoryBean);
        }
    }

    private void setDataView(long today) {
        // Builds a "yyyy-MM-dd ~ yyyy-MM-dd" label from the week's start and end instants.
        String data = DateUtils.millis2String(CalendarUtils.getWeekStartTime(today), "yyyy-MM-dd");
        data += " ~ " + DateUtils.millis2String(CalendarUtils.getWeekEndTime(today), "yyyy-MM-dd");
        binding.dateTv.setText(data);
    }


}
