/*
 * Settings screen that shows the About title and a fixed version label; attachView is empty, so no
 * presenter is created.
 */
package com.gm.health.mvp.view.setting;

import android.view.LayoutInflater;

import com.gm.health.R;
import com.gm.health.databinding.ActivityAboutBinding;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.base.BaseView;

public class AboutActivity extends BaseActivity<ActivityAboutBinding, BasePresenter<BaseView>> {

    @Override
    public ActivityAboutBinding initBinding() {
        return ActivityAboutBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        binding.titleBarItem.initTitle(this, R.string.about, true);
        binding.tvVersionName.setText("V1.0.20");
    }

    @Override
    public void attachView() {

    }


}
