/*
 * Drives the live workout screen: a details item shows incoming samples, and a button view starts,
 * pauses and stops the workout or opens the map, each action delegated to the hosting
 * SportingActivity. The activity pushes sport type, samples, play state and GPS level in through
 * the public methods, each of which does nothing while the binding is null. The sport type is also
 * stored, and initView reapplies it.
 */
package com.gm.health.mvp.view.setting.sport.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.health.R;
import com.gm.health.databinding.FragmentSportingDetailsBinding;
import com.gm.health.mvp.base.BaseFragment;
import com.gm.health.mvp.view.setting.sport.SportingActivity;
import com.gm.health.view.SportingButtonView;
import com.gm.prizemap.MapUtils;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean;
import com.gm.prizemodel.map.MapTrustedLevelBean;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.SportType;
import com.gm.prizeutils.toast.PToast;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

public class SportingDetailsFragment extends BaseFragment<FragmentSportingDetailsBinding> {
    private SportType sportType;
    private PrizeUserBean userBean;

    @Override
    public FragmentSportingDetailsBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSportingDetailsBinding.inflate(inflater, container, false);
    }

    /**
     * Casts the host, so this fragment must be attached to a SportingActivity.
     */
    private SportingActivity getSportingActivity() {
        return (SportingActivity)getAct();
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).titleBarMarginTop(binding.linTop).statusBarDarkFont(true, 1f).init();
        userBean = getAct().getMyApplication().getUser_2();
        binding.sportingButtonView.setListener(new SportingButtonView.SportingButtonListener() {
            @Override
            public void button(boolean b, boolean isServerSport) {
                if (getSportingActivity().getMyApplication().getDeviceEvent() != null) {
                    LogUtils.d("status=" + new Gson().toJson(getSportingActivity().getMyApplication().getDeviceEvent().getStatusBean()));
                }
                // Start or pause is allowed only when a device event exists and its status is both
                // authenticated and sporting. Otherwise a toast is shown and the button's play
                // state is left unchanged.
                if (getSportingActivity().getMyApplication().getDeviceEvent() == null || (!getSportingActivity().getMyApplication().getDeviceEvent().getStatusBean().isAuthenticated() || !getSportingActivity().getMyApplication().getDeviceEvent().getStatusBean().isDeviceSporting())) {
                    PToast.toast(R.string.text_Please_connect_the_device);
                    return;
                }
                if (b) {
                    getSportingActivity().startSport();
                } else {
                    getSportingActivity().pauseSport();
                }
                // The button's play state changes only after the activity has been told to start
                // or pause.
                setPlay(b);
            }

            @Override
            public void stop() {
                getSportingActivity().stopSport();
            }

            @Override
            public void goMap() {
                getSportingActivity().goMap();
            }
        });

        // Reapplies a sport type that was given before the view existed.
        setSportType(sportType);
    }

    public void setSportType(SportType sportType) {
        this.sportType = sportType;
        if (binding == null || sportType == null) {
            return;
        }
        binding.sportingDetailsItem.setSportType(sportType);
        // Sports that need no map hide the map button and top bar with INVISIBLE, so both keep
        // their layout space; nothing here makes them visible again.
        if (!sportType.isNeedMap()) {
            binding.sportingButtonView.setMapVisibility(View.INVISIBLE);
            binding.linTop.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void upSportDetail(SportDetailHistoryBean sportDetailHistoryBean) {
        if (binding == null) {
            return;
        }
        // The details item also receives the user bean read in initView, along with the sample.
        binding.sportingDetailsItem.upSportDetail(userBean, sportDetailHistoryBean);
        binding.sportingButtonView.upSportDetail(sportDetailHistoryBean);
    }

    public void setPlay(boolean b) {
        if (binding == null) {
            return;
        }
        binding.sportingButtonView.setPlay(b);
    }

    public boolean isPlay() {
        if (binding == null) {
            // Reports not playing while there is no view.
            return false;
        }
        return binding.sportingButtonView.isPlay();
    }

    public void upTrustedLevel(MapTrustedLevelBean trustedLevelBean) {
        if (binding == null) {
            return;
        }
        int level = MapUtils.getLevel(trustedLevelBean);
        // Warn about GPS signal until the level is good enough
        binding.gpsStatusWarn.setVisibility(level >= 4 ? View.GONE : View.VISIBLE);
        // The signal view gets the same level from MapUtils.getLevel; at level 3 the warning stays
        // visible, and at 4 or more it is hidden.
        binding.svSignal.setSignalValue(level);
    }
}
