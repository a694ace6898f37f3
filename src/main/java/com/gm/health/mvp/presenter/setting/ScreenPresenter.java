/*
 * Passes a PrizeScreenBean between its view and ScreenModel, and the model reports back through
 * the contract callbacks. Loading is shown on attach and hidden only in upData. upData delivers
 * data through the same view onData that onData itself uses. saveData and saveSuccess leave the
 * indicator untouched.
 */
package com.gm.health.mvp.presenter.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.contract.setting.ScreenContract;
import com.gm.health.mvp.model.setting.ScreenModel;
import com.gm.prizemodel.greendao.bean.device.PrizeScreenBean;

public class ScreenPresenter extends BasePresenter<ScreenContract.View> implements ScreenContract.Presenter, ScreenContract.Model {
    private ScreenModel model;

    @Override
    public void attachView(ComponentActivity activity, ScreenContract.View view) {
        super.attachView(activity, view);
        model = new ScreenModel(this, activity);
        view.showLoading();
    }

    @Override
    public void upData(PrizeScreenBean bean) {
        if (mView == null) {
            return;
        }
        mView.hideLoading();
        mView.onData(bean);
    }

    @Override
    public void saveSuccess() {
        if (mView == null) {
            return;
        }
        mView.saveSuccess();
    }

    @Override
    public void onData(PrizeScreenBean bean) {
        if (mView == null) {
            return;
        }
        mView.onData(bean);
    }

    @Override
    public void saveData(PrizeScreenBean bean) {
        if (mView == null) {
            return;
        }
        // Goes straight to the model without showing loading, so saveSuccess has no indicator to
        // hide.
        model.saveData(bean);
    }
}
