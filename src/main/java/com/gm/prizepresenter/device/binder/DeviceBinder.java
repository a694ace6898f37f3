/*
 * Exposes a Bluetooth device service to client processes through a binder stub, relaying device
 * state out to remote listeners and taking commands and database requests in. Outgoing events are
 * serialized to JSON with Gson and broadcast to every registered IDeviceListener; the current
 * state of each adapter item is replayed whenever the adapter is set or a listener registers.
 * Incoming commands in send() resolve the target device by address through the BleAdapter, then
 * dispatch by enum to DeviceSendUtils, the adapter itself or the DeviceService. History queries
 * and inserts go straight to the GreenDaoManager singleton and need neither the adapter nor the
 * service. setService must be called before changeShow and before send() receives SyncData or
 * AppSport, since those paths call the service with no null check.
 */
package com.gm.prizepresenter.device.binder;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.gm.prizemodel.greendao.GreenDaoManager;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.greendao.bean.device.PrizeWriteDeviceUpdateModeBean;
import com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.time.ActivityHistoryTimeBean;
import com.gm.prizemodel.greendao.bean.device.history.time.HeartRateHistoryTimeBean;
import com.gm.prizemodel.greendao.bean.device.history.time.SleepHistoryTimeBean;
import com.gm.prizemodel.greendao.bean.device.history.time.Spo2HistoryTimeBean;
import com.gm.prizemodel.greendao.bean.device.history.time.SportDetailHistoryTimeBean;
import com.gm.prizemodel.greendao.bean.device.history.time.SportHistoryTimeBean;
import com.gm.prizemodel.map.bean.AppSportBean;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizepresenter.bean.ChangesDeviceEvent;
import com.gm.prizepresenter.device.DeviceSendUtils;
import com.gm.prizepresenter.device.DeviceService;
import com.gm.prizepresenter.device.adapter.BleAdapter;
import com.gm.prizepresenter.device.adapter.BleItem;
import com.gm.prizepresenter.device.binder.send.SendDeviceBean;
import com.gm.prizepresenter.device.binder.send.SendDeviceEnum;
import com.gm.prizepresenter.event.OtherEvent;
import com.gm.prizeutils.LogUtils;
import com.google.gson.Gson;

import java.util.List;

/**
 * Implements the IDevice binder interface, so its public overrides run on calls from client
 * processes rather than on a single fixed thread.
 */
public class DeviceBinder extends IDevice.Stub {
    /**
     * RemoteCallbackList keeps the remote listeners and drops a listener when its hosting process
     * dies, so no manual cleanup is needed here for crashed clients.
     */
    private RemoteCallbackList<IDeviceListener> list;
    /**
     * Stays null until setBleAdapter is called; initDevice, send and binding return early or
     * report false while it is null.
     */
    private BleAdapter bleAdapter;
    /**
     * One Gson instance serves both directions: turning outgoing events into JSON and parsing JSON
     * payloads carried by incoming calls.
     */
    private Gson gson = new Gson();
    private DeviceService service;

    public DeviceBinder() {
        list = new RemoteCallbackList<>();
    }

    /**
     * Setting the adapter triggers a replay, so listeners that registered before the adapter
     * existed receive the state of every known device at once.
     */
    public void setBleAdapter(BleAdapter bleAdapter) {
        this.bleAdapter = bleAdapter;
        initDevice();
    }

    public void setService(DeviceService service) {
        this.service = service;
    }

    @Override
    public void registerCallBack(IDeviceListener listener) throws RemoteException {
        list.register(listener);
        initDevice();
    }

    /**
     * Sends each adapter item's current device event through onChanges; items whose event is null
     * are skipped there, and nothing is sent if the adapter is not yet set.
     */
    private void initDevice() {
        if (bleAdapter == null)
            return;
        for (BleItem item : bleAdapter.getItems()) {
            onChanges(item.getDeviceEvent());
        }
    }

    /**
     * Events from this path reach listeners through onOther rather than onChanges, selected by the
     * true flag passed to sendListener.
     */
    public synchronized void onOther(OtherEvent obj) {
        if (obj == null) return;
        sendListener(true, gson.toJson(obj));
    }

