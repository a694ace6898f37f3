/*
 * Runs a staged data sync between the phone and one connected watch, pulling history records into
 * the local GreenDao database and reporting progress through the device status. startSync resets
 * per-run state and calls next, which walks the DeviceDataSyncs values by index. The HistoryCount
 * stage asks for record counts and sends the clock, base-data and battery commands, plus the
 * settings commands until the device has finished first setup; these pending commands are tracked
 * in syncList. Later stages request each history type whose count is above zero. Acks come in
 * through onReceiveAckBean, and data through onReceive, which reposts to EventBus so that
 * onReceiveEvent stores it on a background thread. A timer restarted by each reply forces the next
 * stage when the watch goes quiet, and endSync resets everything and posts the final status.
 */
package com.gm.prizepresenter.device.sync;

import android.content.Context;

import com.gm.prizemodel.event.DataBroadcastManager;
import com.gm.prizemodel.greendao.GreenDaoManager;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizemodel.tray.bean.map.PrizeWeather;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncType;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncs;
import com.gm.prizepresenter.device.DeviceSendUtils;
import com.gm.prizepresenter.device.adapter.MyRealtekItem;
import com.gm.prizepresenter.event.DeviceEventUtils;
import com.gm.prizepresenter.phone.binder.PhoneBinderUtils;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.StringUtils;
import com.gm.prizeutils.TimeOutUtils;
import com.gm.prizeutils.bluetooth.BleUtils;
import com.google.gson.Gson;
import com.rd.tengfei.realtek.bean.RealtekAnalysisBean;
import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.read.ReadActivitiesHistoryBean;
import com.rd.tengfei.realtek.bean.read.ReadHeartRateHistoryBean;
import com.rd.tengfei.realtek.bean.read.ReadHistoryCountBean;
import com.rd.tengfei.realtek.bean.read.ReadSleepHistoryBean;
import com.rd.tengfei.realtek.bean.read.ReadSpo2HistoryBean;
import com.rd.tengfei.realtek.bean.read.ReadSportHistoryBean;
import com.rd.tengfei.realtek.bean.read.ReadSportModeBean;
import com.rd.tengfei.realtek.bean.sport.SportDetail;
import com.rd.tengfei.realtek.bean.sport.SportRecord;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;
import com.rd.tengfei.realtek.bean.write.WriteDeviceUpdateModeBean;
import com.rd.tengfei.realtek.bean.write.WriteDistanceFormatBean;
import com.rd.tengfei.realtek.bean.write.WriteTargetBean;
import com.rd.tengfei.realtek.bean.write.WriteTempFormatBean;
import com.rd.tengfei.realtek.bean.write.WriteTimeFormatBean;
import com.rd.tengfei.realtek.bean.write.WriteUserInfoBean;
import com.rd.tengfei.realtek.main.RealtekSendUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance serves one MyRealtekItem. The constructor registers it on EventBus, so onDestroy
 * must be called to unregister it and stop the timer.
 */
public class DeviceDataSyncUtils {
    /**
     * Protocol beans are copied into database beans by serializing them to JSON and parsing that
     * back, so fields with matching names carry over.
     */
    private Gson gson = new Gson();
    private Context context;
    private DataBroadcastManager broadcastManager;
    private MyRealtekItem item;
    private TimeOutUtils timeOutUtils;
    /**
     * SyncEnd between runs and synchronizing during a run; endSync passes briefly through
     * SyncComplete. startSync ignores a call while a run is active, and the receive methods ignore
     * input outside a run.
     */
    private DeviceDataSyncType syncType = DeviceDataSyncType.SyncEnd;
    /**
     * Stage order is the enum's declaration order. next increments syncNum before it reads a
     * stage, so the value at index 0 is never run as a stage.
     */
    private DeviceDataSyncs[] syncs = DeviceDataSyncs.values();
    private int syncNum = 0;
    /**
     * Stays null until the count reply arrives; getReadHistoryCountBean replaces null with an
     * empty bean so reads never fail.
     */
    private ReadHistoryCountBean readHistoryCountBean;
    /**
     * Tells the ack handler whether the count reply has already arrived, so the last setup ack can
     * move the sync on.
     */
    private boolean historyCountReceived;

    /**
     * The first six hold the records received per type in this run; deviceSync holds how many
     * setup commands were queued. postProgress uses all seven, and initData zeroes them.
     */
    private long steps, fiveSecHeart, fiveMinHeart, sleep, sport, spo2, deviceSync;
    /**
     * Sport record headers collected in the sport stage. Its size is also the counter of the next
     * record to request, and it is persisted in bulk when all records are read, on timeout or on
     * error.
     */
    private ArrayList<SportHistoryBean> sportHistoryBeans = new ArrayList<>();
    /**
     * Detail rows of the current sport record keyed by time offset, so hr, cal, pace, stride and
     * steps values at the same offset fill one bean.
     */
    private HashMap<Integer, SportDetailHistoryBean> detailHistoryBeanHashMap = new HashMap<>();
    private PrizeUserBean prizeUserBean;

