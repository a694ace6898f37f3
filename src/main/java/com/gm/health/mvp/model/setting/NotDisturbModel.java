/*
 * Shows the device configuration (auto-sport flag, hang-up status, language and silent mode) and
 * writes edits back. It first shows the values cached in the device bean and then asks the device
 * for a fresh read. A read reply replaces both the baseline and the display; if no reply comes
 * within three seconds, the handler sends the baseline to the Model again. A write is skipped when
 * its Gson JSON equals the baseline, and its result arrives as OtherEvent states on the main
 * thread. onDestroy unregisters and drops the pending timeout.
 */
package com.gm.health.mvp.model.setting;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.activity.ComponentActivity;

import com.gm.health.application.MyApplication;
import com.gm.health.mvp.contract.setting.NotDisturbContract;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceConfigBean;
import com.gm.prizepresenter.bean.BluetoothCode;
import com.gm.prizepresenter.device.binder.send.SendDeviceEnum;
import com.gm.prizepresenter.event.DeviceEventUtils;
import com.gm.prizepresenter.event.OtherEvent;
import com.gm.prizeutils.LogUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotDisturbModel {

    private Gson gson = new Gson();
    private NotDisturbContract.Model model;
    private ComponentActivity appCompatActivity;
    /**
     * JSON of the configuration last known to be on the device; both the timeout handler and the
     * unchanged check read it.
     */
    private String json;
    private PrizeDeviceConfigBean configBean;

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // This parses the current baseline, so if a write was acknowledged before the timeout,
            // the acknowledged values are shown.
            PrizeDeviceConfigBean bean = gson.fromJson(json, PrizeDeviceConfigBean.class);
            model.upData(bean);

        }
    };


    public NotDisturbModel(NotDisturbContract.Model model, ComponentActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
        this.model = model;

        // The timeout starts before the read is requested, so it covers the whole wait; a 90013
        // reply cancels it.
        handler.sendEmptyMessageDelayed(0, 3000);
        PrizeDeviceConfigBean bean = new PrizeDeviceConfigBean();
        bean.setAuto_sport_flag(getApp().getDeviceEvent().getDeviceBean().getAuto_sport_flag());
        bean.setHangup_status(getApp().getDeviceEvent().getDeviceBean().getHangup_status());
        bean.setLanguage(getApp().getDeviceEvent().getDeviceBean().getLanguage());
        bean.setSilent_mode(getApp().getDeviceEvent().getDeviceBean().getSilent_mode());

        json = gson.toJson(bean);
        model.onData(bean);

        DeviceEventUtils.register(this);
        getApp().sendCurrent(SendDeviceEnum.ReadDeviceConfig);
    }

    private MyApplication getApp() {
        return (MyApplication) appCompatActivity.getApplication();
    }

    public void saveData(PrizeDeviceConfigBean bean) {
        configBean = bean;
        LogUtils.e("bean=" + gson.toJson(bean));
        if (json.equals(gson.toJson(configBean))) {
            model.saveSuccess();
            return;
        }
        if (getApp().getDeviceEvent().getStatusBean().isAuthenticated()) {

            if (true != getApp().send(getApp().getDeviceEvent().getDeviceBean(), SendDeviceEnum.DeviceConfig, bean)) {
                model.onFail(BluetoothCode.updateFailed);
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
            case 90004:
                json = gson.toJson(configBean);
                model.saveSuccess();
                break;
            case 90005:
                model.onFail(BluetoothCode.updateFailed);
                break;
            case 90013:
                // Parsing the reply and serialising it again, rather than storing event.getJson()
                // as it is, keeps the baseline in the same Gson form that saveData compares
                // against.
                PrizeDeviceConfigBean bean = gson.fromJson(event.getJson(), PrizeDeviceConfigBean.class);
                json = gson.toJson(bean);
                model.upData(bean);
                // Cancels the three-second fallback, which is not needed once the device has
                // answered.
                handler.removeCallbacksAndMessages(null);
                break;
        }
    }
}
