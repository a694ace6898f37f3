/*
 * Backs the watch face list screen: it asks the current device for its installed faces, selects or
 * deletes a face, and passes results to the contract model. Device replies arrive as OtherEvent
 * states on the main thread. A face list is parsed only when its JSON differs from the last one
 * seen, and deleteSuccess is sent only once the device reports the delete and a fresh read of the
 * list has been sent.
 */
package com.gm.health.mvp.model.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.application.MyApplication;
import com.gm.health.mvp.contract.setting.WatchFaceMarketContract;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceWatchFaceBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDialBean;
import com.gm.prizepresenter.bean.BluetoothCode;
import com.gm.prizepresenter.bean.ChangesDeviceEvent;
import com.gm.prizepresenter.device.binder.send.SendDeviceEnum;
import com.gm.prizepresenter.event.DeviceEventUtils;
import com.gm.prizepresenter.event.OtherEvent;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WatchFaceMarketModel  {

  private ComponentActivity appCompatActivity;
  private WatchFaceMarketContract.Model model;
  private PrizeDialBean dialBean;
  private String json;
  private Gson gson = new Gson();
  /**
   * Last face-list JSON received, kept so an identical list is not parsed or forwarded again.
   */
  private String PrizeDeviceWatchFaceBeanJson = "";

  public WatchFaceMarketModel(WatchFaceMarketContract.Model model,
      ComponentActivity appCompatActivity) {
    this.appCompatActivity = appCompatActivity;
    this.model = model;
    DeviceEventUtils.register(this);
  }

  /**
   * installSuccess is reported as soon as sendCurrent accepts the write, not after the device
   * confirms it.
   */
  public void install(PrizeDeviceWatchFaceBean.WatchFace watchFace) {
    if (!getApp().sendCurrent(SendDeviceEnum.WriteWatchFace, watchFace)) {
      model.onFail(BluetoothCode.noConnect);
      return;
    }else {
      model.installSuccess();
    }
  }

  /**
   * No success callback here; deleteSuccess comes from the 90020 event.
   */
  public void delete(PrizeDeviceWatchFaceBean.WatchFace watchFace) {
    if (!getApp().send(getApp().getDeviceEvent().getDeviceBean(),
        SendDeviceEnum.WriteDeleteWatchFace, watchFace)) {
      model.onFail(BluetoothCode.noConnect);
    }
  }

  /**
   * Requests the face list; the reply arrives as state 90015.
   */
  public void onResume() {
    if (!getApp().sendCurrent(SendDeviceEnum.ReadWatchFace)) {
      model.onFail(BluetoothCode.syncFailed);
    }
  }

  private MyApplication getApp(){
    return (MyApplication) appCompatActivity.getApplication();
  }


  public void onDestroy() {
    DeviceEventUtils.unregister(this);
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onEvent(ChangesDeviceEvent event) {

  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onEvent(OtherEvent event) {
    switch (event.getState()) {
      case 90015://手表表盘
        if (!PrizeDeviceWatchFaceBeanJson.equals(event.getJson())) {
          PrizeDeviceWatchFaceBean prizeDeviceWatchFaceBean = gson.fromJson(event.getJson(),
              PrizeDeviceWatchFaceBean.class);
          model.onDeviceWatchFaceBean(prizeDeviceWatchFaceBean);
        }
        // Stored even when unchanged, so repeats of the same list cause no further parse or
        // callback.
        PrizeDeviceWatchFaceBeanJson = event.getJson();
        break;
      case 90021:
        model.onFail(BluetoothCode.syncFailed);
        break;
      case 90020:
        // After a delete is reported the list is read again so the screen refreshes; if that read
        // cannot be sent, deleteSuccess is not reported.
        if (!getApp().sendCurrent(SendDeviceEnum.ReadWatchFace)){
          model.onFail(BluetoothCode.syncFailed);
          return;
        }
        model.deleteSuccess();
        break;
    }
  }

}
