/*
 * Loads the female-health reminder settings from the app's device bean and gives them to the
 * contract's Model. It writes edited settings to the device only when their Gson JSON differs from
 * a stored baseline. The result of a write comes back later as an OtherEvent on the main thread:
 * one state moves the baseline and reports success, and another reports failure. The constructor
 * registers for events, so onDestroy must run to unregister.
 */
package com.gm.health.mvp.model.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.application.MyApplication;
import com.gm.health.mvp.contract.setting.FemaleHealthRemindContract;
import com.gm.prizemodel.greendao.bean.device.PrizeFemaleHealthBean;
import com.gm.prizepresenter.bean.BluetoothCode;
import com.gm.prizepresenter.device.binder.send.SendDeviceEnum;
import com.gm.prizepresenter.event.DeviceEventUtils;
import com.gm.prizepresenter.event.OtherEvent;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FemaleHealthRemindModel {

    private Gson gson = new Gson();
    private FemaleHealthRemindContract.Model model;
    private ComponentActivity appCompatActivity;
    private String json;
    private PrizeFemaleHealthBean femaleHealthBean;

    public FemaleHealthRemindModel(FemaleHealthRemindContract.Model model, ComponentActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
        this.model = model;
        femaleHealthBean = getApp().getDeviceEvent().getDeviceBean().getFemaleHealthBean();
        json = gson.toJson(femaleHealthBean);
        model.onData(femaleHealthBean);
        DeviceEventUtils.register(this);
    }

    private MyApplication getApp() {
        return (MyApplication) appCompatActivity.getApplication();
    }

    public void saveData(PrizeFemaleHealthBean bean) {
        // The bean is stored before the comparison so that state 90022 can later make it the new
        // baseline.
        femaleHealthBean = bean;
        if (json.equals(gson.toJson(femaleHealthBean))) {
            model.saveSuccess();
            return;
        }

        if (getApp().getDeviceEvent().getStatusBean().isAuthenticated()) {

            // A send that does not return true fails at once; an accepted send gets its result
            // later through onEvent.
            if (true != getApp().send(getApp().getDeviceEvent().getDeviceBean(), SendDeviceEnum.WriteFemaleHealth, bean)) {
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
        // States other than 90022 and 90023 are ignored.
        switch (event.getState()) {
            case 90022:
                json = gson.toJson(femaleHealthBean);
                model.saveSuccess();
                break;
            case 90023:
                model.onFail(BluetoothCode.updateFailed);
                break;
        }
    }
}
