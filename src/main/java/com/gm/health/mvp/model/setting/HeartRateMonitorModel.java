/*
 * Shows the device bean's heart-rate detection period through the contract's Model and sends a
 * changed period to the device. The result of a write arrives as an OtherEvent on the main thread:
 * state 90000 reports success and 90001 reports failure. The constructor registers for events and
 * onDestroy unregisters.
 */
package com.gm.health.mvp.model.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.application.MyApplication;
import com.gm.health.mvp.contract.setting.HeartRateMonitorContract;
import com.gm.prizemodel.greendao.bean.device.PrizeHeartRateMonitorBean;
import com.gm.prizepresenter.bean.BluetoothCode;
import com.gm.prizepresenter.device.binder.send.SendDeviceEnum;
import com.gm.prizepresenter.event.DeviceEventUtils;
import com.gm.prizepresenter.event.OtherEvent;
import com.gm.prizeutils.LogUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HeartRateMonitorModel {

    private Gson gson = new Gson();
    private HeartRateMonitorContract.Model model;
    private ComponentActivity appCompatActivity;

    public HeartRateMonitorModel(HeartRateMonitorContract.Model model, ComponentActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
        this.model = model;
        model.onHR(getApp().getDeviceEvent().getDeviceBean().getHrs_detect_period());
        DeviceEventUtils.register(this);
    }

    private MyApplication getApp() {
        return (MyApplication) appCompatActivity.getApplication();
    }

    public void saveHeartRate(PrizeHeartRateMonitorBean bean) {
        // There is no JSON baseline here. Only the detection period is compared with the device
        // bean's, so a bean with a matching period reports success without a send, whatever its
        // other fields hold.
        if (bean.getHrs_detect_period() == getApp().getDeviceEvent().getDeviceBean().getHrs_detect_period()) {
            model.saveSuccess();
            return;
        }

        if (getApp().getDeviceEvent().getStatusBean().isAuthenticated()) {

            // A send that does not return true fails at once; an accepted send waits for onEvent.
            if (true != getApp().send(getApp().getDeviceEvent().getDeviceBean(), SendDeviceEnum.HeartRateMonitor, bean)) {
                model.onFail(BluetoothCode.updateFailed);
            }
        } else {
            model.onFail(BluetoothCode.notConnect);

        }
    }

    public void onDestroy() {
        DeviceEventUtils.unregister(this);
    }

    /**
     * 用于广播接收数据
     *
     * @param event otherEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(OtherEvent event) {
        // Success does not change any stored value here, so the next comparison uses whatever the
        // device bean holds at that time.
        switch (event.getState()) {
            case 90000:
                model.saveSuccess();
                break;
            case 90001:
                LogUtils.e("2");
                model.onFail(BluetoothCode.updateFailed);
                break;
        }
    }
}
