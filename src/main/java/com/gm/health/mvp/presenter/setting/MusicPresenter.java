/*
 * Controls the music switch. The model reports the current state through onMusic. save shows
 * loading and asks the model to store the new value with saveMusic, and saveSuccess hides loading
 * and confirms. onDestroy is passed on to the model, and view callbacks are ignored after the view
 * is detached.
 */
package com.gm.health.mvp.presenter.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.contract.setting.MusicContract;
import com.gm.health.mvp.model.setting.MusicModel;

public class MusicPresenter extends BasePresenter<MusicContract.View> implements MusicContract.Presenter, MusicContract.Model {
    private MusicModel model;

    @Override
    public void attachView(ComponentActivity activity, MusicContract.View view) {
        super.attachView(activity, view);
        model = new MusicModel(this, activity);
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
    public void onMusic(boolean isMusic) {
        if (mView == null) {
            return;
        }
        mView.onMusic(isMusic);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        model.onDestroy();
    }

    @Override
    public void save(boolean isSwitch) {
        if (mView == null) {
            return;
        }
        // The loading indicator stays until the model calls saveSuccess.
        mView.showLoading();
        model.saveMusic(isSwitch);
    }

}
