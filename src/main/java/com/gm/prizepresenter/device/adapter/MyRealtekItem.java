/*
 * Connects a watch's connection and packet callbacks to the app's device model. Connection changes
 * arrive in onConnectChange and decoded packets in onReceive; both update the PrizeDeviceBean and
 * status held by the base BleItem and publish them through postDeviceEvent and OtherEvent messages
 * tagged with the device address. The binding-info and binding packets move the status to
 * Authenticated, HasBeenBound, Binding or RefuseBind, and postDeviceEvent then starts a data sync
 * or a local unbind based on that status. Write acknowledgements copy the base class's matching
 * setting bean into the device only on success, and appSporting, set from the sport packets,
 * chooses the value setUpdateMode sends.
 */
package com.gm.prizepresenter.device.adapter;

import android.content.Context;

import com.gm.prizemodel.event.DataBroadcastManager;
import com.gm.prizemodel.event.DataEvent;
import com.gm.prizemodel.greendao.GreenDaoManager;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.PrizeAlarmClockBean;
import com.gm.prizemodel.greendao.bean.device.PrizeBaseDataBean;
import com.gm.prizemodel.greendao.bean.device.PrizeCollectVoltageBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceWatchFaceBean;
import com.gm.prizemodel.greendao.bean.device.PrizeFemaleHealthBean;
import com.gm.prizemodel.greendao.bean.device.PrizeScreenBean;
import com.gm.prizemodel.greendao.bean.device.PrizeSedentaryBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean;
import com.gm.prizemodel.map.DeviceSportMode;
import com.gm.prizemodel.map.DeviceSportState;
import com.gm.prizemodel.map.DeviceSportTimer;
import com.gm.prizemodel.tray.bean.watch.PrizeStatusEnum;
import com.gm.prizepresenter.bean.ChangesDeviceEvent;
import com.gm.prizepresenter.device.sync.DeviceDataSyncUtils;
import com.gm.prizepresenter.event.DeviceEventUtils;
import com.gm.prizepresenter.event.OtherEvent;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.StringUtils;
import com.gm.prizeutils.music.MusicUtils;
import com.rd.tengfei.realtek.RealtekListener;
import com.rd.tengfei.realtek.RealtekState;
import com.rd.tengfei.realtek.RealtekUtils;
import com.rd.tengfei.realtek.bean.AckBean;
import com.rd.tengfei.realtek.bean.AlarmClockBean;
import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.read.NotifyBatteryBean;
import com.rd.tengfei.realtek.bean.read.ReadAlarmClockBean;
import com.rd.tengfei.realtek.bean.read.ReadBaseDataBean;
import com.rd.tengfei.realtek.bean.read.ReadBatteryBean;
import com.rd.tengfei.realtek.bean.read.ReadCameraBean;
import com.rd.tengfei.realtek.bean.read.ReadCloudLanguageBean;
import com.rd.tengfei.realtek.bean.read.ReadCollectVoltageBean;
import com.rd.tengfei.realtek.bean.read.ReadDeviceBindingBean;
import com.rd.tengfei.realtek.bean.read.ReadDeviceBindingInfoBean;
import com.rd.tengfei.realtek.bean.read.ReadDeviceConfigBean;
import com.rd.tengfei.realtek.bean.read.ReadDeviceFunctionListBean;
import com.rd.tengfei.realtek.bean.read.ReadDeviceInfoBean;
import com.rd.tengfei.realtek.bean.read.ReadFemaleHealthBean;
import com.rd.tengfei.realtek.bean.read.ReadFindPhoneBean;
import com.rd.tengfei.realtek.bean.read.ReadHeartRateMonitorBean;
import com.rd.tengfei.realtek.bean.read.ReadMusicBean;
import com.rd.tengfei.realtek.bean.read.ReadPhoneStateBean;
import com.rd.tengfei.realtek.bean.read.ReadScreenBean;
import com.rd.tengfei.realtek.bean.read.ReadSedentaryBean;
import com.rd.tengfei.realtek.bean.read.ReadSportEndBean;
import com.rd.tengfei.realtek.bean.read.ReadSportModeBean;
import com.rd.tengfei.realtek.bean.read.ReadSportRealDataBean;
import com.rd.tengfei.realtek.bean.read.ReadSportStateBean;
import com.rd.tengfei.realtek.bean.read.ReadSportTimerBean;
import com.rd.tengfei.realtek.bean.read.ReadWatchFaceBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;
import com.rd.tengfei.realtek.bean.write.WriteDeviceUpdateModeBean;
import com.rd.tengfei.realtek.bean.write.WriteDistanceFormatBean;
import com.rd.tengfei.realtek.bean.write.WriteTargetBean;
import com.rd.tengfei.realtek.bean.write.WriteTempFormatBean;
import com.rd.tengfei.realtek.bean.write.WriteTimeFormatBean;
import com.rd.tengfei.realtek.bean.write.WriteUserInfoBean;
import com.rd.tengfei.realtek.bean.write.WriteWatchFaceBean;
import com.rd.tengfei.realtek.main.RealtekSendUtils;

import java.util.Calendar;

/**
 * RTK 手表
 */
public class MyRealtekItem extends BleItem implements RealtekListener {

    /**
     * Connection and command helper for the watch. It is created in init, not in the constructor,
     * so binding, unbinding, disconnect, onDestroy and the connection callbacks all depend on init
     * having run first.
     */
    private RealtekUtils nordicUtils;
    /**
     * Most recent binding-info packet. It stays null until the first one arrives, and case 58 of
     * onReceive reads its bind keys when the watch confirms a binding for a device that is already
     * marked bound.
     */
    private ReadDeviceBindingInfoBean readDeviceBindingInfoBean;
    /**
     * Sync helper, created with this item as its owner. onReceive passes it every acknowledgement
     * and every non-ack packet before handling them here. syncData starts it and a Disconnect ends
     * it.
     */
    private DeviceDataSyncUtils syncUtils;
    // app端运动状态
    private boolean appSporting = false;

