/*
 * Links the female health setting screen to FemaleHealthSettingModel. The model sends stored
 * values through onData, and saveData shows loading before passing the edited bean to the model.
 * saveSuccess hides loading and confirms to the view. All of these return early when the view is
 * gone.
 */
package com.gm.health.mvp.presenter.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.contract.setting.FemaleHealthSettingContract;
import com.gm.health.mvp.model.setting.FemaleHealthSettingModel;
import com.gm.prizemodel.greendao.bean.device.PrizeFemaleHealthBean;

public class FemaleHealthSettingPresenter extends BasePresenter<FemaleHealthSettingContract.View> implements FemaleHealthSettingContract.Presenter, FemaleHealthSettingContract.Model {
    private FemaleHealthSettingModel model;

    @Override
    public void attachView(ComponentActivity activity, FemaleHealthSettingContract.View view) {
        super.attachView(activity, view);
        // The model gets this presenter as its callback, so its results come back through
        // saveSuccess and onData.
        model = new FemaleHealthSettingModel(this, activity);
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
        if (mView == null) {
            return;
        }
        mView.showLoading();
        model.saveData(prizeFemaleHealthBean);
    }
}
