/*
 * Defines the int codes for a general bus event and carries its payload: a state, an optional
 * device MAC address, a success flag, an int value, a JSON string and a float progress. The codes
 * are grouped by range. Phone and system changes use 1001 to 1005, Bluetooth uses ±999 and the
 * notification service uses -1 and 2001 to 2002. Camera codes are in the 8000s, find-phone in the
 * 9000s, headset in the 10000s and phone calls in the 20000s. Device read and write responses
 * start at 90000. No two codes in this class share a value. Codes 1001 to 1005 also exist in
 * MySqlEvent, so the event type, not the number, tells them apart.
 */
package com.gm.prizepresenter.event;

import com.gm.prizepresenter.bean.EventBean;

public class OtherEvent extends EventBean {

    /**
     * 手机语言设置改变
     */
    public static final int STATE_LOCALE_CHANGED = 1001;
    /**
     * app刚启动的时候
     */
    public static final int STATE_AppDefault = 1002;
    /**
     * 手机单位改变的通知
     */
    public static final int STATE_UNIT = 1003;
    /**
     * 手机设置里面的修改时间
     */
    public static final int STATE_TIME_CHANGED = 1004;

    /**
     * 每个整分刷新时间
     */
    public static final int STATE_TIME_TICK = 1005;


    /**
     * 蓝牙状态改变
     */
    public static final int STATE_CHANGE_BLUETOOTH_ON = 999;
    /**
     * This is the negation of the on code, so a change in Bluetooth state is told apart only by
     * sign.
     */
    public static final int STATE_CHANGE_BLUETOOTH_OFF = -999;


    /**
     * 关闭notification权限
     */
    public static final int STATE_CHANGE_NoNotice = 3002;


    /**
     * These small codes report a disconnect and the success or failure of a password or name
     * write. The only negative codes in this class, -1 and -999, do not overlap with them.
     */
    public static final int state_disconnect = 1;
    public static final int state_pw_Success = 2;
    public static final int state_pw_fail = 3;
    public static final int state_name_Success = 4;
    public static final int state_name_fail = 5;

    /**
     * 获取通知服务存活状态 --关
     */
    public static final int Service_Close = -1;
    /**
     * 获取通知服务存活状态 --开
     */
    public static final int NotificationServiceRuning = 2001;
    /**
     * 获取通知服务存活状态 --失败
     */
    public static final int NotificationServiceFailure = 2002;


    /**
     * Camera states run from off (8000) through on, on-pass and take (8003).
     */
    public static final int STATE_CAMERA_OFF = 8000;
    public static final int STATE_CAMERA_ON = 8001;
    public static final int STATE_CAMERA_ON_PASS = 8002;
    public static final int STATE_CAMERA_TAKE = 8003;


    /**
     * Find-phone uses 9000 for off and 9001 for on, following the same off/on pattern as the
     * headset codes.
     */
    public static final int STATE_FIND_PHONE_OFF = 9000;
    public static final int STATE_FIND_PHONE_ON = 9001;


    public static final int STATE_HEADSET_OFF = 10000;
    public static final int STATE_HEADSET_ON = 10001;


    /**
     * Phone call codes sit in their own 20000 range.
     */
    public static final int STATE_Phone_START_End = 20001;
    public static final int STATE_Phone_START_Silent = 20002;


    /**
     * 写入心率监测开关的响应
     */
    public static final int STATE_WriteHeartRateMonitorSuccess = 90000;
    /**
     * Each device write below comes as a success code followed by its failure code, which is one
     * higher.
     */
    public static final int STATE_WriteHeartRateMonitorFail = 90001;
    /**
     * 写入久坐提醒开关的响应
     */
    public static final int STATE_WriteSedentarySuccess = 90002;
    public static final int STATE_WriteSedentaryFail = 90003;
    /**
     * 写入设备参数
     */
    public static final int STATE_WriteDeviceConfigSuccess = 90004;
    public static final int STATE_WriteDeviceConfigFail = 90005;
    /**
     * 写入设备屏幕设置开关的响应
     */
    public static final int STATE_WriteDeviceScreenSuccess = 90006;
    public static final int STATE_WriteDeviceScreenFail = 90007;
    /**
     * 请求设备屏幕信息
     */
    public static final int STATE_ReadDeviceScreenSuccess = 90008;