    public DeviceDataSyncUtils(Context context, MyRealtekItem item) {
        this.item = item;
        this.context = context;
        EventBus.getDefault().register(this);
        broadcastManager = new DataBroadcastManager(context);
        // Reloads the stored user whenever an event with dataType 1001 arrives.
        broadcastManager.setListener(event -> {
            if (event.dataType == 1001) {
                prizeUserBean = GreenDaoManager.getInstance().getUserBean();
            }
        });
        // Runs when the timer expires without a reset. In the sport stage the pending record
        // counts as done, and the headers read so far are saved. syncList is cleared because next
        // returns early while it has entries, so a missing ack would otherwise stall the run.
        timeOutUtils = new TimeOutUtils(context, () -> {
            LogUtils.e("TimeOut");
            if (syncs[syncNum] == DeviceDataSyncs.sport) {
                sport++;
                if (sportHistoryBeans != null && !sportHistoryBeans.isEmpty()) {
                    GreenDaoManager.getInstance().insertList(sportHistoryBeans);
                }
            }
            syncList.clear();
            next();
        });
        timeOutUtils.setTimer(20 * 1000);
    }

    /**
     * Setup commands sent in the HistoryCount stage that still await an ack. Once syncNum is past
     * 0, next will not advance while this list has entries, and deviceSync minus its size gives
     * the number already acknowledged.
     */
    ArrayList<RealtekBeanEnum> syncList = new ArrayList<>();

    /**
     * The list is filled before any command is sent, so an early ack finds its entry;
     * onReceiveAckBean ignores acks for commands that are not listed.
     */
    private void initSync() {
        syncList.addAll(Arrays.asList(RealtekBeanEnum.WriteDeviceTime, RealtekBeanEnum.ReadBaseData,
                RealtekBeanEnum.ReadBattery));
        // The long settings block is sent only until initFinish is set, which endSync does at the
        // end of a run. Later runs send just the three base commands.
        if (!item.getStatus().isInitFinish()) {
            syncList.addAll(Arrays.asList(RealtekBeanEnum.ReadSportMode,
                    RealtekBeanEnum.ReadDeviceInfo,
                    RealtekBeanEnum.WriteDeviceUpdateMode,
                    RealtekBeanEnum.WritePhoneType,
                    RealtekBeanEnum.WriteMsgNotifyPower,
                    RealtekBeanEnum.WriteMusicPower,
                    RealtekBeanEnum.ReadHeartRateMonitor,
                    RealtekBeanEnum.ReadSedentary,
                    RealtekBeanEnum.ReadAlarmClock,
                    RealtekBeanEnum.ReadDeviceConfig,
                    RealtekBeanEnum.ReadDeviceScreen,
                    RealtekBeanEnum.ReadDeviceFunctionList,
                    RealtekBeanEnum.ReadFemaleHealth, RealtekBeanEnum.ReadWatchFace,
                    RealtekBeanEnum.WriteWeather, RealtekBeanEnum.WriteUserInfo,
                    RealtekBeanEnum.WriteTarget, RealtekBeanEnum.WriteTimeFormat,
                    RealtekBeanEnum.WriteTempFormat, RealtekBeanEnum.WriteDistanceFormat
            ));
        }
        // Taken before the weather entry may be removed, so a skipped weather write counts as
        // already acknowledged in the progress figure.
        deviceSync = syncList.size();
        LogUtils.e("deviceSync=" + deviceSync);
        RealtekSendUtils.WriteDeviceTimeBean(item.getDevice().getAddress());
        RealtekSendUtils.ReadBaseDataBean(item.getDevice().getAddress());
        RealtekSendUtils.ReadDeviceBattery(item.getDevice().getAddress());
        if (!item.getStatus().isInitFinish()) {
            RealtekSendUtils.WriteBean(item.getDevice().getAddress(), new ReadSportModeBean());
            // Update mode 0 is sent at the start of first setup; endSync sends mode 1 afterwards
            // under the conditions it checks.
            RealtekSendUtils.WriteBean(item.getDevice().getAddress(), new WriteDeviceUpdateModeBean(0));
            RealtekSendUtils.ReadDeviceInfo(item.getDevice().getAddress());
            RealtekSendUtils.WritePhoneType(item.getDevice().getAddress());
            RealtekSendUtils.WriteMsgNotifyPowerBean(item.getDevice().getAddress());
            RealtekSendUtils.WriteMusicPowerBean(item.getDevice().getAddress(), TrayManager.getInstance().isMusic());
            RealtekSendUtils.ReadHeartRateMonitor(item.getDevice().getAddress());
            RealtekSendUtils.ReadSedentaryBean(item.getDevice().getAddress());
            RealtekSendUtils.ReadAlarmClockBean(item.getDevice().getAddress());
            RealtekSendUtils.ReadDeviceConfigBean(item.getDevice().getAddress());
            RealtekSendUtils.ReadScreenBean(item.getDevice().getAddress());
            RealtekSendUtils.ReadDeviceFunctionListBean(item.getDevice().getAddress());
            RealtekSendUtils.ReadFemaleHealthBean(item.getDevice().getAddress());
            RealtekSendUtils.ReadWatchFaceBean(item.getDevice().getAddress());
            PrizeWeather weather = TrayManager.getInstance().getWeather();
            if (weather == null) {
                // No weather write is sent, so its entry is dropped; otherwise next would wait for
                // an ack that never comes.
                syncList.remove(RealtekBeanEnum.WriteWeather);
            } else {
                DeviceSendUtils.WriteWeatherBean(item.getDeviceEvent(), weather);
            }

            PrizeUserBean userBean = GreenDaoManager.getInstance().getUserBean();
            if (userBean != null) {
                WriteUserInfoBean userInfoBean = new WriteUserInfoBean();
                userInfoBean.setAge(Calendar.getInstance().get(Calendar.YEAR) - StringUtils.orInt(userBean.getBirthday()));//年龄
                userInfoBean.setGender(userBean.getGender());//性别
                userInfoBean.setHeight(userBean.getHeight());//身高
                userInfoBean.setWeight(userBean.getWeight());//体重
                RealtekSendUtils.WriteBean(item.getDevice().getAddress(), userInfoBean);
                WriteTargetBean targetBean = new WriteTargetBean();
                targetBean.setDistance(userBean.getDistance());
                targetBean.setStep(userBean.getSteps());
                targetBean.setCalories(userBean.getCal());
                RealtekSendUtils.WriteBean(item.getDevice().getAddress(), targetBean);
                WriteTimeFormatBean formatBean = new WriteTimeFormatBean();
                formatBean.setFormat(userBean.getTimeType());
                RealtekSendUtils.WriteBean(item.getDevice().getAddress(), formatBean);
                WriteTempFormatBean tempFormatBean = new WriteTempFormatBean();
                tempFormatBean.setFormat(userBean.getTempType());
                RealtekSendUtils.WriteBean(item.getDevice().getAddress(), tempFormatBean);
                WriteDistanceFormatBean distanceFormatBean = new WriteDistanceFormatBean();
                distanceFormatBean.setFormat(userBean.getDisType());
                RealtekSendUtils.WriteBean(item.getDevice().getAddress(), distanceFormatBean);
            } else {
                // Without a stored user, the user, target and format writes are not sent and the
                // run ends at once. Because syncType is synchronizing here, endSync also marks
                // initFinish.
                endSync();
            }
        }

    }

