/*
 * Shows the bound watch's connection state and a menu of device-settings screens, and fills each
 * menu item's hint from the application's current ChangesDeviceEvent and TrayManager settings.
 * initView wires the click handlers and creates the broadcast manager, then calls upDevice and
 * onDeviceUpdate so the screen shows state that arrived before the view existed. Both public
 * update methods store or read their input and return early while binding is null, so the host can
 * call them at any point in the lifecycle. onResume refreshes only the hints that come from
 * TrayManager, while upDevice refreshes everything.
 */
package com.gm.health.mvp.view.main.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.health.R;
import com.gm.health.databinding.FragmentMainDeviceBinding;
import com.gm.health.dialog.TipDialog;
import com.gm.health.mvp.base.BaseFragment;
import com.gm.health.mvp.view.main.MainActivity;
import com.gm.health.mvp.view.setting.AlarmClockActivity;
import com.gm.health.mvp.view.setting.DeviceOtaActivity;
import com.gm.health.mvp.view.setting.DeviceSettingActivity;
import com.gm.health.mvp.view.setting.FemaleHealthInitActivity;
import com.gm.health.mvp.view.setting.FemaleHealthRemindActivity;
import com.gm.health.mvp.view.setting.FindPhoneActivity;
import com.gm.health.mvp.view.setting.HeartRateMonitorActivity;
import com.gm.health.mvp.view.setting.MsgNotifyActivity;
import com.gm.health.mvp.view.setting.MusicActivity;
import com.gm.health.mvp.view.setting.PhoneActivity;
import com.gm.health.mvp.view.setting.SedentaryActivity;
import com.gm.health.mvp.view.setting.watchface.WatchFaceMarketActivity;
import com.gm.prizemodel.event.DataBroadcastManager;
import com.gm.prizemodel.greendao.bean.device.PrizeAlarmClockBean;
import com.gm.prizemodel.greendao.bean.device.PrizeFemaleHealthBean;
import com.gm.prizemodel.greendao.bean.device.PrizeSedentaryBean;
import com.gm.prizemodel.http.bean.type.HttpTextType;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizepresenter.bean.ChangesDeviceEvent;
import com.gm.prizepresenter.utils.BindingDeviceUtils;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 设备fragment
 */
public class MainDeviceFragment extends BaseFragment<FragmentMainDeviceBinding> {

    /**
     * 设备工具类
     */
    protected BindingDeviceUtils deviceUtils;

    /**
     * 设备蓝牙广播
     */
    private DataBroadcastManager dataBroadcastManager;

    /**
     * 设备更新
     */
    private boolean isUpdate = false;

    /**
     * 解绑提醒
     */
    private TipDialog unbindDialog;

