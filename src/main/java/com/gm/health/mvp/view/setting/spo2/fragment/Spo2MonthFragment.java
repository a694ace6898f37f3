/*
 * Shows one calendar month of SpO2 summaries in a chart, with previous and next buttons that jump
 * to the adjacent month. upData labels the month range. When today's day key differs from the last
 * load, upData shows loading and requests history through getWeekHistory, with a month time set on
 * the request. The result listener hides loading, skips other data types, feeds the list to the
 * chart and shows the max and min values. It does not load in initView; the activity calls upData
 * when the month tab is selected.
 */
package com.gm.health.mvp.view.setting.spo2.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.health.databinding.FragmentSpo2MonthBinding;
import com.gm.health.history.HistoryUtils;
import com.gm.health.history.bean.GetHistoryDBBean;
import com.gm.health.history.bean.Spo2WeekHistoryDBBean;
import com.gm.health.mvp.base.BaseFragment;
import com.gm.health.mvp.view.setting.spo2.Spo2FragmentActivity;
import com.gm.health.view.spo2.Spo2MonthView;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncs;
import com.gm.prizeutils.CalendarUtils;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.StringUtils;

public class Spo2MonthFragment extends BaseFragment<FragmentSpo2MonthBinding> {
    /**
     * Day key of the last request, empty so the first upData always fetches. Each month jump moves
     * the date to a different day, so every jump triggers a fetch.
     */
    private String ymd = "";
    private HistoryUtils historyUtils;
    private Spo2FragmentActivity getSpo2FragmentActivity() {
        return ((Spo2FragmentActivity)this.getAct());
    }

    @Override
    public FragmentSpo2MonthBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSpo2MonthBinding.inflate(inflater, container, false);
    }

    /**
     * Any instant inside the viewed month; only its month is used for labels and queries.
     */
    private long today;

    @Override
    public void initView() {
        today = System.currentTimeMillis();
        binding.spo2DayView.setListener(new Spo2MonthView.Spo2DayListener() {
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
        // Two days past the month boundary lands safely inside the adjacent month
        binding.nextDayBtn.setOnClickListener(view -> {
            if (today == 0) return;
            // 3600000 * 24 is one day in ms (86,400,000, within int range), and two of them are
            // added. From a month ending on the 31st, the result falls on the 2nd of the next
            // month.
            today = CalendarUtils.getMonthEndTime(today) + (3600000 * 24) + (3600000 * 24);
            binding.dateTv.setText("");
            this.upData();
            // Next stays enabled only while the viewed month is not the current one, so paging
            // stops at this month.
            binding.nextDayBtn.setEnabled(!CalendarUtils.isCurrentMonth(today));
        });
        binding.forDayBtn.setOnClickListener(view -> {
            if (today == 0) return;
            // Subtracts two days from the month start: from the 1st, the result falls two days
            // earlier, inside the previous month.
            today = CalendarUtils.getMonthStartTime(today) - (3600000 * 24) - (3600000 * 24);
            binding.dateTv.setText("");
            this.upData();
            binding.nextDayBtn.setEnabled(!CalendarUtils.isCurrentMonth(today));
        });
        // Starts on the current month, so next is disabled.
        binding.nextDayBtn.setEnabled(false);
        historyUtils = new HistoryUtils(getAct());
        historyUtils.setListener(bean -> {
            getSpo2FragmentActivity().hideLoading();
            if (bean.getDataSyncs() != DeviceDataSyncs.spo2) return;
            Spo2WeekHistoryDBBean spo2HistoryBean = (Spo2WeekHistoryDBBean) bean;
            // An empty result hides max and min. The zero check below runs afterwards and can
            // override this: an empty list with max 0 ends up INVISIBLE.
            if (spo2HistoryBean == null || spo2HistoryBean.getList().isEmpty()) {
                binding.itemMax.setVisibility(View.GONE);
                binding.itemMin.setVisibility(View.GONE);
            } else {
                binding.itemMax.setVisibility(View.VISIBLE);
                binding.itemMin.setVisibility(View.VISIBLE);
            }
            // Clears any point selection left over from the previously shown month.
            binding.dateSelectTv.setText("");
            binding.dataSelectTv.setText("");
            binding.spo2DayView.setList(spo2HistoryBean.getList());
            // A zero max or min hides both items but keeps their space. Otherwise the chart's
            // y-axis floor is set to the minimum and both hints get a percent sign, so 98 and 91
            // become "98%" and "91%".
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
        if (!yp.equals(ymd)) {
            getSpo2FragmentActivity().showLoading();
            ymd = yp;
            GetHistoryDBBean getHistoryBean = new GetHistoryDBBean(DeviceDataSyncs.spo2);
            getHistoryBean.setMonthTime(today);
            historyUtils.getWeekHistory(getHistoryBean);
        }
    }

    private void setDataView(long today) {
        // Builds a "yyyy-MM-dd ~ yyyy-MM-dd" label from the month's start and end instants.
        String data = DateUtils.millis2String(CalendarUtils.getMonthStartTime(today), "yyyy-MM-dd");
        data += " ~ " + DateUtils.millis2String(CalendarUtils.getMonthEndTime(today), "yyyy-MM-dd");
        binding.dateTv.setText(data);
    }

}
