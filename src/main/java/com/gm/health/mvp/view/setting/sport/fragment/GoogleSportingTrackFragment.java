/*
 * Live Google map screen for a running session: initView(Bundle) first loads the user through the
 * base class and then wraps the child SupportMapFragment in a SportingGoogleMap. The hosting
 * SportingActivity pushes updates through upTrustedLevel, which drives the GPS warning and signal
 * bar, and through upSportDetail, which moves the map and refreshes time, pace, distance and
 * calories. The close button hands control back to the activity's details view.
 */
package com.gm.health.mvp.view.setting.sport.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.health.R;
import com.gm.health.databinding.FragmentSportingGoogleTrackBinding;
import com.gm.health.map.google.SportingGoogleMap;
import com.gm.health.mvp.view.setting.sport.SportingActivity;
import com.gm.prizemap.MapUtils;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean;
import com.gm.prizemodel.map.MapTrustedLevelBean;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.MathUtils;
import com.gm.prizeutils.UnitUtils;
import com.google.android.gms.maps.SupportMapFragment;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 运动记录google地图
 */
public class GoogleSportingTrackFragment extends BaseSportingTrackFragment<FragmentSportingGoogleTrackBinding> {
    private SportingGoogleMap map;
    @Override
    public FragmentSportingGoogleTrackBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSportingGoogleTrackBinding.inflate(inflater,container,false);
    }
    private SportingActivity getSportingActivity(){
        // The cast only works while the host is a SportingActivity.
        return (SportingActivity) getAct();
    }
    @Override
    public void initView() {
        // Pushes the top bar below the status bar and switches the status bar to dark icons.
        ImmersionBar.with(this)
                .titleBarMarginTop(binding.relTop)
                .statusBarDarkFont(true, 1)
                .init();

        binding.ivCloseMap.setOnClickListener(v -> getSportingActivity().goDetails());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // super runs first so userBean is set before any upSportDetail call reads its unit flag.
        super.initView(savedInstanceState);
        map = new SportingGoogleMap();
        SupportMapFragment mapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map));
        map.onCreate(getSportingActivity(), this,mapFragment);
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
    public void upTrustedLevel(MapTrustedLevelBean mapTrustedLevelBean) {
        // Updates that arrive before the view exists are dropped rather than stored.
        if (binding==null){
            return;
        }
        int trustedLevel = MapUtils.getLevel(mapTrustedLevelBean);

        // The warning is hidden only at level 4 or above; for example, level 3 still shows it.
        binding.gpsStatusWarn.setVisibility(trustedLevel >= 4 ? View.GONE : View.VISIBLE);
        binding.svSignal.setSignalValue(trustedLevel);
    }

    /**
     * 设置新数据
     *
     * @param sportDetailHistoryBean
     */
    @Override
    public void upSportDetail(SportDetailHistoryBean sportDetailHistoryBean) {
        // Samples that arrive before the view exists are dropped, and the map is not fed either.
        if (binding==null){
            return;
        }
        map.upSportDetail(sportDetailHistoryBean);
        binding.cmpMapPassTime.setText(DateUtils.Time2HHMMSS((int) sportDetailHistoryBean.getTime()));
        // A pace of zero or below shows "--" instead of a converted value.
        if (sportDetailHistoryBean.getPace()<=0){
            binding.tvSpeed.setText("--");
        }else {
            // The pace is converted for the chosen unit, and getHundredString then formats the
            // result.
            binding.tvSpeed.setText(MathUtils.getHundredString(UnitUtils.getPace(sportDetailHistoryBean.getPace(), userBean.isDisType())));
        }

        long distance = sportDetailHistoryBean.getDistance();
        binding.tvMileage.setText(UnitUtils.kmOrMile(distance, userBean.isDisType(), false));

        // A true isDisType means miles, matching the unit flag passed to kmOrMile above.
        if (userBean.isDisType()) {
            binding.mapDistanceUnit.setText("mi");
        } else {
            binding.mapDistanceUnit.setText("km");
        }

        double mCurrCalorie;
        mCurrCalorie = sportDetailHistoryBean.getCal();
        // The raw calorie value goes straight to getCalorie, and the localized calorie unit is
        // appended.
        binding.tvCalorie.setText(UnitUtils.getCalorie(mCurrCalorie)+getString(R.string.calories_unit));
    }
}
