/*
 * Shows and edits the device's alarm clocks over Bluetooth. The constructor shows the cached
 * alarms, asks the device to read its alarms, and arms a 3-second timer. If no read reply arrives
 * before the timer fires, the cached JSON is shown again. saveData writes only changed data, and
 * the outcome arrives as OtherEvent codes through the sticky EventBus subscriptions. onDestroy
 * unregisters and cancels the timer.
 */
package com.gm.health.mvp.model.setting;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.activity.ComponentActivity;

import com.gm.health.application.MyApplication;
import com.gm.health.mvp.contract.setting.AlarmClockContract;
import com.gm.prizemodel.greendao.bean.device.PrizeAlarmClockBean;
import com.gm.prizepresenter.bean.BluetoothCode;
import com.gm.prizepresenter.bean.ChangesDeviceEvent;
import com.gm.prizepresenter.device.binder.send.SendDeviceEnum;
import com.gm.prizepresenter.event.DeviceEventUtils;
import com.gm.prizepresenter.event.OtherEvent;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlarmClockModel
{
    private AlarmClockContract.Model model;
    private ComponentActivity appCompatActivity;
    private Gson gson = new Gson();
    /**
     * Gson form of the alarm state the device last reported or confirmed; saveData compares
     * against it to skip unchanged writes.
     */
    private String json;
    /**
     * Serialized form of the write in flight; code 90009 moves it into json, and a failed send or
     * code 900010 drops it.
     */
    private String pendingJson;
    /**
     * While true, ChangesDeviceEvent updates are ignored, so device pushes do not overwrite what
     * the user is editing; setShow switches this.
     */
    private boolean show = true;
    // Falls back to the cached alarm clock data if the device does not answer the read request in time
    private Handler handler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            PrizeAlarmClockBean clockBean = gson.fromJson(json,PrizeAlarmClockBean.class);
            model.upData(clockBean);
        }
    };

    /**
     * The device event and its device bean must already exist. The timer is started before the
     * read request is sent, so a reply with code 90011 can cancel it.
     */
    public AlarmClockModel(AlarmClockContract.Model model, ComponentActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
        this.model = model;
        handler.sendEmptyMessageDelayed(0,3000);
        PrizeAlarmClockBean alarmClockBean = getApp().getDeviceEvent().getDeviceBean().getAlarmClockBean();
        json = gson.toJson(alarmClockBean);
        model.onData(alarmClockBean);
        DeviceEventUtils.register(this);
        getApp().sendCurrent(SendDeviceEnum.readAlarmClock);
    }

    private MyApplication getApp()
    {
        return ((MyApplication) appCompatActivity.getApplication());
    }

    /**
     * Example: an unchanged bean serializes equal to json and reports success without sending
     * anything. A changed bean is sent only when the device is authenticated; otherwise notConnect
     * is reported.
     */
    public void saveData(PrizeAlarmClockBean bean)
    {
        String j = gson.toJson(bean);
        if (json.equals(j))
        {
            model.saveSuccess();
        } else
        {
            if (getApp().getDeviceEvent().getStatusBean().isAuthenticated())
            {
                // json is replaced once the device confirms the write.
                pendingJson = j;
                if (!getApp().send(getApp().getDeviceEvent().getDeviceBean(), SendDeviceEnum.writeAlarmClock, bean))
                {
                    pendingJson = null;
                    model.onFail(BluetoothCode.updateFailed);
                }
            } else
                model.onFail(BluetoothCode.notConnect);
        }
    }

    public void onDestroy()
    {
        DeviceEventUtils.unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ChangesDeviceEvent event)
    {
        if (show) return;
        // Compares the device's stored alarm JSON string directly with json, so a difference in
        // format alone also triggers a refresh.
        if (!event.getDeviceBean().getAlarmClockJson().equals(json))
        {
            json = event.getDeviceBean().getAlarmClockJson();
            model.upData(event.getDeviceBean().getAlarmClockBean());
        }
    }

    public void setShow(boolean show)
    {
        this.show = show;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(OtherEvent event)
    {
        switch (event.getState())
        {
            // alarm clock written
            case 90009:
                // Success is reported even when no write is pending, so json stays unchanged in
                // that case.
                if (pendingJson != null)
                {
                    json = pendingJson;
                    pendingJson = null;
                }
                model.saveSuccess();
                break;
            // alarm clock read from the device
            case 90011:
                // Re-serializing the parsed bean gives json the same Gson form that saveData
                // produces, so later comparisons line up.
                PrizeAlarmClockBean clockBean = gson.fromJson(event.getJson(), PrizeAlarmClockBean.class);
                json = gson.toJson(clockBean);
                model.upData(clockBean);
                handler.removeCallbacksAndMessages(null);
                break;
            // alarm clock write failed
            case 900010:
                pendingJson = null;
                model.onFail(BluetoothCode.updateFailed);
                break;
        }
    }
}
