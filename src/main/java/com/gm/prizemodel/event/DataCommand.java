/*
 * Holds the shared keys for the app's data broadcasts: two intent actions, the extra key for the
 * payload, and the int event codes placed in DataEvent.dataType.
 */
package com.gm.prizemodel.event;

public class DataCommand {
    /**
     * DataBroadcastManager registers and sends exactly these two action strings, so the values
     * must stay unique between them.
     */
    public static final String ACTION_DATA_UPDATE = "DataUpDate";
    public static final String ACTION_Map_DATA_UPDATE = "MapDataUpDate";

    /**
     * Both actions store their DataEvent under this extra key.
     */
    public static final String KEY_DATA_EVENT = "KEY_DATA_EVENT";

    /**
     * The event codes run in sequence from 1000 to 1018; any new code must not reuse an existing
     * value, because receivers tell events apart only by this number.
     */
    public static final int LogOut = 1000;//退出登录
    public static final int UserUpdate = 1001;//用户改变
    public static final int DeviceUpdate = 1002;//设备变化
    public static final int AppNotificationUpdate = 1003;//App通知变化
    public static final int PhoneNotificationUpdate = 1004;//电话通知变化
    public static final int HeartRateUpdate = 1005;//心率变化
    public static final int SleepUpdate = 1006;//睡眠变化
    public static final int Spo2Update = 1007;//血氧变化
    public static final int WeatherUpdate = 1008;//天气变化
    public static final int MapUpdate = 1009;//运动轨迹变更
    public static final int MapStart = 1010;//运动轨迹开始
    public static final int MapPause = 1011;//运动轨迹暂停
    public static final int MapStop = 1012;//运动轨迹停止
    public static final int MapTrustedLevel = 1013;//官方谷歌地图信任等级
    public static final int SportUpdate = 1014;//运动历史变化
    public static final int MapStopWait = 1015;//运动暂停等等
    public static final int MusicNotificationUpdate = 1016;//音乐通知变化
    public static final int GoogleMapTrustedLevel = 1017;//非官方谷歌地图信任等级
    public static final int StartOTA = 1018;//固件更新

}
