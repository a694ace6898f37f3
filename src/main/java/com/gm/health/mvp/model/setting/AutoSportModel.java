/*
 * Edits device configuration values over Bluetooth. The constructor builds a PrizeDeviceConfigBean
 * from the connected device and serializes it as the baseline. saveData reports success at once
 * when nothing changed; otherwise it sends the new bean. The device's OtherEvent reply then moves
 * the baseline forward or reports failure.
 */
package com.gm.health.mvp.model.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.application.MyApplication;
import com.gm.health.mvp.contract.setting.AutoSportContract;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceConfigBean;
import com.gm.prizepresenter.bean.BluetoothCode;
import com.gm.prizepresenter.device.binder.send.SendDeviceEnum;
import com.gm.prizepresenter.event.DeviceEventUtils;
import com.gm.prizepresenter.event.OtherEvent;
import com.gm.prizeutils.LogUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AutoSportModel
{
    private AutoSportContract.Model model;
    private ComponentActivity appCompatActivity;
    private Gson gson = new Gson();
    private String json;
    /**
     * Last bean handed to saveData; code 90004 serializes it into json so that it becomes the new
     * baseline.
     */
    private PrizeDeviceConfigBean configBean;

    public AutoSportModel(AutoSportContract.Model model, ComponentActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
        this.model = model;
        // Only auto sport, hang-up, language and silent mode are copied, so the baseline holds
        // exactly the fields the editor sends back.
        PrizeDeviceConfigBean bean = new PrizeDeviceConfigBean();
        bean.setAuto_sport_flag(getApp().getDeviceEvent().getDeviceBean().getAuto_sport_flag());
        bean.setHangup_status(getApp().getDeviceEvent().getDeviceBean().getHangup_status());
        bean.setLanguage(getApp().getDeviceEvent().getDeviceBean().getLanguage());
        bean.setSilent_mode(getApp().getDeviceEvent().getDeviceBean().getSilent_mode());
        json = gson.toJson(bean);
        model.onData(bean);
        DeviceEventUtils.register(this);
    }

    private MyApplication getApp()
    {
        return ((MyApplication) appCompatActivity.getApplication());
    }

    /**
     * Example: if the user toggles only auto sport, the JSON differs and the bean is sent,
     * provided the device is authenticated. If the user saves with no change, the call reports
     * success without any Bluetooth traffic.
     */
    public void saveData(PrizeDeviceConfigBean bean)
    {
        configBean = bean;
        LogUtils.e("bean=" + gson.toJson(bean));
        if (json.equals(gson.toJson(bean)))
        {
            model.saveSuccess();
        } else
        {
            if (getApp().getDeviceEvent().getStatusBean().isAuthenticated())
            {
                if (!getApp().send(getApp().getDeviceEvent().getDeviceBean(), SendDeviceEnum.DeviceConfig, bean))
                    model.onFail(BluetoothCode.updateFailed);
            } else
                model.onFail(BluetoothCode.notConnect);
        }
    }

    public void onDestroy()
    {
        DeviceEventUtils.unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(OtherEvent event)
    {
        switch (event.getState())
        {
            // device config written
            case 90004:
                json = gson.toJson(configBean);
                model.saveSuccess();
                break;
            // device config write failed
            case 90005:
                model.onFail(BluetoothCode.updateFailed);
                break;
        }
    }
}