    /**
     * The sync helper is built here, before init, so it exists even while nordicUtils is still
     * null.
     */
    public MyRealtekItem(Context context, ChangesDeviceEvent deviceEvent, PostListener postListener) {
        super(context, deviceEvent, postListener);
        syncUtils = new DeviceDataSyncUtils(context,this);
    }

    @Override
    public void init() {
        super.init();
        // Passing this as the listener routes the helper's callbacks into onConnectChange and
        // onReceive below.
        nordicUtils = new RealtekUtils(context, this);
    }

    @Override
    public void binding(PrizeDeviceBean prizeDeviceBean) {
        super.binding(prizeDeviceBean);
        // Looks up the stored address through the base class's Bluetooth adapter and hands the
        // resulting remote device to the helper. BluetoothAdapter.getRemoteDevice throws
        // IllegalArgumentException for a malformed address.
        nordicUtils.binding(bleUtils.getAdapter().getRemoteDevice(getDevice().getAddress()));
    }

    /**
     * 解除绑定
     */
    @Override
    public void unbinding() {
        // The base class unbinds first, and the helper's unbind follows after it.
        super.unbinding();
        //如果当前是连接状态，就发送解绑指令，否则直接解绑
        if (deviceEvent.getStatusBean().isConnect()) {
            // A connected watch first gets the unbind command. The local unbinding only happens
            // later, when the WriteDeviceUnbind acknowledgement reaches onReceive.
            nordicUtils.unbindingDevice();
        } else {
            nordicUtils.unbinding();
        }
    }


    @Override
    public void onDestroy() {
        // The base class is torn down first, then the helper and the sync helper, which was
        // created in the constructor.
        super.onDestroy();
        nordicUtils.onDestroy();
        syncUtils.onDestroy();
    }

    @Override
    public void disconnect() {
        super.disconnect();
        nordicUtils.disconnect();
    }

    @Override
    public void onConnectChange(RealtekState realtekState) {
        LogUtils.e("realtekState=" + realtekState.name());
        // Only Disconnect, Unbind, Connecting and ServicesDiscovered are handled. Any other
        // RealtekState is only logged.
        switch (realtekState) {
            case Disconnect://断连
                // A drop clears the app sport flag and the has-been-bound mark. A device still
                // marked bound is then reported as Disconnect, and an unbound one as Unbind. The
                // current-state checks stop the same state from being posted twice in a row.
                appSporting = false;
                if (deviceEvent != null) {
                    getStatus().setHasBeenBound(false);
                    if (getDevice().isBind()) {
                        if (deviceEvent.getStatusBean().getState() != PrizeStatusEnum.Disconnect) {
                            getStatus().setState(PrizeStatusEnum.Disconnect);
                            postDeviceEvent();
                        }
                    } else {
                        if (deviceEvent.getStatusBean().getState() != PrizeStatusEnum.Unbind) {
                            getDevice().setBind(false);
                            getStatus().setState(PrizeStatusEnum.Unbind);
                            postDeviceEvent();
                        }
                    }
                }
                // Sync is ended even when deviceEvent is null, so no sync outlives the connection.
                syncUtils.endSync();
                break;
            case Unbind://解绑
                if (deviceEvent != null) {
                    // Unbind is posted without a duplicate check and also clears the device's bind
                    // flag.
                    getDevice().setBind(false);
                    getStatus().setState(PrizeStatusEnum.Unbind);
                    postDeviceEvent();
                }
                break;
            case Connecting://连接中
                // Connecting is reported only when a GATT exists and its device address equals
                // this item's address. Otherwise the callback is ignored.
                if (deviceEvent != null && nordicUtils.getGatt() != null) {
                    if (getDevice().getAddress().equals(nordicUtils.getGatt().getDevice().getAddress())) {
                        getStatus().setState(PrizeStatusEnum.Connecting);
                        postDeviceEvent();
                    }
                }
                break;
            case ServicesDiscovered://连接成功
                appSporting = false;
                // A successful discovery for this item's address copies the GATT device name into
                // the device and posts ServicesDiscovered. A missing deviceEvent, a missing GATT
                // device or a different address makes the helper disconnect instead.
                if (deviceEvent != null && nordicUtils.getGatt().getDevice() != null
                        && getDevice().getAddress().equals(nordicUtils.getGatt().getDevice().getAddress())) {
                    getDevice().setName(nordicUtils.getGatt().getDevice().getName());
                    getStatus().setState(PrizeStatusEnum.ServicesDiscovered);
                    postDeviceEvent();
                } else {
                    nordicUtils.disconnect();
                }
                break;
        }
    }

