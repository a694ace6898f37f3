/*
 * Mediates the password-reset screen: the view calls forgetPassword or getCode, both forwarded to
 * a ForgetPasswordModel built in attachView, and the model reports back through the success
 * callbacks this class implements as the contract's Model side. attachView must run before any
 * request, because the model field stays null until then.
 */
package com.gm.health.mvp.presenter.user;

import androidx.activity.ComponentActivity;

import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.contract.user.ForgetPasswordContract;
import com.gm.health.mvp.model.user.ForgetPasswordModel;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordContract.View>
        implements ForgetPasswordContract.Presenter, ForgetPasswordContract.Model {
    private ForgetPasswordModel model;

    @Override
    public void attachView(ComponentActivity activity, ForgetPasswordContract.View view) {
        super.attachView(activity, view);
        model = new ForgetPasswordModel(this, activity);
    }

    @Override
    public void getCodeSuccess() {
        // When isViewAttached reports false, a late result is dropped instead of reaching mView.
        if (!isViewAttached()) return;
        mView.hideLoading();
        mView.getCodeSuccess();
    }

    @Override
    public void forgetPasswordSuccess() {
        if (!isViewAttached()) return;
        mView.hideLoading();
        mView.forgetPasswordSuccess();
    }

    @Override
    public void forgetPassword(String account, String code, String pwd, String repeatPwd) {
        // Only this request shows loading; getCode shows none, yet getCodeSuccess still calls
        // hideLoading.
        mView.showLoading();
        model.forgetPassword(account, code, pwd, repeatPwd);
    }

    @Override
    public void getCode(String email) {
        model.getCode(email);
    }
}
