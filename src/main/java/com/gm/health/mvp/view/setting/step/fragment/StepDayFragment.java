/*
 * Shows one day's activity as a single adapter list: a chart entry and a totals entry built from
 * the day's step records, followed by that day's sport records. upData requests step and sport
 * history for the day in today through two separate HistoryUtils instances. Their listeners answer
 * independently, and each rebuilds mData in the order chart, totals, sport rows, so the list is
 * complete whichever reply lands last. The previous and next buttons move today by one day, and
 * the next button is disabled while today is the current day.
 */
package com.gm.health.mvp.view.setting.step.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gm.health.adapter.bean.DayDetailBean;
import com.gm.health.adapter.step.DayDetailAdapter;
import com.gm.health.databinding.FragmentStepDayBinding;
import com.gm.health.history.HistoryUtils;
import com.gm.health.history.bean.GetHistoryDBBean;
import com.gm.health.history.bean.SportDBBean;
import com.gm.health.history.bean.StepsDBBean;
import com.gm.health.mvp.base.BaseFragment;
import com.gm.health.mvp.view.setting.step.StepActivity;
import com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncs;
import com.gm.prizeutils.CalendarUtils;
import com.gm.prizeutils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class StepDayFragment extends BaseFragment<FragmentStepDayBinding> {
    private DayDetailAdapter adapter;
    /**
     * Day key of the last load; upData queries again only when the day key of today differs from
     * it.
     */
    private String ymd = "";
    private HistoryUtils historyUtils;
    private HistoryUtils sportHistoryUtils;
    /**
     * Millisecond timestamp of the shown day; while it is 0, both day buttons do nothing.
     */
    private long today;
    private List<DayDetailBean> mData = new ArrayList<>();
    /**
     * Sport rows: a header (type 3) followed by one type 4 row per record, or no rows at all when
     * the day has no sport records.
     */
    private List<DayDetailBean> mDataSport = new ArrayList<>();
    /**
     * Created by the first initData call and only refilled after that, so every rebuild of mData
     * reuses the same chart and totals entries.
     */
    private DayDetailBean chartInfo;
    private DayDetailBean totalInfo;

    @Override
    public FragmentStepDayBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentStepDayBinding.inflate(inflater, container, false);
    }

    private StepActivity getStepActivity() {
        return (StepActivity) this.getActivity();
    }
    public long getToday() {
        return today;
    }

    /**
     * Jumps to any day, loads it, and leaves next enabled only when that day is not the current
     * one.
     */
    public void setToday(long today) {
        this.today = today;
        upData();
        binding.nextDayBtn.setEnabled(!CalendarUtils.isToday(today));
    }
    @Override
    public void initView() {
        today = System.currentTimeMillis();

        binding.nextDayBtn.setOnClickListener(v -> {
            if (today == 0) {
                return;
            }

            // Steps one calendar day. The lookup keys on the resulting calendar day, not on
            // midnight.
            today = CalendarUtils.addDays(today, 1);

            upData();
            binding.nextDayBtn.setEnabled(!CalendarUtils.isToday(today));
        });

        binding.forDayBtn.setOnClickListener(v -> {
            if (today == 0) {
                return;
            }
            today = CalendarUtils.addDays(today, -1);
            upData();
            binding.nextDayBtn.setEnabled(!CalendarUtils.isToday(today));
        });

        // The fragment starts on the current day, so there is no later day to move to.
        binding.nextDayBtn.setEnabled(false);

        adapter = new DayDetailAdapter(getStepActivity());
        binding.RecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.RecyclerView.setAdapter(adapter);

        historyUtils = new HistoryUtils(getAct());
        // Step replies replace the chart and totals, and only this reply hides the loading
        // indicator that upData shows.
        historyUtils.setListener(dbBean -> {
            if(dbBean.getDataSyncs() == DeviceDataSyncs.steps) {
                StepsDBBean stepsDBBean = (StepsDBBean) dbBean;
                initData(stepsDBBean.getList());
                getStepActivity().hideLoading();
            }
        });

        sportHistoryUtils = new HistoryUtils(getAct());
        sportHistoryUtils.setListener(dbBean -> {
            if(dbBean.getDataSyncs() == DeviceDataSyncs.sport) {
                SportDBBean mBean =(SportDBBean)dbBean;
                // Sport replies rebuild the sport rows, then re-add chartInfo and totalInfo so the
                // step data already shown is kept; for example, two records give a header plus two
                // rows, five adapter rows in all.
                mDataSport.clear();
                mData.clear();
                List<SportHistoryBean> list = mBean.getList();
                for (SportHistoryBean bean : list) {
                    // The header is added on the first record only, so a day without records gets
                    // no header.
                    if (mDataSport.isEmpty()){
                        DayDetailBean head = new DayDetailBean(3);
                        mDataSport.add(head);
                    }
                    DayDetailBean itemBean = new DayDetailBean(4);
                    itemBean.sportHistoryBean = bean;
                    mDataSport.add(itemBean);
                }

                mData.add(chartInfo);
                mData.add(totalInfo);
                mData.addAll(mDataSport);
                adapter.setData(mData);

            }
        });

        // This must run before any sport reply arrives: it creates chartInfo and totalInfo, which
        // the sport listener adds without a null check, and shows an empty chart with zero totals
        // meanwhile.
        initData(new ArrayList<>());

        upData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        historyUtils.unregister();
        sportHistoryUtils.unregister();
    }

    /**
     * Rebuilds the chart and totals entries from the step records and republishes the list,
     * keeping whatever sport rows mDataSport holds. Null or empty input resets all totals to 0.
     * Otherwise each total is summed; for example, records of 1200 and 800 steps give totalStep
     * 2000.
     */
    private void initData(List<ActivityHistoryBean> list) {
        if (chartInfo == null) {
            chartInfo = new DayDetailBean(1);
        }

        if (totalInfo == null) {
            totalInfo = new DayDetailBean(2);
        }

        mData.clear();

        if (list == null || list.size() == 0) {
            chartInfo.historyBeans.clear();
            totalInfo.totalCal = 0;
            totalInfo.totalDis = 0;
            totalInfo.totalStep = 0;
        } else {
            chartInfo.historyBeans.clear();

            chartInfo.historyBeans.addAll(list);

            int totalStep = 0;
            int totalCal = 0;
            int totalDis = 0;
            for (ActivityHistoryBean bean : list) {
                totalStep += bean.step;
                totalCal += bean.calories;
                totalDis += bean.distance;
            }

            totalInfo.totalCal = totalCal;
            totalInfo.totalDis = totalDis;
            totalInfo.totalStep = totalStep;
        }
        mData.add(chartInfo);
        mData.add(totalInfo);
        mData.addAll(mDataSport);

        adapter.setData(mData);
    }

    public void upData() {
        // Emptying the sport rows first keeps the previous day's sport rows out of the list if the
        // step reply for the new day arrives before the sport reply.
        mDataSport.clear();
        mData.clear();

        binding.dateTv.setText(DateUtils.millis2String(today, "yyyy-MM-dd"));
        String currentDayYMD = DateUtils.long2YMD(today);
        // Only a change of calendar day triggers the two requests; the date label is refreshed on
        // every call.
        if (!currentDayYMD.equals(ymd)) {
            getStepActivity().showLoading();
            ymd = currentDayYMD;

            GetHistoryDBBean getHistoryDBBean = new GetHistoryDBBean(DeviceDataSyncs.steps);
            getHistoryDBBean.setTime(today);
            historyUtils.getHistory(getHistoryDBBean);


            GetHistoryDBBean sportHistoryDBBean = new GetHistoryDBBean(DeviceDataSyncs.sport);
            sportHistoryDBBean.setTime(today);
            // Only the sport request is marked local; the step request keeps its default.
            sportHistoryDBBean.setLocal(true);
            sportHistoryUtils.getHistory(sportHistoryDBBean);

        }
    }

}
