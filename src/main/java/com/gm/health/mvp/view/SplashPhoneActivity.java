/*
 * A screen with no layout and swipe-back disabled that closes itself as soon as its view is
 * initialised, returning to the activity beneath it.
 */
package com.gm.health.mvp.view;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.base.BaseView;

public class SplashPhoneActivity extends BaseActivity<ViewBinding, BasePresenter<BaseView>> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
    }

    @Override
    public void initView() {
        // finish is used here instead of GoToActivity, so no new screen is started.
        finish();
    }

    @Override
    public ViewBinding initBinding() {
        return null;
    }

    @Override
    public void attachView() {
    }
}
