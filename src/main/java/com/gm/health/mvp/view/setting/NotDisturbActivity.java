/*
 * Toggles the device's do-not-disturb flag. The flag is held in a PrizeDeviceConfigBean that
 * NotDisturbPresenter delivers and saves. A click flips the switch, writes 1 or 0 into silent_mode
 * and saves the whole bean. Both onData and upData replace the bean and redraw the switch from it.
 */
package com.gm.health.mvp.view.setting;

import android.view.LayoutInflater;

import com.gm.health.R;
import com.gm.health.databinding.ActivityNotDisturbBinding;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.contract.setting.NotDisturbContract;
import com.gm.health.mvp.presenter.setting.NotDisturbPresenter;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceConfigBean;

/**  勿扰模式设置*/
public class NotDisturbActivity extends BaseActivity<ActivityNotDisturbBinding, NotDisturbPresenter> implements NotDisturbContract.View {
    /**
     * This is an empty bean until the presenter delivers one. A click before then saves a bean
     * whose only set field is silent_mode.
     */
    private PrizeDeviceConfigBean bean=new PrizeDeviceConfigBean();
    @Override
    public ActivityNotDisturbBinding initBinding() {
      return ActivityNotDisturbBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        binding.titleBarItem.initTitle(this,R.string.Donot_disturb, true);
        // The switch is flipped before its state is read, so the saved value is the new state:
        // checked gives 1, unchecked gives 0.
        binding.mi.setOnClickListener(v -> {
            binding.mi.setCheck(!binding.mi.isChecked());
            bean.setSilent_mode(binding.mi.isChecked()?1:0);
            presenter.saveData(bean);
        });
    }

    @Override
    public void attachView() {
        presenter=new NotDisturbPresenter();
        presenter.attachView(this,this);
    }

    /**
     * Replaces the local bean so later saves keep the other fields the presenter loaded. Any
     * silent_mode above 0 counts as on.
     */
    @Override
    public void onData(PrizeDeviceConfigBean prizeDeviceConfigBean) {
        bean=prizeDeviceConfigBean;
        binding.mi.setCheck(bean.getSilent_mode()>0);
    }

    @Override
    public void saveSuccess() {

    }

    @Override
    public void upData(PrizeDeviceConfigBean prizeDeviceConfigBean) {
        // Handles an update the same way as onData: it replaces the bean and redraws the switch.
        bean=prizeDeviceConfigBean;
        binding.mi.setCheck(bean.getSilent_mode()>0);
    }
}
