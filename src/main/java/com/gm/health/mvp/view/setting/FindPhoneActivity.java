/*
 * Shows and toggles the do-not-disturb switch of the find-phone screen through FindPhonePresenter,
 * which reports the state back through onNotDisturb.
 */
package com.gm.health.mvp.view.setting;

import android.view.LayoutInflater;

import com.gm.health.R;
import com.gm.health.databinding.ActivityFindPhoneBinding;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.contract.setting.FindPhoneContract;
import com.gm.health.mvp.presenter.setting.FindPhonePresenter;
import com.gm.prizeutils.SystemActUtils;

public class FindPhoneActivity extends BaseActivity<ActivityFindPhoneBinding, FindPhonePresenter> implements FindPhoneContract.View{

    @Override
    public void initView() {
        binding.titleBarItem.initTitle(this, R.string.find_phone, true);
        binding.miIgnore.setOnClickListener(v -> {
            // Saving needs notification-policy access; without it the user is sent to the system
            // grant screen and nothing is saved. The saved value is the negation of the switch
            // state at click time, and the switch itself changes only when onNotDisturb reports
            // back.
            if (SystemActUtils.isNotificationPolicyAccessGranted(this))
                presenter.save(!binding.miIgnore.isChecked());
            else SystemActUtils.openNotificationPolicyAccessGranted(this);
        });
    }

    @Override
    public ActivityFindPhoneBinding initBinding() {
        return ActivityFindPhoneBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void attachView() {
        presenter = new FindPhonePresenter();
        presenter.attachView(this, this);
    }

    @Override
    public void onNotDisturb(boolean notDisturb) {
        // The only place in this class where the switch state is set.
        binding.miIgnore.setCheck(notDisturb);
    }

    @Override
    public void saveSuccess() {}
}