    /**
     * Public entry point. A call during an active run returns without effect.
     */
    public void startSync() {
        LogUtils.e("startSync");
        if (syncType == DeviceDataSyncType.synchronizing) {
            return;
        }
        syncType = DeviceDataSyncType.synchronizing;
        timeOutUtils.resetTime();
        // The counters are reset before the auth check. If that check fails, endSync still sees
        // synchronizing, so it posts the completion events and marks initFinish.
        initData();
        if (item == null || !item.getStatus().isAuthenticated()) {
            endSync();
            return;
        }
        next();
    }

    /**
     * Resets per-run state. It leaves sportHistoryBeans and the detail map alone, because next
     * clears those when the sport stage starts, and it does not touch syncType.
     */
    private void initData() {
        syncNum = 0;
        readHistoryCountBean = null;
        historyCountReceived = false;
        steps = 0;
        fiveSecHeart = 0;
        fiveMinHeart = 0;
        sleep = 0;
        sport = 0;
        spo2 = 0;
        deviceSync = 0;
        syncList.clear();
    }

    /**
     * Only acks for commands still in syncList count. The first ack removes its entry, so a
     * repeated ack for the same command is ignored.
     */
    public synchronized void onReceiveAckBean(RealtekBean realtekBean) {
        if (syncType != DeviceDataSyncType.synchronizing) {
            return;
        }
        if (syncList.size() == 0) {
            return;
        }
        if (!syncList.contains(realtekBean.getBeanEnum())) {
            return;
        }
        LogUtils.e("realtekBean=" + realtekBean.getBeanEnum().name());
        syncList.remove(realtekBean.getBeanEnum());
        // Settings acks fall through into the base-data handling below unless deviceSync is 2 or
        // less. ReadSportMode and ReadWatchFace have no case, so their acks only shrink syncList.
        switch (realtekBean.getBeanEnum()) {
            case ReadAlarmClock:
            case ReadBattery:
            case ReadDeviceConfig:
            case ReadDeviceFunctionList:
            case ReadDeviceInfo:
            case ReadDeviceScreen:
            case ReadFemaleHealth:
            case ReadHeartRateMonitor:
            case ReadSedentary:
            case WritePhoneType:
            case WriteMsgNotifyPower:
            case WriteMusicPower:

            case WriteDistanceFormat:
            case WriteUserInfo:
            case WriteTarget:
            case WriteTimeFormat:
            case WriteTempFormat:
            case WriteWeather:
            case WriteDeviceUpdateMode:
                if (deviceSync <= 2) {
                    break;
                }
            case ReadBaseData:
            case WriteDeviceTime:
                // deviceSync is 0 after initData, so acks arriving after a reset do nothing. Each
                // ack refreshes the timer and progress, but next advances only when syncList is
                // empty, so only the last ack moves the stage.
                if (deviceSync != 0) {
                    timeOutUtils.resetTime();
                    postProgress();
                    // In the HistoryCount stage the count reply moves the sync on once it arrives.
                    if (syncs[syncNum] != DeviceDataSyncs.HistoryCount || historyCountReceived) {
                        next();
                    }
                }
                break;
        }
    }

