/*
 * Edits the device's alarm list: it shows the stored alarms, asks the device for its current ones,
 * and writes edits back. json is a Gson snapshot of the alarm data last shown; it is used to skip
 * saves that change nothing and to ignore device data equal to what is shown. The save flag, set
 * by saveData, keeps incoming device data from replacing the screen while a write is pending, and
 * lets the confirmation event report success. A 3-second handler message shows the snapshot if the
 * device has not answered with its alarm data.
 */
package com.gm.health.mvp.model.setting;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.activity.ComponentActivity;

import com.gm.health.application.MyApplication;
import com.gm.health.mvp.contract.setting.EditAlarmClockContract;
import com.gm.prizemodel.greendao.bean.device.PrizeAlarmClockBean;
import com.gm.prizepresenter.bean.BluetoothCode;
import com.gm.prizepresenter.bean.ChangesDeviceEvent;
import com.gm.prizepresenter.device.binder.send.SendDeviceEnum;
import com.gm.prizepresenter.event.DeviceEventUtils;
import com.gm.prizepresenter.event.OtherEvent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditAlarmClockModel {
    private ComponentActivity appCompatActivity;
    private EditAlarmClockContract.Model model;

    private String json;
    private Gson gson = new Gson();
    /**
     * Becomes true in saveData and returns to false only when sending fails or the device is not
     * authenticated.
     */
    private boolean save = false;

    public EditAlarmClockModel(EditAlarmClockContract.Model model, ComponentActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
        this.model = model;

        // Fallback: after 3000 ms the snapshot is shown if the device has not answered.
        handler.sendEmptyMessageDelayed(0, 3 * 1000);
        PrizeAlarmClockBean bean = getApp().getDeviceEvent().getDeviceBean().getAlarmClockBean();
        // The snapshot is serialized the same way as in saveData, so the two can be compared as
        // strings.
        json = gson.toJson(bean);
        model.onData(bean);
        DeviceEventUtils.register(this);
        getApp().sendCurrent(SendDeviceEnum.readAlarmClock);
    }

    private MyApplication getApp() {
        return (MyApplication) appCompatActivity.getApplication();
    }


    public void saveData(PrizeAlarmClockBean bean) {
        save = true;
        // An unchanged list is reported as saved without sending anything.
        if (json.equals(gson.toJson(bean))) {
            model.saveSuccess();
        } else {
            if (getApp().getDeviceEvent().getStatusBean().isAuthenticated()) {
                // Collects each distinct alarm time as minutes since midnight, for example 7:30
                // gives 450; duplicate times are kept once.
                List<Integer> ints = new ArrayList<>();
                for (int i = 0; i < bean.getAlarmClocks().size(); i++) {
                    int alarmHourMinute = ((bean.getAlarmClocks().get(i).getHour()) * 60 + bean.getAlarmClocks().get(i).getMinute());

                    if (!ints.contains(alarmHourMinute)) {
                        ints.add(alarmHourMinute);
                    }
                }

                Integer[] aux = (Integer[]) ints.toArray(new Integer[ints.size()]);

                // Bubble sort into ascending order.
                for (int i = 0; i < aux.length - 1; i++) {
                    for (int j = 0; j < aux.length - 1 - i; j++) {
                        if (aux[j] > aux[j + 1]) {
                            int temp = aux[j];
                            aux[j] = aux[j + 1];
                            aux[j + 1] = temp;
                        }
                    }
                }

                // Rebuilds the list in time order. Every alarm whose time matches a key is added,
                // so duplicates are not lost; for example, 8:00, 7:30, 7:30 give keys 480 and 450,
                // sorted to 450 and 480, and the output is both 7:30 alarms, then 8:00. The ==
                // test unboxes the Integer and compares values.
                PrizeAlarmClockBean alarmClock = new PrizeAlarmClockBean();
                for (Integer integer : aux) {
                    for (PrizeAlarmClockBean.AlarmClock a : bean.getAlarmClocks()) {
                        int alarmHourMinute = (a.getHour() * 60 + a.getMinute());
                        if (integer == alarmHourMinute) {
                            alarmClock.getAlarmClocks().add(a);
                        }
                    }
                }

                // Only a false send result fails here; success is reported later by the device's
                // reply event.
                boolean sendState = getApp().send(getApp().getDeviceEvent().getDeviceBean(), SendDeviceEnum.writeAlarmClock, alarmClock);
                if (!sendState) {
                    model.onFail(BluetoothCode.updateFailed);
                    save = false;
                }
            } else {
                save = false;
                model.onFail(BluetoothCode.notConnect);
            }
        }
    }

    public void onDestroy() {
        DeviceEventUtils.unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Only device data that differs from the snapshot updates the screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ChangesDeviceEvent event) {
        //非进入界面时刷的设备数据 不更新
        if (!event.getDeviceBean().getAlarmClockJson().equals(json)) {
            // While a save is pending, differing device data is ignored, so it does not replace
            // the user's edits.
            if (save) {
                return;
            }
            json = event.getDeviceBean().getAlarmClockJson();
            model.upData(event.getDeviceBean().getAlarmClockBean());
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(OtherEvent event) {
        switch (event.getState()) {
            // State 90009 reports success only while a save is pending.
            case 90009:
                if (save) {
                    model.saveSuccess();
                }
                break;
            case 900010:
                model.onFail(BluetoothCode.updateFailed);
                break;
            case 90011:
                if (save) {
                    return;
                }
                // The alarm JSON from the event is re-serialized so the snapshot has the same
                // format as later comparisons, and the pending fallback is removed so it does not
                // show older data.
                PrizeAlarmClockBean bean = gson.fromJson(event.getJson(), PrizeAlarmClockBean.class);
                json = gson.toJson(bean);
                model.upData(bean);
                //超时没回的时候直接显示数据
                handler.removeCallbacksAndMessages(null);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the current snapshot when the fallback message fires.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PrizeAlarmClockBean bean = gson.fromJson(json, PrizeAlarmClockBean.class);
            model.upData(bean);
        }
    };
}
