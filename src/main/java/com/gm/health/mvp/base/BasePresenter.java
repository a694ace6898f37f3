/*
 * Base presenter holding the current view and the activity whose lifecycle it observes. attachView
 * stores both and registers the presenter as an observer; the onDestroy callback clears the view
 * through detachView. Both onFail methods do nothing once the view is gone; otherwise they hide
 * loading first, then pass the failure on to the view. handleMessage is an empty hook that
 * MyHandler forwards to.
 */
package com.gm.health.mvp.base;

import android.os.Message;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import com.ailiwean.core.view.LifeOwner;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizepresenter.bean.BluetoothCode;

public class BasePresenter<V extends BaseView> implements LifeOwner, BaseModel {

    protected V mView;
    protected ComponentActivity appCompatActivity;

    /**
     * Must be called before any request, so that onFail can reach the view.
     */
    public void attachView(ComponentActivity appCompatActivity, @NonNull V mView) {
        this.mView = mView;
        this.appCompatActivity = appCompatActivity;
        appCompatActivity.getLifecycle().addObserver(this);
    }

    public void detachView() {
        this.mView = null;
    }

    //是否与View建立连接
    //每次调用业务请求的时候都要出差是否与View建立连接
    public boolean isViewAttached() {
        return mView != null;
    }

    @Override
    public void onFail(@NonNull PrizePathsEnum Name, @NonNull HttpCode code) {
        if (!isViewAttached()) return;
        mView.hideLoading();
        mView.onFail(Name, code);
    }

    @Override
    public void onFail(BluetoothCode code) {
        if (!isViewAttached()) return;
        mView.hideLoading();
        mView.onFail(code);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        detachView();
    }

    public void handleMessage(Message message) {

    }

}