    /**
     * Hands data replies to EventBus so that database writes run on a background thread; outside a
     * run nothing is posted.
     */
    public void onReceive(RealtekBean realtekBean) {
        if (syncType != DeviceDataSyncType.synchronizing) {
            return;
        }
        EventBus.getDefault().post(realtekBean);
    }

    /**
     * With BACKGROUND events run off the main thread one at a time in order. This method, next()
     * and getSportDetailHistoryBean are synchronized. Sticky also delivers the last postSticky event
     * when registering, while onReceive uses plain post.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public synchronized void onReceiveEvent(RealtekBean realtekBean) {

        switch (realtekBean.getBeanEnum()) {
            case ReadHistoryCount:
                LogUtils.e("readHistoryCountBean=" + gson.toJson(realtekBean));
                readHistoryCountBean = (ReadHistoryCountBean) realtekBean;
                historyCountReceived = true;
                // next returns early while setup acks are still pending. In that case the last ack
                // calls next instead, because historyCountReceived is now true.
                if (syncs[syncNum] == DeviceDataSyncs.HistoryCount) {
                    next();
                }
                break;
            case ReadActivitiesHistory:
                LogUtils.e("ReadActivitiesHistory=" + gson.toJson(realtekBean));
                ReadActivitiesHistoryBean activitiesHistoryBean = (ReadActivitiesHistoryBean) realtekBean;
                // A reply with total size 0 ends the steps stage. Replies with data only add to
                // the counter, restart the timer and store rows, so the stage waits for that empty
                // reply or for the timeout.
                if (activitiesHistoryBean.getTotalSize() == 0) {
                    if (syncs[syncNum] == DeviceDataSyncs.steps) {
                        next();
                    }
                } else {
                    steps += activitiesHistoryBean.getSize();
                    timeOutUtils.resetTime();
                    ArrayList<ActivityHistoryBean> dataBeans = new ArrayList<>();
                    for (ReadActivitiesHistoryBean.ActivitiesHistoryBean bean : activitiesHistoryBean
                            .getList()) {
                        // Each entry is copied into a database bean tagged with the watch address;
                        // entries that parse to null are skipped.
                        ActivityHistoryBean dataBean = gson.fromJson(gson.toJson(bean), ActivityHistoryBean.class);
                        if (dataBean != null) {
                            dataBean.setAddress(item.getDevice().getAddress());
                            dataBeans.add(dataBean);
                        }
                    }
                    GreenDaoManager.getInstance().insertList(dataBeans);
                    if (syncType == DeviceDataSyncType.synchronizing) {
                        postProgress();
                    }
                }
                break;
            case ReadHeartRateHistory:
                LogUtils.e("ReadHeartRateHistory=" + gson.toJson(realtekBean));
                ReadHeartRateHistoryBean heartRateHistoryBean = (ReadHeartRateHistoryBean) realtekBean;
                if (heartRateHistoryBean.getTotalSize() == 0) {
                    // isType selects the series: true feeds the five-second counter and stage,
                    // false the five-minute ones.
                    if (heartRateHistoryBean.isType()) {
                        if (syncs[syncNum] == DeviceDataSyncs.fiveSecHeart) {
                            LogUtils.e("DeviceDataSyncs.fiveSecHeart next");
                            next();
                        }
                    } else {
                        if (syncs[syncNum] == DeviceDataSyncs.fiveMinHeart) {
                            LogUtils.e("DeviceDataSyncs.fiveMinHeart next");
                            next();
                        }
                    }
                } else {
                    timeOutUtils.resetTime();
                    if (heartRateHistoryBean.isType()) {
                        fiveSecHeart += heartRateHistoryBean.getSize();
                    } else {
                        fiveMinHeart += heartRateHistoryBean.getSize();
                    }

                    ArrayList<HeartRateHistoryBean> dataBeans = new ArrayList<>();
                    for (ReadHeartRateHistoryBean.HeartRateHistoryBean bean : heartRateHistoryBean
                            .getList()) {
                        HeartRateHistoryBean dataBean = gson.fromJson(gson.toJson(bean), HeartRateHistoryBean.class);
                        if (dataBean != null) {
                            dataBean.setAddress(item.getDevice().getAddress());
                            dataBeans.add(dataBean);
                        }
                    }
                    GreenDaoManager.getInstance().insertList(dataBeans);
                    if (syncType == DeviceDataSyncType.synchronizing) {
                        postProgress();
                    }
                }
                break;
            case ReadSleepHistory:
                LogUtils.e("ReadSleepHistory=" + gson.toJson(realtekBean));
                ReadSleepHistoryBean historyBean = (ReadSleepHistoryBean) realtekBean;
                // Same end-of-stage rule as steps: a reply with total size 0 moves on, and replies
                // with data are stored and counted.
                if (historyBean.getTotalSize() == 0) {
                    if (syncs[syncNum] == DeviceDataSyncs.sleep) {
                        next();
                    }
                } else {
                    sleep += historyBean.getSize();
                    timeOutUtils.resetTime();

                    ArrayList<SleepHistoryBean> dataBeans = new ArrayList<>();
                    for (ReadSleepHistoryBean.SleepHistoryBean bean : historyBean.getList()) {
                        SleepHistoryBean dataBean = gson.fromJson(gson.toJson(bean), SleepHistoryBean.class);
                        if (dataBean != null) {
                            dataBean.setAddress(item.getDevice().getAddress());
                            dataBeans.add(dataBean);
                        }
                    }
                    GreenDaoManager.getInstance().insertList(dataBeans);
                    if (syncType == DeviceDataSyncType.synchronizing) {
                        postProgress();
                    }
                }
                break;
            case ReadSpo2History:
                LogUtils.e("ReadSpo2History=" + gson.toJson(realtekBean));
                ReadSpo2HistoryBean spo2HistoryBean = (ReadSpo2HistoryBean) realtekBean;
                // Same end-of-stage rule for blood oxygen: a reply with total size 0 moves on, and
                // replies with data are stored and counted.
                if (spo2HistoryBean.getTotalSize() == 0) {
                    if (syncs[syncNum] == DeviceDataSyncs.spo2) {
                        next();
                    }
                } else {

                    ArrayList<Spo2HistoryBean> dataBeans = new ArrayList<>();
                    spo2 += spo2HistoryBean.getSize();
                    timeOutUtils.resetTime();
                    for (ReadSpo2HistoryBean.Spo2HistoryBean bean : spo2HistoryBean.getList()) {
                        Spo2HistoryBean dataBean = gson.fromJson(gson.toJson(bean), Spo2HistoryBean.class);
                        if (dataBean != null) {
                            dataBean.setAddress(item.getDevice().getAddress());
                            dataBeans.add(dataBean);
                        }
                    }
                    GreenDaoManager.getInstance().insertList(dataBeans);
                    if (syncType == DeviceDataSyncType.synchronizing) {
                        postProgress();
                    }
                }
                break;
            case ReadSportHistory:
                LogUtils.e("ReadSportHistory=" + gson.toJson(realtekBean));
                try {
                    ReadSportHistoryBean sportHistoryBean = (ReadSportHistoryBean) realtekBean;
                    // A head packet opens a new record. The detail map is cleared so that offsets
                    // from the previous record are not reused.
                    if (sportHistoryBean.isHead()) {
                        detailHistoryBeanHashMap.clear();
                        SportRecord record = sportHistoryBean.getRecord();
                        SportHistoryBean historyBean1 = gson.fromJson(gson.toJson(record), SportHistoryBean.class);
                        historyBean1.setSportType(record.getType());
                        historyBean1.setAddress(item.getDevice().getAddress());
                        sportHistoryBeans.add(historyBean1);
                    } else {

                        ArrayList<SportDetail> sportDetails = sportHistoryBean.getDetails();
                        // An empty detail list marks the end of a record's details. The record is
                        // counted and readSport requests the next one; the return leaves the whole
                        // method.
                        if (sportDetails.size() == 0) {
                            if (syncs[syncNum] == DeviceDataSyncs.sport) {
                                sport++;
                                readSport();
                            }
                            return;
                        }
                        for (SportDetail detail : sportDetails) {
                            int time = detail.getOffset();
                            // Details that arrive before any head packet are dropped.
                            if (sportHistoryBeans.size() == 0) {
                                return;
                            }
                            SportHistoryBean historyBean1 = sportHistoryBeans.get(sportHistoryBeans.size() - 1);
                            switch (detail.getType()) {
                                case hr:
                                    for (int i = 0; i < detail.getValues().size(); i++) {
                                        // Every detail type at the same offset writes into one
                                        // shared bean, so it is passed to insertNoBroadcast again
                                        // for each field it receives.
                                        SportDetailHistoryBean detailHistoryBean = getSportDetailHistoryBean(time);
                                        detailHistoryBean.setHr(detail.getValues().get(i));
                                        GreenDaoManager.getInstance().insertNoBroadcast(detailHistoryBean);
                                        time += 5;
                                        // Each value lies 5 offset units after the previous one.
                                        // The loop stops once the next offset times 1000, added to
                                        // the record start, passes the record end. With start S,
                                        // end S+60000 and offset 50, values at 50, 55 and 60 are
                                        // written and the rest are dropped.
                                        if (time * 1000 + historyBean1.getStartTime() > historyBean1.getEndTime()) {
                                            LogUtils.e("运动时长超时");
                                            // This break leaves only the value loop. The next
                                            // detail type starts again from its own offset.
                                            break;
                                        }
                                    }
                                    break;
                                case cal:
                                    for (int i = 0; i < detail.getValues().size(); i++) {
                                        SportDetailHistoryBean detailHistoryBean = getSportDetailHistoryBean(time);
                                        detailHistoryBean.setCal(detail.getValues().get(i));
                                        GreenDaoManager.getInstance().insertNoBroadcast(detailHistoryBean);
                                        time += 5;
                                        if (time * 1000 + historyBean1.getStartTime() > historyBean1.getEndTime()) {
                                            LogUtils.e("运动时长超时");
                                            break;
                                        }
                                    }
                                    break;
                                case pace:
                                    for (int i = 0; i < detail.getValues().size(); i++) {
                                        SportDetailHistoryBean detailHistoryBean = getSportDetailHistoryBean(time);
                                        detailHistoryBean.setPace(detail.getValues().get(i));
                                        GreenDaoManager.getInstance().insertNoBroadcast(detailHistoryBean);
                                        time += 5;
                                        if (time * 1000 + historyBean1.getStartTime() > historyBean1.getEndTime()) {
                                            LogUtils.e("运动时长超时");
                                            break;
                                        }
                                    }
                                    break;
                                case stride:
                                    for (int i = 0; i < detail.getValues().size(); i++) {
                                        SportDetailHistoryBean detailHistoryBean = getSportDetailHistoryBean(time);
                                        detailHistoryBean.setDistance(detail.getValues().get(i));
                                        GreenDaoManager.getInstance().insertNoBroadcast(detailHistoryBean);
                                        time += 5;
                                        if (time * 1000 + historyBean1.getStartTime() > historyBean1.getEndTime()) {
                                            LogUtils.e("运动时长超时");
                                            break;
                                        }
                                    }
                                    break;
                                case steps:
                                    for (int i = 0; i < detail.getValues().size(); i++) {
                                        SportDetailHistoryBean detailHistoryBean = getSportDetailHistoryBean(time);
                                        detailHistoryBean.setSteps(detail.getValues().get(i));
                                        GreenDaoManager.getInstance().insertNoBroadcast(detailHistoryBean);
                                        time += 5;
                                        if (time * 1000 + historyBean1.getStartTime() > historyBean1.getEndTime()) {
                                            LogUtils.e("运动时长超时");
                                            break;
                                        }
                                    }
                                    break;
                            }
                        }
                    }
                } catch (Exception e) {
                    // On any exception the sport stage gives up: records collected so far are
                    // saved and next is called.
                    LogUtils.e("e=" + e.getMessage());
                    if (syncs[syncNum] == DeviceDataSyncs.sport && !sportHistoryBeans.isEmpty()) {
                        GreenDaoManager.getInstance().insertList(sportHistoryBeans);
                    }
                    next();
                }
                break;

        }
    }

    /**
     * Returns the cached bean for this offset or creates one stamped with the latest record's
     * start and end. The caller must ensure sportHistoryBeans is not empty.
     */
    private synchronized SportDetailHistoryBean getSportDetailHistoryBean(int time) {
        SportDetailHistoryBean detailHistoryBean;
        if (detailHistoryBeanHashMap.containsKey(time)) {
            detailHistoryBean = detailHistoryBeanHashMap.get(time);
        } else {
            SportHistoryBean historyBean1 = sportHistoryBeans.get(sportHistoryBeans.size() - 1);
            detailHistoryBean = new SportDetailHistoryBean();
            detailHistoryBean.setTime(time);
            detailHistoryBean.setAddress(item.getDevice().getAddress());
            detailHistoryBean.setStartTime(historyBean1.getStartTime());
            detailHistoryBean.setEndTime(historyBean1.getEndTime());
            detailHistoryBeanHashMap.put(time, detailHistoryBean);
        }
        return detailHistoryBean;
    }

