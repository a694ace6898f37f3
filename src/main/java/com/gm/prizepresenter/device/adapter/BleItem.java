/*
 * Holds one device's ChangesDeviceEvent, a device bean plus a status bean, and runs a connection
 * watchdog on a main-looper Handler. Each state posted through postDeviceEvent arms or cancels a
 * 30 s timeout for the next stage: Connecting, then ServicesDiscovered, then Authenticated, then
 * sync progress. When a timeout fires, a bound device is disconnected and an unbound one is
 * unbound. Every posted state goes to the PostListener first and then to DeviceEventUtils. send
 * decodes a JSON payload per SendDeviceEnum and forwards it to DeviceSendUtils. Server answers for
 * dial lists and custom info arrive through onSuccess/onFail and are written onto the device bean.
 */
package com.gm.prizepresenter.device.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.gm.prizemodel.greendao.bean.device.PrizeAlarmClockBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceConfigBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceWatchFaceBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDialBean;
import com.gm.prizemodel.greendao.bean.device.PrizeFemaleHealthBean;
import com.gm.prizemodel.greendao.bean.device.PrizeHeartRateMonitorBean;
import com.gm.prizemodel.greendao.bean.device.PrizeScreenBean;
import com.gm.prizemodel.greendao.bean.device.PrizeSedentaryBean;
import com.gm.prizemodel.greendao.bean.device.PrizeWriteOTAModeBean;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.HttpManager;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.request.DeviceCusInfoBean;
import com.gm.prizemodel.http.bean.request.FaceEntryBean;
import com.gm.prizemodel.http.bean.response.DeviceCusInfoResponseBean;
import com.gm.prizemodel.http.bean.response.FaceListResponseBean;
import com.gm.prizemodel.http.bean.response.ResponseBean;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizemodel.tray.bean.map.PrizeWeather;
import com.gm.prizemodel.tray.bean.watch.PrizeStatusBean;
import com.gm.prizemodel.tray.bean.watch.PrizeStatusEnum;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncType;
import com.gm.prizepresenter.bean.ChangesDeviceEvent;
import com.gm.prizepresenter.device.DeviceSendUtils;
import com.gm.prizepresenter.device.binder.send.SendDeviceBean;
import com.gm.prizepresenter.event.DeviceEventUtils;
import com.gm.prizepresenter.event.OtherEvent;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.bluetooth.BleUtils;
import com.google.gson.Gson;

import java.util.List;

public class BleItem implements HttpManager.HttpManagerListener {

    /**
     * Set by changeShow; not read in this class.
     */
    public boolean isShow = true;


    /**
     * This field and the following setting beans down to deleteWatchFace keep the last value send
     * decoded for each command.
     */
    protected PrizeHeartRateMonitorBean heartRateMonitorBean;
    protected PrizeFemaleHealthBean prizeFemaleHealthBean;
    protected PrizeAlarmClockBean prizeAlarmClockBean;
    protected PrizeScreenBean prizeScreenBean;
    protected PrizeSedentaryBean sedentaryBean;
    protected PrizeDeviceConfigBean deviceConfigBean;
    protected PrizeDeviceConfigBean deviceConfigLanguageBean;
    protected PrizeDeviceWatchFaceBean.WatchFace watchFace;
    protected PrizeDeviceWatchFaceBean.WatchFace downloadWatchFace;
    protected PrizeDeviceWatchFaceBean.WatchFace deleteWatchFace;
    protected BleUtils bleUtils;
    protected Gson gson = new Gson();
    protected Context context;
    protected ChangesDeviceEvent deviceEvent;
    protected PostListener listener;
    protected Handler handler;
    /**
     * Handler message ids: the first three are stage timeouts that share one handling;
     * setUpdateMode calls the method of the same name.
     */
    private final int connectWhat = 0;
    private final int authenticatedWhat = 1;
    private final int syncDataWhat = 2;
    private final int setUpdateMode = 3;
    /**
     * Milliseconds allowed for each stage: 30 000, that is 30 s, for connect, authentication and
     * the first sync report.
     */
    private final int bindingTimeOut = 30 * 1000;

