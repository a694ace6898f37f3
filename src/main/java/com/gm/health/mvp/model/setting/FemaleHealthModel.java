/*
 * Shows the device's stored female-health settings and writes edited settings back to the device.
 * Success or failure of a write comes back as OtherEvent state codes. json is a snapshot used to
 * skip saves that change nothing, and DataUp events replace both the snapshot and the screen.
 */
package com.gm.health.mvp.model.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.application.MyApplication;
import com.gm.health.mvp.contract.setting.FemaleHealthContract;
import com.gm.prizemodel.greendao.bean.device.PrizeFemaleHealthBean;
import com.gm.prizepresenter.bean.BluetoothCode;
import com.gm.prizepresenter.bean.ChangesDeviceEvent;
import com.gm.prizepresenter.device.binder.send.SendDeviceEnum;
import com.gm.prizepresenter.event.DeviceEventUtils;
import com.gm.prizepresenter.event.OtherEvent;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述: FemaleHealthModel
 */
public class FemaleHealthModel {
    private ComponentActivity appCompatActivity;
    private FemaleHealthContract.Model model;


    /**
     * The stored JSON is read into a bean and serialized again, so it has the same format as
     * gson.toJson(bean) in saveData.
     */
    private String json;
    private Gson gson = new Gson();

    public FemaleHealthModel(FemaleHealthContract.Model model, ComponentActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
        this.model = model;

        PrizeFemaleHealthBean bean = gson.fromJson(getApp().getDeviceEvent().getDeviceBean().getFemaleHealthJson(), PrizeFemaleHealthBean.class);
        json = gson.toJson(bean);
        model.onData(bean);

        DeviceEventUtils.register(this);

    }

    private MyApplication getApp() {
        return (MyApplication) appCompatActivity.getApplication();
    }

    public void saveData(PrizeFemaleHealthBean bean) {
        // An unchanged bean is reported as saved without sending anything.
        if (json.equals(gson.toJson(bean))) {
            model.saveSuccess();
        } else {
            if (getApp().getDeviceEvent().getStatusBean().isAuthenticated()) {
                // A true result only means the command was sent; the outcome arrives as state
                // 90022 or 90023.
                boolean sendState = getApp().send(getApp().getDeviceEvent().getDeviceBean(), SendDeviceEnum.WriteFemaleHealth, bean);
                if (!sendState) {
                    model.onFail(BluetoothCode.updateFailed);
                }
            } else {
                model.onFail(BluetoothCode.notConnect);
            }
        }
    }

    public void onDestroy() {
        DeviceEventUtils.unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(OtherEvent event) {
        // 90023 is reported as failure and 90022 as success; all other states are ignored.
        switch (event.getState()) {
            case 90023:
                model.onFail(BluetoothCode.updateFailed);
                break;
            case 90022:
                model.saveSuccess();
                break;
            default:
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ChangesDeviceEvent event) {
        switch (event.getStatusBean().getState()) {
            // DataUp replaces the snapshot, so a later save is compared with the device's newest
            // values.
            case DataUp:
                PrizeFemaleHealthBean bean = gson.fromJson(event.getDeviceBean().getFemaleHealthJson(), PrizeFemaleHealthBean.class);
                json = gson.toJson(bean);
                model.onData(bean);
                break;
            default:
                break;
        }
    }
}
