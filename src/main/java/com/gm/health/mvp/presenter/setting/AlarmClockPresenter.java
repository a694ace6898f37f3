/*
 * Presents the alarm clock list. attachView creates the model and shows a loading indicator until
 * the first upData result arrives. Later data comes through onData without touching the indicator,
 * saves go to the model, and saveSuccess hides the indicator. onResume and onPause tell the model
 * whether the screen is showing.
 */
package com.gm.health.mvp.presenter.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.contract.setting.AlarmClockContract;
import com.gm.health.mvp.model.setting.AlarmClockModel;
import com.gm.prizemodel.greendao.bean.device.PrizeAlarmClockBean;

public class AlarmClockPresenter extends BasePresenter<AlarmClockContract.View> implements AlarmClockContract.Presenter, AlarmClockContract.Model {
    private AlarmClockModel model;

    @Override
    public void attachView(ComponentActivity activity, AlarmClockContract.View view) {
        super.attachView(activity, view);
        model = new AlarmClockModel(this, activity);
        view.showLoading();
    }

    @Override
    public void upData(PrizeAlarmClockBean prizeAlarmClockBean) {
        // Each callback is ignored once the view is gone.
        if (mView == null) {
            return;
        }
        mView.hideLoading();
        mView.onData(prizeAlarmClockBean);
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
    public void onData(PrizeAlarmClockBean prizeAlarmClockBean) {
        if (mView == null) {
            return;
        }
        mView.onData(prizeAlarmClockBean);
    }

    @Override
    public void saveData(PrizeAlarmClockBean prizeAlarmClockBean) {
        if (mView == null) {
            return;
        }
        // Unlike the first load, a save here does not show the loading indicator before the model
        // runs.
        model.saveData(prizeAlarmClockBean);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The show flag is true only between onResume and onPause.
        model.setShow(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        model.setShow(false);
    }
}
