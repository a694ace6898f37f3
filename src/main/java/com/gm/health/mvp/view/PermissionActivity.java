/*
 * Shows a permission screen whose agree button opens LoginActivity and whose cancel button acts as
 * a back press. It has no presenter, so attachView is empty.
 */
package com.gm.health.mvp.view;

import android.view.LayoutInflater;

import com.gm.health.databinding.ActivityPermissionBinding;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.base.BaseView;
import com.gm.health.mvp.view.user.LoginActivity;

public class PermissionActivity extends BaseActivity<ActivityPermissionBinding, BasePresenter<BaseView>> {
    @Override
    public ActivityPermissionBinding initBinding() {
        return ActivityPermissionBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        binding.permissionAgree.setOnClickListener(view -> GoToActivity(LoginActivity.class, true));
        // Cancel goes through onBackPressed, so it leaves the screen the same way the system back
        // key would.
        binding.permissionCancel.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void attachView() {
    }
}
