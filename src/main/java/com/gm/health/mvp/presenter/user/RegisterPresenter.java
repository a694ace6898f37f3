/*
 * Connects the registration screen to RegisterModel, created in attachView. register shows loading
 * and forwards the account, code and both passwords, getCode forwards an email, and the model
 * answers through getCodeSuccess and registerSuccess.
 */
package com.gm.health.mvp.presenter.user;

import androidx.activity.ComponentActivity;

import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.contract.user.RegisterContract;
import com.gm.health.mvp.model.user.RegisterModel;

public class RegisterPresenter extends BasePresenter<RegisterContract.View>
        implements RegisterContract.Presenter, RegisterContract.Model {
    private RegisterModel model;

    @Override
    public void attachView(ComponentActivity activity, RegisterContract.View view) {
        super.attachView(activity, view);
        model = new RegisterModel(this, activity);
    }

    @Override
    public void getCodeSuccess() {
        if (!isViewAttached()) return;
        // There is no hideLoading here, matching getCode, which never shows loading.
        mView.getCodeSuccess();
    }

    @Override
    public void registerSuccess() {
        if (!isViewAttached()) return;
        mView.hideLoading();
        mView.registerSuccess();
    }

    @Override
    public void register(String account, String code, String pwd, String repeatPwd) {
        // register and getCode skip the attached-view check, so they need attachView to have run
        // first.
        mView.showLoading();
        model.register(account, code, pwd, repeatPwd);
    }

    @Override
    public void getCode(String email) {
        model.getCode(email);
    }
}
