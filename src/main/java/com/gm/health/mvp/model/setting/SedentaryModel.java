/*
 * Loads the watch's sedentary-reminder settings and writes changed settings back to it. The
 * constructor subscribes to device events, arms a delayed fallback on the main looper and asks the
 * watch for its current settings. Whichever comes first, the watch's reply (event 90028) or the
 * fallback reading the stored copy, fills json and hands the bean to the model. saveData compares
 * against that snapshot, and the outcome of a real write arrives later as event 90002 or 90003.
 */
package com.gm.health.mvp.model.setting;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.activity.ComponentActivity;

import com.gm.health.application.MyApplication;
import com.gm.health.mvp.contract.setting.SedentaryContract;
import com.gm.prizemodel.greendao.bean.device.PrizeSedentaryBean;
import com.gm.prizepresenter.bean.BluetoothCode;
import com.gm.prizepresenter.device.binder.send.SendDeviceEnum;
import com.gm.prizepresenter.event.DeviceEventUtils;
import com.gm.prizepresenter.event.OtherEvent;
import com.gm.prizeutils.LogUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SedentaryModel {
    private Gson gson = new Gson();
    /**
     * Gson text of the last loaded settings, used by saveData to tell whether anything changed.
     */
    private String json;
    private ComponentActivity appCompatActivity;
    private SedentaryContract.Model model;
    // Falls back to the stored sedentary config when the device does not answer in time
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PrizeSedentaryBean bean = gson.fromJson(getApp().getDeviceEvent().getDeviceBean().getSedentaryJson(), PrizeSedentaryBean.class);
            // Re-serialising the parsed bean rather than keeping the stored text gives json the
            // same Gson form that saveData produces, so an unchanged bean compares equal.
            json = gson.toJson(bean);
            model.onData(bean);
        }
    };

    public SedentaryModel(SedentaryContract.Model model, ComponentActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
        this.model = model;
        DeviceEventUtils.register(this);
        // Armed before the read request so the fallback still fires if the watch never answers,
        // after 3000 ms.
        handler.sendEmptyMessageDelayed(0, 3000);
        getApp().sendCurrent(SendDeviceEnum.ReadSedentary);
    }

    private MyApplication getApp() {
        return ((MyApplication) appCompatActivity.getApplication());
    }

    public void saveData(PrizeSedentaryBean bean) {
        LogUtils.e("bean=" + gson.toJson(bean));
        // json is null until the watch (or the fallback) has loaded the settings: nothing to write yet.
        if (json == null || gson.toJson(bean).equals(json)) {
            model.saveSuccess();
        } else {
            if (getApp().getDeviceEvent().getStatusBean().isAuthenticated()) {
                // A true return only means the command was queued; success or failure is reported
                // later through onEvent.
                if (!getApp().send(getApp().getDeviceEvent().getDeviceBean(), SendDeviceEnum.Sedentary, bean)) {
                    model.onFail(BluetoothCode.updateFailed);
                }
            } else {
                model.onFail(BluetoothCode.notConnect);
            }
        }
    }

    public void onDestroy() {
        // Drops a pending fallback so it cannot call the model after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        DeviceEventUtils.unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(OtherEvent event) {
        switch (event.getState()) {
            case 90002:
                model.saveSuccess();
                break;
            case 90003:
                model.onFail(BluetoothCode.updateFailed);
                break;
            case 90028:
                // The watch answered, so the stored-config fallback is cancelled and cannot
                // overwrite these values.
                handler.removeCallbacksAndMessages(null);
                PrizeSedentaryBean bean = gson.fromJson(event.getJson(), PrizeSedentaryBean.class);
                json = gson.toJson(bean);
                LogUtils.e("bean=" + json);
                model.onData(bean);
                break;
        }
    }


}