    /**
     * Requests records one at a time by counter until the collected count reaches the reported
     * total. With a sport count of 3 and one record collected, it requests counter 1; with three
     * collected, it saves all of them and calls next. readHistoryCountBean must be non-null here.
     */
    private void readSport() {
        LogUtils.e("readHistoryCountBean.getSportCount()=" + readHistoryCountBean.getSportCount());
        LogUtils.e("sportHistoryBeans.size()=" + sportHistoryBeans.size());
        if (readHistoryCountBean.getSportCount() <= sportHistoryBeans.size()) {
            GreenDaoManager.getInstance().insertList(sportHistoryBeans);
            next();
        } else {
            ReadSportHistoryBean sportHistoryBean = new ReadSportHistoryBean();
            sportHistoryBean.setCounter(sportHistoryBeans.size());
            RealtekSendUtils.WriteBean(item.getDevice().getAddress(), sportHistoryBean);
        }
    }

    /**
     * Advances to the following stage, records it on the item status and sends that stage's
     * request. Stages with a zero count call next recursively, so empty stages are skipped in a
     * single call.
     */
    private synchronized void next() {
        // The first call, at syncNum 0, skips the pending-ack check; after that, any
        // unacknowledged setup command blocks advancing.
        if (syncNum != 0) {
            if (syncList.size() != 0) {
                return;
            }
        }
        syncNum++;
        LogUtils.e("-----------------------------------");
        LogUtils.e("getReadHistoryCountBean().getAllCount()=" + getReadHistoryCountBean().getAllCount());
        timeOutUtils.resetTime();

        if (syncNum >= syncs.length) {
            endSync();
            return;
        }
        // Once counts are known, a total of 0 means there is nothing to read, so the run ends
        // instead of visiting each stage.
        if (syncs[syncNum] != DeviceDataSyncs.HistoryCount) {
            if (getReadHistoryCountBean().getAllCount() == 0) {
                endSync();
                return;
            }
        }
        LogUtils.e("syncs[syncNum]=" + syncs[syncNum]);
        syncType = DeviceDataSyncType.synchronizing;
        item.getStatus().setSyncType(syncType);
        item.getStatus().setDataSyncs(syncs[syncNum]);
        switch (syncs[syncNum]) {
            case spo2:
                LogUtils.e("spo2=" + getReadHistoryCountBean().getSpo2Count());
                if (getReadHistoryCountBean().getSpo2Count() > 0) {
                    RealtekSendUtils.ReadSpo2HistoryBean(item.getDevice().getAddress());
                } else {
                    next();
                }
                break;
            case fiveSecHeart:
                LogUtils.e("fiveSecHeart=" + getReadHistoryCountBean().getFiveSecHeart());
                if (getReadHistoryCountBean().getFiveSecHeart() > 0) {
                    RealtekSendUtils.ReadFiveSecHeartHistoryBean(item.getDevice().getAddress());
                } else {
                    next();
                }
                break;
            case fiveMinHeart:
                LogUtils.e("fiveMinHeart=" + getReadHistoryCountBean().getFiveMinHeart());
                if (getReadHistoryCountBean().getFiveMinHeart() > 0) {
                    RealtekSendUtils.ReadFiveMinHeartHistoryBean(item.getDevice().getAddress());
                } else {
                    next();
                }
                break;
            case sleep:
                LogUtils.e("sleep=" + getReadHistoryCountBean().getSleepCount());
                if (getReadHistoryCountBean().getSleepCount() > 0) {
                    RealtekSendUtils.ReadSleepHistoryBean(item.getDevice().getAddress());
                } else {
                    next();
                }
                break;
            case steps:
                LogUtils.e("steps=" + getReadHistoryCountBean().getStepsCount());
                if (getReadHistoryCountBean().getStepsCount() > 0) {
                    RealtekSendUtils.ReadActivitiesHistoryBean(item.getDevice().getAddress());
                } else {
                    next();
                }
                break;
            case sport:
                LogUtils.e("sport=" + getReadHistoryCountBean().getSportCount());
                if (getReadHistoryCountBean().getSportCount() > 0) {
                    // Leftovers from an earlier run are cleared before the first record request.
                    sportHistoryBeans.clear();
                    detailHistoryBeanHashMap.clear();
                    readSport();
                } else {
                    next();
                }
                break;
            case HistoryCount:
                // The count request goes out before the setup commands. The postProgress that
                // follows reports 0 of deviceSync done.
                RealtekSendUtils.ReadHistoryCountBean(item.getDevice().getAddress());
                initSync();
                postProgress();
                break;
            case nullData:
                endSync();
                break;
        }

    }

