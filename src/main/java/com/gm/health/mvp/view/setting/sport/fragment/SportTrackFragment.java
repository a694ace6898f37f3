/*
 * Shows a finished workout. It hosts a SportingMap drawn into binding.map and fills the duration,
 * distance, calorie and start-time labels from a SportHistoryBean. The map is created in
 * initView(Bundle) and gets saved state through onSaveInstanceState. Each upData call redraws it
 * with the detail point list.
 */
package com.gm.health.mvp.view.setting.sport.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gm.health.R;
import com.gm.health.databinding.FragmentSportTrackBinding;
import com.gm.health.map.gaode.SportingMap;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.MathUtils;
import com.gm.prizeutils.UnitUtils;

import java.util.List;

public class SportTrackFragment extends BaseSportTrackFragment<FragmentSportTrackBinding> {
    private SportingMap map;

    @Override
    public FragmentSportTrackBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSportTrackBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The map is built before the base initView runs, so it is already set if upData is
        // reached afterwards; upData would otherwise dereference a null map.
        map = new SportingMap();
        map.onCreate(savedInstanceState, getSportingActivity(), this, binding.map);
        super.initView(savedInstanceState);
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
    public void upData(SportHistoryBean historyBean, List<SportDetailHistoryBean> historyBeanList) {
        super.upData(historyBean, historyBeanList);
        // The base class still gets the data first. A null summary or a released binding leaves
        // the map and labels unchanged.
        if (historyBean == null || binding == null) {
            return;
        }
        map.upSportDetail(historyBeanList);

        binding.durationTv.setText(UnitUtils.formatseconds(historyBean.getDuration()));
        binding.distanceTv.setText(UnitUtils.kmOrMile(historyBean.getDistance(), userBean.isDisType()));
        // getCal is divided by 100.0, so a value of 12345 becomes 123.45 before it is formatted
        // into the calories string resource.
        binding.calTv.setText(getAct().getString(R.string.calories_num, String.valueOf(MathUtils.formateDouble(historyBean.getCal() / 100.0))));
        binding.dateTv.setText(DateUtils.getTimeYMDHMS12or24(getContext(), DateUtils.long2Time(historyBean.getStartTime()), userBean.isTimeType()));
    }

}
