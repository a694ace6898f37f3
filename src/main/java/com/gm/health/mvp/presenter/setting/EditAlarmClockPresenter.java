/*
 * Presents the screen for editing one alarm clock entry. A loading indicator is shown on attach
 * and hidden when the model's first upData result arrives. Saving shows the indicator again and
 * saveSuccess hides it, while onData refreshes the view without touching it. All callbacks are
 * skipped once the view is detached.
 */
package com.gm.health.mvp.presenter.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.contract.setting.EditAlarmClockContract;
import com.gm.health.mvp.model.setting.EditAlarmClockModel;
import com.gm.prizemodel.greendao.bean.device.PrizeAlarmClockBean;

public class EditAlarmClockPresenter extends BasePresenter<EditAlarmClockContract.View> implements EditAlarmClockContract.Presenter, EditAlarmClockContract.Model {
    private EditAlarmClockModel model;

    @Override
    public void attachView(ComponentActivity activity, EditAlarmClockContract.View view) {
        super.attachView(activity, view);
        model = new EditAlarmClockModel(this, activity);
        // The indicator is shown after the model is built, using the view argument directly.
        view.showLoading();
    }

    @Override
    public void upData(PrizeAlarmClockBean prizeAlarmClockBean) {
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
        // Loading shown here stays until the model calls saveSuccess.
        mView.showLoading();
        model.saveData(prizeAlarmClockBean);
    }
}
