/*
 * Device settings menu whose entries open sub-screens and whose hints show on/off for raise-hand,
 * do-not-disturb and auto-sport, plus the current language. On each resume the hints are filled
 * from the application's cached device bean, and then a config read is sent to the device. The
 * reply arrives on the event bus as an OtherEvent with state 90013, and its JSON refreshes the
 * same hints. The activity registers with the bus in onCreate and unregisters in onDestroy, so it
 * receives replies for its whole lifetime.
 */
package com.gm.health.mvp.view.setting;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.gm.health.R;
import com.gm.health.databinding.ActivityDeviceSettingBinding;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.base.BaseView;
import com.gm.prizelanguage.LanguageUtils;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceConfigBean;
import com.gm.prizepresenter.device.binder.send.SendDeviceEnum;
import com.gm.prizepresenter.event.DeviceEventUtils;
import com.gm.prizepresenter.event.OtherEvent;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceSettingActivity extends BaseActivity<ActivityDeviceSettingBinding, BasePresenter<BaseView>> {

    private Gson gson = new Gson();

    @Override
    public ActivityDeviceSettingBinding initBinding() {
        return ActivityDeviceSettingBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscriber is sticky, so EventBus delivers the last posted OtherEvent at
        // registration as well as new ones.
        DeviceEventUtils.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DeviceEventUtils.unregister(this);
    }

    @Override
    public void initView() {
        binding.titleBarItem.initTitle(this, R.string.set_up, true);
        binding.miScreen.setOnClickListener(view -> GoToActivity(ScreenActivity.class, false));
        binding.miRaiseHand.setOnClickListener(view -> GoToActivity(RaiseHandActivity.class, false));
        binding.miNotDisturb.setOnClickListener(view -> GoToActivity(NotDisturbActivity.class, false));
        binding.miAutoSport.setOnClickListener(view -> GoToActivity(AutoSportActivity.class, false));
        binding.miLanguage.setOnClickListener(view -> GoToActivity(SettingLanguageActivity.class, false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the hints show changes made in the sub-screens opened from this
        // menu.
        initData();
    }

    @Override
    public void attachView() {

    }

    /**
     * Any exception while reading the cached device bean or sending the request closes the screen.
     */
    private void initData() {
        try {
            PrizeDeviceBean bean = getMyApplication().getDeviceEvent().getDeviceBean();
            binding.miRaiseHand.setHint(bean.getHangup_status() > 0 ? R.string.enabled : R.string.disabled);
            binding.miNotDisturb.setHint(bean.getSilent_mode() > 0 ? R.string.enabled : R.string.disabled);
            // Auto-sport is tested as "<= 0 means disabled", which matches the "> 0 means enabled"
            // test used for the other two flags.
            binding.miAutoSport.setHint(bean.getAuto_sport_flag() <= 0 ? R.string.disabled : R.string.enabled);
            binding.miLanguage.setHint(LanguageUtils.initLanguage(this, bean.getLanguage()));
            // The device answers this request asynchronously; the answer is handled in onEvent
            // below.
            getMyApplication().sendCurrent(SendDeviceEnum.ReadDeviceConfig);
        } catch (Exception e) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(OtherEvent event) {
        // device config data
        if (event.getState() == 90013) {
            // Only state 90013 is handled. Its JSON is parsed as a device config and mapped to
            // hints with the same rules as initData, and other states are ignored.
            PrizeDeviceConfigBean bean = gson.fromJson(event.getJson(), PrizeDeviceConfigBean.class);
            binding.miRaiseHand.setHint(bean.getHangup_status() > 0 ? R.string.enabled : R.string.disabled);
            binding.miNotDisturb.setHint(bean.getSilent_mode() > 0 ? R.string.enabled : R.string.disabled);
            binding.miAutoSport.setHint(bean.getAuto_sport_flag() <= 0 ? R.string.disabled : R.string.enabled);
            binding.miLanguage.setHint(LanguageUtils.initLanguage(this, bean.getLanguage()));
        }
    }
}