    @Override
    public FragmentMainDeviceBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMainDeviceBinding.inflate(inflater, container, false);
    }

    /**
     * The cast assumes the host activity is a MainActivity; any other host makes this throw
     * ClassCastException.
     */
    public MainActivity getMainActivity() {
        return (MainActivity) super.getAct();
    }

    @Override
    public void initView() {
        ImmersionBar
                .with(this)
                .titleBarMarginTop(binding.tvDeviceState)
                .statusBarDarkFont(true, 1f)
                .init();
        // The dialog is built once per initView; its confirm handler unbinds the current device
        // through the application and then dismisses the dialog held in the field, which is
        // already assigned by the time a click can happen.
        unbindDialog = TipDialog.getInstance(getMainActivity())
                .setTips(R.string.tv_unbind_hint)
                .setSureClickListener(v -> {
                    getMainActivity().getMyApplication().unBindingCurrent();
                    unbindDialog.dismiss();
                });

        binding.miXl.setOnClickListener(v -> getMainActivity().GoToActivity(HeartRateMonitorActivity.class, false));
        binding.miMusic.setOnClickListener(v -> getMainActivity().GoToActivity(MusicActivity.class, false));
        binding.miJz.setOnClickListener(v -> getMainActivity().GoToActivity(SedentaryActivity.class, false));
        binding.miFemaleHealth.setOnClickListener(v -> {
        });
        binding.miSetting.setOnClickListener(v -> getMainActivity().GoToActivity(DeviceSettingActivity.class, false));
        binding.itemDeviceState.setOnClickListener(v -> {
            getMainActivity().GotoPermissionsActivity(1001);
        });
        binding.miAppReminder.setOnClickListener(v -> getAct().GoToActivity(MsgNotifyActivity.class, false));
        binding.btUnbind.setOnClickListener(v -> unbindDialog.show());
        binding.miDh.setOnClickListener(v -> getAct().GoToActivity(PhoneActivity.class, false));
        binding.miFindPhone.setOnClickListener(v -> getAct().GoToActivity(FindPhoneActivity.class, false));
        binding.miNz.setOnClickListener(v -> getAct().GoToActivity(AlarmClockActivity.class, false));
        binding.miUserHelp.setOnClickListener(v -> getMainActivity().GoToWebActivity(HttpTextType.PRIZE_ELECTRONIC_INSTRUCTIONS, false));
        binding.miDeviceUpdate.setOnClickListener(v -> getAct().GoToActivity(DeviceOtaActivity.class, false));
        // This listener replaces the one set on the same item above, so it is the one that runs.
        // If any of the five cycle values is 0, the setup screen opens with extra
        // "StartActivityName"="Alert"; for example, recentDay 0 with all other values set still
        // opens the setup screen, and only all five being non-zero opens the reminder screen.
        binding.miFemaleHealth.setOnClickListener(v -> {
            PrizeFemaleHealthBean healthBean = getAct().getMyApplication().getDeviceEvent().getDeviceBean().getFemaleHealthBean();
            if (healthBean.getRecentYear() == 0 || healthBean.getRecentMonth() == 0 || healthBean.getRecentDay() == 0 || healthBean.getMenstrualDays() == 0 || healthBean.getMenstrualCycle() == 0) {
                getAct().GoToActivity(FemaleHealthInitActivity.class, "StartActivityName", "Alert");
            } else {
                getAct().GoToActivity(FemaleHealthRemindActivity.class, false);

            }
        });
        deviceUtils = new BindingDeviceUtils(getContext());
        // The manager must exist before onDestroy runs, because onDestroy unregisters it without a
        // null check.
        dataBroadcastManager = new DataBroadcastManager(getContext());
        dataBroadcastManager.setListener(dataEvent -> {

        });
        // Runs only after binding exists, so the first paint reflects the device event already
        // held by the application.
        upDevice();
        binding.itemDeviceState.setActivity(getActivity());
        binding.itemDeviceState.setOnClickListenerDial(v -> getMainActivity().GoToActivity(WatchFaceMarketActivity.class, false));
        // Reapplies a flag that may have been stored by onDeviceUpdate before the view was
        // created.
        onDeviceUpdate(isUpdate);
    }


    @Override
    public void onResume() {
        super.onResume();
        ChangesDeviceEvent deviceEvent = getMainActivity().getMyApplication().getDeviceEvent();
        // Refreshes only the notification, phone and music hints; these read TrayManager, and they
        // are blanked unless the device is authenticated.
        initMsgMenuItemHint(deviceEvent != null && deviceEvent.getStatusBean().isAuthenticated());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        dataBroadcastManager.unregisterReceiver();
    }


    /**
     * 更新设备
     */
    public void upDevice() {

        // binding is null before initView, so calls that arrive early do nothing; initView calls
        // this method again later.
        if (binding == null) {
            return;
        }
        ChangesDeviceEvent deviceEvent = getMainActivity().getMyApplication().getDeviceEvent();
        if (deviceEvent != null) {
            // "Connected" text needs the device to be both bound and authenticated, and the menu
            // is enabled only when initialisation has also finished. For example, a bound,
            // authenticated device that has not finished initialising shows "connected" with a
            // disabled menu.
            if (deviceEvent.getDeviceBean().isBind()&&deviceEvent.getStatusBean().isAuthenticated()) {
                binding.tvDeviceState.setText(R.string.watch_connected);
                initMenuItemEnabled(deviceEvent.getStatusBean().isInitFinish());
            } else {
                initMenuItemEnabled(false);
                binding.tvDeviceState.setText(R.string.watch_disconnected);
            }
            // The device panel and unbind button depend only on the bind flag, so a bound but
            // disconnected watch can still be unbound.
            if (deviceEvent.getDeviceBean().isBind()) {
                binding.linDevice.setVisibility(View.VISIBLE);
                binding.btUnbind.setVisibility(View.VISIBLE);
            } else {
                binding.linDevice.setVisibility(View.GONE);
                binding.btUnbind.setVisibility(View.GONE);
            }

        } else {
            // With no event at all, linDevice keeps whatever visibility it had before; only the
            // unbind button is hidden.
            initMenuItemEnabled(false);
            binding.btUnbind.setVisibility(View.GONE);
            binding.tvDeviceState.setText(R.string.watch_disconnected);
        }
        // These calls receive the event even when it is null; initMenuItemHint checks for null
        // itself.
        initMenuItemHint(deviceEvent);
        binding.itemDeviceState.upDevice(deviceEvent);
        initMsgMenuItemHint(deviceEvent != null && deviceEvent.getStatusBean().isAuthenticated());
    }

    private void initMsgMenuItemHint(boolean isAuthenticated) {
        if (isAuthenticated) {
            // Each hint shows enabled or disabled from the stored TrayManager switch.
            binding.miAppReminder.setHint(TrayManager.getInstance().isAppNotificationALL() ? R.string.enabled : R.string.disabled);
            binding.miDh.setHint(TrayManager.getInstance().isPhoneNotification() ? R.string.enabled : R.string.disabled);
            binding.miMusic.setHint(TrayManager.getInstance().isMusic() ? R.string.enabled : R.string.disabled);
        } else {
            binding.miAppReminder.setHint("");
            binding.miDh.setHint("");
            binding.miMusic.setHint("");
        }
    }

    private void initMenuItemHint(ChangesDeviceEvent deviceEvent) {
        if (deviceEvent != null && deviceEvent.getStatusBean().isAuthenticated()) {
            // A detect period of 0 maps to auto, 1 maps to intelligent, and any other value maps
            // to manual; for example, 2 shows the manual mode hint.
            binding.miXl.setHint(deviceEvent.getDeviceBean().getHrs_detect_period() == 0 ? R.string.auto_mode : deviceEvent.getDeviceBean().getHrs_detect_period() == 1 ? R.string.tv_intelligent_mode : R.string.manual_mode);
            PrizeSedentaryBean sedentaryBean = deviceEvent.getDeviceBean().getPrizeSedentaryBean();
            // Only an on_off value of exactly 1 counts as enabled.
            binding.miJz.setHint(sedentaryBean.getOn_off() == 1 ? R.string.enabled : R.string.disabled);
            binding.miNz.setHint(isAlarmClock(deviceEvent) ? R.string.enabled : R.string.disabled);
            binding.miFemaleHealth.setHint(deviceEvent.getDeviceBean().getFemaleHealthBean().isAlertSwitch() ? R.string.enabled : R.string.disabled);
        } else {
            binding.miNz.setHint("");
            binding.miJz.setHint("");
            binding.miXl.setHint("");
            binding.miFemaleHealth.setHint("");
        }
    }

    /**
     * Toggles ten items. The unbind button and the device-state card are not included, so they
     * remain clickable while the menu is disabled.
     */
    private void initMenuItemEnabled(boolean enabled) {
        binding.miXl.setEnabled(enabled);
        binding.miDh.setEnabled(enabled);
        binding.miMusic.setEnabled(enabled);
        binding.miAppReminder.setEnabled(enabled);
        binding.miJz.setEnabled(enabled);
        binding.miNz.setEnabled(enabled);
        binding.miFemaleHealth.setEnabled(enabled);
        binding.miSetting.setEnabled(enabled);
        binding.miUserHelp.setEnabled(enabled);
        binding.miDeviceUpdate.setEnabled(enabled);
    }

    /**
     * Returns true as soon as any alarm has a switch value above 0; an empty alarm list returns
     * false.
     */
    private boolean isAlarmClock(ChangesDeviceEvent deviceEvent) {
        for (PrizeAlarmClockBean.AlarmClock alarmClock : deviceEvent.getDeviceBean().getAlarmClockBean().getAlarmClocks()) {
            if (alarmClock.getSwitch_on_off() > 0) return true;
        }
        return false;
    }


    /**
     * 设备是否有更新
     */
    public void onDeviceUpdate(boolean isUpdate) {
        // The flag is kept even when there is no view yet, so initView can apply it later.
        this.isUpdate = isUpdate;
        if (binding != null) {
            binding.miDeviceUpdate.setPoint(this.isUpdate);
        }
    }

}
