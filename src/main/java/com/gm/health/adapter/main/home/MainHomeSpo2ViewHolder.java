/*
 * Shows a blood-oxygen reading and a day chart on a home card. Loads follow the same request and
 * result path as the other home cards: upData stamps YMD2 at minute resolution and queries spo2
 * history. The listener copies the stamp into YMD and passes the list to setSpo2. Queries are
 * triggered by broadcast type 1007, the first non-null user, or reset when the minute has changed,
 * and unregister releases both listeners.
 */
package com.gm.health.adapter.main.home;

import com.gm.health.databinding.ItemMainHomeSpo2Binding;
import com.gm.health.history.HistoryUtils;
import com.gm.health.history.bean.GetHistoryDBBean;
import com.gm.health.history.bean.Spo2HistoryDBBean;
import com.gm.health.mvp.base.BaseFragmentActivity;
import com.gm.health.mvp.view.setting.spo2.Spo2FragmentActivity;
import com.gm.prizemodel.event.DataBroadcastManager;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncs;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MainHomeSpo2ViewHolder extends MainHomeBaseViewHolder {

    private ItemMainHomeSpo2Binding binding;
    private HistoryUtils historyUtils;
    private DataBroadcastManager broadcastManager;
    private PrizeUserBean userBean;
    private BaseFragmentActivity activity;

    private String YMD = "";
    private String YMD2 = "";

    public MainHomeSpo2ViewHolder(BaseFragmentActivity activity, ItemMainHomeSpo2Binding binding) {
        super(activity, binding.getRoot());
        this.activity = activity;
        this.binding = binding;
        itemView.setOnClickListener(v -> {
            activity.GoToActivity(Spo2FragmentActivity.class, false);
        });
        historyUtils = new HistoryUtils(activity);
        historyUtils.setListener(bean -> {
            // Only spo2 results are applied; other history types are ignored.
            if (bean.getDataSyncs() == DeviceDataSyncs.spo2) {
                YMD = YMD2;
                setSpo2(((Spo2HistoryDBBean) bean).getList());
            }
        });
        broadcastManager = new DataBroadcastManager(activity);
        broadcastManager.setListener(event -> {
            // blood oxygen data updated
            if (event.getDataType() == 1007) {
                upData();
            }
        });
        onUser(activity.getMyApplication().getUser_2());
    }

    public void unregister() {
        historyUtils.unregister();
        broadcastManager.unregisterReceiver();
    }

    @Override
    public void reset() {
        super.reset();
        // Minute-resolution comparison, so a reset in a later minute requeries.
        if (!YMD.equals(DateUtils.long2YMDHM(System.currentTimeMillis()))) {
            upData();
        }
    }

    private void upData() {
        YMD2 = DateUtils.long2YMDHM(System.currentTimeMillis());
        // Shows an empty list first when the last result's stamp is stale, except on the first
        // load when YMD is empty.
        if (!StringUtils.isEmpty(YMD) && !YMD.equals(YMD2)) {
            setSpo2(new ArrayList<>());
        }
        GetHistoryDBBean getHistoryDBBean = new GetHistoryDBBean(DeviceDataSyncs.spo2);
        getHistoryDBBean.setTime(System.currentTimeMillis());
        historyUtils.getHistory(getHistoryDBBean);
    }

    public void setSpo2(List<Spo2HistoryBean> list) {
        // A null or empty list shows "--". Otherwise the text is the spo2h of the list's final
        // entry.
        if (list == null || list.isEmpty()) {
            binding.tvSpo2.setText("--");
        } else {
            binding.tvSpo2.setText(String.valueOf(list.get(list.size() - 1).spo2h));
        }
        // The chart view receives the list even when it is null or empty.
        binding.spo2View.setList(list);
    }

    public void onUser(PrizeUserBean userBean) {
        // The first query is started only on the change from no user to a user.
        if (this.userBean == null && userBean != null) {
            upData();
        }
        this.userBean = userBean;
        if (userBean != null) {
            // The chart's start, middle and end time labels follow the user's 12/24-hour setting.
            binding.spo2View.setTime(
                    DateUtils.getTimeHHMM12or24(activity, "00:00", userBean.isTimeType()),
                    DateUtils.getTimeHHMM12or24(activity, "12:00", userBean.isTimeType()),
                    DateUtils.getTimeHHMM12or24(activity, "23:59", userBean.isTimeType()));
        }
    }
}
