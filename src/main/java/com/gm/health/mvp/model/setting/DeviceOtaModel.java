/*
 * Drives a device update in three stages: a server version check, downloading the needed files one
 * by one, and sending each downloaded file to the device in turn. Every stage reports to the
 * contract model through one shared UpgradeBean, whose UpgradeEnum marks the current stage and
 * which later checks read back. The version check starts from a DataDeviceInfo event or from a
 * 3-second handler fallback. downLoadFile then fetches files until otaFiles holds otaFileSize
 * entries, and startOta sends them in list order, using otaSuccessNum as the index of the next
 * file. A timeout fails the transfer when it is not reset in time, and onDestroy must be called to
 * stop the handler, timer, transfer and event subscription.
 */
package com.gm.health.mvp.model.setting;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.activity.ComponentActivity;

import com.gm.health.application.MyApplication;
import com.gm.health.mvp.contract.setting.DeviceOtaContract;
import com.gm.health.utils.UpgradeBean;
import com.gm.health.utils.UpgradeEnum;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.greendao.bean.device.PrizeWriteOTAModeBean;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.HttpManager;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.request.DownFileBean;
import com.gm.prizemodel.http.bean.request.UpgradeCheckBean;
import com.gm.prizemodel.http.bean.response.ResponseBean;
import com.gm.prizemodel.http.bean.response.UpgradeCheckResponseBean;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncType;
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
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceOtaModel implements HttpManager.HttpManagerListener {

    private ComponentActivity appCompatActivity;
    private DeviceOtaContract.Model model;
    private Gson gson = new Gson();
    /**
     * The same instance is changed by every callback and passed to model.ota, so the stage last
     * written here is what upgradeCheck and onEvent later test.
     */
    private UpgradeBean upgradeBean;
    private DeviceOtaUtils otaUtils;
    /**
     * Files in download order; its size is also the index of the next file downLoadFile fetches.
     */
    private ArrayList<File> otaFiles = new ArrayList<>();
    /**
     * Files the last check said are needed: one per list entry whose versionName is not contained
     * in the device's fwVersion, plus one per entry that carries a UI package.
     */
    private int otaFileSize = 0;
    private TimeOutUtils timeOutUtils;
    /**
     * Files already sent to the device, which is also the index in otaFiles of the next file
     * startOta sends.
     */
    private int otaSuccessNum = 0;
    /**
     * Stays null until a version check succeeds; while null, downLoadFile starts a check instead
     * of downloading.
     */
    private UpgradeCheckResponseBean upgradeCheckResponseBean;


    public DeviceOtaModel(DeviceOtaContract.Model model, ComponentActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
        this.model = model;
        // Shows the device already known to the application before any event arrives.
        this.model.onDevice(getApp().getDeviceEvent().getDeviceBean());
        DeviceEventUtils.register(this);
        upgradeBean = new UpgradeBean(UpgradeEnum.init);
        otaUtils = new DeviceOtaUtils(appCompatActivity);
        // Start and inProgress only reset the timeout so a transfer that is still moving does not
        // expire. Success counts one file, and Failed stops the timer and reports OtaFailed.
        otaUtils.setListener(deviceOtaBean -> {

            switch (deviceOtaBean.getType()) {
                case Start:
                    timeOutUtils.resetTime();
                    break;
                case inProgress:
                    timeOutUtils.resetTime();
                    upgradeBean.setUpgradeEnum(UpgradeEnum.OtaDuring);
                    upgradeBean.setProgress(deviceOtaBean.getProgress());
                    model.ota(upgradeBean);
                    break;
                case Success:
                    otaSuccessNum++;
                    // With two files, the first Success makes otaSuccessNum 1, not 2, so nothing
                    // is reported. The second file is started by startOta when onEvent later sees
                    // a completed sync while the stage is still OtaDuring.
                    if (otaSuccessNum == otaFiles.size()) {
                        upgradeBean.setUpgradeEnum(UpgradeEnum.OtaSuccess);
                        timeOutUtils.cancel();
                        upgradeBean.setProgress(0);
                        model.ota(upgradeBean);
                    }
                    break;
                case Failed:
                    upgradeBean.setUpgradeEnum(UpgradeEnum.OtaFailed);
                    timeOutUtils.cancel();
                    upgradeBean.setProgress(0);
                    model.ota(upgradeBean);
                    break;
                default:

                    break;
            }
            LogUtils.e("ota=" + gson.toJson(deviceOtaBean));
        });
        // Runs when no reset arrives in time: it reports OtaFailed and closes the transfer.
        timeOutUtils = new TimeOutUtils(appCompatActivity, () -> {
            upgradeBean.setUpgradeEnum(UpgradeEnum.OtaFailed);
            model.ota(upgradeBean);
            otaUtils.closeOta();
        });
        // 3 * 60 * 1000 = 180000 ms allowed between transfer events.
        timeOutUtils.setTimer(3 * 60 * 1000);
        // Fallback check after 3000 ms in case no DataDeviceInfo event starts one; upgradeCheck
        // clears the queue, so at most one fallback runs.
        handler.sendEmptyMessageDelayed(0, 3 * 1000);
        // Asks the device for its info; the resulting DataDeviceInfo event starts a version check
        // in onEvent.
        getApp().sendCurrent(SendDeviceEnum.ReadDeviceInfo);
    }


    /**
     * The checks run in order: authenticated, not sporting, device battery at least 20, phone
     * battery at least 20. The first one that fails reports its code, cancels the timeout and
     * stops; for example, a device battery of 19 gives lowLevel. If files remain, the file at
     * index otaSuccessNum is sent; otherwise, as when nothing was downloaded, OtaFailed is
     * reported.
     */
    public void startOta() {
        if (!getApp().getDeviceEvent().getStatusBean().isAuthenticated()) {
            model.onFail(BluetoothCode.updateFailed);
            timeOutUtils.cancel();
            return;
        }

        if (getApp().getDeviceEvent().getStatusBean().isDeviceSporting()) {
            model.onFail(BluetoothCode.running);
            timeOutUtils.cancel();
            return;
        }
        if (getApp().getDeviceEvent().getStatusBean().getBatteryLevel() < 20) {
            model.onFail(BluetoothCode.lowLevel);
            timeOutUtils.cancel();
            return;
        }
        if (SystemActUtils.getBattery(appCompatActivity) < 20) {
            model.onFail(BluetoothCode.lowLevel);
            timeOutUtils.cancel();
            return;
        }
        PrizeDeviceBean bean = getApp().getDeviceEvent().getDeviceBean();

        if (otaFiles.size() > otaSuccessNum) {
            // Writes the OTA mode command to the device before the file transfer begins.
            PrizeWriteOTAModeBean writeOTAModeBean = new PrizeWriteOTAModeBean(0);
            getApp().send(getApp().getDeviceEvent().getDeviceBean(), SendDeviceEnum.WriteOTAMode, writeOTAModeBean);
            upgradeBean.setUpgradeEnum(UpgradeEnum.OtaDuring);
            // With two files and none sent yet, num is 0 and maxNum is 2.
            upgradeBean.setNum(otaSuccessNum);
            upgradeBean.setMaxNum(otaFiles.size());
            upgradeBean.setProgress(0);
            model.ota(upgradeBean);
            timeOutUtils.resetTime();
            // Resetting here opens the timeout window for this file.
            otaUtils.initOta(bean.getAddress(), otaFiles.get(otaSuccessNum).getAbsolutePath());
        } else {
            upgradeBean.setUpgradeEnum(UpgradeEnum.OtaFailed);
            timeOutUtils.cancel();
            model.ota(upgradeBean);
        }
    }

    /**
     * Any message runs a version check with the device bean stored at that moment.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            upgradeCheck(getApp().getDeviceEvent().getDeviceBean());
        }
    };

    private void upgradeCheck(PrizeDeviceBean bean) {
        // Only a check made from the idle init stage reports StartCheckingVersion; later checks
        // leave the current stage as it is.
        if (upgradeBean.getUpgradeEnum() == UpgradeEnum.init) {
            upgradeBean.setUpgradeEnum(UpgradeEnum.StartCheckingVersion);
            model.ota(upgradeBean);
        }
        // Drops the pending 3-second fallback, so a check started by an event is not repeated.
        handler.removeCallbacksAndMessages(null);
        UpgradeCheckBean upgradeCheckBean = new UpgradeCheckBean();
        upgradeCheckBean.setId(String.valueOf(bean.getProjectId()));
        upgradeCheckBean.setMac(bean.getAddress());
        upgradeCheckBean.setUiSign(bean.getUiKeys());
        upgradeCheckBean.setVersion(bean.getFwVersion());
        // The answer arrives in onSuccess or onFail of this class.
        HttpManager.getInstance().request(upgradeCheckBean, this);
    }

    private MyApplication getApp() {
        return (MyApplication) appCompatActivity.getApplication();
    }


    /**
     * Stops the handler, timer and transfer, and unregisters, so events no longer reach this
     * object after the screen ends.
     */
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        timeOutUtils.cancel();
        otaUtils.closeOta();
        DeviceEventUtils.unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ChangesDeviceEvent event) {
        // On a completed sync while the stage is OtaDuring and progress is 0 or 100, meaning no
        // file is mid-transfer, the next file is sent.
        switch (event.getStatusBean().getState()) {
            case Authenticated:
            case DataUp:
            case DataBLE:
                if (event.getStatusBean().getSyncType() == DeviceDataSyncType.SyncComplete) {
                    if (upgradeBean.getUpgradeEnum() == UpgradeEnum.OtaDuring && (upgradeBean.getProgress() == 0 || upgradeBean.getProgress() == 100)) {
                        startOta();
                    }
                }
                break;
            case DataDeviceInfo:
                // Fresh device info triggers a new version check, except while the stage is
                // OtaDuring.
                if (upgradeBean.getUpgradeEnum() != UpgradeEnum.OtaDuring) {
                    upgradeCheck(event.getDeviceBean());
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(OtherEvent event) {
        event.getState();
    }


    @Override
    public void onSuccess(PrizePathsEnum ppe, ResponseBean responseBean) {
        // Other paths are ignored.
        switch (ppe) {
            case UpgradeCheck:
                upgradeCheckResponseBean = (UpgradeCheckResponseBean) responseBean;
                // A new answer discards earlier downloads and counters, so downloading starts over
                // from the first file.
                otaFiles.clear();
                otaSuccessNum = 0;
                otaFileSize = 0;
                if (upgradeCheckResponseBean.getData().getList().size() > 0) {
                    for (UpgradeCheckResponseBean.UpgradeData upgradeData : upgradeCheckResponseBean.getData().getList()) {
                        // contains is a substring test. For example, with fwVersion containing
                        // entry A's versionName, entry B's not, and B carrying a UI package,
                        // otaFileSize becomes 2.
                        if (!getApp().getDeviceEvent().getDeviceBean().getFwVersion().contains(upgradeData.getVersionName())) {
                            otaFileSize++;
                        }
                        if (upgradeData.getUi() != null) {
                            otaFileSize++;
                        }
                    }
                    // The version shown is the versionName of the last list entry.
                    upgradeBean.setVersion(upgradeCheckResponseBean.getData().getList().get(upgradeCheckResponseBean.getData().getList().size() - 1).getVersionName());
                    if (otaFileSize > 0) {
                        upgradeBean.setUpgradeEnum(UpgradeEnum.HaveLatestVersion);
                        model.ota(upgradeBean);
                    } else {
                        upgradeBean.setUpgradeEnum(UpgradeEnum.NoLatestVersion);
                        model.ota(upgradeBean);
                    }
                } else {
                    // An empty list means no update, with an empty version string.
                    otaFileSize = 0;
                    upgradeBean.setUpgradeEnum(UpgradeEnum.NoLatestVersion);
                    upgradeBean.setVersion("");
                    model.ota(upgradeBean);
                }
                break;
        }
    }

    @Override
    public void onFail(PrizePathsEnum ppe, HttpCode code) {
        // Any request failure is shown as NoLatestVersion, and the error is passed on.
        upgradeBean.setUpgradeEnum(UpgradeEnum.NoLatestVersion);
        model.ota(upgradeBean);
        model.onFail(ppe, code);
    }
    /**
     * 下载文件
     **/
    public void downLoadFile() {
        // Without a successful check there is nothing to download, so a check is started and the
        // user must call again.
        if (upgradeCheckResponseBean == null) {
            upgradeBean.setUpgradeEnum(UpgradeEnum.StartCheckingVersion);
            model.ota(upgradeBean);
            upgradeCheck(getApp().getDeviceEvent().getDeviceBean());
            return;
        }
        if (otaFileSize == 0) {
            upgradeBean.setUpgradeEnum(UpgradeEnum.NoLatestVersion);
            model.ota(upgradeBean);
            return;
        }
        // The loop walks the list with the same conditions and order used to count otaFileSize,
        // numbering needed files with i, and downloads only the file whose i equals
        // otaFiles.size(). For example, if B's firmware is i=0 and B's UI is i=1 and one file is
        // already stored, the UI package is fetched.
        int i = 0;
        for (UpgradeCheckResponseBean.UpgradeData upgradeData : upgradeCheckResponseBean.getData().getList()) {
            if (!getApp().getDeviceEvent().getDeviceBean().getFwVersion().contains(upgradeData.getVersionName())) {

                if (i == otaFiles.size()) {
                    upgradeBean.setUpgradeEnum(UpgradeEnum.DownFileDuring);
                    upgradeBean.setNum(i);
                    upgradeBean.setMaxNum(otaFileSize);
                    upgradeBean.setProgress(0);
                    model.ota(upgradeBean);
                    DownFileBean bean = new DownFileBean();
                    bean.setFilePaths(FileUtils.OTA);
                    bean.setFileMd5(upgradeData.getFileMd5());
                    bean.setFileName(upgradeData.getFileName());
                    bean.setUrl(upgradeData.getDownloadUrl());
                    HttpManager.getInstance().downLoadFile(bean, httpManagerFileListener);
                    return;
                }
                i++;
            }
            // Within an entry, the UI package comes after its firmware file, matching the counting
            // order in onSuccess.
            if (upgradeData.getUi() != null) {
                if (i == otaFiles.size()) {
                    upgradeBean.setUpgradeEnum(UpgradeEnum.DownFileDuring);
                    upgradeBean.setNum(i);
                    upgradeBean.setMaxNum(otaFileSize);
                    upgradeBean.setProgress(0);
                    model.ota(upgradeBean);
                    DownFileBean bean = new DownFileBean();
                    bean.setFilePaths(FileUtils.OTA);
                    bean.setFileMd5(upgradeData.getUi().getFileMd5());
                    bean.setFileName(upgradeData.getUi().getFileName());
                    bean.setUrl(upgradeData.getUi().getDownloadUrl());
                    HttpManager.getInstance().downLoadFile(bean, httpManagerFileListener);
                    return;
                }
                i++;
            }
        }
    }

    /**
     * Each finished download appends its file and either reports DownFileSuccess or calls
     * downLoadFile for the next one.
     */
    HttpManager.HttpManagerFileListener httpManagerFileListener = new HttpManager.HttpManagerFileListener() {

        @Override
        public void onSuccess(File file) {
            otaFiles.add(file);
            // Uses >= so that reaching or passing the expected count ends the chain.
            if (otaFiles.size() >= otaFileSize) {
                upgradeBean.setUpgradeEnum(UpgradeEnum.DownFileSuccess);
                model.ota(upgradeBean);
            } else {
                downLoadFile();
            }
        }

        @Override
        public void onProgress(float progress) {
            upgradeBean.setUpgradeEnum(UpgradeEnum.StartDownFile);
            // The progress is treated as a fraction and truncated, so 0.456 becomes 45.
            upgradeBean.setProgress((int) (progress * 100));
            model.ota(upgradeBean);
            LogUtils.e("progress=" + progress);
        }

        @Override
        public void onFail(PrizePathsEnum ppe, HttpCode code) {
            LogUtils.e("httpCode=" + code.name());
            upgradeBean.setUpgradeEnum(UpgradeEnum.DownFileFailed);
            model.ota(upgradeBean);
            upgradeBean.setUpgradeEnum(UpgradeEnum.StartCheckingVersion);
            model.ota(upgradeBean);
            // A failed download restarts the version check, whose answer clears otaFiles, so all
            // files are fetched again.
            upgradeCheck(getApp().getDeviceEvent().getDeviceBean());
        }
    };

}