    /**
     * 写入闹钟的相应结果
     */
    public static final int STATE_WriteAlarmClockSuccess = 90009;

    public static final int STATE_WriteAlarmClockFail = 900010;

    /**
     * 请求闹钟的响应
     */
    public static final int STATE_ReadAlarmClockSuccess = 90011;
    /**
     * 请求手表的语言
     */
    public static final int STATE_ReadCloudLanguage = 90012;
    /**
     * 查询设备支持的功能的命令响应数据
     */
    public static final int STATE_ReadDeviceConfig = 90013;
    /**
     * 请求表盘的数量
     */
    public static final int STATE_ReadFaceList = 90014;
    /**
     * 请求当前使用的表盘
     */
    public static final int STATE_ReadDeviceWatchFace = 90015;

    /**
     * 设置表盘成功
     */
    public static final int STATE_WriteDeviceWatchFaceSuccess = 90016;
    /**
     * 设置表盘失败
     */
    public static final int STATE_WriteDeviceWatchFaceFail = 90017;

    /**
     * 下载表盘成功
     */
    public static final int STATE_WriteDownloadDeviceWatchFaceSuccess = 90018;
    /**
     * 下载表盘失败
     */
    public static final int STATE_WriteDownloadDeviceWatchFaceFail = 90019;


    /**
     * 删除表盘成功
     */
    public static final int STATE_WriteDeleteDeviceWatchFaceSuccess = 90020;
    /**
     * 删除表盘失败
     */
    public static final int STATE_WriteDeleteDeviceWatchFaceFail = 90021;

    /**
     * 写入女性健康成功
     */
    public static final int STATE_WriteFemaleHealthSuccess = 90022;
    /**
     * 写入女性健康失败
     */
    public static final int STATE_WriteFemaleHealthFail = 90023;

    /**
     * 获取当前运动模式
     */
    public static final int STATE_ReadSportMode = 90024;

    /**
     * 获取当前运动状态
     */
    public static final int STATE_ReadSportState = 90025;

    /**
     * 获取实时运动数据
     */
    public static final int STATE_ReadSportRealData = 90026;
    /**
     * 运动开始后的计时
     */
    public static final int STATE_ReadSportTimer = 90027;
    /**
     * 获取久坐时间
     */
    public static final int STATE_ReadSedentary = 90028;
    /**
     * 获取运动结束后的运动返回数据
     */
    public static final int STATE_ReadSportEnd = 90029;
    /**
     * 写入升级模式成功
     */
    public static final int STATE_WriteDeviceUpdateModeSuccess = 90030;
    /**
     * 写入升级模式失败
     */
    public static final int STATE_WriteDeviceUpdateModeFail = 90031;

    /**
     * 电池电压上传
     */
    public static final int STATE_ReadCollectVoltage = 90032;


    /**
     * Only state and mac are set by the constructors. The other fields keep their defaults (false,
     * 0, null, 0f) until a setter runs, and the class attaches no meaning to them for any code.
     */
    private String mac;
    private int state;
    private boolean result;
    private int values;
    private String json;

    private float progress;


    /**
     * Passes the still-unset field to setMac, so mac stays null. Use the two-argument constructor
     * to carry a device address.
     */
    public OtherEvent(int state) {
        setState(state);
        setMac(mac);
    }

    public OtherEvent(int state, String mac) {
        setState(state);
        setMac(mac);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public int getValues() {
        return values;
    }

    public void setValues(int values) {
        this.values = values;
    }
}
