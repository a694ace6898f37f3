/*
 * Routes sign-in requests from the login screen to LoginModel, covering local, email, Google and
 * Facebook login, and returns the outcome through onSuccess. The model is created in attachView,
 * and every entry point checks isViewAttached first, so calls made without a view do nothing.
 * Activity results are passed to the model unchanged.
 */
package com.gm.health.mvp.presenter.user;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.contract.user.LoginContract;
import com.gm.health.mvp.model.user.LoginModel;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter, LoginContract.Model {
    private LoginModel model;

    @Override
    public void attachView(ComponentActivity activity, LoginContract.View view) {
        super.attachView(activity, view);
        model = new LoginModel(this, activity);
    }

    @Override
    public void loginLocal() {
        // Local login shows no loading indicator, unlike the other three routes, although
        // onSuccess still hides it.
        if (!isViewAttached()) return;
        model.loginLocal();
    }

    @Override
    public void loginEmail(String accStr, String pwdStr) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.loginEmail(accStr, pwdStr);
    }

    @Override
    public void loginGoogle() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.loginGoogle();
    }

    @Override
    public void loginFaceBook() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.loginFaceBook();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (!isViewAttached()) return;
        model.onActivityResult(requestCode, resultCode, intent);
    }


    @Override
    public void onSuccess(boolean isFirst) {
        if (!isViewAttached()) return;
        mView.hideLoading();
        mView.loginSuccess(isFirst);
    }
}
