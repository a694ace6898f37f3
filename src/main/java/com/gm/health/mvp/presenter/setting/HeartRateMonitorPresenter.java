/*
 * Connects heart rate monitor settings to HeartRateMonitorModel. The model reports a heart rate
 * value through onHR. saveHeartRate shows loading and hands the settings bean to the model, and
 * saveSuccess hides loading and confirms. onDestroy is passed on to the model, and every view
 * callback is skipped when no view is attached.
 */
package com.gm.health.mvp.presenter.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.contract.setting.HeartRateMonitorContract;
import com.gm.health.mvp.model.setting.HeartRateMonitorModel;
import com.gm.prizemodel.greendao.bean.device.PrizeHeartRateMonitorBean;

public class HeartRateMonitorPresenter extends BasePresenter<HeartRateMonitorContract.View> implements HeartRateMonitorContract.Presenter, HeartRateMonitorContract.Model {
    private HeartRateMonitorModel model;

    @Override
    public void attachView(ComponentActivity activity, HeartRateMonitorContract.View view) {
        super.attachView(activity, view);
        model = new HeartRateMonitorModel(this, activity);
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
    public void onHR(int hr) {
        if (mView == null) {
            return;
        }
        // The value is passed through to the view unchanged.
        mView.onHR(hr);
    }


    @Override
    public void saveHeartRate(PrizeHeartRateMonitorBean heartRateMonitorBean) {
        if (mView == null) {
            return;
        }
        mView.showLoading();
        model.saveHeartRate(heartRateMonitorBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        model.onDestroy();
    }
}
