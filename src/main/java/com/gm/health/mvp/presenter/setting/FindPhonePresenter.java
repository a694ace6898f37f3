/*
 * Controls the find-phone switch. The model reports the do-not-disturb state through onNotDisturb
 * and confirms saves with saveSuccess, while save passes the switch value to the model. No loading
 * indicator is used on this screen, and onDestroy is passed on to the model.
 */
package com.gm.health.mvp.presenter.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.contract.setting.FindPhoneContract;
import com.gm.health.mvp.model.setting.FindPhoneModel;

public class FindPhonePresenter extends BasePresenter<FindPhoneContract.View> implements FindPhoneContract.Presenter, FindPhoneContract.Model {
    private FindPhoneModel model;

    @Override
    public void attachView(ComponentActivity activity, FindPhoneContract.View view) {
        super.attachView(activity, view);
        model = new FindPhoneModel(this, activity);

    }

    @Override
    public void saveSuccess() {
        if (mView == null) {
            return;
        }
        mView.saveSuccess();
    }

    @Override
    public void onNotDisturb(boolean isNotDisturb) {
        if (mView == null) {
            return;
        }
        mView.onNotDisturb(isNotDisturb);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        model.onDestroy();
    }

    @Override
    public void save(boolean isSwitch) {
        // A save requested after the view is detached is dropped without reaching the model.
        if (mView == null) {
            return;
        }
        model.save(isSwitch);
    }
}
