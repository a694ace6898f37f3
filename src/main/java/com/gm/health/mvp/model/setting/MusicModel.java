/*
 * Keeps the music flag in TrayManager, shows it through the contract's Model and pushes it to the
 * device with sendCurrent. The constructor registers for OtherEvent and onDestroy unregisters.
 */
package com.gm.health.mvp.model.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.application.MyApplication;
import com.gm.health.mvp.contract.setting.MusicContract;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizepresenter.bean.BluetoothCode;
import com.gm.prizepresenter.device.binder.send.SendDeviceEnum;
import com.gm.prizepresenter.event.DeviceEventUtils;
import com.gm.prizepresenter.event.OtherEvent;
import com.gm.prizeutils.LogUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicModel {

    private Gson gson = new Gson();
    private MusicContract.Model model;
    private ComponentActivity appCompatActivity;

    public MusicModel(MusicContract.Model model, ComponentActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
        this.model = model;
        model.onMusic(TrayManager.getInstance().isMusic());
        DeviceEventUtils.register(this);
    }

    private MyApplication getApp() {
        return (MyApplication) appCompatActivity.getApplication();
    }

    public void saveMusic(boolean b) {
        // The flag is stored first, so the choice is kept even if the device never confirms it.
        TrayManager.getInstance().setMusic(b);
        // The result of sendCurrent is not checked: success is reported right after it, and
        // onEvent may report success again when state 90000 arrives.
        getApp().sendCurrent(SendDeviceEnum.Music);
        model.onMusic(b);
        model.saveSuccess();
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
        // State 90000 reports success and 90001 reports failure; any other state is ignored.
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
