/*
 * Shows the current night's total sleep and a segment bar on a home card, or a no-data view. Loads
 * follow the same request and result path as the heart card: upData records a stamp in YMD2 and
 * queries sleep history, and the listener copies it into YMD before drawing. Here the stamp has
 * minute resolution, so reset requeries whenever the minute has changed since the last result.
 * Queries are triggered by broadcast type 1006, the first non-null user, or reset, and unregister
 * releases both listeners.
 */
package com.gm.health.adapter.main.home;

import android.view.View;

import com.gm.health.databinding.ItemMainHomeSleepBinding;
import com.gm.health.history.HistoryUtils;
import com.gm.health.history.bean.GetHistoryDBBean;
import com.gm.health.history.bean.SleepHistoryDBBean;
import com.gm.health.mvp.base.BaseFragmentActivity;
import com.gm.health.mvp.view.setting.sleep.SleepActivity;
import com.gm.health.view.CommonUtils;
import com.gm.health.view.sleep.NewSleepHomeBean;
import com.gm.prizemodel.event.DataBroadcastManager;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncs;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.StringUtils;

public class MainHomeSleepViewHolder extends MainHomeBaseViewHolder {

    private ItemMainHomeSleepBinding binding;
    private HistoryUtils historyUtils;
    private DataBroadcastManager broadcastManager;
    private PrizeUserBean userBean;
    private int position;

    /**
     * Minute-resolution stamps (long2YMDHM): YMD is the stamp of the last applied result, and YMD2
     * is the stamp of the request in flight.
     */
    private String YMD = "";
    private String YMD2 = "";

    public MainHomeSleepViewHolder(BaseFragmentActivity activity, ItemMainHomeSleepBinding binding) {
        super(activity, binding.getRoot());
        this.binding = binding;
        itemView.setOnClickListener(v -> {
            activity.GoToActivity(SleepActivity.class, false);
        });
        historyUtils = new HistoryUtils(activity);
        historyUtils.setListener(bean -> {
            // Only sleep results are applied; other history types are ignored.
            if (bean.getDataSyncs() == DeviceDataSyncs.sleep) {
                YMD = YMD2;
                setSleepData((SleepHistoryDBBean) bean);
            }
        });
        broadcastManager = new DataBroadcastManager(activity);
        broadcastManager.setListener(event -> {
            // sleep data updated
            if (event.getDataType() == 1006) {
                upData();
            }
        });
        onUser(activity.getMyApplication().getUser_2());
    }

    @Override
    public void reset() {
        super.reset();
        // Because the stamp includes the minute, any reset in a later minute starts a new query.
        if (!YMD.equals(DateUtils.long2YMDHM(System.currentTimeMillis()))) {
            upData();
        }
    }

    private void upData() {
        YMD2 = DateUtils.long2YMDHM(System.currentTimeMillis());
        // The display is blanked first when the last shown result came from an earlier minute.
        // This does not happen on the first load, when YMD is empty.
        if (!StringUtils.isEmpty(YMD) && !YMD.equals(YMD2)) {
            setSleepData(new SleepHistoryDBBean());
        }
        GetHistoryDBBean getHistoryDBBean = new GetHistoryDBBean(DeviceDataSyncs.sleep);
        // The query uses setSleepTime with the current time, unlike the other cards, which call
        // setTime.
        getHistoryDBBean.setSleepTime(System.currentTimeMillis());
        historyUtils.getHistory(getHistoryDBBean);
    }

    private void setSleepData(SleepHistoryDBBean bean) {
        // Segments are derived from the raw list relative to now. Only deep plus light time counts
        // toward the total and decides whether data is shown.
        NewSleepHomeBean newSleepHomeBean = new NewSleepHomeBean(bean.getList(), System.currentTimeMillis());
        if (newSleepHomeBean.getDeep() > 0 || newSleepHomeBean.getLight() > 0) {
            binding.tvSleepTotal.setText(CommonUtils.millis2FitTimeSpan(newSleepHomeBean.getDeep() + newSleepHomeBean.getLight()));
            binding.sleepView.setSegments(newSleepHomeBean.getSegments());
            binding.sleepView.setVisibility(View.VISIBLE);
            binding.sleepNoData.setVisibility(View.INVISIBLE);
        } else {
            setSleepNullData();
        }
    }

    private void setSleepNullData() {
        // Clears the total and swaps the bar for the no-data view, keeping the bar's layout space.
        binding.tvSleepTotal.setText("");
        binding.sleepView.setVisibility(View.INVISIBLE);
        binding.sleepNoData.setVisibility(View.VISIBLE);
    }

    public void unregister() {
        historyUtils.unregister();
        broadcastManager.unregisterReceiver();
    }

    public void onUser(PrizeUserBean userBean) {
        // The first query is started only on the change from no user to a user.
        if (this.userBean == null && userBean != null) {
            upData();
        }
        this.userBean = userBean;
    }


}
