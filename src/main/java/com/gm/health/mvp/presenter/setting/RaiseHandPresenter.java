/*
 * Connects a settings screen with RaiseHandModel for one device configuration. saveData shows
 * loading and forwards to the model, which answers through onData and saveSuccess on this
 * presenter. Nothing is shown on attach, so loading appears only around a save.
 */
package com.gm.health.mvp.presenter.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.contract.setting.RaiseHandContract;
import com.gm.health.mvp.model.setting.RaiseHandModel;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceConfigBean;

public class RaiseHandPresenter extends BasePresenter<RaiseHandContract.View> implements RaiseHandContract.Presenter, RaiseHandContract.Model {
    private RaiseHandModel model;

    @Override
    public void attachView(ComponentActivity activity, RaiseHandContract.View view) {
        super.attachView(activity, view);
        // The model receives this presenter as its callback target for the onData and saveSuccess
        // replies.
        model = new RaiseHandModel(this, activity);

    }

    @Override
    public void saveSuccess() {
        if (mView == null) {
            return;
        }
        // Closes the loading state opened by saveData before the view is told.
        mView.hideLoading();
        mView.saveSuccess();
    }

    @Override
    public void onData(PrizeDeviceConfigBean config) {
        if (mView == null) {
            return;
        }
        mView.onData(config);
    }

    @Override
    public void saveData(PrizeDeviceConfigBean config) {
        if (mView == null) {
            return;
        }
        mView.showLoading();
        model.saveData(config);
    }

}