    public synchronized void onChanges(ChangesDeviceEvent obj) {
        if (obj == null) return;
        sendListener(false, gson.toJson(obj));
    }

    /**
     * Synchronized because RemoteCallbackList allows only one broadcast at a time; a second
     * beginBroadcast before finishBroadcast throws IllegalStateException. onOther and onChanges
     * lock the same monitor, and the lock is reentrant.
     */
    private synchronized void sendListener(boolean isOther, String json) {
        // Each listener has its own try, so an exception from one listener does not end delivery
        // for the listeners after it in this round.
        try {
            // beginBroadcast takes a snapshot of the registered listeners; listeners registered
            // during the loop are not reached until the next broadcast.
            int size = list.beginBroadcast();
            for (int i = 0; i < size; i++) {
                IDeviceListener listener = list.getBroadcastItem(i);
                if (listener != null) {
                    try {
                        if (isOther) {
                            listener.onOther(json);
                        } else {
                            listener.onChanges(json);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // finishBroadcast must follow every beginBroadcast, even when the loop throws, or the
            // next broadcast would fail.
            list.finishBroadcast();
        }
    }

    @Override
    public boolean send(SendDeviceBean sendDeviceBean) throws RemoteException {
        if (sendDeviceBean == null) return false;
        ChangesDeviceEvent event = getChangesDeviceEvent(sendDeviceBean);
        if (event == null) return false;
        if (bleAdapter == null) return false;
        // Unbinding is handled before the command is logged
        switch (sendDeviceBean.getSendDeviceEnum()) {
            case UnBinding:
                bleAdapter.unBinding(event.getDeviceBean());
                return true;
        }
        LogUtils.e("sendDeviceBean.getSendDeviceEnum()="+sendDeviceBean.getSendDeviceEnum());
        // SyncData first asks the service to sync the user, then continues into the second switch,
        // where it is also forwarded to the adapter. A SyncData request therefore does both steps.
        if (sendDeviceBean.getSendDeviceEnum() == SendDeviceEnum.SyncData){
            service.syncUser();
        }
        switch (sendDeviceBean.getSendDeviceEnum()) {
            case UnBinding:
                bleAdapter.unBinding(event.getDeviceBean());
                return true;
            case Music: {
                // The music setting is read from TrayManager at the moment of sending, so the
                // device receives the stored preference, not a value carried in the request.
                return DeviceSendUtils.writeMusic(event, TrayManager.getInstance().isMusic());
            }
            case ReadBaseDataBean: {
                return DeviceSendUtils.ReadBaseDataBean(event);
            }
            case readAlarmClock: {
                return DeviceSendUtils.ReadAlarmClockBean(event);
            }
            case ReadSedentary: {
                return DeviceSendUtils.ReadSedentaryBean(event);
            }
            case ReadDeviceConfig: {
                return DeviceSendUtils.ReadDeviceConfigBean(event);
            }
            case readDeviceScreen: {
                return DeviceSendUtils.ReadScreenBean(event);
            }
            case readDeviceBattery: {
                return DeviceSendUtils.readDeviceBattery(event);
            }
            case readMsgNotifyPower: {
                return DeviceSendUtils.readMsgNotifyPower(event);
            }
            // These commands pass the whole request bean to the adapter, which reads its own
            // fields and JSON payload. The result is whatever the adapter reports.
            case WriteOTAMode:
            case HeartRateMonitor:
            case Sedentary:
            case DeviceConfig:
            case writeDeviceScreen:
            case writeAlarmClock:
            case WriteLanguageFormat:
            case WriteWatchFace:
            case WriteDownloadWatchFace:
            case WriteDeleteWatchFace:
            case ReadHttpWatchFace:
            case WriteFemaleHealth:
            case SyncData:
                return bleAdapter.send(sendDeviceBean);
            case writeDeviceBinding: {
                return DeviceSendUtils.writeDeviceBinding(event);
            }
            case WritePhoneType: {
                return DeviceSendUtils.WritePhoneType(event);
            }
            case ReadWatchFace: {
                return DeviceSendUtils.ReadWatchFaceBean(event);
            }
            case ReadDeviceInfo: {
                return DeviceSendUtils.ReadDeviceInfo(event);
            }
            case ReadCloudLanguage: {
                return DeviceSendUtils.ReadCloudLanguageBean(event);
            }
            case ReadSportMode: {
                return DeviceSendUtils.ReadSportModeBean(event);
            }
            case WriteDeviceUpdateMode:{
                // The request's JSON payload is parsed into the update-mode bean that is written
                // to the resolved device.
                return DeviceSendUtils.WriteDeviceUpdateModeBean(event,gson.fromJson(sendDeviceBean.getJson(), PrizeWriteDeviceUpdateModeBean.class));
            }
            case readDeviceWatchFace:{
                // Watch face reading is started on the adapter and reported as accepted at once;
                // its results arrive later through listener events, if at all.
                bleAdapter.initWatch();
                return true;
            }
            case AppSport:{
                // The sport payload is parsed from JSON and handed to the service, with false
                // passed unchanged; the call always reports true.
                service.setSport(gson.fromJson(sendDeviceBean.getJson(), AppSportBean.class),false);
                return true;
            }
        }
        // Any enum value not handled by either switch ends here and reports false, so a new
        // command type stays unsupported until a case is added.
        return false;
    }

    @Override
    public boolean binding(String json) throws RemoteException {
        // The JSON is parsed into a PrizeDeviceBean and binding success is whatever the adapter
        // returns; without an adapter binding fails with false.
        if (bleAdapter == null) return false;
        return bleAdapter.binding(gson.fromJson(json, PrizeDeviceBean.class));
    }

    @Override
    public void changeShow(boolean isShow) throws RemoteException {
        // The adapter is told only when set, while the service is always told, so this call needs
        // the service even before the adapter exists.
        if (bleAdapter != null) bleAdapter.changeShow(isShow);
        service.changeShow(isShow);
    }

    @Override
    public PrizeUserBean getPrizeUserBean() throws RemoteException {
        // This and the getters that follow read straight from the GreenDaoManager singleton, so
        // they work even before the adapter or service is set.
        return GreenDaoManager.getInstance().getUserBean();
    }

    @Override
    public List<PrizeDeviceBean> getBindingDevice() throws RemoteException {
        return GreenDaoManager.getInstance().getPrizeDeviceBean();
    }

    @Override
    public void insert(PrizeUserBean prizeUserBean) throws RemoteException {
        GreenDaoManager.getInstance().insert(prizeUserBean);
    }

    @Override
    public void logOut() throws RemoteException {
        GreenDaoManager.getInstance().logOut();
    }

    @Override
    public List<ActivityHistoryTimeBean> getActivityHistoryTimeBean(long time, long type) throws RemoteException {
        // time and type are passed unchanged to the database layer, which decides how they select
        // records; the other history getters with these parameters behave the same way.
        return GreenDaoManager.getInstance().getActivityHistoryTimeBean(time, type);
    }

    @Override
    public List<HeartRateHistoryTimeBean> getHeartRateHistoryTimeBean(long time, long type) throws RemoteException {
        return GreenDaoManager.getInstance().getHeartRateHistoryTimeBean(time, type);
    }

    @Override
    public List<SleepHistoryTimeBean> getSleepHistoryTimeBean(long time, long type) throws RemoteException {
        return GreenDaoManager.getInstance().getSleepHistoryTimeBean(time, type);
    }

    @Override
    public List<SportHistoryTimeBean> getSportHistoryTimeBean(long time, long type) throws RemoteException {
        return GreenDaoManager.getInstance().getSportHistoryTimeBean(time, type);
    }

    @Override
    public List<Spo2HistoryTimeBean> getSpo2HistoryTimeBean(long time, long type) throws RemoteException {
        return GreenDaoManager.getInstance().getSpo2HistoryTimeBean(time, type);
    }

    @Override
    public SportDetailHistoryTimeBean getSportDetailHistoryTimeBean(long time) throws RemoteException {
        // Returns a single time bean for the given time, unlike the list-returning history
        // getters.
        return GreenDaoManager.getInstance().getSportDetailHistoryTimeBean(time);
    }

    @Override
    public List<HeartRateHistoryBean> getHeartRateHistoryBean(long time, long type) throws RemoteException {
        return GreenDaoManager.getInstance().getHeartRateHistoryBean(time, type);
    }

    @Override
    public List<SleepHistoryBean> getSleepHistoryBean(long time, long type) throws RemoteException {
        return GreenDaoManager.getInstance().getSleepHistoryBean(time, type);
    }

    @Override
    public List<Spo2HistoryBean> getSpo2HistoryBean(long time, long type) throws RemoteException {
        return GreenDaoManager.getInstance().getSpo2HistoryBean(time, type);
    }

    @Override
    public List<ActivityHistoryBean> getActivityHistoryBean(long time, long type) throws RemoteException {
        return GreenDaoManager.getInstance().getActivityHistoryBean(time, type);
    }

    @Override
    public List<SportDetailHistoryBean> getSportDetailHistoryBean(long time) throws RemoteException {
        return GreenDaoManager.getInstance().getSportDetailHistoryBean(time);
    }

    @Override
    public List<SportHistoryBean> getSportHistoryBean(long time, long type) throws RemoteException {
        return GreenDaoManager.getInstance().getSportHistoryBean(time, type);
    }

    @Override
    public List<SportHistoryBean> getSportHistoryBean2TypeName(long time, long type, String typeName) throws RemoteException {
        // Uses the GreenDaoManager overload that also takes typeName, so results are narrowed by
        // that name as well as by time and type.
        return GreenDaoManager.getInstance().getSportHistoryBean(time, type, typeName);
    }

    @Override
    public int getSpo2HistoryBeanMax(long time, long type) throws RemoteException {
        // Returns the maximum SpO2 value the database layer computes for the time and type;
        // getSpo2HistoryBeanMin below is its minimum counterpart.
        return GreenDaoManager.getInstance().getSpo2HistoryBeanMax(time, type);
    }

    @Override
    public int getSpo2HistoryBeanMin(long time, long type) throws RemoteException {
        return GreenDaoManager.getInstance().getSpo2HistoryBeanMin(time, type);
    }

    @Override
    public List<HeartRateHistoryBean> getHeartRateHistoryBean2Uploaded(long time, long uploaded) throws RemoteException {
        // The uploaded value is forwarded as given, so clients can query records by upload state;
        // the following Uploaded getters follow the same pattern.
        return GreenDaoManager.getInstance().getHeartRateHistoryBeanUploaded(time, uploaded);
    }

    @Override
    public List<SleepHistoryBean> getSleepHistoryBean2Uploaded(long time, long uploaded) throws RemoteException {
        return GreenDaoManager.getInstance().getSleepHistoryBeanUploaded(time, uploaded);
    }

    @Override
    public List<Spo2HistoryBean> getSpo2HistoryBean2Uploaded(long time, long uploaded) throws RemoteException {
        return GreenDaoManager.getInstance().getSpo2HistoryBeanUploaded(time, uploaded);
    }

    @Override
    public List<ActivityHistoryBean> getActivityHistoryBean2Uploaded(long time, long uploaded) throws RemoteException {
        return GreenDaoManager.getInstance().getActivityHistoryBeanUploaded(time, uploaded);
    }

    @Override
    public SportHistoryBean getSportHistoryBean2Uploaded(long time, long uploaded) throws RemoteException {
        // Unlike its siblings, this one returns one SportHistoryBean rather than a list.
        return GreenDaoManager.getInstance().getSportHistoryBeanUploaded(time, uploaded);
    }

    @Override
    public void insertSportHistoryBeanList(List<SportHistoryBean> beans, boolean isBroadcast) throws RemoteException {
        // isBroadcast chooses between insertList and insertListNoBroadcast; the list inserts that
        // follow use the same switch for their own bean types.
        if (isBroadcast) {
            GreenDaoManager.getInstance().insertList(beans);
        } else {
            GreenDaoManager.getInstance().insertListNoBroadcast(beans);
        }
    }

    @Override
    public void insertSportHistoryTimeBeanList(List<SportHistoryTimeBean> beans, boolean isBroadcast) throws RemoteException {
        if (isBroadcast) {
            GreenDaoManager.getInstance().insertList(beans);
        } else {
            GreenDaoManager.getInstance().insertListNoBroadcast(beans);
        }
    }

    @Override
    public void insertSportDetailHistoryTimeBean(SportDetailHistoryTimeBean bean, boolean isBroadcast) throws RemoteException {
        GreenDaoManager.getInstance().insert(bean);
    }

    @Override
    public void insertSportDetailHistoryBeanList(List<SportDetailHistoryBean> beans, boolean isBroadcast) throws RemoteException {
        if (isBroadcast) {
            GreenDaoManager.getInstance().insertList(beans);
        } else {
            GreenDaoManager.getInstance().insertListNoBroadcast(beans);
        }
    }

    @Override
    public void insertHeartRateHistoryTimeBeanList(List<HeartRateHistoryTimeBean> beans, boolean isBroadcast) throws RemoteException {
        if (isBroadcast) {
            GreenDaoManager.getInstance().insertList(beans);
        } else {
            GreenDaoManager.getInstance().insertListNoBroadcast(beans);
        }
    }

    @Override
    public void insertHeartRateHistoryBeanList(List<HeartRateHistoryBean> beans, boolean isBroadcast) throws RemoteException {
        if (isBroadcast) {
            GreenDaoManager.getInstance().insertList(beans);
        } else {
            GreenDaoManager.getInstance().insertListNoBroadcast(beans);
        }
    }

    @Override
    public void insertSpo2HistoryBeanList(List<Spo2HistoryBean> beans, boolean isBroadcast) throws RemoteException {
        if (isBroadcast) {
            GreenDaoManager.getInstance().insertList(beans);
        } else {
            GreenDaoManager.getInstance().insertListNoBroadcast(beans);
        }
    }

    @Override
    public void insertSpo2HistoryTimeBeanList(List<Spo2HistoryTimeBean> beans, boolean isBroadcast) throws RemoteException {
        if (isBroadcast) {
            GreenDaoManager.getInstance().insertList(beans);
        } else {
            GreenDaoManager.getInstance().insertListNoBroadcast(beans);
        }
    }

    @Override
    public void insertActivityHistoryTimeBeanList(List<ActivityHistoryTimeBean> beans, boolean isBroadcast) throws RemoteException {
        if (isBroadcast) {
            GreenDaoManager.getInstance().insertList(beans);
        } else {
            GreenDaoManager.getInstance().insertListNoBroadcast(beans);
        }
    }

    @Override
    public void insertActivityHistoryBeanList(List<ActivityHistoryBean> beans, boolean isBroadcast) throws RemoteException {
        if (isBroadcast) {
            GreenDaoManager.getInstance().insertList(beans);
        } else {
            GreenDaoManager.getInstance().insertListNoBroadcast(beans);
        }
    }

    @Override
    public void insertSleepHistoryTimeBeanList(List<SleepHistoryTimeBean> beans, boolean isBroadcast) throws RemoteException {
        if (isBroadcast) {
            GreenDaoManager.getInstance().insertList(beans);
        } else {
            GreenDaoManager.getInstance().insertListNoBroadcast(beans);
        }
    }

    @Override
    public void insertSleepHistoryBeanList(List<SleepHistoryBean> beans, boolean isBroadcast) throws RemoteException {
        if (isBroadcast) {
            GreenDaoManager.getInstance().insertList(beans);
        } else {
            GreenDaoManager.getInstance().insertListNoBroadcast(beans);
        }
    }

    /**
     * Returns null when the adapter is missing or the address has no BleItem; send() treats that
     * null as a failed command. The item is looked up twice, once for the check and once for the
     * event.
     */
    private ChangesDeviceEvent getChangesDeviceEvent(SendDeviceBean sendDeviceBean) {
        if (bleAdapter == null) return null;
        if (bleAdapter.getBleItem(sendDeviceBean.getAddress()) == null) return null;
        return bleAdapter.getBleItem(sendDeviceBean.getAddress()).getDeviceEvent();
    }
}
