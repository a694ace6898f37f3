/*
 * Moves a PrizeSedentaryBean between its view and SedentaryModel. The model reports through onData
 * and saveSuccess, and the view saves through saveData. Loading starts on attach and on each save,
 * and the next onData or saveSuccess hides it.
 */
package com.gm.health.mvp.presenter.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.contract.setting.SedentaryContract;
import com.gm.health.mvp.model.setting.SedentaryModel;
import com.gm.prizemodel.greendao.bean.device.PrizeSedentaryBean;

public class SedentaryPresenter extends BasePresenter<SedentaryContract.View> implements SedentaryContract.Presenter, SedentaryContract.Model {
    private SedentaryModel model;

    @Override
    public void attachView(ComponentActivity activity, SedentaryContract.View view) {
        super.attachView(activity, view);
        model = new SedentaryModel(this, activity);
        view.showLoading();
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
    public void onData(PrizeSedentaryBean bean) {
        if (mView == null) {
            return;
        }
        // The data is delivered before the indicator is hidden, so the view has filled its fields
        // when loading ends.
        mView.onData(bean);
        mView.hideLoading();
    }

    @Override
    public void saveData(PrizeSedentaryBean bean) {
        if (mView == null) {
            return;
        }
        mView.showLoading();
        model.saveData(bean);
    }
}
