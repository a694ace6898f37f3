/*
 * Installs one watch face on the connected device: initData fetches the face's detail from the
 * server, and install either selects a face the device already lists or downloads its bin file and
 * pushes it by OTA. Progress goes one way, to the contract model, through a single UpgradeBean
 * that each step changes and re-sends via model.ota. After the download, the device is told which
 * face is coming. Device events then start the file transfer and report its end. A timer,
 * restarted at each OTA start and progress callback, marks the transfer failed when it runs out.
 */
package com.gm.health.mvp.model.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.application.MyApplication;
import com.gm.health.mvp.contract.setting.WatchFaceInstallContract;
import com.gm.health.utils.UpgradeBean;
import com.gm.health.utils.UpgradeEnum;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceWatchFaceBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDialBean;
import com.gm.prizemodel.greendao.bean.device.PrizeWriteOTAModeBean;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.HttpManager;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.request.DownFileBean;
import com.gm.prizemodel.http.bean.request.FaceDetailBean;
import com.gm.prizemodel.http.bean.response.FaceDetailResponseBean;
import com.gm.prizemodel.http.bean.response.ResponseBean;
import com.gm.prizepresenter.bean.BluetoothCode;
import com.gm.prizepresenter.bean.ChangesDeviceEvent;
import com.gm.prizepresenter.device.binder.send.SendDeviceEnum;
import com.gm.prizepresenter.device.ota.DeviceOtaUtils;
import com.gm.prizepresenter.event.DeviceEventUtils;
import com.gm.prizepresenter.event.OtherEvent;
import com.gm.prizeutils.FileUtils;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.StringUtils;
import com.gm.prizeutils.SystemActUtils;
import com.gm.prizeutils.TimeOutUtils;
import com.google.gson.Gson;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WatchFaceInstallModel implements HttpManager.HttpManagerListener {

  private ComponentActivity appCompatActivity;
  private WatchFaceInstallContract.Model model;
  private Gson gson = new Gson();
  private DeviceOtaUtils otaUtils;
  /**
   * One shared status object: each stage overwrites its enum and progress and hands it to
   * model.ota, so a field a step does not set (such as progress on timeout) keeps its last value.
   */
  private UpgradeBean upgradeBean;
  /**
   * Set only by the FaceDetail response; onDownload reads its first bin entry, so a download
   * attempted before that response arrives ends in onDownload's catch and reports DownFileFailed.
   */
  private FaceDetailResponseBean faceDetailResponseBean;
  private PrizeDialBean.DialBean dialBean;
  /**
   * Set by a successful download; startOta reports OtaFailed at once while it is still null.
   */
  private File dialFile;
  private TimeOutUtils timeOutUtils;

  public WatchFaceInstallModel(WatchFaceInstallContract.Model model,
      ComponentActivity appCompatActivity) {
    this.appCompatActivity = appCompatActivity;
    this.model = model;
    upgradeBean = new UpgradeBean(UpgradeEnum.StartCheckingVersion);
    DeviceEventUtils.register(this);
    otaUtils = new DeviceOtaUtils(appCompatActivity);
    otaUtils.setAutomaticActiveEnabled(false);
    // The lambda reads timeOutUtils when it runs, not when it is created, so the field only has to
    // be assigned before OTA callbacks begin.
    otaUtils.setListener(bean -> {
      switch (bean.getType()) {
        case Start:
          timeOutUtils.resetTime();
          break;
        case Success:
          upgradeBean.setUpgradeEnum(UpgradeEnum.OtaSuccess);
          upgradeBean.setProgress(0);
          model.ota(upgradeBean);
          timeOutUtils.cancel();
          break;
        case Failed:
          upgradeBean.setUpgradeEnum(UpgradeEnum.OtaFailed);
          upgradeBean.setProgress(bean.getProgress());
          model.ota(upgradeBean);
          timeOutUtils.cancel();
          break;
        case inProgress:
          upgradeBean.setUpgradeEnum(UpgradeEnum.OtaDuring);
          upgradeBean.setProgress(bean.getProgress());
          model.ota(upgradeBean);
          timeOutUtils.resetTime();
          break;
      }
    });
    // On timeout the stage is marked OtaFailed and the OTA session is closed; progress keeps its
    // last reported value.
    timeOutUtils = new TimeOutUtils(appCompatActivity, () -> {
      upgradeBean.setUpgradeEnum(UpgradeEnum.OtaFailed);
      otaUtils.closeOta();
      model.ota(upgradeBean);
    });
    // The limit is 60 * 1000L = 60,000; because Start and inProgress call resetTime, it bounds the
    // gap between OTA callbacks rather than the whole transfer.
    timeOutUtils.setTimer(60 * 1000L);
  }

  private MyApplication getApp() {
    return (MyApplication) appCompatActivity.getApplication();
  }

  /**
   * Unregisters first, so no device event is handled after the OTA session and timer are shut
   * down.
   */
  public void onDestroy() {
    DeviceEventUtils.unregister(this);
    otaUtils.closeOta();
    timeOutUtils.cancel();
  }

  /**
   * Builds the request from the connected device's project id and the dial's face id; the answer
   * comes back through onSuccess or onFail below, told apart by PrizePathsEnum.
   */
  public void GetDetail(PrizeDialBean.DialBean dialBean) {
    PrizeDeviceBean deviceBean = getApp().getDeviceEvent().getDeviceBean();
    FaceDetailBean bean = new FaceDetailBean();
    bean.setId(String.valueOf(deviceBean.getProjectId()));
    bean.setFaceId(dialBean.getFaceId());
    HttpManager.getInstance().request(bean, this);
  }

  /**
   * Must run before install, getWatchFace or the 90015 handler, which all read dialBean's face id.
   */
  public void initData(PrizeDialBean.DialBean dialBean) {
    this.dialBean = dialBean;
    GetDetail(dialBean);
  }

  public void install() {
    if (!getApp().getDeviceEvent().getStatusBean().isAuthenticated()) {
      model.onFail(BluetoothCode.noConnect);
      return;
    }
    // A match means the face is already stored on the device, so it is only selected with
    // WriteWatchFace and nothing is downloaded.
    PrizeDeviceWatchFaceBean.WatchFace watchFace = getWatchFace();
    if (watchFace != null) {
      if (!getApp().send(getApp().getDeviceEvent().getDeviceBean(), SendDeviceEnum.WriteWatchFace,
          watchFace)) {
        model.onFail(BluetoothCode.noConnect);
      }
    } else {
      // The sporting and battery checks apply only to the download path, not to selecting a stored
      // face.
      if (getApp().getDeviceEvent().getStatusBean().isDeviceSporting()) {
        model.onFail(BluetoothCode.running);
        timeOutUtils.cancel();
        return;
      }
      // Either battery below 20 blocks the download: a watch at 19 with a phone at 100 still fails
      // with lowLevel.
      if (getApp().getDeviceEvent().getStatusBean().getBatteryLevel() < 20 ||
          SystemActUtils.getBattery(appCompatActivity) < 20) {
        model.onFail(BluetoothCode.lowLevel);
        timeOutUtils.cancel();
        return;
      }
      onDownload();
    }
  }

  private PrizeDeviceWatchFaceBean.WatchFace getWatchFace() {
    // Linear scan of the device's cached face list; the first entry whose id equals the dial's
    // face id, read as an int, is returned.
    for (PrizeDeviceWatchFaceBean.WatchFace watchFace : getApp().getDeviceEvent().getDeviceBean()
        .getPrizeDeviceWatchFaceBean().getList()) {
      if (watchFace.getId() == StringUtils.orInt(dialBean.getFaceId())) {
        return watchFace;
      }
    }
    return null;
  }

  /**
   * Announces the face to the device: type and move are copied from a cached entry when one
   * exists, else 1 and true, and display is set true. The file transfer itself starts later, from
   * the 90018 event.
   */
  private void startDeviceOta() {
    PrizeDeviceWatchFaceBean.WatchFace watchFace = new PrizeDeviceWatchFaceBean.WatchFace();
    PrizeDeviceWatchFaceBean.WatchFace face = getWatchFace();
    if (face != null) {
      watchFace.setType(face.getType());
      watchFace.setMove(face.isMove());
    } else {
      watchFace.setType(1);
      watchFace.setMove(true);
    }
    watchFace.setId(StringUtils.orInt(dialBean.getFaceId()));
    watchFace.setDisplay(true);
    if (getApp().send(getApp().getDeviceEvent().getDeviceBean(),
        SendDeviceEnum.WriteDownloadWatchFace, watchFace)) {
      upgradeBean.setUpgradeEnum(UpgradeEnum.OtaDuring);
      upgradeBean.setNum(0);
      upgradeBean.setMaxNum(1);
      upgradeBean.setProgress(0);
      model.ota(upgradeBean);
    } else {
      upgradeBean.setUpgradeEnum(UpgradeEnum.OtaFailed);
      upgradeBean.setProgress(0);
      model.ota(upgradeBean);
      timeOutUtils.cancel();
    }
  }

  private void startOta() {
    if (dialFile == null) {
      upgradeBean.setUpgradeEnum(UpgradeEnum.OtaFailed);
      upgradeBean.setProgress(0);
      model.ota(upgradeBean);
      timeOutUtils.cancel();
      return;
    }
    PrizeDeviceBean deviceBean = getApp().getDeviceEvent().getDeviceBean();
    upgradeBean.setUpgradeEnum(UpgradeEnum.OtaDuring);
    upgradeBean.setNum(0);
    upgradeBean.setMaxNum(1);
    upgradeBean.setProgress(0);
    model.ota(upgradeBean);
    // Sends the downloaded file to the device's address; the timer starts here and the OTA
    // listener keeps restarting it.
    otaUtils.initOta(deviceBean.getAddress(), dialFile.getAbsolutePath());
    timeOutUtils.resetTime();
  }

  /**
   * Any exception, such as an empty bin list or no detail response yet, is reported as
   * DownFileFailed; only the first bin entry is ever used.
   */
  public void onDownload() {
    try {
      upgradeBean.setUpgradeEnum(UpgradeEnum.StartDownFile);
      upgradeBean.setProgress(0);
      model.ota(upgradeBean);

      DownFileBean bean = new DownFileBean();
      bean.setFilePaths(FileUtils.Watch);
      bean.setFileMd5(faceDetailResponseBean.getData().getDetail().getBinList().get(0).getFileMd5());
      bean.setFileName(
          faceDetailResponseBean.getData().getDetail().getBinList().get(0).getFileName());
      bean.setUrl(
          faceDetailResponseBean.getData().getDetail().getBinList().get(0).getDownloadUrl());
      HttpManager.getInstance().downLoadFile(bean, httpManagerFileListener);
    } catch (Exception e) {
      upgradeBean.setUpgradeEnum(UpgradeEnum.DownFileFailed);
      upgradeBean.setProgress(0);
      model.ota(upgradeBean);
    }
  }

  /**
   * On success it chains straight into startDeviceOta, so download and device preparation run back
   * to back without another install call.
   */
  HttpManager.HttpManagerFileListener httpManagerFileListener = new HttpManager.HttpManagerFileListener() {
    @Override
    public void onSuccess(File file) {
      LogUtils.e("onSuccess");
      dialFile = file;
      upgradeBean.setUpgradeEnum(UpgradeEnum.DownFileSuccess);
      model.ota(upgradeBean);
      startDeviceOta();
    }

    @Override
    public void onProgress(float progress) {
      upgradeBean.setUpgradeEnum(UpgradeEnum.DownFileDuring);
      // Progress is treated as a fraction and truncated after scaling: 0.427 becomes 42.
      upgradeBean.setProgress((int) (progress * 100));
      model.ota(upgradeBean);
      LogUtils.e("progress=" + progress);
    }

    @Override
    public void onFail(PrizePathsEnum pathsEnum, HttpCode httpCode) {
      LogUtils.e("httpCode=" + httpCode.name());
      upgradeBean.setUpgradeEnum(UpgradeEnum.DownFileFailed);
      // Download failure keeps the last progress value, while OTA failures below reset it to 0.
      model.ota(upgradeBean);
    }
  };

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onEvent(ChangesDeviceEvent event) {
    // Only Disconnect is handled: failure is reported only if a transfer was under way, but the
    // timer and OTA session are shut either way.
    switch (event.getStatusBean().getState()) {
      case Disconnect:
        if (upgradeBean.getUpgradeEnum() == UpgradeEnum.OtaDuring) {
          upgradeBean.setUpgradeEnum(UpgradeEnum.OtaFailed);
          upgradeBean.setProgress(0);
          model.ota(upgradeBean);
        }
        timeOutUtils.cancel();
        otaUtils.closeOta();
        break;
    }
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onEvent(OtherEvent event) {
    LogUtils.e("event.getState()=" + event.getState());
    // 90018 starts the transfer, 90016 ends it as success, 90017 and 90019 end it as failure, and
    // 90021 reports a sync failure.
    switch (event.getState()) {
      case 90015://手表表盘
        PrizeDeviceWatchFaceBean prizeDeviceWatchFaceBean = gson.fromJson(event.getJson(),
            PrizeDeviceWatchFaceBean.class);
        // Only the entry matching this dial is forwarded, at most once per event.
        for (PrizeDeviceWatchFaceBean.WatchFace watchFace : prizeDeviceWatchFaceBean.getList()) {
          if (watchFace.getId() == StringUtils.orInt(dialBean.getFaceId())) {
            model.onDeviceWatchFaceBean(watchFace);
            break;
          }
        }
        break;
      case 90018:
        PrizeDeviceBean deviceBean = getApp().getDeviceEvent().getDeviceBean();
        // OTA mode 2 is written before the transfer; the send result is not checked, so startOta
        // runs either way.
        getApp().send(deviceBean, SendDeviceEnum.WriteOTAMode,
            new PrizeWriteOTAModeBean(2));
        startOta();
        break;
      case 90021:
        model.onFail(BluetoothCode.syncFailed);
        break;
      case 90016:
        // Skips a second OtaSuccess report when the OTA listener has already reported one.
        if (upgradeBean.getUpgradeEnum() != UpgradeEnum.OtaSuccess) {
          upgradeBean.setUpgradeEnum(UpgradeEnum.OtaSuccess);
          upgradeBean.setProgress(0);
          model.ota(upgradeBean);
          timeOutUtils.cancel();
        }
        break;
      case 90017:
        upgradeBean.setUpgradeEnum(UpgradeEnum.OtaFailed);
        upgradeBean.setProgress(0);
        model.ota(upgradeBean);
        timeOutUtils.cancel();
        break;
      case 90019:
        upgradeBean.setUpgradeEnum(UpgradeEnum.OtaFailed);
        upgradeBean.setProgress(0);
        timeOutUtils.cancel();
        model.ota(upgradeBean);
        break;
    }
  }

  @Override
  public void onSuccess(PrizePathsEnum pathsEnum, ResponseBean bean) {
    switch (pathsEnum) {
      case FaceDetail:
        faceDetailResponseBean = (FaceDetailResponseBean) bean;
        model.onFaceDetail(faceDetailResponseBean);
        break;
    }
  }

  @Override
  public void onFail(PrizePathsEnum pathsEnum, HttpCode httpCode) {
    model.onFail(pathsEnum, httpCode);
  }

}
