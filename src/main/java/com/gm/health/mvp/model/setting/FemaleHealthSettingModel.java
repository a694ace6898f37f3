/*
 * Loads the female-health settings from the app's device bean, fills a missing recent date with
 * the current date and gives the bean to the contract's Model for display. saveData writes edited
 * settings to the device only when their Gson JSON differs from a baseline. The result comes back
 * as an OtherEvent on the main thread, which either moves the baseline and reports success or
 * reports failure. The constructor registers for events, so onDestroy must run to unregister.
 */
package com.gm.health.mvp.model.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.application.MyApplication;
import com.gm.health.mvp.contract.setting.FemaleHealthSettingContract;
import com.gm.prizemodel.greendao.bean.device.PrizeFemaleHealthBean;
import com.gm.prizepresenter.bean.BluetoothCode;
import com.gm.prizepresenter.device.binder.send.SendDeviceEnum;
import com.gm.prizepresenter.event.DeviceEventUtils;
import com.gm.prizepresenter.event.OtherEvent;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.StringUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FemaleHealthSettingModel {

    private Gson gson = new Gson();
    private FemaleHealthSettingContract.Model model;
    private ComponentActivity appCompatActivity;
    private String json;
    private PrizeFemaleHealthBean femaleHealthBean;

    public FemaleHealthSettingModel(FemaleHealthSettingContract.Model model, ComponentActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
        this.model = model;
        femaleHealthBean = getApp().getDeviceEvent().getDeviceBean().getFemaleHealthBean();
        // The baseline is taken before the date is filled in below, so a zero date counts as a
        // change. For example, with a recent year of 0 the baseline holds 0 while the shown bean
        // gets the current year, so saving it unedited still sends a write.
        json = gson.toJson(femaleHealthBean);
        // A zero in any one of year, month or day replaces all three, which keeps the date whole.
        if (femaleHealthBean.getRecentYear() == 0 || femaleHealthBean.getRecentMonth() == 0 || femaleHealthBean.getRecentDay() == 0) {
            femaleHealthBean.setRecentYear(StringUtils.orInt(DateUtils.long2Y(System.currentTimeMillis())));
            femaleHealthBean.setRecentMonth(StringUtils.orInt(DateUtils.long2M(System.currentTimeMillis())));
            femaleHealthBean.setRecentDay(StringUtils.orInt(DateUtils.long2d(System.currentTimeMillis())));
        }
        model.onData(femaleHealthBean);
        DeviceEventUtils.register(this);
    }

    private MyApplication getApp() {
        return (MyApplication) appCompatActivity.getApplication();
    }

    public void saveData(PrizeFemaleHealthBean bean) {
        femaleHealthBean = bean;
        if (json.equals(gson.toJson(femaleHealthBean))) {
            model.saveSuccess();
            return;
        }

        if (getApp().getDeviceEvent().getStatusBean().isAuthenticated()) {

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
        switch (event.getState()) {
            case 90022:
                // The bean from the most recent saveData becomes the baseline.
                json = gson.toJson(femaleHealthBean);
                model.saveSuccess();
                break;
            case 90023:
                model.onFail(BluetoothCode.updateFailed);
                break;
        }
    }
}
