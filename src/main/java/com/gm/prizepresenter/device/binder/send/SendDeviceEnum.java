/*
 * Names the source or request kind a SendDeviceBean carries. SendDeviceBean stores a constant's
 * name() string and parses it back with valueOf, so renaming a constant breaks the lookup of
 * previously written names.
 */
package com.gm.prizepresenter.device.binder.send;

/**
 * Class: SendDeviceEnum
 *
 * 上传数据来源【从蓝牙数据接受来的】
 */
public enum SendDeviceEnum {
    ReadDeviceInfo,
    WriteOTAMode,
    WriteDeviceUpdateMode,
    readDeviceWatchFace,
    ReadSportMode,
    AppSport,
    SyncData,
    ReadBaseDataBean,
    WriteFemaleHealth,
    WriteDeleteWatchFace,
    WriteDownloadWatchFace,
    WriteWatchFace,
    ReadHttpWatchFace,
    ReadWatchFace,
    ReadCloudLanguage,
    WriteLanguageFormat,
    readAlarmClock,
    writeAlarmClock,
    writeDeviceScreen,
    readDeviceScreen,
    Music,
    ReadDeviceConfig,
    DeviceConfig,
    ReadSedentary,
    Sedentary,
    HeartRateMonitor,
    readDeviceBattery,
    readMsgNotifyPower,
    writeDeviceBinding,
    WritePhoneType,
    UnBinding,
    /**
     * Fallback returned by SendDeviceBean.getSendDeviceEnum when the stored name matches no
     * constant.
     */
    Null,
}
