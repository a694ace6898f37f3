/*
 * A process-wide singleton for app settings and cached objects. Booleans and strings go straight
 * into a Tray AppPreferences store, objects are written there as Gson JSON, and dial data plus
 * legacy login and watch data live in Hawk. init must run with a Context before anything else,
 * because it initializes Hawk, creates the AppPreferences store, and keeps the context used for
 * broadcasts. Several object getters return a new default object when nothing is stored, while
 * getWeather and getUser return null instead. Changing the phone notification switch or the
 * notification lists also sends a DataEvent through DataBroadcastManager.
 */
package com.gm.prizemodel.tray;

import static com.gm.prizemodel.tray.AppPreferencesCommand.*;

import android.content.Context;
import android.text.TextUtils;

import com.gm.prizemodel.event.DataBroadcastManager;
import com.gm.prizemodel.event.DataEvent;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDialBean;
import com.gm.prizemodel.http.ServiceHostEnum;
import com.gm.prizemodel.notify.bean.AppNotificationListBean;
import com.gm.prizemodel.notify.bean.OtherNotificationListBean;
import com.gm.prizemodel.tray.bean.home.AppVersionBean;
import com.gm.prizemodel.tray.bean.home.HomeViewBean;
import com.gm.prizemodel.tray.bean.map.PrizeMapLocation;
import com.gm.prizemodel.tray.bean.map.PrizeWeather;
import com.gm.prizemodel.tray.bean.old.WatchUtilsBean;
import com.gm.prizemodel.tray.bean.watch.WatchBean;
import com.gm.prizeutils.StringUtils;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import net.grandcentrix.tray.AppPreferences;

/**
 * preference存储
 */
public class TrayManager {

    /**
     * One Gson instance handles all JSON reads and writes, except getWatchUtilsBean, which creates
     * its own.
     */
    private final Gson gson = new Gson();

    /**
     * volatile makes a fully constructed instance visible to other threads in the double-checked
     * locking below.
     */
    private static volatile TrayManager manager;

    /**
     * Both fields stay null until init runs, so any store call made before that throws
     * NullPointerException.
     */
    private AppPreferences appPreferences;
    private Context context;

