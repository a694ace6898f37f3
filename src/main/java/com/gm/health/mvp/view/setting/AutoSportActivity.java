/*
 * Toggles the device's automatic sport flag. AutoSportPresenter loads a PrizeDeviceConfigBean into
 * onData, which sets the switch. Each tap flips the switch, writes auto_sport_flag into that bean
 * as 1 or 0, and saves it.
 */
package com.gm.health.mvp.view.setting;

import android.view.LayoutInflater;

import com.gm.health.R;
import com.gm.health.databinding.ActivityAutoSportBinding;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.contract.setting.AutoSportContract;
import com.gm.health.mvp.presenter.setting.AutoSportPresenter;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceConfigBean;

public class AutoSportActivity extends BaseActivity<ActivityAutoSportBinding, AutoSportPresenter> implements AutoSportContract.View {

    /**
     * Until onData replaces it, taps edit and save this default bean.
     */
    private PrizeDeviceConfigBean bean = new PrizeDeviceConfigBean();

    @Override
    public ActivityAutoSportBinding initBinding() {
        return ActivityAutoSportBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        binding.titleBarItem.initTitle(this, R.string.auto_sport, true);

        binding.mi.setOnClickListener(v -> {
            binding.mi.setCheck(!binding.mi.isChecked());
            bean.setAuto_sport_flag(binding.mi.isChecked() ? 1 : 0);
            presenter.saveData(bean);
        });
    }

    @Override
    public void attachView() {
        presenter = new AutoSportPresenter();
        presenter.attachView(this, this);
    }

    @Override
    public void saveSuccess() {

    }

    @Override
    public void onData(PrizeDeviceConfigBean deviceConfigBean) {
        bean = deviceConfigBean;
        // Any flag value above 0 shows as on.
        binding.mi.setCheck(bean.getAuto_sport_flag() > 0);

    }
}