    @Override
    public void onReceive(RealtekBean realtekBean) {
        // Packets whose type is the bare RealtekBean carry nothing to handle and are dropped
        // before logging or sync see them.
        if (realtekBean.getBeanEnum() == RealtekBeanEnum.RealtekBean) {
            return;
        }
        // The base class receives the packet as Gson JSON.
        super.onReceive(gson.toJson(realtekBean));
        if (realtekBean instanceof AckBean) {
            // The sync helper sees each acknowledgement before this switch reacts to it.
            syncUtils.onReceiveAckBean(realtekBean);
            AckBean ackBean = (AckBean) realtekBean;
            // For most write acks isError picks which of two OtherEvent codes is posted. On
            // success, the base class's bean for that setting, if it is non-null, is first copied
            // into the device and posted as DataUp. Example: a WriteSedentary ack without error
            // and with sedentaryBean set stores its JSON, posts DataUp, then posts 90002. With an
            // error, only 90003 is posted and the device is unchanged.
            boolean isError = ackBean.isError();
            switch (realtekBean.getBeanEnum()) {
                case WriteHeartRateMonitor://设置心率监听
                    if (isError) {
                        DeviceEventUtils.post(new OtherEvent(90001, deviceEvent.getDeviceBean().getAddress()));
                    } else {
                        if (heartRateMonitorBean != null) {
                            getDevice().setHrs_detect_period(heartRateMonitorBean.getHrs_detect_period());
                            getStatus().setState(PrizeStatusEnum.DataUp);
                            postDeviceEvent();
                        }
                        DeviceEventUtils.post(new OtherEvent(90000, deviceEvent.getDeviceBean().getAddress()));
                    }
                    break;
                case WriteSedentary://设置久坐提醒
                    if (isError) {
                        DeviceEventUtils.post(new OtherEvent(90003, deviceEvent.getDeviceBean().getAddress()));
                    } else {
                        if (sedentaryBean != null) {
                            getDevice().setSedentaryJson(gson.toJson(sedentaryBean));
                            getStatus().setState(PrizeStatusEnum.DataUp);
                            postDeviceEvent();
                        }
                        DeviceEventUtils.post(new OtherEvent(90002, deviceEvent.getDeviceBean().getAddress()));
                    }
                    break;
                case WriteDeviceConfig://设置终端配置
                    if (isError) {
                        DeviceEventUtils.post(new OtherEvent(90005, deviceEvent.getDeviceBean().getAddress()));
                    } else {
                        if (deviceConfigBean != null) {
                            // These are the same four fields that the device-config read packet in
                            // case 16 sets.
                            getDevice().setHangup_status(deviceConfigBean.getHangup_status());
                            getDevice().setAuto_sport_flag(deviceConfigBean.getAuto_sport_flag());
                            getDevice().setSilent_mode(deviceConfigBean.getSilent_mode());
                            getDevice().setLanguage(deviceConfigBean.getLanguage());
                            getStatus().setState(PrizeStatusEnum.DataUp);
                            postDeviceEvent();
                        }
                        DeviceEventUtils.post(new OtherEvent(90004, deviceEvent.getDeviceBean().getAddress()));
                    }
                    break;
                case WriteScreen://设置屏幕
                    if (isError) {
                        DeviceEventUtils.post(new OtherEvent(90007, deviceEvent.getDeviceBean().getAddress()));
                    } else {
                        if (prizeScreenBean != null) {
                            getDevice().setScreenJson(gson.toJson(prizeScreenBean));
                            getStatus().setState(PrizeStatusEnum.DataUp);
                            postDeviceEvent();
                        }
                        DeviceEventUtils.post(new OtherEvent(90006, deviceEvent.getDeviceBean().getAddress()));
                    }
                    break;
                case WriteAlarmClock://设置闹钟
                    if (isError) {
                        DeviceEventUtils.post(new OtherEvent(900010, deviceEvent.getDeviceBean().getAddress()));
                    } else {
                        if (prizeAlarmClockBean != null) {
                            getDevice().setAlarmClockJson(gson.toJson(prizeAlarmClockBean));
                            getStatus().setState(PrizeStatusEnum.DataUp);
                            postDeviceEvent();
                        }
                        DeviceEventUtils.post(new OtherEvent(90009, deviceEvent.getDeviceBean().getAddress()));
                    }
                    break;
                // Unbinding is completed locally whether or not the watch reported an error.
                case WriteDeviceUnbind://解绑设备
                    nordicUtils.unbinding();
                    break;
                case WriteLanguageFormat://设置语言
                    // A language ack posts no OtherEvent either way. Only a successful ack with a
                    // non-null language bean updates the device.
                    if (!isError) {
                        if (deviceConfigLanguageBean != null) {
                            getDevice().setLanguage(deviceConfigLanguageBean.getLanguage());
                            getStatus().setState(PrizeStatusEnum.DataUp);
                            postDeviceEvent();
                        }
                    }
                    break;
                case WriteDownloadWatchFace://下载云表盘
                    // Watch-face download and delete acks only post events and leave the device
                    // unchanged.
                    if (isError) {
                        DeviceEventUtils.post(new OtherEvent(90019, deviceEvent.getDeviceBean().getAddress()));
                    } else {
                        DeviceEventUtils.post(new OtherEvent(90018, deviceEvent.getDeviceBean().getAddress()));
                    }
                    break;
                case WriteDeleteWatchFace://删除云表盘
                    if (isError) {
                        DeviceEventUtils.post(new OtherEvent(90021, deviceEvent.getDeviceBean().getAddress()));
                    } else {
                        DeviceEventUtils.post(new OtherEvent(90020, deviceEvent.getDeviceBean().getAddress()));
                    }
                    break;
                case WriteFemaleHealth://设置女性健康
                    if (isError) {
                        DeviceEventUtils.post(new OtherEvent(90023, deviceEvent.getDeviceBean().getAddress()));
                    } else {
                        if (prizeFemaleHealthBean != null) {
                            getDevice().setFemaleHealthJson(gson.toJson(prizeFemaleHealthBean));
                            getStatus().setState(PrizeStatusEnum.DataUp);
                            postDeviceEvent();
                        }
                        DeviceEventUtils.post(new OtherEvent(90022, deviceEvent.getDeviceBean().getAddress()));
                    }
                    break;
                case WriteMusicPower://打开/关闭音乐控制
                    // Music control acks send a DataEvent through DataBroadcastManager whatever
                    // isError is.
                    DataBroadcastManager.sendBroadcast(context, new DataEvent(1016));
                    break;
                case WriteDeviceUpdateMode://设置手表空闲/屏幕亮
                    // Update-mode acks post the same event whether or not they failed.
                    DeviceEventUtils.post(new OtherEvent(90030, deviceEvent.getDeviceBean().getAddress()));
                    break;
            }
        } else {
            // Non-ack packets reach the sync helper first, then the switch below.
            syncUtils.onReceive(realtekBean);
            // 按数据类型的序号分发
            switch (realtekBean.getBeanEnum().ordinal()) {
                case 20://久坐提醒
                    ReadSedentaryBean readSedentaryBean = (ReadSedentaryBean) realtekBean;
                    PrizeSedentaryBean prizeSedentaryBean = new PrizeSedentaryBean();
                    // Without the data flag, an empty PrizeSedentaryBean is still stored and
                    // posted, so the device's sedentary JSON then holds only default field values.
                    if (readSedentaryBean.isHasDate()) {
                        prizeSedentaryBean.setDay_flag_bits(readSedentaryBean.getDay_flag_bits());
                        prizeSedentaryBean.setOn_off(readSedentaryBean.getOn_off());
                        prizeSedentaryBean.setStart_hour(readSedentaryBean.getStart_hour());
                        prizeSedentaryBean.setEnd_hour(readSedentaryBean.getEnd_hour());
                        prizeSedentaryBean.setSit_min(readSedentaryBean.getSit_min());
                        prizeSedentaryBean.setSlient_start_hour(readSedentaryBean.getSlient_start_hour());
                        prizeSedentaryBean.setSlient_end_hour(readSedentaryBean.getSlient_end_hour());
                    }
                    getDevice().setSedentaryJson(gson.toJson(prizeSedentaryBean));
                    getStatus().setState(PrizeStatusEnum.DataUp);
                    postDeviceEvent();
                    // The event carries the JSON just stored, so listeners get it without reading
                    // the device.
                    OtherEvent otherEvent = new OtherEvent(90028, deviceEvent.getDeviceBean().getAddress());
                    otherEvent.setJson(getDevice().getSedentaryJson());
                    DeviceEventUtils.post(otherEvent);
                    break;
                case 34://查找手机
                    ReadFindPhoneBean readFindPhoneBean = (ReadFindPhoneBean) realtekBean;
                    // Only two outcomes exist here: play or not play, each with its own event.
                    if (readFindPhoneBean.isPlay()) {
                        DeviceEventUtils.post(new OtherEvent(9001, deviceEvent.getDeviceBean().getAddress()));
                    } else {
                        DeviceEventUtils.post(new OtherEvent(9000, deviceEvent.getDeviceBean().getAddress()));
                    }
                    break;
                case 35://拍照
                    ReadCameraBean readCameraBean = (ReadCameraBean) realtekBean;
                    // Only camera status 0, 1 and 2 post events, and any other value is ignored.
                    // Status 2 also attaches the watch's delay time as the event values.
                    switch (readCameraBean.getStatus()) {
                        case 0:
                            DeviceEventUtils.post(new OtherEvent(8000, deviceEvent.getDeviceBean().getAddress()));
                            break;
                        case 1:
                            DeviceEventUtils.post(new OtherEvent(8001, deviceEvent.getDeviceBean().getAddress()));
                            break;
                        case 2:
                            OtherEvent timeDownEvent = new OtherEvent(8003, deviceEvent.getDeviceBean().getAddress());
                            timeDownEvent.setValues(readCameraBean.getDelay_time());
                            DeviceEventUtils.post(timeDownEvent);
                            break;
                    }
                    break;
                case 36://音乐
                    ReadMusicBean readMusicBean = (ReadMusicBean) realtekBean;
                    // Each music command is forwarded to MusicUtils. Notify values not listed here
                    // are ignored, and only the volume command passes a value, the watch's volume
                    // level.
                    switch (readMusicBean.getNotifyEnum()) {
                        case MUSIC_PLAY:
                            MusicUtils.playMusic(context);
                            break;
                        case MUSIC_PAUSE:
                            MusicUtils.pauseMusic(context);
                            break;
                        case MUSIC_PREVIOUS:
                            MusicUtils.lastMusic(context);
                            break;
                        case MUSIC_NEXT:
                            MusicUtils.nextMusic(context);
                            break;
                        case MUSIC_VOLUME:
                            MusicUtils.adjustVolume(context, readMusicBean.getVolume_level());
                            break;
                    }
                    break;
                case 37://来电状态
                    ReadPhoneStateBean readPhoneStateBean = (ReadPhoneStateBean) realtekBean;
                    int phoneState = readPhoneStateBean.getStatus();
                    // Status 1 posts one event and every other status posts the other. Neither
                    // event carries a device address.
                    if (phoneState == 1) {
                        DeviceEventUtils.post(new OtherEvent(20002));
                    } else {
                        DeviceEventUtils.post(new OtherEvent(20001));
                    }
                    break;
                case 16://终端配置
                    ReadDeviceConfigBean readDeviceConfigBean = (ReadDeviceConfigBean) realtekBean;
                    getDevice().setHangup_status(readDeviceConfigBean.getHangup_status());
                    getDevice().setAuto_sport_flag(readDeviceConfigBean.getAuto_sport_flag());
                    getDevice().setSilent_mode(readDeviceConfigBean.getSilent_mode());
                    getDevice().setLanguage(readDeviceConfigBean.getLanguage());
                    getStatus().setState(PrizeStatusEnum.DataUp);
                    postDeviceEvent();
                    OtherEvent configEvent = new OtherEvent(90013, deviceEvent.getDeviceBean().getAddress());
                    // The config event carries the whole device serialized, not just the four
                    // fields that changed.
                    configEvent.setJson(gson.toJson(getDevice()));
                    DeviceEventUtils.post(configEvent);
                    break;
                case 23://心率监听
                    ReadHeartRateMonitorBean readHeartRateMonitorBean = (ReadHeartRateMonitorBean) realtekBean;
                    getDevice().setHrs_detect_period(readHeartRateMonitorBean.getHrs_detect_period());
                    getStatus().setState(PrizeStatusEnum.DataUp);
                    postDeviceEvent();
                    break;
                case 61://手表返回电量
                    ReadBatteryBean readBatteryBean = (ReadBatteryBean) realtekBean;
                    // A battery read updates both level and state, while the notification in case
                    // 30 updates only the state.
                    getStatus().setBatteryLevel(readBatteryBean.getLevel());
                    getStatus().setBatteryState(readBatteryBean.getStatus());
                    getStatus().setState(PrizeStatusEnum.DataUp);
                    postDeviceEvent();
                    break;
                case 30://电池状态通知
                    NotifyBatteryBean notifyBatteryBean = (NotifyBatteryBean) realtekBean;
                    getStatus().setBatteryState(notifyBatteryBean.getStatus());
                    getStatus().setState(PrizeStatusEnum.DataUp);
                    postDeviceEvent();
                    break;
                case 14://屏幕
                    ReadScreenBean readScreenBean = (ReadScreenBean) realtekBean;
                    PrizeScreenBean prizeScreenBean = new PrizeScreenBean();
                    prizeScreenBean.setDis_time(readScreenBean.getDis_time());
                    prizeScreenBean.setLevel(readScreenBean.getLevel());
                    prizeScreenBean.setNight_start_hour(readScreenBean.getNight_start_hour());
                    prizeScreenBean.setNight_end_hour(readScreenBean.getNight_end_hour());
                    getDevice().setScreenJson(gson.toJson(prizeScreenBean));
                    getStatus().setState(PrizeStatusEnum.DataUp);
                    postDeviceEvent();
                    OtherEvent screenEvent = new OtherEvent(90008, deviceEvent.getDeviceBean().getAddress());
                    screenEvent.setJson(getDevice().getScreenJson());
                    DeviceEventUtils.post(screenEvent);
                    break;
                case 25://手表返回信息
                    ReadDeviceInfoBean readDeviceInfoBean = (ReadDeviceInfoBean) realtekBean;
                    getDevice().setFwVersion(readDeviceInfoBean.getFwVersion());
                    getDevice().setHwVersion(readDeviceInfoBean.getHwVersion());
                    getDevice().setProjectId(readDeviceInfoBean.getProjectId());
                    getDevice().setLanguage(readDeviceInfoBean.getLanguage());
                    getDevice().setCloudId(readDeviceInfoBean.getCloudId());
                    getDevice().setCloudVersion(readDeviceInfoBean.getCloudVersion());
                    getDevice().setUiKeys(readDeviceInfoBean.getUiKeys());
                    // The project id is passed to getCusInfo as its decimal string, so a project
                    // id of 1234 becomes "1234". This packet posts DataDeviceInfo instead of
                    // DataUp.
                    getCusInfo(String.valueOf(getDevice().getProjectId()));
                    getStatus().setState(PrizeStatusEnum.DataDeviceInfo);
                    postDeviceEvent();
                    break;
                case 6://手表功能集合
                    ReadDeviceFunctionListBean readDeviceFunctionListBean = (ReadDeviceFunctionListBean) realtekBean;
                    getDevice().setDial(readDeviceFunctionListBean.isDial());
                    getStatus().setState(PrizeStatusEnum.DataUp);
                    postDeviceEvent();
                    // 注意顺序，需要等到setDial()保存，然后再去按需初始化。
                    if (getDevice().isDial()) {
                        initDial();
                    }
                    break;
                case 58://手表绑定
                    ReadDeviceBindingBean readDeviceBindingBean = (ReadDeviceBindingBean) realtekBean;
                    // If the watch accepts and the device is already marked bound, bind keys are
                    // copied and Authenticated is posted only when a binding-info packet arrived
                    // earlier. Otherwise nothing is posted. A device not yet bound is marked bound
                    // and authenticated directly. Posting Authenticated makes postDeviceEvent
                    // start a sync.
                    if (readDeviceBindingBean.isBind()) {
                        if (getDevice().isBind()) {
                            if (readDeviceBindingInfoBean != null) {
                                getDevice().setBindKeys(readDeviceBindingInfoBean.getBindKeys());
                                getDevice().setBind(true);
                                getStatus().setState(PrizeStatusEnum.Authenticated);
                                postDeviceEvent();
                            }
                        } else {
                            getDevice().setBind(true);
                            getStatus().setState(PrizeStatusEnum.Authenticated);
                            postDeviceEvent();
                        }
                    } else {
                        // On refusal, the RefuseBind state is posted before the connection is
                        // dropped.
                        getStatus().setState(PrizeStatusEnum.RefuseBind);
                        postDeviceEvent();
                        nordicUtils.disconnect();
                    }
                    break;
                case 57://手表绑定信息
                    // The packet is stored even when already authenticated, so case 58 can use its
                    // keys. The checks below run only while not authenticated.
                    readDeviceBindingInfoBean = (ReadDeviceBindingInfoBean) realtekBean;
                    if (!getStatus().isAuthenticated()) {
                        if (readDeviceBindingInfoBean.isBind()) {
                            // 区分是否为本机绑定
                            if (getDevice().isBind()) {
                                LogUtils.d("getDevice().getBindKeys()=" + getDevice().getBindKeys());
                                // The watch's primary or secondary key must be contained in the
                                // device's stored bind keys. A match means this phone bound the
                                // watch and it is authenticated. No match sets HasBeenBound, and
                                // postDeviceEvent then unbinds locally.
                                if (getDevice().getBindKeys().contains(readDeviceBindingInfoBean.getBindKeys()) ||
                                        getDevice().getBindKeys().contains(readDeviceBindingInfoBean.getBindKeys2())) {
                                    getStatus().setState(PrizeStatusEnum.Authenticated);
                                    postDeviceEvent();
                                } else {
                                    getStatus().setHasBeenBound(true);
                                    getStatus().setState(PrizeStatusEnum.HasBeenBound);
                                    postDeviceEvent();
                                }
                            } else {
                                getStatus().setState(PrizeStatusEnum.HasBeenBound);
                                postDeviceEvent();
                            }
                        } else {
                            // If the watch reports no binding but the app still marks the device
                            // bound, the state becomes Unbound. If neither side is bound, the
                            // watch's keys are saved, the state becomes Binding, and a binding
                            // request is written before the state is posted.
                            if (getDevice().isBind()) {
                                getStatus().setState(PrizeStatusEnum.Unbound);
                                postDeviceEvent();
                            } else {
                                getDevice().setBindKeys(readDeviceBindingInfoBean.getBindKeys());
                                getStatus().setState(PrizeStatusEnum.Binding);
                                RealtekSendUtils.writeDeviceBinding(true, deviceEvent.getDeviceBean().getAddress());
                                postDeviceEvent();
                            }
                        }
                    }
                    break;
                case 43://同步运动状态
                    ReadSportStateBean readSportStateBean = (ReadSportStateBean) realtekBean;
                    // The state is copied into DeviceSportState by a JSON round trip, so only
                    // fields whose names match carry over.
                    DeviceSportState sportState = gson.fromJson(gson.toJson(readSportStateBean), DeviceSportState.class);
                    otherEvent = new OtherEvent(90025, deviceEvent.getDeviceBean().getAddress());
                    otherEvent.setJson(gson.toJson(sportState));
                    DeviceEventUtils.post(otherEvent);
                    // Any non-zero status marks both the device and the app as sporting, and zero
                    // clears both.
                    if (readSportStateBean.getStatus() != 0) {
                        getStatus().setDeviceSporting(true);
                        appSporting = true;
                    } else {
                        appSporting = false;
                        getStatus().setDeviceSporting(false);
                    }
                    getStatus().setState(PrizeStatusEnum.DataUp);
                    postDeviceEvent();
                    break;
                case 41://运动类型
                    ReadSportModeBean readSportModeBean = (ReadSportModeBean) realtekBean;
                    DeviceSportMode sportMode = gson.fromJson(gson.toJson(readSportModeBean), DeviceSportMode.class);
                    otherEvent = new OtherEvent(90024, deviceEvent.getDeviceBean().getAddress());
                    otherEvent.setJson(gson.toJson(sportMode));
                    DeviceEventUtils.post(otherEvent);
                    // A non-zero status always marks the device as sporting, but appSporting is
                    // set only for mode 1. Example: status 1 with mode 2 gives deviceSporting true
                    // and appSporting false, so setUpdateMode still sends 1 while hidden.
                    if (readSportModeBean.getStatus() != 0) {
                        getStatus().setDeviceSporting(true);
                        if (sportMode.getMode() == 1) {
                            appSporting = true;
                        } else {
                            appSporting = false;
                        }
                    } else {
                        appSporting = false;
                        getStatus().setDeviceSporting(false);
                    }
                    getStatus().setState(PrizeStatusEnum.DataUp);
                    postDeviceEvent();
                    break;
                case 42://运动实时时间
                    // The sport timer is only forwarded and does not change the device.
                    ReadSportTimerBean readSportTimerBean = (ReadSportTimerBean) realtekBean;
                    DeviceSportTimer deviceSportTimer = new DeviceSportTimer();
                    deviceSportTimer.setSport_time(readSportTimerBean.getSport_time());
                    otherEvent = new OtherEvent(90027, deviceEvent.getDeviceBean().getAddress());
                    otherEvent.setJson(gson.toJson(deviceSportTimer));
                    DeviceEventUtils.post(otherEvent);
                    break;
                case 44://运动实时数据
                    ReadSportRealDataBean readSportRealDataBean = (ReadSportRealDataBean) realtekBean;
                    SportHistoryBean realSportHistoryBean = gson.fromJson(gson.toJson(readSportRealDataBean.getRecord()), SportHistoryBean.class);
                    // After the JSON conversion, sportType is set explicitly from the record's
                    // type.
                    realSportHistoryBean.setSportType(readSportRealDataBean.getRecord().getType());
                    otherEvent = new OtherEvent(90026, deviceEvent.getDeviceBean().getAddress());
                    otherEvent.setJson(gson.toJson(realSportHistoryBean));
                    DeviceEventUtils.post(otherEvent);
                    break;
                case 45://运动结束数据
                    ReadSportEndBean readSportEndBean = (ReadSportEndBean) realtekBean;
                    // Only the packet flagged as head is converted and forwarded. The others are
                    // dropped here after the sync helper has seen them.
                    if (readSportEndBean.isHead()) {
                        SportHistoryBean sportHistoryBean = gson.fromJson(gson.toJson(readSportEndBean.getRecord()), SportHistoryBean.class);
                        sportHistoryBean.setSportType(readSportEndBean.getRecord().getType());
                        otherEvent = new OtherEvent(90029, deviceEvent.getDeviceBean().getAddress());
                        otherEvent.setJson(gson.toJson(sportHistoryBean));
                        DeviceEventUtils.post(otherEvent);
                    }
                    break;
                case 62://电压采集
                    ReadCollectVoltageBean readCollectVoltageBean = (ReadCollectVoltageBean) realtekBean;
                    // Voltage data is forwarded as JSON and not stored on the device.
                    PrizeCollectVoltageBean prizeCollectVoltageBean = new PrizeCollectVoltageBean();
                    prizeCollectVoltageBean.setBattery(readCollectVoltageBean.getBattery());
                    prizeCollectVoltageBean.setPercentage(readCollectVoltageBean.getPercentage());
                    otherEvent = new OtherEvent(90032, deviceEvent.getDeviceBean().getAddress());
                    otherEvent.setJson(gson.toJson(prizeCollectVoltageBean));
                    DeviceEventUtils.post(otherEvent);
                    break;
                case 18://闹钟
                    ReadAlarmClockBean readAlarmClockBean = (ReadAlarmClockBean) realtekBean;
                    PrizeAlarmClockBean alarmClockBean = new PrizeAlarmClockBean();
                    // The alarm list is rebuilt from scratch each time, so alarms the watch no
                    // longer reports disappear. An empty list stores a bean with no alarms.
                    for (AlarmClockBean bean : readAlarmClockBean.getAlarmClockBeans()) {
                        PrizeAlarmClockBean.AlarmClock alarmClock = new PrizeAlarmClockBean.AlarmClock();
                        alarmClock.setYear(bean.getYear());
                        alarmClock.setMonth(bean.getMonth());
                        alarmClock.setDay(bean.getDay());
                        alarmClock.setHour(bean.getHour());
                        alarmClock.setMinute(bean.getMinute());
                        alarmClock.setId(bean.getId());
                        alarmClock.setSwitch_on_off(bean.getSwitch_on_off());
                        alarmClock.setDay_repeat_flag(bean.getDay_repeat_flag());
                        alarmClockBean.getAlarmClocks().add(alarmClock);
                    }
                    getDevice().setAlarmClockJson(gson.toJson(alarmClockBean));
                    getStatus().setState(PrizeStatusEnum.DataUp);
                    postDeviceEvent();
                    otherEvent = new OtherEvent(90011, deviceEvent.getDeviceBean().getAddress());
                    otherEvent.setJson(getDevice().getAlarmClockJson());
                    DeviceEventUtils.post(otherEvent);
                    break;
                case 55://女性健康
                    ReadFemaleHealthBean readFemaleHealthBean = (ReadFemaleHealthBean) realtekBean;
                    // Female-health and base data (case 54) are converted by JSON round trip and
                    // stored without an OtherEvent.
                    PrizeFemaleHealthBean prizeFemaleHealthBean = gson.fromJson(gson.toJson(readFemaleHealthBean), PrizeFemaleHealthBean.class);
                    getDevice().setFemaleHealthJson(gson.toJson(prizeFemaleHealthBean));
                    getStatus().setState(PrizeStatusEnum.DataUp);
                    postDeviceEvent();
                    break;
                case 54://基础数据
                    ReadBaseDataBean readBaseDataBean = (ReadBaseDataBean) realtekBean;
                    PrizeBaseDataBean prizeBaseDataBean = gson.fromJson(gson.toJson(readBaseDataBean), PrizeBaseDataBean.class);
                    getDevice().setPrizeBaseDataJson(gson.toJson(prizeBaseDataBean));
                    getStatus().setState(PrizeStatusEnum.DataUp);
                    postDeviceEvent();
                    break;
                case 4://手表已有表盘
                    ReadWatchFaceBean readWatchFaceBean = (ReadWatchFaceBean) realtekBean;
                    PrizeDeviceWatchFaceBean prizeDeviceWatchFaceBean = new PrizeDeviceWatchFaceBean();
                    // maxNum and every face's display, id, move and type are copied. The same JSON
                    // string is then stored and sent in the event.
                    prizeDeviceWatchFaceBean.setMaxNum(readWatchFaceBean.getMaxNum());
                    for (ReadWatchFaceBean.WatchFace temp : readWatchFaceBean.getList()) {
                        PrizeDeviceWatchFaceBean.WatchFace prizeWatchFace = new PrizeDeviceWatchFaceBean.WatchFace();
                        prizeWatchFace.setDisplay(temp.isDisplay());
                        prizeWatchFace.setId(temp.getId());
                        prizeWatchFace.setMove(temp.isMove());
                        prizeWatchFace.setType(temp.getType());
                        prizeDeviceWatchFaceBean.getList().add(prizeWatchFace);
                    }
                    String json = gson.toJson(prizeDeviceWatchFaceBean);
                    getDevice().setDeviceWatchFaceJson(json);
                    getStatus().setState(PrizeStatusEnum.DataUp);
                    postDeviceEvent();
                    otherEvent = new OtherEvent(90015, deviceEvent.getDeviceBean().getAddress());
                    otherEvent.setJson(json);
                    DeviceEventUtils.post(otherEvent);
                    break;
                case 5://手表当前表盘是否运行
                    // The packet is read through WriteWatchFaceBean here. A status of 1 posts
                    // 90016 and any other value posts 90017.
                    boolean isOpen = ((WriteWatchFaceBean) realtekBean).getStatue() == 1;
                    if (isOpen) {
                        DeviceEventUtils.post(new OtherEvent(90016, deviceEvent.getDeviceBean().getAddress()));
                    } else {
                        DeviceEventUtils.post(new OtherEvent(90017, deviceEvent.getDeviceBean().getAddress()));
                    }
                    break;
                case 7://云端语言包信息
                    ReadCloudLanguageBean readCloudLanguageBean = (ReadCloudLanguageBean) realtekBean;
                    // The cloud id is overwritten with the language value from this packet,
                    // replacing whatever the device-info packet in case 25 stored.
                    getDevice().setCloudId(readCloudLanguageBean.getLanguage());
                    getDevice().setDefaultLanguageId(readCloudLanguageBean.getDefaultLanguage());
                    getDevice().setCloudVersion(readCloudLanguageBean.getVersion());
                    getStatus().setState(PrizeStatusEnum.DataUp);
                    postDeviceEvent();
                    otherEvent = new OtherEvent(90012, deviceEvent.getDeviceBean().getAddress());
                    otherEvent.setJson(gson.toJson(getDevice()));
                    DeviceEventUtils.post(otherEvent);
                    break;
            }
        }
    }