    public static TrayManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both passed the outer check from each creating an instance.
        if (null == manager) {
            synchronized (TrayManager.class) {
                if (null == manager) {
                    manager = new TrayManager();
                }
            }
        }
        return manager;
    }


    /**
     * 初始化
     */
    public void init(Context context) {
        // The context is kept because the notification setters and removers need it to send
        // broadcasts later.
        this.context = context;
        Hawk.init(context)
                .build();
        appPreferences = new AppPreferences(context);
    }


    /**
     * 表盘数据
     */
    public PrizeDialBean getPrizeDialBean() {
        // Dial data goes through Hawk's own storage, not this class's Gson or AppPreferences.
        return Hawk.get(KEY_PrizeDialBean);
    }

    public boolean setPrizeDialBean(PrizeDialBean t) {
        return Hawk.put(KEY_PrizeDialBean,t);
    }


    /**
     * 设置天气
     */
    public void setWeather(PrizeWeather weather) {
        appPreferences.put(KEY_Weather, gson.toJson(weather));
    }

    public PrizeWeather getWeather() {
        // An empty string means nothing was ever stored, and this getter returns null rather than
        // a default object.
        String string = appPreferences.getString(KEY_Weather, "");
        if (TextUtils.isEmpty(string))
            return null;

        // This check only catches stored JSON that parses to null, such as the literal null.
        PrizeWeather weather = gson.fromJson(string, PrizeWeather.class);
        if (null == weather)
            weather = new PrizeWeather();
        return weather;
    }

    /**
     * 设置地图位置
     */
    public void setMapLocation(PrizeMapLocation mapLocation) {
        appPreferences.put(KEY_MapLocation, gson.toJson(mapLocation));
    }

    public PrizeMapLocation getMapLocation() {
        String string = appPreferences.getString(KEY_MapLocation, "");
        // Gson returns null for the empty default string, so a never-stored location becomes a new
        // default object instead of null.
        PrizeMapLocation mapLocation = gson.fromJson(string, PrizeMapLocation.class);
        if (null == mapLocation)
            mapLocation = new PrizeMapLocation();
        return mapLocation;
    }

    /**
     * 最新版本信息
     */
    public AppVersionBean getAppVersion() {
        String string = appPreferences.getString(KEY_AppVersion, "");
        // Same pattern: a missing or empty entry yields a new default AppVersionBean.
        AppVersionBean appVersionTemp = gson.fromJson(string, AppVersionBean.class);
        if (null == appVersionTemp)
            appVersionTemp = new AppVersionBean();
        return appVersionTemp;
    }

    public boolean setAppVersion(AppVersionBean listBean) {
        return appPreferences.put(KEY_AppVersion, gson.toJson(listBean));
    }

    public boolean removeAppVersion() {
        return appPreferences.remove(KEY_AppVersion);
    }

    /**
     * 主界面信息
     */
    public HomeViewBean getHomeView() {
        String string = appPreferences.getString(KEY_HomeView, "");
        HomeViewBean viewBean = gson.fromJson(string, HomeViewBean.class);
        if (null == viewBean)
            viewBean = new HomeViewBean();
        return viewBean;
    }

    public boolean setHomeView(HomeViewBean viewBean) {
        return appPreferences.put(KEY_HomeView, gson.toJson(viewBean));
    }

    /**
     * 设置语言切换
     */
    public boolean isLanguageAuto() {
        // Defaults to true, so automatic language is on until something explicitly stores false.
        return appPreferences.getBoolean(KEY_LanguageAuto, true);
    }

    public boolean setLanguageAuto(boolean type) {
        return appPreferences.put(KEY_LanguageAuto, type);
    }

    public boolean removeLanguageAuto() {
        return appPreferences.remove(KEY_LanguageAuto);
    }

    /**
     * 是否显示最低版本提示
     */
    public boolean isMinVersionPrompt() {
        // Defaults to true. setMinVersionPrompt takes no argument and can only write false, so the
        // prompt stays off until removeMinVersionPrompt deletes the key and the default true
        // applies again.
        return appPreferences.getBoolean(KEY_MinVersionPrompt, true);
    }

    public boolean setMinVersionPrompt() {
        return appPreferences.put(KEY_MinVersionPrompt, false);
    }

    public void removeMinVersionPrompt() {
        appPreferences.remove(KEY_MinVersionPrompt);
    }

    /**
     * 设置应用消息提醒开关
     */
    public boolean isAppNotificationALL() {
        // Off by default when never stored.
        return appPreferences.getBoolean(KEY_AppNotificationALL, false);
    }

    public boolean setAppNotificationALL(boolean AppNotificationALL) {
        return appPreferences.put(KEY_AppNotificationALL, AppNotificationALL);
    }

    public boolean removeAppNotificationALL() {
        return appPreferences.remove(KEY_AppNotificationALL);
    }

    // 设置音乐控制开关
    public boolean isMusic() {
        return appPreferences.getBoolean(KEY_Music, false);
    }

    public boolean setMusic(boolean music) {
        return appPreferences.put(KEY_Music, music);
    }

    // 设置忽略开关
    public boolean isIgnore() {
        return appPreferences.getBoolean(KEY_Ignore, false);
    }

    public boolean setIgnore(boolean ignore) {
        return appPreferences.put(KEY_Ignore, ignore);
    }

    /**
     * Only the music switch has a remover. The ignore switch is never deleted here.
     */
    public boolean removeMusic() {
        return appPreferences.remove(KEY_Music);
    }

    /*
     * 手机消息提醒开关
     */
    public boolean isPhoneNotification() {
        return appPreferences.getBoolean(KEY_PhoneNotification, false);
    }

    public boolean setPhoneNotification(boolean PhoneNotification) {
        // The broadcast is sent after the write and whether or not the write succeeded, so
        // listeners reading the value see the new state.
        boolean put = appPreferences.put(KEY_PhoneNotification, PhoneNotification);
        DataBroadcastManager.sendBroadcast(context, new DataEvent(1004));
        return put;
    }

    public boolean removePhoneNotification() {
        // Removal broadcasts the same event as setting the value, so listeners treat both changes
        // alike.
        boolean remove = appPreferences.remove(KEY_PhoneNotification);
        DataBroadcastManager.sendBroadcast(context, new DataEvent(1004));
        return remove;
    }


    public PrizeUserBean getUser() {
        // An unset user is returned as null, not as an empty bean.
        String string = appPreferences.getString(KEY_UserBean, "");
        if (StringUtils.isEmpty(string))
            return null;
        return gson.fromJson(string, PrizeUserBean.class);
    }

    public boolean setUser(PrizeUserBean user) {
        return appPreferences.put(KEY_UserBean, gson.toJson(user));
    }

    public boolean removeUser() {
        return appPreferences.remove(KEY_UserBean);
    }

    public PrizeUserBean getInitUser() {
        String string = appPreferences.getString(KEY_Init_LoginUser, "");
        // There is no empty check here. Gson returns null for the empty default string, so an
        // unset initial user also comes back as null.
        return gson.fromJson(string, PrizeUserBean.class);
    }

    public boolean setInitUser(PrizeUserBean user) {
        return appPreferences.put(KEY_Init_LoginUser, gson.toJson(user));
    }


    /**
     * 读取服务器数据
     */
    public ServiceHostEnum getServiceHost() {
        // The stored string is matched against enum constant names. Any string that is not a
        // constant name makes valueOf throw, and the catch returns Europe.
        String name = appPreferences.getString(KEY_ServiceHost, ServiceHostEnum.Europe.getName());
        ServiceHostEnum serviceHostEnum;
        try {
            serviceHostEnum = ServiceHostEnum.valueOf(name);
        } catch (Exception e) {
            serviceHostEnum = ServiceHostEnum.Europe;
        }
        return serviceHostEnum;
    }

    public boolean setServiceHost(ServiceHostEnum host) {
        // Stores getName(), which getServiceHost later passes to valueOf.
        return appPreferences.put(KEY_ServiceHost, host.getName());
    }


    /**
     * 设置选中的设备数据
     */
    public PrizeDeviceBean getSelectedDevice() {
        String string = appPreferences.getString(KEY_Selected_Device, "");
        // A missing entry yields a new default PrizeDeviceBean, so callers never receive null.
        PrizeDeviceBean listBean = gson.fromJson(string, PrizeDeviceBean.class);
        if (null == listBean)
            listBean = new PrizeDeviceBean();
        return listBean;
    }

    public boolean setSelectedDevice(PrizeDeviceBean appNotificationListBean) {
        return appPreferences.put(KEY_Selected_Device, gson.toJson(appNotificationListBean));
    }


    /**
     * 是否开始主页面
     */
    public boolean isStartMain() {
        return appPreferences.getBoolean(KEY_Start_Main, false);
    }

    /**
     * Can only set true. No method in this class clears the flag.
     */
    public boolean setStartMain() {
        return appPreferences.put(KEY_Start_Main, true);
    }

    /**
     * 是否同意用户协议
     */
    public boolean isUserAgreement() {
        return appPreferences.getBoolean(KEY_User_Agreement, false);
    }

    public boolean setUserAgreement(boolean UserAgreement) {
        return appPreferences.put(KEY_User_Agreement, UserAgreement);
    }


    /**
     * 消息提醒数据
     */
    public AppNotificationListBean getAppNotificationList() {
        String string = appPreferences.getString(KEY_AppNotificationListBean, "");
        // A missing entry yields a new default list object rather than null.
        AppNotificationListBean listBean = gson.fromJson(string, AppNotificationListBean.class);
        if (null == listBean)
            listBean = new AppNotificationListBean();
        return listBean;
    }

    public OtherNotificationListBean getOtherNotificationList() {
        String string = appPreferences.getString(KEY_OtherNotificationListBean, "");
        OtherNotificationListBean listBean = gson.fromJson(string, OtherNotificationListBean.class);
        if (null == listBean)
            listBean = new OtherNotificationListBean();
        return listBean;
    }

    public boolean setAppNotificationList(AppNotificationListBean listBean, OtherNotificationListBean otherListBean) {
        // The other-app list is written first, then the app list. One broadcast follows both
        // writes, and the result is true only if both writes succeeded.
        boolean otherTemp = appPreferences.put(KEY_OtherNotificationListBean, gson.toJson(otherListBean));
        boolean appTemp = appPreferences.put(KEY_AppNotificationListBean, gson.toJson(listBean));
        DataBroadcastManager.sendBroadcast(context, new DataEvent(1003));
        return appTemp && otherTemp;
    }

    public boolean removeAppNotificationList() {
        // Both entries are removed before a single broadcast, and the result is true only if both
        // removals succeeded.
        boolean appTemp = appPreferences.remove(KEY_AppNotificationListBean);
        boolean otherTemp = appPreferences.remove(KEY_OtherNotificationListBean);
        DataBroadcastManager.sendBroadcast(context, new DataEvent(1003));
        return appTemp && otherTemp;
    }

    /*
     * 保存上次登录userid
     */
    public boolean setLoginUserId(String id) {
        // The id is written here, but no getter in this class reads it back.
        return appPreferences.put(KEY_LoginUserId, id);
    }

    public boolean setWatch(WatchBean watchBean) {
        return appPreferences.put(KEY_WatchBean, gson.toJson(watchBean));
    }

    public WatchBean getWatch() {
        return new WatchBean();
    }

    public String getHost() {
        // Falls back to a fixed default host until removeOldUser deletes the stored one or a value
        // is saved.
        return appPreferences.getString(KEY_HOST, "https://watch.example/");
    }

    public String getBindKeys() {
        // Returns an empty string when no bind keys are stored.
        return appPreferences.getString(KEY_BIND_KEYS, "");
    }

    public String getWatchMac() {
        return appPreferences.getString(KEY_WATCH_MAC, "");
    }

    public String getUserInfo() {
        // Legacy login data is read from Hawk under the old key, returning an empty string when
        // absent.
        return Hawk.get(KEY_LoginUser, "");
    }

    /**
     * 获取旧版手表数据
     */
    public WatchUtilsBean getWatchUtilsBean() {
        String string = Hawk.get(KEY_WatchUtilsBean, "");
        WatchUtilsBean utilsBean = null;
        // Gson parsing is skipped when the string is empty. The null check after it covers both
        // that case and JSON that parses to null.
        if (!StringUtils.isEmpty(string)) {
            utilsBean = new Gson().fromJson(string, WatchUtilsBean.class);
        }
        if (null == utilsBean) {
            utilsBean = new WatchUtilsBean();
        }
        return utilsBean;
    }

    /**
     * 清理旧数据
     */
    public void removeOldDevice() {
        // Removes only the legacy device keys. Current device data under the other keys is left
        // untouched.
        appPreferences.remove(KEY_WATCH_MAC);
        appPreferences.remove(KEY_BIND_KEYS);
    }

    public void removeOldUser() {
        // Clears the legacy Hawk entries and the stored host, so getHost falls back to its default
        // afterwards.
        Hawk.delete(KEY_LoginUser);
        Hawk.delete(KEY_WatchUtilsBean);
        appPreferences.remove(KEY_HOST);
    }
}
