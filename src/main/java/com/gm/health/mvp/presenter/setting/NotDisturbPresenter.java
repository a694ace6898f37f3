/*
 * Relays a device configuration between a settings screen and NotDisturbModel. The view saves
 * through saveData, and the model reports back through the contract callbacks that this presenter
 * implements. A loading indicator is shown on attach and on each save. It is hidden when the model
 * delivers refreshed data through upData or confirms a save.
 */
package com.gm.health.mvp.presenter.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.contract.setting.NotDisturbContract;
import com.gm.health.mvp.model.setting.NotDisturbModel;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceConfigBean;

public class NotDisturbPresenter extends BasePresenter<NotDisturbContract.View> implements NotDisturbContract.Presenter, NotDisturbContract.Model {

    private NotDisturbModel model;

    @Override
    public void attachView(ComponentActivity activity, NotDisturbContract.View view) {
        super.attachView(activity, view);
        // Built here rather than in a constructor because the model needs the activity and this
        // presenter as its callback target.
        model = new NotDisturbModel(this, activity);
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
    public void onData(PrizeDeviceConfigBean configBean) {
        if (mView == null){return;}
        mView.onData(configBean);
    }

    @Override
    public void upData(PrizeDeviceConfigBean configBean) {
        if (mView == null){return;}
        // Unlike onData, this hides the loading indicator once the view has the data.
        mView.upData(configBean);
        mView.hideLoading();
    }

    @Override
    public void saveData(PrizeDeviceConfigBean config) {
        if (mView == null){return;}
        mView.showLoading();
        model.saveData(config);
    }

}
