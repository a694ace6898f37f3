/*
 * Links a target screen with TargetModel around a PrizeUserBean. The model supplies the user
 * through onUser and confirms saves through saveSuccess. saveUser shows loading and hands the
 * edited user to the model. onCreate and onDestroy pass the lifecycle on to the model after the
 * base presenter, so attachView must run before them.
 */
package com.gm.health.mvp.presenter.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.contract.setting.TargetContract;
import com.gm.health.mvp.model.setting.TargetModel;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;

public class TargetPresenter extends BasePresenter<TargetContract.View> implements TargetContract.Presenter, TargetContract.Model {

    private TargetModel model;

    @Override
    public void attachView(ComponentActivity activity, TargetContract.View view) {
        super.attachView(activity, view);
        this.model = new TargetModel(this, activity);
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
        // The loading opened here is closed by saveSuccess.
        mView.showLoading();
        model.saveUser(user);
    }

}
