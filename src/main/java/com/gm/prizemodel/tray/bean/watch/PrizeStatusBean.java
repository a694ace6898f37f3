package com.gm.prizemodel.tray.bean.watch;

import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncType;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncs;

/**
 * Holds the live state of the watch: link state, battery, sync phase and progress, and flags for
 * binding, initialisation and sport on the device. isAuthenticated and isConnect both read the
 * link state to answer the two questions callers ask most. clone gives a copy that can be handed
 * out without sharing fields.
 */
public class PrizeStatusBean implements Cloneable {

    /**
     * 连接状态
     */
    private PrizeStatusEnum state = PrizeStatusEnum.Unbind;
    /**
     * 电量
     */
    private int batteryLevel;
    /**
     * 充电
     */
    private int batteryState;
    /**
     * 是否正在同步数据
     */
    private DeviceDataSyncType syncType = DeviceDataSyncType.SyncEnd;
    /**
     * <ol>
     * <li>Init - 初始化
     * <li>HistoryCount	- 历史数据
     * <li>nullData - 数据同步完成？
     * </ol>
     */
    private DeviceDataSyncs dataSyncs = DeviceDataSyncs.nullData;
    /**
     * 进度
     */
    private int syncProgress;

    /**
     * Starts false and changes only through setHasBeenBound; it is not derived from state.
     */
    private boolean hasBeenBound = false;
    /**
     * 是否初始化完成
     */
    private boolean initFinish = false;

    /**
     * True only for Authenticated and the three Data states; Connected, ServicesDiscovered,
     * Binding and the rest give false. state must not be null, since a switch on a null enum
     * throws NullPointerException.
     */
    public boolean isAuthenticated() {
        switch (getState()) {
            case Authenticated:
            case DataDeviceInfo:
            case DataBLE:
            case DataUp:
                return true;
        }
        return false;
    }

    /**
     * Lists the not-connected states instead, so any other state, including Authenticated_fail and
     * RefuseBind, counts as connected. A new bean starts in Unbind and reports false here.
     */
    public boolean isConnect() {
        switch (getState()) {
            case Disconnect:
            case Unbind:
            case Connecting:
                return false;
        }
        return true;
    }


    /**
     * 设备端是否运动
     */
    private boolean deviceSporting = false;


    public PrizeStatusBean() {

    }

    public boolean isDeviceSporting() {
        return deviceSporting;
    }

    public void setDeviceSporting(boolean deviceSporting) {
        this.deviceSporting = deviceSporting;
    }

    public boolean isInitFinish() {
        return initFinish;
    }

    /**
     * Clearing the flag also resets syncProgress to 0, so initialisation that starts again begins
     * from zero; setting it true leaves progress untouched.
     */
    public void setInitFinish(boolean initFinish) {
        this.initFinish = initFinish;
        if (!initFinish) {
            this.syncProgress = 0;
        }
    }

    public DeviceDataSyncType getSyncType() {
        return syncType;
    }

    public void setSyncType(DeviceDataSyncType syncType) {
        this.syncType = syncType;
    }

    public DeviceDataSyncs getDataSyncs() {
        return dataSyncs;
    }

    public void setDataSyncs(DeviceDataSyncs dataSyncs) {
        this.dataSyncs = dataSyncs;
    }

    public PrizeStatusEnum getState() {
        return state;
    }

    public void setState(PrizeStatusEnum state) {
        this.state = state;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public int getBatteryState() {
        return batteryState;
    }

    public void setBatteryState(int batteryState) {
        this.batteryState = batteryState;
    }

    public int getSyncProgress() {
        return syncProgress;
    }

    public void setSyncProgress(int syncProgress) {
        this.syncProgress = syncProgress;
    }

    public boolean isHasBeenBound() {
        return hasBeenBound;
    }

    public void setHasBeenBound(boolean hasBeenBound) {
        this.hasBeenBound = hasBeenBound;
    }

    /**
     * Because the class implements Cloneable, Object.clone succeeds here with a field-by-field
     * copy. Every field is a primitive or an enum, so the copy shares no mutable state with the
     * original.
     */
    @Override
    public PrizeStatusBean clone() {
        PrizeStatusBean bean = null;
        try {
            bean = (PrizeStatusBean) super.clone();
        } catch (CloneNotSupportedException e) {
            System.out.println(e.toString());
        }
        return bean;
    }
}
