/*
 * A splash entry point that inflates no layout, because initBinding returns null, and with
 * swipe-back disabled decides at once where to go.
 */
package com.gm.health.mvp.view;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.base.BaseView;

public class SplashActivity extends BaseActivity<ViewBinding, BasePresenter<BaseView>> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
    }

    @Override
    public void initView() {
        // If the application already tracks more than one activity, this screen only backs out;
        // otherwise it opens StartActivity.
        if (getMyApplication().actSize() > 1) onBackPressed();
        else GoToActivity(StartActivity.class, true);
    }

    @Override
    public void attachView() {
    }

    @Override
    public ViewBinding initBinding() {
        return null;
    }
}
