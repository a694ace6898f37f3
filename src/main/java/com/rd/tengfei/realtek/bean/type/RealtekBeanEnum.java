package com.rd.tengfei.realtek.bean.type;

public enum RealtekBeanEnum {
    RealtekBean(new byte[3]),
    WriteDeviceUpdateMode(new byte[]{}),
    WriteHangup(new byte[]{}),
    WriteSilentMode(new byte[]{}),
    ReadWatchFace(new byte[]{}),
    WriteWatchFace(new byte[]{}),
    ReadDeviceFunctionList(new byte[]{}),
    ReadCloudLanguage(new byte[]{}),
    WriteLanguageFormat(new byte[]{}),
    WriteTarget(new byte[]{}),
    WriteUserInfo(new byte[]{}),
    WriteTimeFormat(new byte[] {}),
    WriteDistanceFormat(new byte[]{}),
    WriteTempFormat(new byte[]{}),
    ReadDeviceScreen(new byte[]{}),
    WriteScreen(new byte[]{}),
    ReadDeviceConfig(new byte[]{}),
    WriteDeviceConfig(new byte[]{}),
    ReadAlarmClock(new byte[]{}),
    WriteAlarmClock(new byte[]{}),
    ReadSedentary(new byte[]{}),
    WriteSedentary(new byte[]{}),
    ReadMsgNotifyPower(new byte[]{}),
    ReadHeartRateMonitor(new byte[]{}),
    WriteHeartRateMonitor(new byte[]{}),
    ReadDeviceInfo(new byte[]{}),
    WriteMsgNotifyPower(new byte[]{}),
  WritePhoneType(new byte[]{}),
    WriteDeviceTime(new byte[] {}),
    WriteOTAMode(new byte[]{}),
    NotifyBattery(new byte[]{}),
    WriteWeather(new byte[]{}),
    WriteDownloadWatchFace(new byte[]{}),
    WriteDeleteWatchFace(new byte[]{}),
    ReadFindPhone(new byte[]{}),
    ReadCamera(new byte[]{}),
    ReadMusic(new byte[]{}),
    ReadPhoneState(new byte[]{}),
    WriteMsgNotify(new byte[]{}),
    WriteMusic(new byte[]{}),
    WriteMusicPower(new byte[]{}),
    ReadSportMode(new byte[]{}),
    ReadSportTimer(new byte[]{}),
    ReadSportState(new byte[]{}),
    ReadSportRealData(new byte[]{}),
    ReadSportEndData(new byte[]{}),
    WriteSportState(new byte[]{}),
    WriteCycling(new byte[]{}),
    ReadHistoryCount(new byte[]{}),
    ReadActivitiesHistory(new byte[]{}),
    ReadHeartRateHistory(new byte[]{}),
    ReadSleepHistory(new byte[]{}),
    ReadSportHistory(new byte[]{}),
    ReadSpo2History(new byte[]{}),
    ReadBaseData(new byte[]{}),
    ReadFemaleHealth(new byte[]{}),
    WriteFemaleHealth(new byte[]{}),
    ReadDeviceBindingInfo(new byte[]{}),
    ReadDeviceBinding(new byte[]{}),
    WriteDeviceUnbind(new byte[]{}),
    WriteDeviceBinding(new byte[]{}),
    ReadBattery(new byte[]{}),
  ReadCollectVoltage(new byte[]{}),
    ;

    private byte[] sequenceId = new byte[2];


    private byte[] key;

    private RealtekBeanEnum(byte[] key){
        this.key = key;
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

    public byte[] getSequenceId() {
        return sequenceId;
    }
}