    public BleItem(Context _context, ChangesDeviceEvent _deviceEvent
            , PostListener _listener) {
        context = _context;
        deviceEvent = _deviceEvent;
        listener = _listener;
        bleUtils = new BleUtils(_context);

        // A fired stage timeout calls disconnect if the device is already bound and unbinding
        // otherwise; both clear every pending message.
        handler = new Handler(_context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case connectWhat:
                    case authenticatedWhat:
                    case syncDataWhat:
                        LogUtils.e("连接过程中超时 msg.what =" + msg.what);
                        if (getDevice().isBind()) {
                            disconnect();
                        } else {
                            unbinding();
                        }
                        break;
                    case setUpdateMode:
                        setUpdateMode();
                        break;
                }
            }
        };

        // init runs after the handler exists because postDeviceEvent and binding may use it. A
        // Connecting status is a new binding request from BleAdapter; any other status, such as
        // Disconnect for restored devices, is posted as it is.
        init();
        if (getStatus().getState() == PrizeStatusEnum.Connecting) {
            binding(getDevice());
        } else {
            postDeviceEvent();
        }

    }

    /**
     * Order matters: the listener sees the event first, then timeouts are updated and flags reset,
     * then the bus gets the event.
     */
    public void postDeviceEvent() {
        if (listener != null)
            listener.postDeviceEvent(deviceEvent);
        // A pending sync timeout is cleared once sync shows progress. Example: SyncComplete or
        // synchronizing clears it at once, while SyncEnd clears it only if isInitFinish is true.
        if (handler.hasMessages(syncDataWhat)) {
            if (getStatus().getSyncType() == DeviceDataSyncType.SyncComplete
                    || getStatus().getSyncType() == DeviceDataSyncType.synchronizing
                    || (getStatus().getSyncType() == DeviceDataSyncType.SyncEnd
                    && getStatus().isInitFinish())) {
                handler.removeMessages(syncDataWhat);
            }
        }
        LogUtils.e("getState =" + deviceEvent.getStatusBean().getState());
        LogUtils.e("getStatus().isInitFinish() =" + getStatus().isInitFinish());
        LogUtils.e("getStatus().getSyncType() =" + getStatus().getSyncType());
        switch (deviceEvent.getStatusBean().getState()) {
            case Disconnect:
            case Authenticated_fail:
            case Unbind:
                // Leaving the connection resets these flags before the event reaches the bus.
                deviceEvent.getStatusBean().setInitFinish(false);
                deviceEvent.getStatusBean().setDeviceSporting(false);
                break;
            case Connecting:
                // Arms the connect timeout: ServicesDiscovered must be posted within 30 s.
                handler.sendEmptyMessageDelayed(connectWhat, bindingTimeOut);
                break;
            case ServicesDiscovered://蓝牙和Sdk连接完成
                if (handler.hasMessages(connectWhat))
                    handler.removeMessages(connectWhat);
                // Connect stage finished; the 30 s authentication window starts.
                handler.sendEmptyMessageDelayed(authenticatedWhat, bindingTimeOut);
                break;
            case HasBeenBound:
            case Unbound:
            case Binding:
                // Any of these binding answers ends the authentication timeout without starting
                // the sync one.
                if (handler.hasMessages(authenticatedWhat))
                    handler.removeMessages(authenticatedWhat);
                break;
            case Authenticated:
                if (handler.hasMessages(authenticatedWhat))
                    handler.removeMessages(authenticatedWhat);
                // Authenticated: the first sync must show progress within 30 s, checked at the top
                // of this method.
                handler.sendEmptyMessageDelayed(syncDataWhat, bindingTimeOut);
                break;
        }
        DeviceEventUtils.post(deviceEvent);
    }

    @Override
    public void onSuccess(PrizePathsEnum prizePathsEnum, ResponseBean responseBean) {
        switch (prizePathsEnum) {
            case FaceEntry:
                // Responses that arrive after authentication is lost are dropped.
                if (!getStatus().isAuthenticated()) {
                    return;
                }
                FaceListResponseBean faceListResponseBean = (FaceListResponseBean) responseBean;
                PrizeDialBean dialBean = new PrizeDialBean();
                // Each dial's id, name and picture are copied into a PrizeDialBean, which is
                // stored on the device as JSON.
                List<FaceListResponseBean.Dial> dialBeanList = faceListResponseBean.getData().getList();
                for (FaceListResponseBean.Dial bean :
                        dialBeanList) {
                    PrizeDialBean.DialBean dialBean1 = new PrizeDialBean.DialBean();
                    dialBean1.setFaceId(bean.getFaceId());
                    dialBean1.setName(bean.getName());
                    dialBean1.setPic(bean.getPic());
                    dialBean.getList().add(dialBean1);
                }
                getDevice().setDialJson(gson.toJson(dialBean));
                // DataUp makes BleAdapter save the device bean, so the dial JSON is stored; the
                // OtherEvent then carries the address and the whole device as JSON.
                getStatus().setState(PrizeStatusEnum.DataUp);
                postDeviceEvent();
                OtherEvent otherEvent = new OtherEvent(90014
                        , deviceEvent.getDeviceBean().getAddress());
                otherEvent.setJson(gson.toJson(getDevice()));
                DeviceEventUtils.post(otherEvent);
                break;
            case CusInfo:
                DeviceCusInfoResponseBean deviceCusInfoResponseBean = (DeviceCusInfoResponseBean) responseBean;
                getDevice().setDeviceImage(deviceCusInfoResponseBean.getData().getImg());
                // Same DataUp path, so the image returned by the server is saved with the device.
                getStatus().setState(PrizeStatusEnum.DataUp);
                postDeviceEvent();
                break;
        }
    }

    @Override
    public void onFail(PrizePathsEnum prizePathsEnum, HttpCode code) {
        switch (prizePathsEnum) {
            case FaceList:
                if (!getStatus().isAuthenticated()) {
                    return;
                }
                // An empty PrizeDialBean is stored, so the same DataUp save and OtherEvent follow
                // as on success.
                PrizeDialBean dialBean = new PrizeDialBean();
                getDevice().setDialJson(gson.toJson(dialBean));
                getStatus().setState(PrizeStatusEnum.DataUp);
                postDeviceEvent();
                OtherEvent otherEvent = new OtherEvent(90014
                        , deviceEvent.getDeviceBean().getAddress());
                otherEvent.setJson(gson.toJson(getDevice()));
                DeviceEventUtils.post(otherEvent);
                break;
        }
    }

    /**
     * Device and status are read live from deviceEvent, so changes made through them go out with
     * the next postDeviceEvent.
     */
    public PrizeDeviceBean getDevice() {
        return deviceEvent.getDeviceBean();
    }

    public PrizeStatusBean getStatus() {
        return deviceEvent.getStatusBean();
    }

    public ChangesDeviceEvent getDeviceEvent() {
        return deviceEvent;
    }

    /**
     * Copies the scanned name onto the held device and sets Connecting without posting it here.
     */
    public void binding(PrizeDeviceBean deviceBean) {
        deviceEvent.getDeviceBean().setName(deviceBean.getName());
        getStatus().setState(PrizeStatusEnum.Connecting);
    }

    public void init() {

    }

    public void onReceive(String s) {
        LogUtils.e("json =" + s);
    }

    protected void initUser() {
    }

    /**
     * Removes notification, music, phone, version-prompt and language entries from TrayManager,
     * then every pending message so no timeout or update-mode call fires afterwards.
     */
    public void unbinding() {
        TrayManager.getInstance().removeAppNotificationALL();
        TrayManager.getInstance().removeMusic();
        TrayManager.getInstance().removePhoneNotification();
        TrayManager.getInstance().removeAppNotificationList();
        TrayManager.getInstance().removeMinVersionPrompt();
        TrayManager.getInstance().removeLanguageAuto();
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    protected void syncData() {

    }

    public void disconnect() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The dial list is requested only for devices whose bean reports isDial.
     */
    protected void initWatch() {
        if (getDevice().isDial()) {
            initDial();
        }
    }

    /**
     * Requests the dial list keyed by the device's project id; the answer arrives through
     * onSuccess or onFail with this item as the listener.
     */
    protected void initDial() {
        // 获取用户表盘列表
        FaceEntryBean faceEntryBean = new FaceEntryBean();
        faceEntryBean.setId(String.valueOf(getDevice().getProjectId()));
        HttpManager.getInstance().request(faceEntryBean, this);
    }

    /**
     * 获取自定义信息
     */
    protected void getCusInfo(String projectId) {
        DeviceCusInfoBean deviceCusInfoBean = new DeviceCusInfoBean();
        deviceCusInfoBean.setCusId(projectId);
        HttpManager.getInstance().request(deviceCusInfoBean, this);
    }

    /**
     * Sends the weather kept in TrayManager and returns the DeviceSendUtils result unchanged.
     */
    protected boolean upWeather() {
        PrizeWeather weather = TrayManager.getInstance().getWeather();
        return DeviceSendUtils.WriteWeatherBean(deviceEvent, weather);
    }

    protected void timeChanged() {
    }

    public void setUpdateMode() {
    }

    /**
     * A pending update-mode message is removed first, so at most one is queued. When shown,
     * setUpdateMode runs at once; when hidden, it runs after 5 000 ms. Example: hiding and then
     * showing 2 s later cancels the delayed call and queues an immediate one.
     */
    public void changeShow(boolean isShow) {
        this.isShow = isShow;
        handler.removeMessages(setUpdateMode);
        if (isShow) {
            handler.sendEmptyMessage(setUpdateMode);
        } else {
            handler.sendEmptyMessageDelayed(setUpdateMode, 5 * 1000);
        }
    }

    /**
     * Write commands decode the JSON into the matching bean, keep it in a field and return the
     * DeviceSendUtils result. SyncData and ReadHttpWatchFace return true once started and false
     * while not authenticated. Unknown commands return false.
     */
    public boolean send(SendDeviceBean deviceBean) {
        LogUtils.e("send=" + gson.toJson(deviceBean));
        switch (deviceBean.getSendDeviceEnum()) {
            case writeAlarmClock:
                PrizeAlarmClockBean clockBean =
                        gson.fromJson(deviceBean.getJson(), PrizeAlarmClockBean.class);
                prizeAlarmClockBean = clockBean;
                return DeviceSendUtils.WriteAlarmClockBean(deviceEvent, clockBean);
            case writeDeviceScreen:
                PrizeScreenBean screenBean =
                        gson.fromJson(deviceBean.getJson(), PrizeScreenBean.class);
                prizeScreenBean = screenBean;
                return DeviceSendUtils.WriteScreen(deviceEvent, screenBean);
            case HeartRateMonitor:
                PrizeHeartRateMonitorBean heartRateMonitorBean = gson.fromJson
                        (deviceBean.getJson(), PrizeHeartRateMonitorBean.class);
                this.heartRateMonitorBean = heartRateMonitorBean;
                return DeviceSendUtils.writeHeartRateMonitor(deviceEvent, heartRateMonitorBean);
            case SyncData:
                if (getStatus().isAuthenticated()) {
                    syncData();
                } else {
                    return false;
                }
                break;
            case Sedentary:
                PrizeSedentaryBean sedentaryBean =
                        gson.fromJson(deviceBean.getJson(), PrizeSedentaryBean.class);
                this.sedentaryBean = sedentaryBean;
                return DeviceSendUtils.WriteSedentary(deviceEvent, sedentaryBean);
            case DeviceConfig:
                PrizeDeviceConfigBean deviceConfigBean = gson.fromJson(deviceBean.getJson(), PrizeDeviceConfigBean.class);
                this.deviceConfigBean = deviceConfigBean;
                return DeviceSendUtils.WriteDeviceConfig(deviceEvent, deviceConfigBean);
            case WriteLanguageFormat:
                PrizeDeviceConfigBean languageBean = gson.fromJson(deviceBean.getJson(), PrizeDeviceConfigBean.class);
                this.deviceConfigLanguageBean = languageBean;
                return DeviceSendUtils.WriteLanguageFormatBean(deviceEvent, deviceConfigLanguageBean);
            case WriteWatchFace:
                PrizeDeviceWatchFaceBean.WatchFace faceBean = gson.fromJson(deviceBean.getJson(), PrizeDeviceWatchFaceBean.WatchFace.class);
                this.watchFace = faceBean;
                return DeviceSendUtils.WriteWatchFaceBean(deviceEvent, watchFace);
            case WriteDownloadWatchFace:
                PrizeDeviceWatchFaceBean.WatchFace downloadFaceBean = gson.fromJson(deviceBean.getJson(), PrizeDeviceWatchFaceBean.WatchFace.class);
                this.downloadWatchFace = downloadFaceBean;
                return DeviceSendUtils.WriteDownloadWatchFaceBean(deviceEvent, downloadWatchFace);
            case WriteDeleteWatchFace:
                PrizeDeviceWatchFaceBean.WatchFace deleteWatchFaceBean = gson.fromJson(deviceBean.getJson(), PrizeDeviceWatchFaceBean.WatchFace.class);
                this.deleteWatchFace = deleteWatchFaceBean;
                return DeviceSendUtils.WriteDeleteWatchFaceBean(deviceEvent, deleteWatchFace);
            case WriteFemaleHealth:
                prizeFemaleHealthBean = gson.fromJson
                        (deviceBean.getJson(), PrizeFemaleHealthBean.class);
                // The female-health switch is always turned on before sending, whatever the JSON
                // held.
                prizeFemaleHealthBean.setFuc_sw(true);
                return DeviceSendUtils.WriteFemaleHealthBean(deviceEvent, prizeFemaleHealthBean);
            case ReadHttpWatchFace:
                if (getStatus().isAuthenticated()) {
                    initDial();
                } else {
                    return false;
                }
                break;
            case WriteOTAMode:
                // OTA mode settings are sent but not kept in a field.
                PrizeWriteOTAModeBean prizeWriteOTAModeBean = gson.fromJson
                        (deviceBean.getJson(), PrizeWriteOTAModeBean.class);
                return DeviceSendUtils.WriteOTAMode(deviceEvent, prizeWriteOTAModeBean);
            default:
                return false;
        }
        return true;
    }

    /**
     * Implemented by BleAdapter; postDeviceEvent calls it before the event bus sees the event.
     */
    public interface PostListener {
        void postDeviceEvent(ChangesDeviceEvent deviceEvent);
    }
}
