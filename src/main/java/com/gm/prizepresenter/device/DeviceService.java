/*
 * Runs as an Android service that owns the BLE adapter and the binder for a wearable device. It
 * takes commands from three sources: start intents, DataBroadcastManager broadcasts and
 * main-thread event callbacks. It turns them into device writes, alert sounds, notification
 * updates and a phone-side sport session held in sportLocation. The last ChangesDeviceEvent is
 * kept in deviceEvent, and every write to the device reads the target address from it. setSport is
 * the single place where the sport session is created, resumed, paused or ended. A handler on the
 * main looper debounces the user sync to the server by 2 seconds and delays an app-side stop by 3
 * seconds.
 */
package com.gm.prizepresenter.device;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.gm.prizemap.SportLocation;
import com.gm.prizemodel.event.DataBroadcastManager;
import com.gm.prizemodel.greendao.GreenDaoManager;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.HttpManager;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.request.UserSyncBean;
import com.gm.prizemodel.http.bean.response.ResponseBean;
import com.gm.prizemodel.http.bean.response.UserSyncResponseBean;
import com.gm.prizemodel.map.AppSportType;
import com.gm.prizemodel.map.DeviceSportMode;
import com.gm.prizemodel.map.DeviceSportState;
import com.gm.prizemodel.map.DeviceSportTimer;
import com.gm.prizemodel.map.bean.AppSportBean;
import com.gm.prizepresenter.R;
import com.gm.prizepresenter.bean.ChangesDeviceEvent;
import com.gm.prizepresenter.bean.EventBean;
import com.gm.prizepresenter.device.adapter.BleAdapter;
import com.gm.prizepresenter.device.appnotification.AppNotificationListenerService;
import com.gm.prizepresenter.device.binder.DeviceBinder;
import com.gm.prizepresenter.event.DeviceEventUtils;
import com.gm.prizepresenter.event.OtherEvent;
import com.gm.prizepresenter.notification.NotificationUtils;
import com.gm.prizepresenter.phone.binder.PhoneBinderUtils;
import com.gm.prizepresenter.utils.BindingDeviceUtils;
import com.gm.prizepresenter.utils.WakeLockUtils;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.RomUtils;
import com.gm.prizeutils.SportType;
import com.gm.prizeutils.StringUtils;
import com.gm.prizeutils.bluetooth.BleUtils;
import com.gm.prizeutils.music.PlayAlert;
import com.google.gson.Gson;
import com.rd.tengfei.realtek.bean.read.ReadSportTimerBean;
import com.rd.tengfei.realtek.bean.write.WriteCyclingBean;
import com.rd.tengfei.realtek.bean.write.WriteSportStateBean;
import com.rd.tengfei.realtek.main.RealtekSendUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceService extends Service implements HttpManager.HttpManagerListener {
    /**
     * Created when the field is initialised so it exists before onCreate, which hands it the
     * adapter and this service; onBind returns this same instance to every client.
     */
    private DeviceBinder deviceBinder = new DeviceBinder();
    /**
     * Built in the constructor and used to parse every JSON payload arriving through intents,
     * broadcasts and events.
     */
    private Gson gson;
    private PrizeUserBean prizeUserBean;
    private BleAdapter adapter;
    private BindingDeviceUtils bindingDeviceUtils;
    private NotificationUtils notificationUtils;
    private AlertReceiver alertReceiver;
    private DataBroadcastManager broadcastManager;
    private PlayAlert playAlert;
    /**
     * The current sport session, or null when none is running; setSport Start/Recover create it,
     * and Stop, DeviceStop, unauthenticated APPStop and onDestroy stop it and null it.
     */
    private SportLocation sportLocation;
    // 同步用户数据及判断程序进入后台的消息what
    private final int what_sync_user = 0;
    /**
     * Created lazily by getHandler on the main looper, so both message kinds are handled on the
     * main thread.
     */
    private Handler handler;
    /**
     * Gates the delayed user sync; it starts true so the changeShow call in onCreate schedules a
     * first sync.
     */
    private boolean isShow = true;
    private WakeLockUtils wakeLockUtils;
    /**
     * Posted with a 3 second delay by the APPStop branch of setSport and removed by its Stop
     * branch.
     */
    private final int what_stop_sport = 1;
    /**
     * Last device status event received; null until the first ChangesDeviceEvent arrives, and the
     * send helpers dereference it for the device address.
     */
    public ChangesDeviceEvent deviceEvent;

    public DeviceService() {
        gson = new Gson();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.e("onCreate");
        notificationUtils = new NotificationUtils(this);
        // Passed null, as in the Unbind branch of onEvent, because no device data has arrived yet.
        notificationUtils.setNotificationUtils(null);
        adapter = new BleAdapter(this);
        deviceBinder.setBleAdapter(adapter);
        deviceBinder.setService(this);
        new BleUtils(this);
        DeviceEventUtils.register(this);
        alertReceiver = new AlertReceiver(adapter, this);

        bindingDeviceUtils = new BindingDeviceUtils(this);
        playAlert = new PlayAlert(this);
        init();
        changeShow(isShow);
        // Schedules the sync alarm; the CONNECT_ACTION_Alarm_SYNC intent branch calls this again
        // each time that action is handled.
        WakeLockUtils.setSyncAlarmManager(this);
        wakeLockUtils = new WakeLockUtils(this);
    }

    /**
     * Listens for broadcasts by data type; types without a case are ignored, and onDestroy
     * unregisters the receiver.
     */
    private void init() {
        broadcastManager = new DataBroadcastManager(this, true);
        broadcastManager.setListener(b -> {
            switch (b.getDataType()) {
                case 1001:
                    // Re-reads the user from the database into the field; when no user is stored,
                    // nothing is pushed to the device.
                    prizeUserBean = GreenDaoManager.getInstance().getUserBean();
                    if (prizeUserBean == null)
                        return;
                    LogUtils.e("UserUpdate");
                    adapter.initUser();
                    break;
                case 1008:
                    adapter.upWeather();
                    break;
                case 1018: {
                    // Stops the alert only if it is currently sounding.
                    if (playAlert.isPlayAlert()) {
                        playAlert.playAlert(false);
                    }
                    break;
                }
                case 1004: {
                    alertReceiver.openPhoneService();
                    break;
                }
                case 1009: {
                    LogUtils.e("DataCommand.MapUpdate");
                    // Only a biking record sends its distance and calories to the device, and the
                    // int cast drops any fractional part of the distance.
                    SportDetailHistoryBean sportDetailHistoryBean = gson.fromJson(b.dataJson, SportDetailHistoryBean.class);

                    if (sportDetailHistoryBean != null && sportDetailHistoryBean.getSportType() == SportType.BIKING) {
                        sendWriteCyclingBean((int) sportDetailHistoryBean.getDistance(), sportDetailHistoryBean.getCal());
                    }
                    break;
                }
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            LogUtils.e("getAction=" + intent.getAction());
            switch (intent.getAction()) {
                case "CONNECT_ACTION_CONNECT": {
                    PrizeDeviceBean deviceBean = gson.fromJson(intent.getStringExtra("CONNECT_DATA_BASE"), PrizeDeviceBean.class);
                    adapter.binding(deviceBean);
                    break;
                }
                case "CONNECT_ACTION_UNBINDING": {
                    PrizeDeviceBean deviceBean = gson.fromJson(intent.getStringExtra("CONNECT_DATA_BASE"), PrizeDeviceBean.class);
                    adapter.unBinding(deviceBean);
                    break;
                }

                case "CONNECT_ACTION_START": {
                    // Starts the phone service and makes sure the notification listener is
                    // running.
                    PhoneBinderUtils.startService(this);
                    AppNotificationListenerService.ensureCollectorRunning(this);
                    AppNotificationListenerService.startNotificationService(this);
                    break;
                }
                case "CONNECT_DATA_Search": {
                    adapter.onLeScan3(intent);
                    LogUtils.e("PScan=CONNECT_DATA_Search");
                    break;
                }
                case "CONNECT_ACTION_Phone": {
                    PhoneBinderUtils.startService(this);
                    break;
                }
                case "CONNECT_ACTION_Alarm_SYNC": {
                    // The alarm is re-armed before syncing; when the ROM check asks for a wake
                    // lock and the screen is off, a wake lock is taken and the device is woken.
                    WakeLockUtils.setSyncAlarmManager(this);
                    // 同步数据
                    adapter.syncData();
                    if (RomUtils.isWakeLock() && !wakeLockUtils.isScreen()) {
                        wakeLockUtils.initWakeLock();
                        adapter.wakeup();
                    }
                    break;
                }
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventBean bean) {
        if (bean == null) {
            return;
        }
        if (bean instanceof ChangesDeviceEvent) {
            deviceBinder.onChanges((ChangesDeviceEvent) bean);
            deviceEvent = (ChangesDeviceEvent) bean;
            switch (deviceEvent.getStatusBean().getState()) {
                case Disconnect: {
                    // On disconnect the alert is silenced and the session is paused with
                    // device=true, so no pause status is written to the device that just dropped.
                    playAlert.playAlert(false);
                    AppSportBean sport = new AppSportBean();
                    sport.setAppSportType(AppSportType.Pause);
                    setSport(sport, true);
                    break;
                }
                case DataUp: {
                    // Refreshes the ongoing notification with the device's latest base data.
                    notificationUtils.setNotificationUtils(deviceEvent.getDeviceBean().getPrizeBaseDataBean());
                    break;
                }
                case Unbind: {
                    playAlert.playAlert(false);
                    notificationUtils.setNotificationUtils(null);
                    break;
                }
            }
        } else if (bean instanceof OtherEvent) {
            deviceBinder.onOther((OtherEvent) bean);
            adapter.OtherEvent((OtherEvent) bean);
            switch (((OtherEvent) bean).getState()) {
                case 1001: {
                    PhoneBinderUtils.localeChanged(this);
                    notificationUtils.localeChanged();
                    break;
                }
                case 1004:
                    adapter.timeChanged();
                    break;
                case 9001: {
                    playAlert.playAlert(true);
                    break;
                }
                case 9000: {
                    playAlert.playAlert(false);
                    break;
                }
                case 20001: {
                    alertReceiver.end();
                    break;
                }
                case 20002: {
                    alertReceiver.setSilent();
                    break;
                }

                case 90027: {
                    // Timer and history payloads are applied only to a session that already
                    // exists.
                    DeviceSportTimer sportTimer = gson.fromJson(((OtherEvent) bean).getJson(), DeviceSportTimer.class);
                    if (sportLocation != null) {
                        sportLocation.resetDuration(sportTimer);
                    }
                    break;
                }
                case 90026: {
                    SportHistoryBean sportHistoryBean = gson.fromJson(((OtherEvent) bean).getJson(), SportHistoryBean.class);
                    if (sportLocation != null) {
                        sportLocation.setSportHistoryBean(sportHistoryBean);
                    }
                    break;
                }
                case 90025: {

                    // Device-reported sport state; the return leaves onEvent entirely when there
                    // is no session or it is not playing. Status 0 maps to Stop, 1 to Start plus a
                    // timer read, and 2 to Pause, all with device=true so the state is not echoed
                    // back.
                    DeviceSportState sportState = gson.fromJson(((OtherEvent) bean).getJson(), DeviceSportState.class);
                    if (sportLocation == null || !sportLocation.isPlay()) {
                        return;
                    }
                    AppSportBean sport = new AppSportBean();
                    // The device's mode type is used as an ordinal into SportType.values(), so for
                    // example 2 selects the third declared constant.
                    sport.setSportType(SportType.values()[sportState.getSport_mode_type()]);
                    switch (sportState.getStatus()) {
                        case 0:
                            // stop
                            if (sportLocation != null) {
                                sport.setAppSportType(AppSportType.Stop);
                            }
                            break;
                        case 1:
                            // start
                            sport.setAppSportType(AppSportType.Start);
                            sendReadSportTimer();
                            break;
                        case 2:
                            // pause
                            sport.setAppSportType(AppSportType.Pause);
                            break;
                    }
                    setSport(sport, true);
                    break;
                }
                case 90024: {
                    LogUtils.e("STATE_ReadSportMode=" + ((OtherEvent) bean).getJson());
                    // When the device reports status non-zero and mode 1, a session is resumed, or
                    // stopped if no user is stored. It uses device=false, so Recover writes status
                    // 1 back, and then the timer is read. Any other combination ends a playing
                    // session through DeviceStop.
                    DeviceSportMode sportMode = gson.fromJson(((OtherEvent) bean).getJson(), DeviceSportMode.class);
                    // 0关闭运动模式 1打开运动模式
                    if (sportMode.getStatus() != 0 && sportMode.getMode() == 1) {
                        AppSportBean sport = new AppSportBean();
                        sport.setSportType(SportType.values()[sportMode.getSport_mode_type()]);
                        if (GreenDaoManager.getInstance().getUserBean() == null) {
                            sport.setAppSportType(AppSportType.Stop);
                        } else {
                            sport.setAppSportType(AppSportType.Recover);
                        }
                        setSport(sport, false);
                        sendReadSportTimer();
                    } else {
                        AppSportBean sport = new AppSportBean();
                        sport.setSportType(SportType.values()[sportMode.getSport_mode_type()]);
                        sport.setAppSportType(AppSportType.DeviceStop);
                        setSport(sport, true);
                    }
                    break;
                }
                case 90029: {
                    // A finished history record from the device is handed to the session, and the
                    // session is then stopped with device=true.
                    SportHistoryBean sportHistoryBean = gson.fromJson(((OtherEvent) bean).getJson(), SportHistoryBean.class);
                    if (sportLocation != null) {
                        sportLocation.setSportHistoryBean(sportHistoryBean);
                    }
                    AppSportBean sport = new AppSportBean();
                    sport.setSportType(sportHistoryBean.getSportType());
                    sport.setAppSportType(AppSportType.Stop);
                    setSport(sport, true);
                    break;
                }
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return deviceBinder;
    }

    @Override
    public void onDestroy() {
        // Releases receivers, the adapter, the alert, the wake lock and the session, and calls
        // PhoneBinderUtils.startServiceDevice with this service.
        super.onDestroy();
        broadcastManager.unregisterReceiver();
        adapter.onDestroy();
        LogUtils.e("onDestroy");
        DeviceEventUtils.unregister(this);
        alertReceiver.onDestroy();
        playAlert.playAlert(false);
        PhoneBinderUtils.startServiceDevice(this);
        wakeLockUtils.onDestroy();
        if(sportLocation!=null){
            sportLocation.stop();
            sportLocation=null;
        }
    }

    /**
     * Stores the visibility flag and reschedules the user sync to match it.
     */
    public void changeShow(boolean isShow) {
        LogUtils.e("isShow=" + isShow);
        this.isShow = isShow;
        syncUser();
    }

    /**
     * Debounces the sync: any pending message is dropped and a new one is posted only while
     * showing. Calls at 0 s and 1.5 s therefore yield a single request at about 3.5 s, and hiding
     * cancels the pending one.
     */
    public void syncUser() {
        getHandler().removeMessages(what_sync_user);
        if (isShow)
            getHandler().sendEmptyMessageDelayed(what_sync_user, 2000L);
    }

    /**
     * Builds the handler on first use so both message kinds share one main-looper handler.
     */
    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case what_sync_user:
                            // A sync needs a stored user with a non-empty token, and isShow is
                            // checked again when the message is delivered.
                            PrizeUserBean userBean = GreenDaoManager.getInstance().getUserBean();
                            if (userBean == null || StringUtils.isEmpty(userBean.getToken()))
                                return;

                            if (isShow) {
                                UserSyncBean bean = new UserSyncBean();
                                bean.setToken(userBean.getToken());
                                // The response comes back through onSuccess/onFail, because this
                                // service is the listener.
                                HttpManager.getInstance().request(bean, DeviceService.this);
                            }
                            break;
                        case what_stop_sport:
                            AppSportBean sport = new AppSportBean();
                            sport.setAppSportType(AppSportType.Stop);
                            setSport(sport, true);
                            break;
                    }
                }
            };
        }
        return handler;

    }

    @Override
    public void onSuccess(PrizePathsEnum path, ResponseBean responseBean) {
        switch (path) {
            case UserSync: {
                UserSyncResponseBean bean = (UserSyncResponseBean) responseBean;
                PrizeUserBean userBean = GreenDaoManager.getInstance().getUserBean();
                if (userBean == null)
                    break;
                LogUtils.e("userBean.isOneApp()=" + userBean.isOneApp());
                if (userBean.isOneApp()) {
                    userBean.setUser(bean.getData());
                    GreenDaoManager.getInstance().insert(userBean);
                }
                break;
            }
        }
    }


    @Override
    public void onFail(PrizePathsEnum path, HttpCode code) {

    }


    /**
     * Central state machine for the sport session. device=true means the change came from the
     * device or a disconnect, so no status is written. device=false writes status 1 for
     * start/recover, 2 for pause and 0 for stop to the device.
     */
    public void setSport(AppSportBean sport, boolean device) {
        LogUtils.e("sport.getAppSportType()=" + sport.getAppSportType());
        LogUtils.e("device=" + device);
        switch (sport.getAppSportType()) {
            case Recover: {
                if (!device) {
                    sendSportStatus(sport.getSportType(), 1);

                }
                // A playing session is resumed in place; otherwise the last stored history
                // decides. No history starts a fresh session, a finished record tells the device
                // to stop (0) and leaves no session, and an undone record resumes from that
                // record.
                if (sportLocation != null && sportLocation.isPlay()) {
                    sportLocation.start();
                } else {
                    SportHistoryBean sportHistoryBeanLast = GreenDaoManager.getInstance().getSportHistoryBeanLast();
                    LogUtils.d("SportLocation=" + gson.toJson(sportHistoryBeanLast));
                    if (sportHistoryBeanLast == null) {
                        sportLocation = new SportLocation(this, deviceEvent.getDeviceBean(), sport.getSportType());
                    } else if (!sportHistoryBeanLast.isUndone()) {
                        sendSportStatus(sport.getSportType(), 0);
                    } else {
                        sportLocation = new SportLocation(this, deviceEvent.getDeviceBean(), sport.getSportType(), sportHistoryBeanLast);
                    }
                }
                break;
            }
            case Start: {
                if (!device) {
                    sendSportStatus(sport.getSportType(), 1);
                }
                // Reuses a playing session, otherwise replaces it with a fresh one for this sport
                // type.
                if (sportLocation != null && sportLocation.isPlay()) {
                    sportLocation.start();
                } else {
                    sportLocation = new SportLocation(this, deviceEvent.getDeviceBean(), sport.getSportType());
                }
                break;
            }
            case Pause: {
                if (!device) {
                    sendSportStatus(sport.getSportType(), 2);
                }
                if (sportLocation != null) {
                    sportLocation.pause();
                }
                break;
            }
            case APPStop: {
                // When authenticated, the stop status is written unless device is set, and the
                // actual stop waits 3 seconds for what_stop_sport. If a device Stop arrives
                // sooner, it removes that message. When not authenticated, the session ends at
                // once.
                if (deviceEvent.getStatusBean().isAuthenticated()) {
                    if (!device) {

                        sendSportStatus(sport.getSportType(), 0);
                    }
                    getHandler().sendEmptyMessageDelayed(what_stop_sport, 3000L);
                } else {
                    if (sportLocation != null) {
                        sportLocation.stop();
                        sportLocation = null;
                    }
                }
                break;
            }
            case Stop: {
                // Cancels a pending delayed stop so it cannot fire after this session has already
                // ended.
                getHandler().removeMessages(what_stop_sport);
                if (sportLocation != null) {
                    sportLocation.stop();
                    sportLocation = null;
                }
                break;
            }
            case DeviceStop: {
                // Only a playing session is ended here, through deviceStop rather than stop.
                if (sportLocation != null && sportLocation.isPlay()) {
                    sportLocation.deviceStop();
                    sportLocation = null;
                }
                break;
            }
        }
    }

    // 发送骑行距离和卡路里
    private void sendWriteCyclingBean(int distance, int cal) {
        // Distance and calories are written to the device at the address from the last status
        // event.
        WriteCyclingBean bean = new WriteCyclingBean();
        bean.setCalories(cal);
        bean.setDistance(distance);
        RealtekSendUtils.WriteBean(deviceEvent.getDeviceBean().getAddress(), bean);
    }

    // 发送运动状态
    private void sendSportStatus(SportType type, int status) {
        // Writes the sport type's code with a status of 0 (stop), 1 (start/recover) or 2 (pause),
        // as chosen by setSport.
        LogUtils.e("status=" + status);
        WriteSportStateBean stateBean = new WriteSportStateBean();
        stateBean.setType(type.getType());
        stateBean.setStatus(status);
        RealtekSendUtils.WriteBean(deviceEvent.getDeviceBean().getAddress(), stateBean);
    }

    private void sendReadSportTimer() {
        // Sends a timer read request whose bean has no fields set here.
        ReadSportTimerBean bean = new ReadSportTimerBean();
        RealtekSendUtils.WriteBean(deviceEvent.getDeviceBean().getAddress(), bean);
    }

    public static String getProcessName(Context mContext) {
        // Returns the remote process name from a string resource, so it needs only a Context, not
        // a running service.
        return mContext.getString(R.string.remote_process_name);
    }
}
