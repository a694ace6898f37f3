/*
 * Connects the female health screen to FemaleHealthModel. Data the model loads is passed to the
 * view through onData. saveData shows a loading indicator and hands the bean to the model, and
 * saveSuccess hides the indicator. Each method does nothing when no view is attached.
 */
package com.gm.health.mvp.presenter.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.contract.setting.FemaleHealthContract;
import com.gm.health.mvp.model.setting.FemaleHealthModel;
import com.gm.prizemodel.greendao.bean.device.PrizeFemaleHealthBean;

public class FemaleHealthPresenter extends BasePresenter<FemaleHealthContract.View> implements FemaleHealthContract.Presenter, FemaleHealthContract.Model {
    private FemaleHealthModel model;

    @Override
    public void attachView(ComponentActivity activity, FemaleHealthContract.View view) {
        super.attachView(activity, view);
        model = new FemaleHealthModel(this, activity);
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
    public void onData(PrizeFemaleHealthBean prizeFemaleHealthBean) {
        if (mView == null) {
            return;
        }
        mView.onData(prizeFemaleHealthBean);
    }

    @Override
    public void saveData(PrizeFemaleHealthBean prizeFemaleHealthBean) {
        // A detached view means the save is not started at all.
        if (mView == null) {
            return;
        }
        mView.showLoading();
        model.saveData(prizeFemaleHealthBean);
    }
}
