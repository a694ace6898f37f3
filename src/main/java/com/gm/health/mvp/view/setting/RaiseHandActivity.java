/*
 * Toggles the device's raise-wrist setting. The setting is held in a PrizeDeviceConfigBean that
 * RaiseHandPresenter delivers through onData and saves through saveData. A click flips the switch,
 * writes 1 or 0 into hangup_status and saves the whole bean.
 */
package com.gm.health.mvp.view.setting;

import android.view.LayoutInflater;

import com.gm.health.R;
import com.gm.health.databinding.ActivityRaiseHandBinding;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.contract.setting.RaiseHandContract;
import com.gm.health.mvp.presenter.setting.RaiseHandPresenter;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceConfigBean;

/**  抬手*/
public class RaiseHandActivity extends BaseActivity<ActivityRaiseHandBinding, RaiseHandPresenter> implements RaiseHandContract.View {
    /**
     * This is an empty bean until onData replaces it. A click before then saves a bean whose only
     * set field is hangup_status.
     */
    private PrizeDeviceConfigBean bean=new PrizeDeviceConfigBean();
    @Override
    public ActivityRaiseHandBinding initBinding() {
        return ActivityRaiseHandBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {

        binding.titleBarItem.initTitle(this,R.string.raise_your_wrist, true);
        binding.mi.setOnClickListener(v -> {
            // The switch is flipped first, so checked saves 1 and unchecked saves 0.
            binding.mi.setCheck(!binding.mi.isChecked());
            bean.setHangup_status(binding.mi.isChecked()?1:0);
            presenter.saveData(bean);
        });
    }

    @Override
    public void attachView() {
        presenter=new RaiseHandPresenter();
        presenter.attachView(this,this);
    }

    /**
     * Keeps the delivered bean so later saves carry its other fields. Any hangup_status above 0
     * shows as on.
     */
    @Override
    public void onData(PrizeDeviceConfigBean prizeDeviceConfigBean) {
        bean=prizeDeviceConfigBean;
        binding.mi.setCheck(bean.getHangup_status()>0);
    }

    @Override
    public void saveSuccess() {

    }
}
