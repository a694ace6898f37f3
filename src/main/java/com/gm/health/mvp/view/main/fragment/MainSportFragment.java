/*
 * Shows the sport tab: a sport-type picker, a start button, and two figures for the chosen type
 * taken from locally stored sport history for the current month. Picking a type runs setSportType,
 * which redraws the type icon and calls upData. upData asks HistoryUtils for history, and the
 * result returns through the listener into historyDBBean and then upSportDBBean, which fills the
 * figures. Broadcasts either repeat the query or only redraw with the data already held.
 */
package com.gm.health.mvp.view.main.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gm.health.R;
import com.gm.health.databinding.FragmentMainSportBinding;
import com.gm.health.dialog.popup.SportPopWindow;
import com.gm.health.history.HistoryUtils;
import com.gm.health.history.bean.GetHistoryDBBean;
import com.gm.health.history.bean.HistoryDBBean;
import com.gm.health.history.bean.SportDBBean;
import com.gm.health.mvp.base.BaseFragment;
import com.gm.health.mvp.view.main.MainActivity;
import com.gm.health.mvp.view.setting.sport.SportRecordActivity;
import com.gm.health.mvp.view.setting.sport.SportingActivity;
import com.gm.prizemodel.event.DataBroadcastManager;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncs;
import com.gm.prizepresenter.utils.SportTypeImage;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.MathUtils;
import com.gm.prizeutils.SportType;
import com.gm.prizeutils.StringUtils;
import com.gm.prizeutils.UnitUtils;
import com.gm.prizeutils.toast.PToast;
import com.gyf.barlibrary.ImmersionBar;

public class MainSportFragment extends BaseFragment<FragmentMainSportBinding> {

    /**
     * Read again on data type 1001, because its isDisType flag chooses kilometres or miles in the
     * distance figures.
     */
    private PrizeUserBean userBean;
    private SportPopWindow sportPopWindow;
    private HistoryUtils historyUtils;
    /**
     * Last sport result delivered by HistoryUtils. It stays null until the first answer arrives,
     * and upSportDBBean shows zeros for null.
     */
    private SportDBBean sportDBBean;
    private DataBroadcastManager broadcastManager;

