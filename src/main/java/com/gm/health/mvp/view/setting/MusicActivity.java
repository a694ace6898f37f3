/*
 * Shows a single music-control switch backed by MusicPresenter, which is created and attached in
 * attachView. A click asks the presenter to save the opposite of the current state, but the switch
 * itself is updated only when the presenter calls onMusic. A failure reported to onFail closes the
 * screen.
 */
package com.gm.health.mvp.view.setting;

import android.view.LayoutInflater;

import com.gm.health.R;
import com.gm.health.databinding.ActivityMusicBinding;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.contract.setting.MusicContract;
import com.gm.health.mvp.presenter.setting.MusicPresenter;
import com.gm.prizepresenter.bean.BluetoothCode;
import com.gm.prizepresenter.device.appnotification.AppNotificationListenerService;

public class MusicActivity extends BaseActivity<ActivityMusicBinding, MusicPresenter> implements MusicContract.View {


    @Override
    public ActivityMusicBinding initBinding() {
        return ActivityMusicBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        binding.titleBarItem.initTitle(this, R.string.music_control, true);
        // Saving needs notification-listener access; without it, the click only opens the system
        // settings page for granting it.
        binding.miMusic.setOnClickListener(v -> {
            if (AppNotificationListenerService.isNotificationListenEnable(this)) {
                presenter.save(!binding.miMusic.isChecked());
            } else {
                AppNotificationListenerService.startNotificationListenSettings(this);
            }
        });

    }

    @Override
    public void attachView() {
        presenter = new MusicPresenter();
        presenter.attachView(this, this);
    }

    /**
     * This is the only place the switch state changes, so it reflects what the presenter reports
     * rather than the click.
     */
    @Override
    public void onMusic(boolean left) {
        binding.miMusic.setCheck(left);
    }

    @Override
    public void saveSuccess() {

    }

    @Override
    public void onFail(BluetoothCode bluetoothCode) {
        super.onFail(bluetoothCode);
        // Closes the screen after the base class has handled the failure code.
        finish();
    }
}
