/*
 * Shows a finished record on a Google map together with its duration, distance, calories and start
 * time. initView wraps the child SupportMapFragment in a SportingGoogleMap before calling the base
 * initView, which replays upData. The upData override stores through the base class, then feeds
 * the samples to the map and fills the labels.
 */
package com.gm.health.mvp.view.setting.sport.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gm.health.R;
import com.gm.health.databinding.FragmentGoogleSportTrackBinding;
import com.gm.health.map.google.SportingGoogleMap;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.MathUtils;
import com.gm.prizeutils.UnitUtils;
import com.google.android.gms.maps.SupportMapFragment;

import java.util.List;

/**
 * 历史记录详情google地图
 */
public class GoogleSportTrackFragment extends BaseSportTrackFragment<FragmentGoogleSportTrackBinding> {
    private SportingGoogleMap map;
    @Override
    public FragmentGoogleSportTrackBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentGoogleSportTrackBinding.inflate(inflater,container,false);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The map must exist before super.initView runs, because that call replays upData, which
        // calls map.upSportDetail.
        map = new SportingGoogleMap();
        SupportMapFragment mapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map));
        map.onCreate(getSportingActivity(), this,mapFragment);
        super.initView(savedInstanceState);
    }
    @Override
    public void initView() {

    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards the bundle to the map built in initView.
        map.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void upData(SportHistoryBean sportHistoryBean, List<SportDetailHistoryBean> ideBeans) {
        super.upData(sportHistoryBean, ideBeans);
        // A call made before the view exists only stores the data through super and returns here;
        // it is drawn later when initView replays it.
        if (sportHistoryBean==null||binding==null){
            return;
        }
        map.upSportDetail(ideBeans);
        binding.durationTv.setText(UnitUtils.formatseconds(sportHistoryBean.getDuration()));
        // The boolean picks kilometres or miles; the live fragment labels true as "mi".
        binding.distanceTv.setText(UnitUtils.kmOrMile(sportHistoryBean.getDistance(), userBean.isDisType()));
        // The stored calorie value is divided by 100 before formatting, so a stored 12345 reaches
        // formateDouble as 123.45.
        binding.calTv.setText(getAct().getString(R.string.calories_num, String.valueOf(MathUtils.formateDouble(sportHistoryBean.getCal()/100.0))));
        binding.dateTv.setText(DateUtils.getTimeYMDHMS12or24(getContext(), DateUtils.long2Time(sportHistoryBean.getStartTime()), userBean.isTimeType()));
    }
}
