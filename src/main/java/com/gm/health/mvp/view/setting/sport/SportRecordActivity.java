/*
 * Shows sport records one month at a time. The timestamp `today` picks the month. upData asks
 * HistoryUtils for that month's sport history, and the HistoryUtils listener passes matching
 * replies to the list adapter. The previous and next buttons move `today` across a month boundary
 * and call upData again, and the next button is disabled while the current month is shown. Tapping
 * a row serializes its SportHistoryBean to JSON and opens SportRecordDetailActivity with it. The
 * HistoryUtils registration is released in onDestroy.
 */
package com.gm.health.mvp.view.setting.sport;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gm.health.R;
import com.gm.health.adapter.SportRecordAdapter;
import com.gm.health.databinding.ActivitySportRecordBinding;
import com.gm.health.history.HistoryUtils;
import com.gm.health.history.bean.GetHistoryDBBean;
import com.gm.health.history.bean.HistoryDBBean;
import com.gm.health.history.bean.SportDBBean;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.base.BaseView;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncs;
import com.gm.prizeutils.CalendarUtils;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.LogUtils;
import com.google.gson.Gson;

public class SportRecordActivity extends BaseActivity<ActivitySportRecordBinding, BasePresenter<BaseView>> {
    /**
     * Millisecond timestamp inside the month being shown. It is still 0 until the end of initView,
     * and both month buttons ignore clicks while it is 0.
     */
    private long today;
    /**
     * Day string of the last query. It starts empty, so the first upData always queries.
     */
    private String ymd = "";
    private SportRecordAdapter adapter;
    private HistoryUtils historyUtils;
    private Gson gson = new Gson();

    @Override
    public ActivitySportRecordBinding initBinding() {
        return ActivitySportRecordBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        binding.titleBarItem.initTitle(this, R.string.exercise_record, true);
        adapter = new SportRecordAdapter(this);
        // The tapped row's bean travels as JSON under the detail screen's key, and
        // SportRecordDetailActivity parses it back with Gson.
        adapter.setListener(position -> {
            SportHistoryBean bean = adapter.getSportHistoryBean(position);
            GoToActivity(SportRecordDetailActivity.class, SportRecordDetailActivity.KeySportHistoryBean, gson.toJson(bean));
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        binding.nexMonthBtn.setOnClickListener(v -> {
            if (today == 0) return;
            // two days past the month end lands in the next month
            today = CalendarUtils.getMonthEndTime(today) + 172800000L;
            binding.dateTv.setText("");
            upData();
            // Re-enabled only when the new month is not the current one, so the user can never
            // page past the current month.
            binding.nexMonthBtn.setEnabled(!CalendarUtils.isCurrentMonth(today));
        });
        binding.forMonthBtn.setOnClickListener(v -> {
            if (today == 0) return;
            // two days before the month start lands in the previous month
            today = CalendarUtils.getMonthStartTime(today) - 172800000L;
            binding.dateTv.setText("");
            upData();
            binding.nexMonthBtn.setEnabled(!CalendarUtils.isCurrentMonth(today));
        });
        // Starts disabled because `today` is set to the current time just below.
        binding.nexMonthBtn.setEnabled(false);
        historyUtils = new HistoryUtils(this);
        // Replies for other data types are ignored. A sport reply is applied only if its
        // start..end range contains `today`, so a reply that no longer covers the shown month's
        // timestamp leaves the list alone.
        historyUtils.setListener((HistoryDBBean dbBean) -> {
            if (dbBean.getDataSyncs() == DeviceDataSyncs.sport) {
                SportDBBean sportDBBean = (SportDBBean) dbBean;
                if (sportDBBean.getStartTime() <= today && today <= sportDBBean.getEndTime()) {
                    adapter.setSportDBBean(sportDBBean);
                    LogUtils.e("dbBean=" + new Gson().toJson(sportDBBean));
                }
            }
        });
        // Set after the adapter, buttons and listener exist, because upData uses all of them.
        today = System.currentTimeMillis();
        upData();
    }

    /**
     * The month label is always refreshed. The query runs only when the day string differs from
     * the last one, and the adapter is cleared first so old rows vanish before the reply. A month
     * step always changes the day, so every step triggers a new query.
     */
    public void upData() {
        setDateView(today);
        String ymd = DateUtils.long2YMD(today);
        if (!ymd.equals(this.ymd)) {
            adapter.clean();
            this.ymd = ymd;

            GetHistoryDBBean getHistoryDBBean = new GetHistoryDBBean(DeviceDataSyncs.sport);
            getHistoryDBBean.setMonthTime(today);
            historyUtils.getHistory(getHistoryDBBean);
        }
    }

    private void setDateView(long date) {
        String ym = DateUtils.long2YM(date);
        binding.dateTv.setText(ym);
    }

    @Override
    public void attachView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the listener registered in initView so no replies reach this finished screen.
        historyUtils.unregister();
    }

}
