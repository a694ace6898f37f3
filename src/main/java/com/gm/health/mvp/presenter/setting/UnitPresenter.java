/*
 * Carries a PrizeUserBean between a units screen and UnitModel. The model delivers the user
 * through onUser and acknowledges writes through saveSuccess. saveUser opens a loading state that
 * saveSuccess closes. Lifecycle calls reach the model after the base presenter handles them, which
 * needs the model that attachView builds.
 */
package com.gm.health.mvp.presenter.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.contract.setting.UnitContract;
import com.gm.health.mvp.model.setting.UnitModel;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;

public class UnitPresenter extends BasePresenter<UnitContract.View> implements UnitContract.Presenter, UnitContract.Model {

    private UnitModel model;

    @Override
    public void attachView(ComponentActivity activity, UnitContract.View view) {
        super.attachView(activity, view);
        this.model = new UnitModel(this, activity);
    }

    @Override
    public void onUser(PrizeUserBean user) {
        mView.onUser(user);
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
    public void onCreate() {
        super.onCreate();
        model.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        model.onDestroy();
    }

    @Override
    public void saveUser(PrizeUserBean user) {
        if (mView == null) {
            return;
        }
        // Shown before the model call, so the indicator is up before any saveSuccess can try to
        // hide it.
        mView.showLoading();
        model.saveUser(user);
    }

}
