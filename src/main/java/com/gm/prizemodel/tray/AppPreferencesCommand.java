/*
 * Defines package-private string keys that TrayManager uses to store and read settings and cached
 * objects, in both AppPreferences and Hawk.
 */
package com.gm.prizemodel.tray;

/**
 * Only the string values identify stored data, so renaming a constant is harmless. Changing a
 * string makes earlier stored data unreachable. For example, KEY_LoginUser reads the entry stored
 * under "LoginUserId", while KEY_LoginUserId uses "NewLoginUserId", so the two never overlap.
 */
public class AppPreferencesCommand {
    /**
     * 语言切换
     */
    static final String KEY_LanguageAuto = "LanguageAuto";
    /**
     * 是否显示最低版本提示
     */
    static final String KEY_MinVersionPrompt = "KEY_MinVersionPrompt";
    /**
     * 应用消息提醒开关
     */
    static final String KEY_AppNotificationALL = "AppNotificationALL";
    /**
     * 音乐控制开关
     */
    static final String KEY_Music = "Music";
    /**
     * 忽略开关
     */
    static final String KEY_Ignore = "Ignore";
    /**
     * 登录用户信息
     */
    static final String KEY_UserBean = "UserBean";
    /**
     * 首次登录用户信息
     */
    static final String KEY_Init_LoginUser = "InitLoginUser";
    /**
     * 服务器
     */
    static final String KEY_ServiceHost = "ServiceHost";
    /**
     * 选中的设备信息
     */
    static final String KEY_Selected_Device = "AppNotificationListBean";
    /**
     * 主界面信息
     */
    static final String KEY_HomeView = "HomeView";
    /**
     * 是否开始主页面
     */
    static final String KEY_Start_Main = "KEY_Start_Main";
    /**
     * 是否同意用户协议
     */
    static final String KEY_User_Agreement = "KEY_User_Agreement";
    /**
     * 应用消息提醒数据
     */
    static final String KEY_AppNotificationListBean = "AppNotificationListBean";
    /**
     * 其他消息提醒数据
     */
    static final String KEY_OtherNotificationListBean = "OtherNotificationListBean";
    /**
     * 上次登录userid
     */
    static final String KEY_LoginUserId = "NewLoginUserId";
    /**
     * 旧版登录user
     */
    static final String KEY_LoginUser = "LoginUserId";
    /**
     * 手表信息
     */
    static final String KEY_WatchBean = "WatchBean";
    /**
     * 服务器地址
     */
    static final String KEY_HOST = "host";
    /**
     * 绑定key
     */
    static final String KEY_BIND_KEYS = "bind_keys";
    /**
     * 手表mac地址
     */
    static final String KEY_WATCH_MAC = "watch_mac";
    /**
     * 手机消息消息提醒开关
     */
    static final String KEY_PhoneNotification = "KEY_PhoneNotification";
    /**
     * 天气
     */
    static final String KEY_Weather = "KEY_Weather";
    /**
     * 地图
     */
    static final String KEY_MapLocation = "KEY_MapLocation";
    /**
     * 表盘数据
     */
    static final String KEY_PrizeDialBean = "KEY_PrizeDialBean";
    /**
     * 旧版手表数据
     */
    static final String KEY_WatchUtilsBean = "KEY_WatchUtilsBean";

    /**
     * 最新版本信息
     */
    static final String KEY_AppVersion = "AppVersion";
}
