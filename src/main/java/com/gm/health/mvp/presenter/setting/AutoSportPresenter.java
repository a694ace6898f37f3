/*
 * Binds the automatic sport settings screen to AutoSportModel. Device config data from the model
 * is shown in the view, and a save shows a loading indicator that saveSuccess later hides. Every
 * callback is skipped when no view is attached.
 */
package com.gm.health.mvp.presenter.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.contract.setting.AutoSportContract;
import com.gm.health.mvp.model.setting.AutoSportModel;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceConfigBean;

public class AutoSportPresenter extends BasePresenter<AutoSportContract.View> implements AutoSportContract.Presenter, AutoSportContract.Model {
    private AutoSportModel model;

    @Override
    public void attachView(ComponentActivity activity, AutoSportContract.View view) {
        super.attachView(activity, view);
        model = new AutoSportModel(this, activity);
    }

    @Override
    public void saveSuccess() {
        if (mView == null) {
            return;
        }
        mView.hideLoading();
        mView.saveSuccess();
    }

    @Override
    public void onData(PrizeDeviceConfigBean prizeDeviceBean) {
        if (mView == null) {
            return;
        }
        mView.onData(prizeDeviceBean);
    }

    @Override
    public void saveData(PrizeDeviceConfigBean prizeDeviceBean) {
        if (mView == null) {
            return;
        }
        // The indicator stays up until the model reports saveSuccess.
        mView.showLoading();
        model.saveData(prizeDeviceBean);
    }
}