    @Override
    public FragmentMainSportBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMainSportBinding.inflate(inflater, container, false);
    }

    private MainActivity getMain() {
        return (MainActivity) getAct();
    }


    @Override
    public void initView() {
        ImmersionBar.with(this).titleBarMarginTop(binding.lin).statusBarDarkFont(true, 1f).init();

        userBean = getMain().getMyApplication().getUser_2();

        // Overriding initSportType hooks the picker, so every call, including the one just below,
        // also updates the icon, the label and the data here.
        sportPopWindow = new SportPopWindow(getActivity()) {
            @Override
            public void initSportType() {
                super.initSportType();
                MainSportFragment.this.setSportType();
            }
        };
        // historyUtils is still null here, so the upData reached through setSportType returns
        // early; the explicit upData further down does the first query.
        sportPopWindow.initSportType();
        binding.linSport.setOnClickListener(v -> sportPopWindow.showAtLocation(v));

        // Starting needs an authenticated device and a battery state other than 1, which is
        // reported with the charging message. Only then does MainActivity.goSport run.
        binding.btStart.setOnClickListener(v -> {
            if (!getMain().getMyApplication().getDeviceEvent().getStatusBean().isAuthenticated()) {
                PToast.toast(R.string.text_Please_connect_the_device);
                return;
            }
            if (getMain().getMyApplication().getDeviceEvent().getStatusBean().getBatteryState() == 1) {
                PToast.toast(R.string.charging);
                return;
            }
            getMain().goSport();
        });

        binding.sportDetailLlyt.setOnClickListener(v -> {
            getAct().GoToActivity(SportRecordActivity.class, false);
        });

        // The sport type's enum name is passed under KeySportType, so SportingActivity receives
        // the chosen type.
        getMain().getSportNumView().setListener(() -> {
            if (getMain().getMyApplication().getDeviceEvent().getStatusBean().isAuthenticated()) {
                getMain().GoToActivity(SportingActivity.class, "KeySportType", sportPopWindow.getSportType().name());
            } else {
                PToast.toast(R.string.text_Please_connect_the_device);
            }
        });

        historyUtils = new HistoryUtils(getAct());
        historyUtils.setListener(this::historyDBBean);
        upData();

        broadcastManager = new DataBroadcastManager(getContext());
        // Data type 1014 queries history again; 1001 only reloads the user and redraws.
        broadcastManager.setListener(event -> {
            if (event.getDataType() == 1014) {
                upData();
            } else if (event.getDataType() == 1001) {
                userBean = getMain().getMyApplication().getUser_2();
                upSportDBBean();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        broadcastManager.unregisterReceiver();
        if (historyUtils != null) historyUtils.unregister();
    }

    private void historyDBBean(HistoryDBBean historyDBBean) {
        // Only SportDBBean results are kept; any other HistoryDBBean kind passed to this listener
        // is ignored.
        if (historyDBBean instanceof SportDBBean) {
            sportDBBean = (SportDBBean) historyDBBean;
            upSportDBBean();
        }
    }

    /**
     * Types counted by duration (those with isCalculateDuration, plus BIKING) show durations, and
     * all others show distances. Returns early while the view is gone or no user is loaded.
     */
    private void upSportDBBean() {
        if (binding == null) return;
        if (userBean == null) return;
        SportType sportType = sportPopWindow.getSportType();
        if (sportDBBean == null) {
            if (sportType.isCalculateDuration() || sportType == SportType.BIKING) {
                binding.sportValueTv.setText(String.valueOf(0));
                binding.sportValue.setText(getAct().getString(R.string.minutes, StringUtils.getMin2(0.0)));
            } else {
                binding.sportValueTv.setText(UnitUtils.kmOrMile(0, userBean.isDisType(), false));
                binding.sportValue.setText(UnitUtils.kmOrMile(0, userBean.isDisType()));
            }
        } else {
            long duration = 0;
            long distance = 0;
            double time = 0;
            long dis = 0;
            // With an empty list every figure stays 0. Otherwise the upper figure comes from the
            // first record and the lower one from the totals in sportDBBean. For example, a total
            // time of 150 becomes 2.5 after dividing by 60, is rounded down by formateDoubleDown,
            // and is then formatted by StringUtils.getMin.
            if (sportDBBean.getList().size() > 0) {
                duration = ((SportHistoryBean) sportDBBean.getList().get(0)).getDuration();
                distance = ((SportHistoryBean) sportDBBean.getList().get(0)).getDistance();
                time = sportDBBean.getTime() / 60.0;
                time = MathUtils.formateDoubleDown(time);
                dis = (long) sportDBBean.getDistance();
            }

            if (sportType.isCalculateDuration() || sportType == SportType.BIKING) {
                binding.sportValueTv.setText(DateUtils.getSecond2HMS(duration));
                binding.sportValue.setText(getAct().getString(R.string.minutes, StringUtils.getMin(time)));
            } else {
                binding.sportValueTv.setText(UnitUtils.kmOrMile(distance, userBean.isDisType(), false));
                binding.sportValue.setText(UnitUtils.kmOrMile(dis, userBean.isDisType()));
            }
        }
    }

    /**
     * The query covers the month containing the current time, reads local data only and filters by
     * the chosen type. The title follows the same duration or distance rule as upSportDBBean.
     */
    public void upData() {
        if (historyUtils == null || sportPopWindow == null) return;
        SportType sportType = sportPopWindow.getSportType();
        GetHistoryDBBean getHistoryDBBean = new GetHistoryDBBean(DeviceDataSyncs.sport);
        getHistoryDBBean.setMonthTime(System.currentTimeMillis());
        getHistoryDBBean.setLocal(true);
        getHistoryDBBean.setSportType(sportType);
        historyUtils.getHistory(getHistoryDBBean);

        if (sportType.isCalculateDuration() || sportType == SportType.BIKING) {
            binding.soprtTitleTv.setText(getAct().getString(R.string.sport_duration));
        } else {
            binding.soprtTitleTv.setText(getAct().getString(R.string.sport_distance));
        }
    }

    private void setSportType() {
        SportType sportType = sportPopWindow.getSportType();
        binding.ivSportType.setImageResource(SportTypeImage.getSportImage(sportType, true));
        binding.tvSportType.setText(sportType.getTextId());

        upData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