    @Override
    public void postDeviceEvent() {
        // The base class posts first. Only HasBeenBound, which triggers a local unbind, and
        // Authenticated, which starts a sync, cause further action. Every other state is simply
        // posted.
        super.postDeviceEvent();
        switch (deviceEvent.getStatusBean().getState()) {
            case HasBeenBound:
                nordicUtils.unbinding();
                break;
            case Authenticated:
                syncData();
                break;
        }
    }

    /**
     * 同步数据
     */
    @Override
    protected void syncData() {
        // The base sync always runs. The watch sync starts only once the status is authenticated.
        super.syncData();
        if (!getStatus().isAuthenticated()) {
            return;
        }
        syncUtils.startSync();
    }

    @Override
    protected void timeChanged() {
        super.timeChanged();
        if (!getStatus().isAuthenticated()) {
            return;
        }
        // The device time is written only to an authenticated watch.
        RealtekSendUtils.WriteDeviceTimeBean(deviceEvent.getDeviceBean().getAddress());
    }

    @Override
    protected void initWatch() {
        super.initWatch();
    }

    /**
     * 同步用户数据
     */
    @Override
    protected void initUser() {
        super.initUser();
        if (!getStatus().isAuthenticated()) {
            return;
        }
        // Nothing is written when no user is stored.
        PrizeUserBean prizeUserBean = GreenDaoManager.getInstance().getUserBean();
        LogUtils.e("hasUser=" + (prizeUserBean != null));
        if (prizeUserBean == null) {
            return;
        }
        //用户信息
        WriteUserInfoBean writeUserInfoBean = new WriteUserInfoBean();
        // The age is the current calendar year minus the integer StringUtils.orInt reads from the
        // birthday.
        writeUserInfoBean.setAge(Calendar.getInstance().get(Calendar.YEAR) - StringUtils.orInt(prizeUserBean.getBirthday()));
        writeUserInfoBean.setGender(prizeUserBean.getGender());
        writeUserInfoBean.setHeight(prizeUserBean.getHeight());
        writeUserInfoBean.setWeight(prizeUserBean.getWeight());
        // Five writes go out in order: user info, step/distance/calorie targets, then time,
        // temperature and distance formats.
        RealtekSendUtils.WriteBean(deviceEvent.getDeviceBean().getAddress(), writeUserInfoBean);
        //步数、距离、热量
        WriteTargetBean writeTargetBean = new WriteTargetBean();
        writeTargetBean.setDistance(prizeUserBean.getDistance());
        writeTargetBean.setStep(prizeUserBean.getSteps());
        writeTargetBean.setCalories(prizeUserBean.getCal());
        RealtekSendUtils.WriteBean(deviceEvent.getDeviceBean().getAddress(), writeTargetBean);
        //时间格式
        WriteTimeFormatBean writeTimeFormatBean = new WriteTimeFormatBean();
        writeTimeFormatBean.setFormat(prizeUserBean.getTimeType());
        RealtekSendUtils.WriteBean(deviceEvent.getDeviceBean().getAddress(), writeTimeFormatBean);
        //温度格式
        WriteTempFormatBean writeTempFormatBean = new WriteTempFormatBean();
        writeTempFormatBean.setFormat(prizeUserBean.getTempType());
        RealtekSendUtils.WriteBean(deviceEvent.getDeviceBean().getAddress(), writeTempFormatBean);
        //距离格式
        WriteDistanceFormatBean writeDistanceFormatBean = new WriteDistanceFormatBean();
        writeDistanceFormatBean.setFormat(prizeUserBean.getDisType());
        RealtekSendUtils.WriteBean(deviceEvent.getDeviceBean().getAddress(), writeDistanceFormatBean);
    }

    /**
     * 设置手表更新模式：app运动中只在isShow时发送0；否则isShow发送0，不显示时发送1。
     */
    @Override
    public void setUpdateMode() {
        super.setUpdateMode();
        // While the app sport flag is set and the view is not shown, nothing is written, so the
        // watch keeps its current mode.
        if (appSporting) {
            if (isShow) {
                RealtekSendUtils.WriteBean(getDevice().getAddress(), new WriteDeviceUpdateModeBean(0));
            }
        } else {
            RealtekSendUtils.WriteBean(getDevice().getAddress(), new WriteDeviceUpdateModeBean(isShow ? 0 : 1));
        }
    }

    @Override
    public void send(byte[] bytes) {

    }
}