    /**
     * Creates an empty bean when none exists, so it never returns null and stage checks can read
     * counts before the reply.
     */
    public ReadHistoryCountBean getReadHistoryCountBean() {
        if (readHistoryCountBean == null) {
            readHistoryCountBean = new ReadHistoryCountBean();
        }
        return readHistoryCountBean;
    }

    /**
     * isMessage is captured before the reset, so the events below are posted only when a run was
     * active. Two updates go out: SyncComplete first, then SyncEnd with initFinish set. The
     * service start at the end happens on every call.
     */
    public void endSync() {
        LogUtils.e("syncNum=" + syncNum);
        boolean isMessage = false;
        if (syncType == DeviceDataSyncType.synchronizing) {
            isMessage = true;
        }
        timeOutUtils.cancel();
        initData();
        if (isMessage) {
            syncType = DeviceDataSyncType.SyncComplete;
            item.getStatus().setSyncType(syncType);
            item.getStatus().setDataSyncs(DeviceDataSyncs.nullData);
            DeviceEventUtils.post(item.getDeviceEvent());
        }
        syncType = DeviceDataSyncType.SyncEnd;
        if (!item.getStatus().isInitFinish()) {
            // Update mode 1 is sent only while first setup is unfinished and the item is
            // authenticated and not shown.
            if (item.getStatus().isAuthenticated() && !item.isShow) {
                RealtekSendUtils.WriteBean(item.getDevice().getAddress(), new WriteDeviceUpdateModeBean(1));
            }
        }

        if (isMessage) {
            item.getStatus().setSyncType(syncType);
            item.getStatus().setInitFinish(true);
            item.getStatus().setDataSyncs(DeviceDataSyncs.nullData);
            DeviceEventUtils.post(item.getDeviceEvent());
        }
        PhoneBinderUtils.startServiceSync(context);
    }

