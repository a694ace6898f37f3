/*
 * Base for fragments that show a finished sport record: it holds the summary record, its detail
 * samples and the current user. upData only stores the pair and logs the summary as JSON, so it
 * can be called before the view exists. initView loads the user and then replays upData with
 * whatever was stored, so a subclass that overrides upData to draw gets called again once its
 * binding is ready.
 */
package com.gm.health.mvp.view.setting.sport.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.gm.health.mvp.base.BaseFragment;
import com.gm.health.mvp.view.setting.sport.SportRecordDetailActivity;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean;
import com.gm.prizeutils.LogUtils;
import com.google.gson.Gson;

import java.util.List;

public abstract class BaseSportTrackFragment<VB extends ViewBinding> extends BaseFragment<VB> {
    /**
     * The cast only works while the host is a SportRecordDetailActivity; any other host throws
     * ClassCastException.
     */
    protected SportRecordDetailActivity getSportingActivity() {
        return (SportRecordDetailActivity) getAct();
    }
    protected SportHistoryBean sportHistoryBean;
    protected List<SportDetailHistoryBean> sportDetailHistoryBeans;
    protected PrizeUserBean userBean;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Loaded before the replay below because subclass upData overrides read userBean for the
        // distance unit and the 12/24-hour format.
        userBean=getAct().getMyApplication().getUser_2();
        // Replays data stored by an upData call made before the view was created; if nothing was
        // stored, both arguments are null.
        upData(sportHistoryBean,sportDetailHistoryBeans);
    }

    /**
     * 刷新两条数据
     * @param sportHistoryBean
     * @param ideBeans
     */
    public void upData(SportHistoryBean sportHistoryBean, List<SportDetailHistoryBean> ideBeans ){
        LogUtils.e("sportHistoryBean="+new Gson().toJson(sportHistoryBean));
        this.sportHistoryBean=sportHistoryBean;
        this.sportDetailHistoryBeans=ideBeans;
    }
}
