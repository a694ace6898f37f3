/*
 * Drives the watch language screen: it reads the language on the watch (event 90012), asks the
 * server which language packages fit this device's project id and firmware version, downloads a
 * chosen package and installs it. startOta writes the language format to the watch; a built-in
 * language finishes there, while a downloaded one switches the watch to OTA mode and pushes the
 * file through DeviceOtaUtils under a timeout. Every stage, from download to install, is reported
 * by mutating the single upgradeBean and passing it to model.ota. Reads are repeated whenever the
 * device becomes authenticated again.
 */
package com.gm.health.mvp.model.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.adapter.bean.LanguageAdapterBean;
import com.gm.health.application.MyApplication;
import com.gm.health.mvp.contract.setting.SettingLanguageContract;
import com.gm.health.utils.UpgradeBean;
import com.gm.health.utils.UpgradeEnum;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceConfigBean;
import com.gm.prizemodel.greendao.bean.device.PrizeWriteOTAModeBean;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.HttpManager;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.request.DownFileBean;
import com.gm.prizemodel.http.bean.request.UpgradeFontBean;
import com.gm.prizemodel.http.bean.response.ResponseBean;
import com.gm.prizemodel.http.bean.response.UpgradeFontResponseBean;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizepresenter.bean.BluetoothCode;
import com.gm.prizepresenter.bean.ChangesDeviceEvent;
import com.gm.prizepresenter.device.binder.send.SendDeviceEnum;
import com.gm.prizepresenter.device.ota.DeviceOtaUtils;
import com.gm.prizepresenter.event.DeviceEventUtils;
import com.gm.prizepresenter.event.OtherEvent;
import com.gm.prizeutils.FileUtils;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.SystemActUtils;
import com.gm.prizeutils.TimeOutUtils;
import com.google.gson.Gson;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingLanguageModel implements HttpManager.HttpManagerListener {
    private Gson gson = new Gson();
    private ComponentActivity appCompatActivity;
    private DeviceOtaUtils otaUtils;
    private SettingLanguageContract.Model model;
    /**
     * Set by startOta and read by the OTA Success branch to record the installed language, so
     * startOta must run before an OTA can succeed.
     */
    private LanguageAdapterBean adapterBean;
    /**
     * Shared, mutable progress record; each report passes this same instance, so the model sees
     * its latest state.
     */
    private UpgradeBean upgradeBean;
    private TimeOutUtils timeOutUtils;

    public SettingLanguageModel(SettingLanguageContract.Model model, ComponentActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
        this.model = model;
        upgradeBean = new UpgradeBean(UpgradeEnum.StartCheckingVersion);
        DeviceEventUtils.register(this);
        readCloudLanguage();
        getUpgradeFont();
        otaUtils = new DeviceOtaUtils(appCompatActivity);
        otaUtils.setListener(bean -> {
            switch (bean.getType()) {
                case Start:
                    // Resetting on Start and on each progress step means only a stalled transfer,
                    // not a long one, reaches the timeout.
                    timeOutUtils.resetTime();
                    break;
                case inProgress:
                    timeOutUtils.resetTime();
                    upgradeBean.setUpgradeEnum(UpgradeEnum.OtaDuring);
                    upgradeBean.setProgress(bean.getProgress());
                    model.ota(upgradeBean);
                    break;
                case Success:
                    timeOutUtils.cancel();
                    // The cached device bean is updated in place with the new language before the
                    // model is told.
                    PrizeDeviceBean deviceBean = getApp().getDeviceEvent().getDeviceBean();
                    deviceBean.setCloudId(adapterBean.getLanguage());
                    model.onCloudLanguage(deviceBean);
                    upgradeBean.setUpgradeEnum(UpgradeEnum.OtaSuccess);
                    upgradeBean.setProgress(0);
                    model.ota(upgradeBean);

                    break;
                case Failed:
                    timeOutUtils.cancel();
                    upgradeBean.setUpgradeEnum(UpgradeEnum.OtaFailed);
                    upgradeBean.setProgress(bean.getProgress());
                    model.ota(upgradeBean);
                    break;
            }
        });
        // On timeout the install is reported failed and the OTA session is closed. The timer is
        // given 60_000 below; startOta and the OTA listener reset or cancel it.
        timeOutUtils = new TimeOutUtils(appCompatActivity, () -> {
            upgradeBean.setUpgradeEnum(UpgradeEnum.OtaFailed);
            model.ota(upgradeBean);
            otaUtils.closeOta();
        });
        timeOutUtils.setTimer(60_000);
    }

    public void setAuto(boolean auto){
        TrayManager.getInstance().setLanguageAuto(auto);
    }
    private void readCloudLanguage() {
        getApp().sendCurrent(SendDeviceEnum.ReadCloudLanguage);
    }

    private void readDeviceConfig() {
        getApp().sendCurrent(SendDeviceEnum.ReadDeviceConfig);
    }

    private void getUpgradeFont() {
        PrizeDeviceBean deviceBean = getApp().getDeviceEvent().getDeviceBean();
        // A separate request object that only shares its name with the upgradeBean field; the
        // reply comes back in onSuccess under UpgradeFont.
        UpgradeFontBean upgradeBean = new UpgradeFontBean();
        upgradeBean.setId(String.valueOf(deviceBean.getProjectId()));
        upgradeBean.setVer(deviceBean.getFwVersion());
        HttpManager.getInstance().request(upgradeBean, this);
    }

    private MyApplication getApp() {
        return ((MyApplication) appCompatActivity.getApplication());
    }

    public void onDestroy() {
        DeviceEventUtils.unregister(this);
        otaUtils.closeOta();
    }


    public void startOta(LanguageAdapterBean adapterBean) {
        // Checked first, so no other check or write runs when the watch is not authenticated.
        if (!getApp().getDeviceEvent().getStatusBean().isAuthenticated()) {
            model.onFail(BluetoothCode.noConnect);
            return;
        }
        this.adapterBean = adapterBean;
        PrizeDeviceBean deviceBean = getApp().getDeviceEvent().getDeviceBean();
        PrizeDeviceConfigBean configBean = new PrizeDeviceConfigBean();
        configBean.setLanguage(adapterBean.getLanguage());
        // Busy and battery checks apply only to packages that must be transferred.
        if (!adapterBean.isDevice()) {
            if (getApp().getDeviceEvent().getStatusBean().isDeviceSporting() && !adapterBean.isDevice()) {
                model.onFail(BluetoothCode.running);
                timeOutUtils.cancel();
                return;
            }
            // Either side below 20 blocks the install; for example, a watch at 50% with a phone at
            // 15% still fails with lowLevel.
            if (getApp().getDeviceEvent().getStatusBean().getBatteryLevel() < 20 ||
                    SystemActUtils.getBattery(appCompatActivity) < 20) {
                model.onFail(BluetoothCode.lowLevel);
                timeOutUtils.cancel();
                return;
            }
        }
        // If this write cannot be sent, neither path runs and syncFailed is reported.
        if (getApp().send(getApp().getDeviceEvent().getDeviceBean(), SendDeviceEnum.WriteLanguageFormat, configBean)) {
            if (adapterBean.isDevice()) {
                // A built-in language needs no transfer, so the config is re-read and success is
                // reported at once.
                readDeviceConfig();
                timeOutUtils.cancel();
                upgradeBean.setUpgradeEnum(UpgradeEnum.OtaSuccess);
                upgradeBean.setProgress(0);
                model.ota(upgradeBean);
            } else {
                // The watch is switched into OTA mode before the file transfer starts, and one
                // file is announced (num 0 of maxNum 1).
                getApp().send(getApp().getDeviceEvent().getDeviceBean(), SendDeviceEnum.WriteOTAMode, new PrizeWriteOTAModeBean(1));
                upgradeBean.setUpgradeEnum(UpgradeEnum.OtaDuring);
                upgradeBean.setNum(0);
                upgradeBean.setMaxNum(1);
                upgradeBean.setProgress(0);
                model.ota(upgradeBean);
                timeOutUtils.resetTime();
                // The file path is joined by plain concatenation, with no separator added here.
                otaUtils.initOta(deviceBean.getAddress(), adapterBean.getFilePaths() + adapterBean.getBean().getFileName());
            }
        } else {
            model.onFail(BluetoothCode.syncFailed);
        }
    }

    HttpManager.HttpManagerFileListener httpManagerFileListener = new HttpManager.HttpManagerFileListener() {
        @Override
        public void onSuccess(File file) {
            upgradeBean.setUpgradeEnum(UpgradeEnum.DownFileSuccess);
            model.ota(upgradeBean);
            LogUtils.e("onSuccess");
        }

        @Override
        public void onProgress(float progress) {
            upgradeBean.setUpgradeEnum(UpgradeEnum.DownFileDuring);
            // Progress arrives as a fraction and is truncated to a percentage; 0.456 becomes 45.
            upgradeBean.setProgress((int) (progress * 100));
            model.ota(upgradeBean);
            LogUtils.e("progress=" + progress);
        }

        @Override
        public void onFail(PrizePathsEnum prizePathsEnum, HttpCode httpCode) {
            LogUtils.e("httpCode=" + httpCode.name());
            upgradeBean.setUpgradeEnum(UpgradeEnum.DownFileFailed);
            model.ota(upgradeBean);
        }
    };

    public void onDownload(UpgradeFontResponseBean.Language bean) {
        upgradeBean.setUpgradeEnum(UpgradeEnum.StartDownFile);
        upgradeBean.setProgress(0);
        model.ota(upgradeBean);
        DownFileBean downFileBean = new DownFileBean();
        // Packages are saved under the FileUtils.Language directory, with the server's MD5 passed
        // along with the file name and URL.
        downFileBean.setFilePaths(FileUtils.Language);
        downFileBean.setFileMd5(bean.getFileMd5());
        downFileBean.setFileName(bean.getFileName());
        downFileBean.setUrl(bean.getDownloadUrl());
        HttpManager.getInstance().downLoadFile(downFileBean, httpManagerFileListener);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ChangesDeviceEvent event) {
        // Because the subscription is sticky, the last posted device event is also delivered on
        // register, so an already authenticated device triggers these reads then as well.
        switch (event.getStatusBean().getState()) {
            case Authenticated:
                // After a reconnection the watch and its firmware may differ, so both the watch
                // language and the server package list are fetched again.
                readCloudLanguage();
                getUpgradeFont();
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(OtherEvent event) {
        switch (event.getState()) {
            case 90012:
                PrizeDeviceBean bean = gson.fromJson(event.getJson(), PrizeDeviceBean.class);
                model.onCloudLanguage(bean);
                break;
        }
    }


    @Override
    public void onSuccess(PrizePathsEnum prizePathsEnum, ResponseBean responseBean) {
        // Only the UpgradeFont reply is handled; replies for any other path are ignored.
        switch (prizePathsEnum) {
            case UpgradeFont:
                UpgradeFontResponseBean bean = (UpgradeFontResponseBean) responseBean;
                model.onHttpLanguage(bean);
                break;
        }

    }

    @Override
    public void onFail(PrizePathsEnum prizePathsEnum, HttpCode httpCode) {
        model.onFail(prizePathsEnum, httpCode);
    }
}