    /**
     * Unlike endSync, this posts no status event, marks nothing finished and starts no service.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        timeOutUtils.cancel();
        syncType = DeviceDataSyncType.SyncEnd;
        broadcastManager.unregisterReceiver();
    }

    /**
     * Publishes a percentage that combines received history records with acknowledged setup
     * commands.
     */
    private void postProgress() {
        float progress = 0;
        long deviceSyncNum = deviceSync - syncList.size();
        if (getReadHistoryCountBean().getAllCount() != 0) {
            // Each counter is clamped to its reported count, and the clamp is stored, so extra
            // records cannot push the figure past that type's share.
            if (steps > getReadHistoryCountBean().getStepsCount()) {
                steps = getReadHistoryCountBean().getStepsCount();
            }
            if (sleep > getReadHistoryCountBean().getSleepCount()) {
                sleep = getReadHistoryCountBean().getSleepCount();
            }
            if (fiveMinHeart > getReadHistoryCountBean().getFiveMinHeart()) {
                fiveMinHeart = getReadHistoryCountBean().getFiveMinHeart();
            }
            if (fiveSecHeart > getReadHistoryCountBean().getFiveSecHeart()) {
                fiveSecHeart = getReadHistoryCountBean().getFiveSecHeart();
            }
            if (sport > getReadHistoryCountBean().getSportCount()) {
                sport = getReadHistoryCountBean().getSportCount();
            }
            if (spo2 > getReadHistoryCountBean().getSpo2Count()) {
                spo2 = getReadHistoryCountBean().getSpo2Count();
            }

            // With an allCount of 100, deviceSync 23, all 23 commands acknowledged and 40 step
            // records, progress is (40+23)/(100+23), about 0.51, which gives 51.
            progress = (steps + sleep + fiveMinHeart + fiveSecHeart + sport + spo2 + deviceSyncNum) * 1.0f /
                    (getReadHistoryCountBean().getAllCount() + deviceSync);
            if (progress > 1) {
                progress = 1;
            }
        } else {
            // With 10 of 23 commands acknowledged, progress is 10/23, about 0.43, which gives 43.
            // If deviceSync is also 0, the float division gives NaN, and the int cast turns that
            // into 0.
            progress = deviceSyncNum * 1.0f / deviceSync;
            if (progress > 1) {
                progress = 1;
            }
        }
        LogUtils.e("deviceSync=" + deviceSync);
        LogUtils.e("deviceSyncNum=" + deviceSyncNum);
        LogUtils.e("progress=" + progress);
        item.getStatus().setSyncProgress((int) (progress * 100));
        DeviceEventUtils.post(item.getDeviceEvent());
    }


