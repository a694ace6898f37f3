/*
 * Connects the main screen to MainModel in both directions. The model calls back through the
 * MainContract.Model methods with weather, user, device-update and app-version data, which reach
 * the view when one is attached. The lifecycle calls onCreate, onResume and onDestroy are passed
 * on to the model, so attachView must run first because it creates that model.
 */
package com.gm.health.mvp.presenter.main;

import androidx.activity.ComponentActivity;

import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.contract.main.MainContract;
import com.gm.health.mvp.model.main.MainModel;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.tray.bean.home.AppVersionBean;
import com.gm.prizemodel.tray.bean.map.PrizeWeather;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter, MainContract.Model {
    private MainModel model;

    @Override
    public void attachView(ComponentActivity activity, MainContract.View view) {
        super.attachView(activity, view);
        // The presenter passes itself as the model's callback, so model results come back through
        // the methods below.
        model = new MainModel(this, activity);
    }


    @Override
    public void onWeather(PrizeWeather weather) {
        // Callbacks that arrive after the view is detached are dropped rather than delivered.
        if (mView == null) {
            return;
        }
        mView.onWeather(weather);
    }

    @Override
    public void onUser(PrizeUserBean userBean) {
        if (mView == null) {
            return;
        }
        mView.onUser(userBean);
    }

    @Override
    public void onDeviceUpdate(boolean isUpdate) {
        if (mView == null) {
            return;
        }
        mView.onDeviceUpdate(isUpdate);
    }

    @Override
    public void startActivity(Class<?> aClass) {
        if (mView == null) {
            return;
        }
        mView.startActivity(aClass);
    }

    @Override
    public void AppVersionBean(AppVersionBean appVersionBean) {
        if (mView == null) {
            return;
        }
        mView.AppVersionBean(appVersionBean);
    }

    @Override
    public void onResume() {
        super.onResume();
        model.onResume();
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
}
