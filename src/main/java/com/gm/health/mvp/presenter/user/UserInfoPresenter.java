/*
 * Connects the user-profile screen to UserInfoModel. The model, created in attachView, pushes the
 * user through onUser and reports saves through saveSuccess with a PrizePathsEnum naming the
 * request. saveUser comes in two forms, one also taking an avatar file, and both show loading
 * before handing off. onCreate and onDestroy pass lifecycle events to the model after the base
 * class.
 */
package com.gm.health.mvp.presenter.user;

import androidx.activity.ComponentActivity;

import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.contract.user.UserInfoContract;
import com.gm.health.mvp.model.user.UserInfoModel;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.http.PrizePathsEnum;

import java.io.File;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.View>
        implements UserInfoContract.Presenter, UserInfoContract.Model {
    private UserInfoModel model;

    @Override
    public void attachView(ComponentActivity activity, UserInfoContract.View view) {
        super.attachView(activity, view);
        model = new UserInfoModel(this, activity);
    }

    @Override
    public void onUser(PrizeUserBean prizeUserBean) {
        // There is no mView check here, so this relies on a view being set whenever the model
        // calls it.
        mView.onUser(prizeUserBean);
    }

    @Override
    public void saveSuccess(PrizePathsEnum ppe) {
        if (mView == null) return;
        mView.hideLoading();
        mView.saveSuccess(ppe);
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
        if (mView == null || model == null) return;
        mView.showLoading();
        model.saveUser(prizeUserBean);
    }

    @Override
    public void saveUser(PrizeUserBean prizeUserBean, File avatarFile) {
        if (mView == null) return;
        mView.showLoading();
        model.saveUser(prizeUserBean, avatarFile);
    }
}
