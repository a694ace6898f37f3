/*
 * Tracks the connection state of every bound device in a map keyed by device address, and routes
 * device commands to one "current" device through the inherited deviceBinderUtils. The map is
 * filled from the binding list once the service is connected, and then updated by sticky EventBus
 * device events. In the main process, a DataBroadcastManager listener keeps the running sport
 * session, opens the sporting screen, refreshes the device list and handles login and logout
 * signals. Device and other events also start or stop the camera screen and may prompt on
 * MainActivity when the device language differs from the app language.
 */
package com.gm.health.application;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.gm.health.R;
import com.gm.health.dialog.TipDialog;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.base.BaseFragmentActivity;
import com.gm.health.mvp.view.main.MainActivity;
import com.gm.health.mvp.view.setting.CameraActivity;
import com.gm.health.mvp.view.setting.SettingLanguageActivity;
import com.gm.health.mvp.view.setting.sport.SportingActivity;
import com.gm.prizelanguage.LanguageUtils;
import com.gm.prizemodel.event.DataBroadcastManager;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizemodel.tray.bean.watch.PrizeStatusBean;
import com.gm.prizepresenter.bean.ChangesDeviceEvent;
import com.gm.prizepresenter.bean.EventBean;
import com.gm.prizepresenter.device.binder.send.SendDeviceEnum;
import com.gm.prizepresenter.event.DeviceEventUtils;
import com.gm.prizepresenter.event.OtherEvent;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.StartActivityUtils;
import com.gm.prizeutils.SystemActUtils;
import com.gm.prizeutils.toast.PToast;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyApplication extends BaseApplication {
    /**
     * activity 相关对象
     */
    public StartActivityUtils startActivityUtils;

    /**
     * True after OtherEvent 8001 opens CameraActivity, and false again after 8000 stops it.
     */
    public boolean camera = false;

    /**
     * 应用的广播管理类
     */
    private DataBroadcastManager dataBroadcastManager;

    /**
     * Latest sport session detail parsed from data events 1009 and 1010, and set back to null by
     * 1012; null means no session is known.
     */
    public SportDetailHistoryBean sportDetailHistoryBean;

    /**
     * 设备地址 -> 设备状态事件
     */
    protected HashMap<String, ChangesDeviceEvent> deviceEventHashMap = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();

        LogUtils.e("getCurrentProcessName=" + SystemActUtils.getCurrentProcessName(this));

        // Created before registration because onEvent calls stop() and startActivity() on it, and
        // a sticky event can arrive as soon as this object subscribes.
        startActivityUtils = new StartActivityUtils(this);

        // 注册成为订阅者
        DeviceEventUtils.register(this);

        // Created in every process, but only the main process attaches a listener below, so other
        // processes never react to data events.
        dataBroadcastManager = new DataBroadcastManager(this, true);
        if (isMainProcess()) {
            // 数据更新
            upDeviceList();

            dataBroadcastManager.setListener(dataEvent -> {
                switch (dataEvent.getDataType()) {
                    case 1009:
                        // 1009 only stores the session detail; it does not open any screen.
                        sportDetailHistoryBean = gson.fromJson(dataEvent.dataJson, SportDetailHistoryBean.class);
                        break;
                    case 1010: {
                        // 打开运动中界面
                        Activity activity = currentActivity();
                        // Skips when there is no foreground activity or SportingActivity is
                        // already in front, so the screen is not stacked twice; in that case
                        // sportDetailHistoryBean is also left unchanged.
                        if (activity != null && !(activity instanceof SportingActivity)) {
                            sportDetailHistoryBean = gson.fromJson(dataEvent.dataJson, SportDetailHistoryBean.class);
                            Intent intent = new Intent(this, SportingActivity.class);
                            // The sporting screen reads the sport type name from the
                            // "KeySportType" extra, taken from the session just parsed.
                            intent.putExtra("KeySportType", sportDetailHistoryBean.getSportTypeName());
                            activity.startActivity(intent);
                        }
                        break;
                    }
                    case 1012:
                        sportDetailHistoryBean = null;
                        break;
                    case 1002://数据更新
                        upDeviceList();
                        break;
                    case 1000://退出登录
                        LogUtils.e("LogOut");
                        // The logout dialog appears only while getUser_2() still returns a user,
                        // so a repeated logout signal shows nothing.
                        if (getUser_2() != null) {
                            showLogOut();
                        }
                        break;
                    case 1001://登录
                        // On a login signal with no user from getUser_2(), logOut() runs instead.
                        if (getUser_2() == null) {

                            logOut();
                        }
                        break;
                }
            });
        }
    }

    /**
     * Adds an entry with a fresh PrizeStatusBean for each bound address not yet in the map.
     * Existing entries are kept so their status is not reset, and devices that are no longer bound
     * are not removed here. Does nothing while deviceBinderUtils is null.
     */
    private void upDeviceList() {
        if (null != deviceBinderUtils) {
            List<PrizeDeviceBean> list = deviceBinderUtils.getBindingDevice();
            for (PrizeDeviceBean bean : list) {
                if (!deviceEventHashMap.containsKey(bean.getAddress())) {
                    PrizeStatusBean statusBean = new PrizeStatusBean();
                    deviceEventHashMap.put(bean.getAddress(),
                            new ChangesDeviceEvent(bean,
                                    statusBean));
                }
            }
        }
    }

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        // Runs again once the service is connected, because the call in onCreate may have found
        // deviceBinderUtils still null.
        upDeviceList();
    }

    /**
     * Delivered on the main thread, so map updates and dialog work share one thread. Because it is
     * sticky, the last event posted before registration is also delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventBean event1) {
        if (!isMainProcess()) {
            return;
        }
        if (event1 == null) {
            return;
        }

        LogUtils.e("onEvent=" + gson.toJson(event1));
        if (event1 instanceof ChangesDeviceEvent) {

            ChangesDeviceEvent event = (ChangesDeviceEvent) event1;
            LogUtils.e("getStatusBean=" + gson.toJson(event.getStatusBean()));
            // The newest event replaces any earlier one, so each address maps to its latest
            // status; an Unbind entry is removed again below.
            deviceEventHashMap.put(event.getDeviceBean().getAddress(), event);

            switch (event.getStatusBean().getState()) {
                case Disconnect:
                    // On disconnect, the language dialog is closed and the activity started
                    // through startActivityUtils is stopped.
                    if (showLanguage != null && showLanguage.isShowing()) {
                        showLanguage.cancel();
                        showLanguage = null;
                    }
                    startActivityUtils.stop();
                    break;
                case HasBeenBound:
                    PToast.error(R.string.device_has_binded_pl_unbind);
                    break;
                case Unbind:
                    startActivityUtils.stop();
                    // Removing the entry makes the device disappear from getMac() and from every
                    // sendCurrent and getDeviceEvent lookup.
                    deviceEventHashMap.remove(event.getDeviceBean().getAddress());
                    break;
            }
        } else if (event1 instanceof OtherEvent) {
            OtherEvent event = (OtherEvent) event1;
            switch (event.getState()) {
                case 8000:
                    camera = false;
                    startActivityUtils.stop();
                    break;
                case 8001:
                    camera = true;
                    startActivityUtils.startActivity(CameraActivity.class);
                    break;
                // Both 1001 and 90013 re-run the language check; initLanguage decides whether to
                // prompt.
                case 1001:
                    initLanguage();
                    break;
                case 90013:
                    initLanguage();

                    break;
            }
        }
    }

    @Override
    protected void changeShow(boolean b) {
        super.changeShow(b);
    }

    /**
     * Returns the first key in HashMap iteration order, so with several devices the choice follows
     * hash order, not binding order. Returns "" when the map is empty, and callers then find no
     * entry.
     */
    public String getMac() {
        for (String key : deviceEventHashMap.keySet()) {
            return key;
        }
        return "";
    }


    /**
     * A device with no entry gets a new default event that is not stored, so changes made to it
     * are lost.
     */
    public ChangesDeviceEvent getDeviceEvent(PrizeDeviceBean prizeDeviceBean) {
        if (deviceEventHashMap.containsKey(prizeDeviceBean.getAddress())) {
            return deviceEventHashMap.get(prizeDeviceBean.getAddress());
        }
        PrizeStatusBean statusBean = new PrizeStatusBean();
        return new ChangesDeviceEvent(prizeDeviceBean, statusBean);
    }

    /**
     * Never returns null: when there is no current device, it returns an event with an empty
     * PrizeDeviceBean, so callers can chain getStatusBean() directly.
     */
    public ChangesDeviceEvent getDeviceEvent() {
        if (deviceEventHashMap.containsKey(getMac())) {
            return deviceEventHashMap.get(getMac());
        }
        return new ChangesDeviceEvent(new PrizeDeviceBean(), new PrizeStatusBean());
    }

    /**
     * Returns false without sending when there is no current device; otherwise returns the
     * binder's result.
     */
    public boolean sendCurrent(SendDeviceEnum sde) {
        if (deviceEventHashMap.containsKey(getMac())) {
            return deviceBinderUtils.send(deviceEventHashMap.get(getMac()).getDeviceBean(), sde);
        }
        return false;
    }

    public <T> boolean sendCurrent(SendDeviceEnum sde, T t) {
        if (deviceEventHashMap.containsKey(getMac())) {
            return deviceBinderUtils.send(deviceEventHashMap.get(getMac()).getDeviceBean(), sde, t);
        }
        return false;
    }

    public void unBindingCurrent() {
        LogUtils.e("getCurrentProcessName=" + SystemActUtils.getCurrentProcessName(this));
        if (deviceEventHashMap.containsKey(getMac())) {
            deviceBinderUtils.unBinding(deviceEventHashMap.get(getMac()).getDeviceBean());
        }
    }

    /**
     * Unlike sendCurrent, these pass the given device straight to the binder without checking the
     * map.
     */
    public boolean send(PrizeDeviceBean bean, SendDeviceEnum sde) {
        return deviceBinderUtils.send(bean, sde);
    }


    public <T> boolean send(PrizeDeviceBean bean, SendDeviceEnum sde, T t) {
        return deviceBinderUtils.send(bean, sde, t);
    }

    public void binding(PrizeDeviceBean bean) {
        LogUtils.e("getCurrentProcessName=" + SystemActUtils.getCurrentProcessName(this));
        deviceBinderUtils.binding(bean);
    }

    public void unBinding(PrizeDeviceBean bean) {
        LogUtils.e("getCurrentProcessName=" + SystemActUtils.getCurrentProcessName(this));
        deviceBinderUtils.unBinding(bean);
    }

    /**
     * Prompts only when the current device is authenticated and initialised, its language is 0 or
     * more, automatic language is on, and it differs from LanguageUtils.getDefaultLanguage(). Each
     * getDeviceEvent() call looks up the current device again.
     */
    public void initLanguage() {
        if (!getDeviceEvent().getStatusBean().isAuthenticated()) {
            return;
        }
        if (!getDeviceEvent().getStatusBean().isInitFinish()) {
            return;
        }
        PrizeDeviceBean bean = getDeviceEvent().getDeviceBean();
        if (bean.getLanguage() < 0) {

            return;
        }
        if (TrayManager.getInstance().isLanguageAuto()) {
            if (LanguageUtils.getDefaultLanguage() != bean.getLanguage()) {
                showLanguage();
            }
        }
    }

    /**
     * The dialog now shown, kept so it can be dismissed on disconnect or replaced when the host
     * activity changes.
     */
    private TipDialog showLanguage;

    public void showLanguage() {
        ComponentActivity activity = (ComponentActivity) getMainActivity();
        if (activity == null) {
            return;
        }
        // The prompt is shown only over MainActivity; for any other activity it is skipped.
        if (!(activity instanceof MainActivity)) {
            return;
        }

        // A dialog already showing on the same activity is reused; one showing on another activity
        // is cancelled first, so two never stack.
        if (showLanguage != null && showLanguage.isShowing()) {
            if (showLanguage.getActivity() == activity) {
                return;
            }
            showLanguage.cancel();
            showLanguage = null;
        }
        showLanguage = TipDialog.getInstance(activity);
        showLanguage.setTipsTitle(R.string.check_font_change);
        showLanguage.setTips(R.string.is_change_font);
        showLanguage.setSureText(R.string.change_font_now);
        showLanguage.setSureClickListener(v -> {
            activity.startActivity(new Intent(activity, SettingLanguageActivity.class));
            showLanguage.cancel();
        });
        // Declining turns automatic language off, so the check in initLanguage stops prompting.
        showLanguage.setCancelClickListener(v -> {
            TrayManager.getInstance().setLanguageAuto(false);
            showLanguage.cancel();
        });
        showLanguage.show();
    }

    /**
     * Hands the logout prompt to the current activity when it is a BaseActivity or
     * BaseFragmentActivity. Any exception, including a failed ComponentActivity cast, is caught
     * and ignored, so no prompt is shown.
     */
    public void showLogOut() {
        try {
            ComponentActivity activity = (ComponentActivity) currentActivity();
            if (activity instanceof BaseActivity) {
                BaseActivity activity1 = (BaseActivity) activity;
                activity1.showLogOut();
            } else if (activity instanceof BaseFragmentActivity) {
                BaseFragmentActivity activity1 = (BaseFragmentActivity) activity;
                activity1.showLogOut();
            }
        } catch (Exception e) {

        }
    }
}
