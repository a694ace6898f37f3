/*
 * Shows the device's screen settings and writes edits back. It first shows the screen bean cached
 * in the device bean and asks the device for its current settings. A read reply (state 90008)
 * replaces the baseline and the display and cancels a three-second fallback that would otherwise
 * send the baseline to the Model again. A changed bean is written only over an authenticated
 * connection, and its JSON waits in pendingJson until the device acknowledges it. onDestroy
 * unregisters and removes the pending fallback.
 */
package com.gm.health.mvp.model.setting;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.activity.ComponentActivity;

import com.gm.health.application.MyApplication;
import com.gm.health.mvp.contract.setting.ScreenContract;
import com.gm.prizemodel.greendao.bean.device.PrizeScreenBean;
import com.gm.prizepresenter.bean.BluetoothCode;
import com.gm.prizepresenter.device.binder.send.SendDeviceEnum;
import com.gm.prizepresenter.event.DeviceEventUtils;
import com.gm.prizepresenter.event.OtherEvent;
import com.gm.prizeutils.LogUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScreenModel {

    private Gson gson = new Gson();
    private ScreenContract.Model model;
    private ComponentActivity appCompatActivity;
    private String json;
    /**
     * JSON of a write that was accepted for sending but not yet acknowledged; it is null when
     * nothing is waiting.
     */
    private String pendingJson;

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // This runs only if no read reply arrived within three seconds, and it shows the
            // baseline again, which may already include an acknowledged write.
            PrizeScreenBean bean = gson.fromJson(json, PrizeScreenBean.class);
            model.upData(bean);

        }
    };

    public ScreenModel(ScreenContract.Model model, ComponentActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
        this.model = model;
        handler.sendEmptyMessageDelayed(0, 3000);
        PrizeScreenBean screenBean = getApp().getDeviceEvent().getDeviceBean().getScreenBean();
        json = gson.toJson(screenBean);
        model.onData(screenBean);
        DeviceEventUtils.register(this);
        getApp().sendCurrent(SendDeviceEnum.readDeviceScreen);
    }

    private MyApplication getApp() {
        return (MyApplication) appCompatActivity.getApplication();
    }

    public void saveData(PrizeScreenBean bean) {
        LogUtils.e("bean=" + gson.toJson(bean));
        LogUtils.e("json=" + json);
        // For example, editing a value and then setting it back gives JSON equal to the baseline,
        // so success is reported with no send.
        if (json.equals(gson.toJson(bean))) {
            model.saveSuccess();
            return;
        }

        if (getApp().getDeviceEvent().getStatusBean().isAuthenticated()) {

            if (true != getApp().send(getApp().getDeviceEvent().getDeviceBean(), SendDeviceEnum.writeDeviceScreen, bean)) {
                model.onFail(BluetoothCode.updateFailed);
            } else {
                // The baseline moves only when the device acknowledges the write.
                pendingJson = gson.toJson(bean);
            }
        } else {
            model.onFail(BluetoothCode.notConnect);
        }
    }

    public void onDestroy() {
        DeviceEventUtils.unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 用于广播接收数据
     *
     * @param event otherEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(OtherEvent event) {
        switch (event.getState()) {
            case 90006:
                // The acknowledged values become the baseline, then success is reported.
                if (pendingJson != null) {
                    json = pendingJson;
                    pendingJson = null;
                }
                model.saveSuccess();
                break;
            case 90007:
                model.onFail(BluetoothCode.updateFailed);
                break;
            case 90008:
                // The reply is serialised again so that the baseline is in the same Gson form
                // saveData compares with; a pending write is left as it is.
                PrizeScreenBean bean = gson.fromJson(event.getJson(), PrizeScreenBean.class);
                json = gson.toJson(bean);
                model.upData(bean);
                handler.removeCallbacksAndMessages(null);
                break;
        }
    }
}
