/*
 * Bridges the first-time profile screen and InitUserInfoModel. The model created in attachView
 * delivers the stored user through onUser, and saveUser shows loading before handing the bean to
 * the model, which answers with saveSuccess. onCreate and onDestroy pass lifecycle events on to
 * the model after the base class, so attachView must come first.
 */
package com.gm.health.mvp.presenter.user;

import androidx.activity.ComponentActivity;

import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.contract.user.InitUserInfoContract;
import com.gm.health.mvp.model.user.InitUserInfoModel;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;

public class InitUserInfoPresenter extends BasePresenter<InitUserInfoContract.View>
        implements InitUserInfoContract.Presenter, InitUserInfoContract.Model {
    private InitUserInfoModel model;

    @Override
    public void attachView(ComponentActivity activity, InitUserInfoContract.View view) {
        super.attachView(activity, view);
        model = new InitUserInfoModel(this, activity);
    }

    @Override
    public void onUser(PrizeUserBean prizeUserBean) {
        // These callbacks check mView for null, so results arriving with no view set are ignored.
        if (mView == null)return;
        mView.onUser(prizeUserBean);
    }

    @Override
    public void saveSuccess() {
        if (mView == null)return;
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
    public void saveUser(PrizeUserBean prizeUserBean) {
        if (mView == null)return;
        mView.showLoading();
        model.saveUser(prizeUserBean);
    }
}
