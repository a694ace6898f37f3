/*
 * Base for fragments shown during a live sport session: initView loads the current user, and two
 * hooks, upTrustedLevel and upSportDetail, are empty here so that subclasses can override them and
 * redraw when signal quality changes or a new sample arrives.
 */
package com.gm.health.mvp.view.setting.sport.fragment;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.gm.health.mvp.base.BaseFragment;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean;
import com.gm.prizemodel.map.MapTrustedLevelBean;

public abstract class BaseSportingTrackFragment <VB extends ViewBinding> extends BaseFragment<VB> {
    protected PrizeUserBean userBean;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        userBean = getAct().getMyApplication().getUser_2();
    }

    /**
     * Empty by default, so calling it on a subclass that does not override it does nothing.
     */
    public void upTrustedLevel(MapTrustedLevelBean mapTrustedLevelBean){}

    /**
     * 刷新数据
     * @param sportDetailHistoryBean
     */
    public void upSportDetail(SportDetailHistoryBean sportDetailHistoryBean){}
}
