/*
 * Builds a configuration bean from four fields of the device bean (auto-sport flag, hang-up
 * status, language and silent mode) and shows it through the contract's Model. It writes an edited
 * bean to the device when its Gson JSON differs from the baseline. No fresh read is requested;
 * only the cached device bean is used. The result of a write arrives as OtherEvent state 90004,
 * which moves the baseline and reports success, or 90005, which reports failure. onDestroy
 * unregisters.
 */
package com.gm.health.mvp.model.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.application.MyApplication;
import com.gm.health.mvp.contract.setting.RaiseHandContract;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceConfigBean;
import com.gm.prizepresenter.bean.BluetoothCode;
import com.gm.prizepresenter.device.binder.send.SendDeviceEnum;
import com.gm.prizepresenter.event.DeviceEventUtils;
import com.gm.prizepresenter.event.OtherEvent;
import com.gm.prizeutils.LogUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RaiseHandModel {

    private Gson gson = new Gson();
    private RaiseHandContract.Model model;
    private ComponentActivity appCompatActivity;
    private String json;
    /**
     * The last bean passed to saveData; state 90004 makes it the new baseline.
     */
    private PrizeDeviceConfigBean configBean;

    public RaiseHandModel(RaiseHandContract.Model model, ComponentActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
        this.model = model;
        PrizeDeviceConfigBean bean = new PrizeDeviceConfigBean();
        bean.setAuto_sport_flag(getApp().getDeviceEvent().getDeviceBean().getAuto_sport_flag());
        bean.setHangup_status(getApp().getDeviceEvent().getDeviceBean().getHangup_status());
        bean.setLanguage(getApp().getDeviceEvent().getDeviceBean().getLanguage());
        bean.setSilent_mode(getApp().getDeviceEvent().getDeviceBean().getSilent_mode());

        // Baseline for saveData, so a bean left untouched reports success without a device write.
        json = gson.toJson(bean);
        model.onData(bean);
        DeviceEventUtils.register(this);
    }

    private MyApplication getApp() {
        return (MyApplication) appCompatActivity.getApplication();
    }

    public void saveData(PrizeDeviceConfigBean bean) {
        configBean = bean;
        // The outgoing bean is logged as JSON on every save, unchanged ones included.
        LogUtils.e("bean=" + gson.toJson(bean));
        if (json.equals(gson.toJson(configBean))) {
            model.saveSuccess();
            return;
        }
        // Without an authenticated connection the write is not attempted and the Model gets
        // notConnect.
        if (getApp().getDeviceEvent().getStatusBean().isAuthenticated()) {

            // A send that does not return true fails at once; an accepted send waits for onEvent.
            if (true != getApp().send(getApp().getDeviceEvent().getDeviceBean(), SendDeviceEnum.DeviceConfig, bean)) {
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
        switch (event.getState()) {
            case 90004:
                json = gson.toJson(configBean);
                model.saveSuccess();
                break;
            case 90005:
                model.onFail(BluetoothCode.updateFailed);
                break;
        }
    }
}
