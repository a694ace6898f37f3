/*
 * Shows a workout in progress over a live SportingMap. Each SportDetailHistoryBean passed to
 * upSportDetail extends the map and refreshes elapsed time, pace, distance and calories.
 * upTrustedLevel drives the GPS signal view and its warning. The host must be a SportingActivity,
 * because getSportingActivity casts to it both for the map setup and for the close button that
 * returns to the details screen. Updates are dropped once the binding is null.
 */
package com.gm.health.mvp.view.setting.sport.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.health.R;
import com.gm.health.databinding.FragmentSportingTrackBinding;
import com.gm.health.map.gaode.SportingMap;
import com.gm.health.mvp.view.setting.sport.SportingActivity;
import com.gm.prizemap.MapUtils;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean;
import com.gm.prizemodel.map.MapTrustedLevelBean;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.MathUtils;
import com.gm.prizeutils.UnitUtils;
import com.gyf.barlibrary.ImmersionBar;

public class SportingTrackFragment extends BaseSportingTrackFragment<FragmentSportingTrackBinding> {
    private SportingMap map;

    @Override
    public FragmentSportingTrackBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSportingTrackBinding.inflate(inflater,container,false);
    }

    private SportingActivity getSportingActivity() {
        return (SportingActivity) getAct();
    }

    @Override
    public void initView() {
        // Pushes the title bar below the status bar and switches the status bar to dark icons.
        ImmersionBar.with(this)
                .titleBarMarginTop(binding.relTop)
                .statusBarDarkFont(true, 1.0f)
                .init();
        binding.ivCloseMap.setOnClickListener(v-> getSportingActivity().goDetails());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The map is created after the base setup returns; onSaveInstanceState and upSportDetail
        // both assume it exists.
        super.initView(savedInstanceState);
        map = new SportingMap();
        map.onCreate(savedInstanceState, getSportingActivity(), this, binding.map);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void upSportDetail(SportDetailHistoryBean historyBean) {
        if (binding == null) {
            return;
        }
        map.upSportDetail(historyBean);
        binding.cmpMapPassTime.setText(DateUtils.Time2HHMMSS((int) historyBean.getTime()));
        // A pace of zero or less has no usable value, so a dash is shown instead of a converted
        // figure.
        if (historyBean.getPace() <= 0) {
            binding.tvSpeed.setText("--");
        } else {
            binding.tvSpeed.setText(MathUtils.getHundredString(UnitUtils.getPace(historyBean.getPace(), userBean.isDisType())));
        }
        long distance = historyBean.getDistance();
        // The unit label is set separately below: mi when isDisType is true and km otherwise,
        // matching the flag passed to kmOrMile.
        binding.tvMileage.setText(UnitUtils.kmOrMile(distance, userBean.isDisType(), false));
        if (userBean.isDisType()) {
            binding.mapDistanceUnit.setText("mi");
        } else {
            binding.mapDistanceUnit.setText("km");
        }
        double cal = historyBean.getCal();
        binding.tvCalorie.setText(UnitUtils.getCalorie(cal) + getString(R.string.calories_unit));

    }

    @Override
    public void upTrustedLevel(MapTrustedLevelBean levelBean) {
        if (binding == null) {
            return;
        }
        LogUtils.e("bean=" + levelBean.toString());

        int level = MapUtils.getLevel(levelBean);
        // Levels of 4 and up hide the GPS warning. A level of 3, for example, shows the warning
        // while the signal view still displays 3.
        binding.gpsStatusWarn.setVisibility(level >= 4 ? View.GONE : View.VISIBLE);
        binding.svSignal.setSignalValue(level);
    }
}
