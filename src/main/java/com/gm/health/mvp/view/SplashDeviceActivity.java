/*
 * A splash screen with no layout and swipe-back disabled that forwards straight to
 * SplashPhoneActivity when its view is initialised.
 */
package com.gm.health.mvp.view;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.base.BaseView;

public class SplashDeviceActivity extends BaseActivity<ViewBinding, BasePresenter<BaseView>> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
    }

    @Override
    public void initView() {
        GoToActivity(SplashPhoneActivity.class, true);
    }

    @Override
    public void attachView() {
    }

    @Override
    public ViewBinding initBinding() {
        // A null binding means this screen inflates no layout of its own.
        return null;
    }
}
