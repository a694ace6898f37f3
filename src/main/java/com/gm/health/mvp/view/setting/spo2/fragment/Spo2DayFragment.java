/*
 * Shows one day of SpO2 readings in a chart; the previous and next buttons step the day, and the
 * activity's calendar sets it through setToday. Every path leads into upData, which relabels the
 * date. When the yyyy-MM-dd key differs from the last load, upData also shows the host's loading
 * indicator and asks HistoryUtils for that day. Results arrive through the listener set in
 * initView, which hides loading, fills the recent, max and min items, and hands the list to the
 * chart. The host activity is assumed to be Spo2FragmentActivity.
 */
package com.gm.health.mvp.view.setting.spo2.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.health.R;
import com.gm.health.databinding.FragmentSpo2DayBinding;
import com.gm.health.history.HistoryUtils;
import com.gm.health.history.bean.GetHistoryDBBean;
import com.gm.health.history.bean.Spo2HistoryDBBean;
import com.gm.health.mvp.base.BaseFragment;
import com.gm.health.mvp.view.setting.spo2.Spo2FragmentActivity;
import com.gm.health.view.spo2.Spo2DayView;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncs;
import com.gm.prizeutils.CalendarUtils;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.StringUtils;

public class Spo2DayFragment extends BaseFragment<FragmentSpo2DayBinding> {

    /**
     * Day key of the last requested load; it starts empty, so the first upData always fetches.
     */
    private String ymd = "";
    /**
     * The date when initView ran; the recent-reading item is shown only while the viewed day
     * equals it.
     */
    private String todayDay;
    private HistoryUtils historyUtils;
    private PrizeUserBean userBean;
    private Spo2FragmentActivity getSpo2FragmentActivity() {
        return ((Spo2FragmentActivity)this.getAct());
    }

    /**
     * Millis within the day being viewed; labels and queries use only its date, so any time of
     * that day works.
     */
    private long today;

    public long getToday() {
        return today;
    }

    @Override
    public FragmentSpo2DayBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSpo2DayBinding.inflate(inflater, container, false);
    }

    /**
     * Called from the activity's calendar; the next-day button is disabled when the chosen day is
     * today.
     */
    public void setToday(long today) {
        this.today = today;
        this.upData();
        this.binding.nextDayBtn.setEnabled(!CalendarUtils.isToday(today));
    }

    @Override
    public void initView() {
        binding.spo2DayView.setListener(new Spo2DayView.Spo2DayListener() {
            @Override
            public void onText(String data, String value) {
                // An empty data string clears both labels; otherwise the chart's selected point
                // date and value are shown.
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
        userBean = getAct().getMyApplication().getUser_2();
        today = System.currentTimeMillis();
        todayDay = DateUtils.long2YMD(today);
        historyUtils = new HistoryUtils(getAct());
        historyUtils.setListener(bean -> {
            getSpo2FragmentActivity().hideLoading();
            // Loading is hidden before this check, so results for other data types still clear it
            // but change nothing else.
            if (bean.getDataSyncs() != DeviceDataSyncs.spo2) return;
            Spo2HistoryDBBean spo2HistoryBean = (Spo2HistoryDBBean) bean;
            if (!spo2HistoryBean.getList().isEmpty()) {
                // The last list entry is shown as the most recent reading. Its time is formatted
                // as 12- or 24-hour according to userBean.isTimeType().
                binding.itemData.setHint(spo2HistoryBean.getList().get(spo2HistoryBean.getList().size() -1).spo2h + "%");
                binding.itemData.setName(getString(R.string.text_recent) + " " + DateUtils.getTimeHHMM12or24(getContext(),DateUtils.long2HM(spo2HistoryBean.getList().get(spo2HistoryBean.getList().size() -1).utcTime),userBean.isTimeType()));
                binding.itemData.setVisibility(todayDay.equals(ymd) ? View.VISIBLE : View.GONE);
                binding.itemMax.setVisibility(View.VISIBLE);
                binding.itemMin.setVisibility(View.VISIBLE);
            }else {
                binding.itemData.setVisibility(View.GONE);
                binding.itemMax.setVisibility(View.GONE);
                binding.itemMin.setVisibility(View.GONE);
            }
            binding.spo2DayView.upUser(userBean);
            binding.spo2DayView.setList(today, spo2HistoryBean.getList());
        });
        binding.nextDayBtn.setOnClickListener(view -> {
            if (today == 0) return;
            // Steps one calendar day: from yesterday, pressing next lands on today and disables
            // the button.
            today = CalendarUtils.addDays(today, 1);
            this.upData();
            binding.nextDayBtn.setEnabled(!CalendarUtils.isToday(today));
        });
        binding.forDayBtn.setOnClickListener(view -> {
            if (today == 0) return;
            today = CalendarUtils.addDays(today, -1);
            this.upData();
            binding.nextDayBtn.setEnabled(!CalendarUtils.isToday(today));
        });
        // The fragment starts on today, so there is no later day to step to.
        binding.nextDayBtn.setEnabled(false);
        this.upData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        historyUtils.unregister();
    }

    public void upData() {
        // The label updates on every call, but the query runs only when the day key changes, so
        // repeated calls for the same day do not fetch again.
        binding.dateTv.setText(DateUtils.millis2String(today, "yyyy-MM-dd"));
        String yp = DateUtils.long2YMD(today);
        if (!yp.equals(ymd)) {
            getSpo2FragmentActivity().showLoading();
            ymd = yp;
            GetHistoryDBBean getHistoryBean = new GetHistoryDBBean(DeviceDataSyncs.spo2);
            getHistoryBean.setTime(today);
            historyUtils.getHistory(getHistoryBean);
        }
    }

}
