/*
 * Defines the fixed three-byte keys, one per enum constant, and derives from each key a two-byte
 * sequence id made of its first and last bytes. Every constant with a non-zero key has a middle
 * byte of 0x00. Each first byte is shared by several constants, and the last byte tells them apart
 * within it, so every constant gets a distinct sequence id. The constructor runs once per constant
 * when the enum class loads. getKey and getSequenceId hand out the stored arrays themselves, so
 * writing into them, or calling setKey, changes what every later user of that constant sees.
 */
package com.rd.tengfei.realtek.bean.type;

/**
 * Keys are {command, version << 4 | reserve, key}: command 1 device settings, 2 history, 3 binding,
 * 4 notifications and controls, 5 sport, 6 watch faces and OTA. ReadSleepHistory 02 00 05 is the
 * key of the sample frame in DeviceDataSyncUtils. Order matters: MyRealtekItem switches on ordinal().
 */
public enum RealtekBeanEnum {
    /**
     * new byte[3] is zero-filled, so this constant's sequence id is {0x00, 0x00}, a pair that no
     * other constant produces.
     */
    RealtekBean(new byte[3]),
    WriteDeviceUpdateMode(new byte[]{0x01, 0x00, 0x01}),
    WriteHangup(new byte[]{0x01, 0x00, 0x02}),
    WriteSilentMode(new byte[]{0x01, 0x00, 0x03}),
    ReadWatchFace(new byte[]{0x06, 0x00, 0x01}),
    WriteWatchFace(new byte[]{0x06, 0x00, 0x02}),
    ReadDeviceFunctionList(new byte[]{0x01, 0x00, 0x04}),
    ReadCloudLanguage(new byte[]{0x01, 0x00, 0x05}),
    WriteLanguageFormat(new byte[]{0x01, 0x00, 0x06}),
    WriteTarget(new byte[]{0x01, 0x00, 0x07}),
    WriteUserInfo(new byte[]{0x01, 0x00, 0x08}),
    WriteTimeFormat(new byte[]{0x01, 0x00, 0x09}),
    WriteDistanceFormat(new byte[]{0x01, 0x00, 0x0A}),
    WriteTempFormat(new byte[]{0x01, 0x00, 0x0B}),
    ReadDeviceScreen(new byte[]{0x01, 0x00, 0x0C}),
    WriteScreen(new byte[]{0x01, 0x00, 0x0D}),
    ReadDeviceConfig(new byte[]{0x01, 0x00, 0x0E}),
    WriteDeviceConfig(new byte[]{0x01, 0x00, 0x0F}),
    ReadAlarmClock(new byte[]{0x01, 0x00, 0x10}),
    WriteAlarmClock(new byte[]{0x01, 0x00, 0x11}),
    ReadSedentary(new byte[]{0x01, 0x00, 0x12}),
    WriteSedentary(new byte[]{0x01, 0x00, 0x13}),
    ReadMsgNotifyPower(new byte[]{0x04, 0x00, 0x01}),
    ReadHeartRateMonitor(new byte[]{0x01, 0x00, 0x14}),
    WriteHeartRateMonitor(new byte[]{0x01, 0x00, 0x15}),
    ReadDeviceInfo(new byte[]{0x01, 0x00, 0x16}),
    WriteMsgNotifyPower(new byte[]{0x04, 0x00, 0x02}),
  WritePhoneType(new byte[]{0x01, 0x00, 0x17}),
    WriteDeviceTime(new byte[]{0x01, 0x00, 0x18}),
    WriteOTAMode(new byte[]{0x06, 0x00, 0x03}),
    NotifyBattery(new byte[]{0x01, 0x00, 0x19}),
    WriteWeather(new byte[]{0x01, 0x00, 0x1A}),
    WriteDownloadWatchFace(new byte[]{0x06, 0x00, 0x04}),
    WriteDeleteWatchFace(new byte[]{0x06, 0x00, 0x05}),
    ReadFindPhone(new byte[]{0x04, 0x00, 0x03}),
    ReadCamera(new byte[]{0x04, 0x00, 0x04}),
    ReadMusic(new byte[]{0x04, 0x00, 0x05}),
    ReadPhoneState(new byte[]{0x04, 0x00, 0x06}),
    WriteMsgNotify(new byte[]{0x04, 0x00, 0x07}),
    WriteMusic(new byte[]{0x04, 0x00, 0x08}),
    WriteMusicPower(new byte[]{0x04, 0x00, 0x09}),
    ReadSportMode(new byte[]{0x05, 0x00, 0x01}),
    ReadSportTimer(new byte[]{0x05, 0x00, 0x02}),
    ReadSportState(new byte[]{0x05, 0x00, 0x03}),
    ReadSportRealData(new byte[]{0x05, 0x00, 0x04}),
    ReadSportEndData(new byte[]{0x05, 0x00, 0x05}),
    WriteSportState(new byte[]{0x05, 0x00, 0x06}),
    WriteCycling(new byte[]{0x05, 0x00, 0x07}),
    ReadHistoryCount(new byte[]{0x02, 0x00, 0x01}),
    ReadActivitiesHistory(new byte[]{0x02, 0x00, 0x02}),
    ReadHeartRateHistory(new byte[]{0x02, 0x00, 0x03}),
    ReadSleepHistory(new byte[]{0x02, 0x00, 0x05}),
    ReadSportHistory(new byte[]{0x02, 0x00, 0x06}),
    ReadSpo2History(new byte[]{0x02, 0x00, 0x07}),
    ReadBaseData(new byte[]{0x01, 0x00, 0x1B}),
    ReadFemaleHealth(new byte[]{0x01, 0x00, 0x1C}),
    WriteFemaleHealth(new byte[]{0x01, 0x00, 0x1D}),
    ReadDeviceBindingInfo(new byte[]{0x03, 0x00, 0x01}),
    ReadDeviceBinding(new byte[]{0x03, 0x00, 0x02}),
    WriteDeviceUnbind(new byte[]{0x03, 0x00, 0x03}),
    WriteDeviceBinding(new byte[]{0x03, 0x00, 0x04}),
    ReadBattery(new byte[]{0x01, 0x00, 0x1E}),
  ReadCollectVoltage(new byte[]{0x01, 0x00, 0x1F}),
    ;

    /**
     * Created by the field initializer before the constructor body runs, so it is never null. A
     * key shorter than two bytes leaves it at {0, 0}.
     */
    private byte[] sequenceId = new byte[2];


    /**
     * The constructor keeps the caller's array rather than a copy. setKey replaces it without
     * recomputing sequenceId, so after setKey the two can disagree.
     */
    private byte[] key;

    private RealtekBeanEnum(byte[] key){
        this.key = key;
        // For a three-byte key the middle byte is dropped: ReadSleepHistory {0x02, 0x00, 0x05}
        // gives sequence id {0x02, 0x05}, and WriteWatchFace {0x06, 0x00, 0x02} gives {0x06,
        // 0x02}.
        if (key.length > 1) {
            this.sequenceId[0] = key[0];
            this.sequenceId[1] = key[key.length - 1];
        }
    }

    public byte[] getKey() {
        return key;
    }

    public void setKey(byte[] key) {
        this.key = key;
    }

    /**
     * Returns the internal array, not a copy, so a change made by one caller is seen by all.
     */
    public byte[] getSequenceId() {
        return sequenceId;
    }
}