    /**
     * Parses a fixed frame through the same response parser and copy step used for sleep replies,
     * then stores each entry with a separate insert.
     */
    private void initTest() {
        RealtekAnalysisBean analysisBean = new RealtekAnalysisBean();
        analysisBean.initDate(BleUtils.StringToByte("AB 00 00 41 EC AE 05 2B 02 00 05 00 3C 00 00 00 38 01 9E 82 1E 11 9E 82 1F C1 9E 82 29 11 9E 82 40 21 9E 82 69 11 9E 82 92 21 9E 82 A2 11 9E 82 AB 41 9E 82 B2 01 9E 82 CB 11 9E 82 CC 21 9E 82 E2 11 9E 82 F0 41 9E 82 FA "));
        ReadSleepHistoryBean sleepHistoryBean = new ReadSleepHistoryBean();
        sleepHistoryBean = (ReadSleepHistoryBean) sleepHistoryBean.response(analysisBean.getKeyValues());
        ArrayList<SleepHistoryBean> dataBeans = new ArrayList<>();
        for (ReadSleepHistoryBean.SleepHistoryBean bean : sleepHistoryBean.getList()) {
            SleepHistoryBean dataBean = gson.fromJson(gson.toJson(bean), SleepHistoryBean.class);
            if (dataBean != null) {
                dataBean.setAddress(item.getDevice().getAddress());
                dataBeans.add(dataBean);
            }
        }
        for (SleepHistoryBean dataBean : dataBeans) {
            GreenDaoManager.getInstance().insert(dataBean);
        }
    }

}
