/*
 * Holds one device's state as plain fields, plus several settings groups stored as JSON text, and
 * carries it between Android components as a Parcelable. Each typed getter, such as getScreenBean,
 * parses its JSON field with a new Gson instance on every call and falls back to a
 * default-constructed bean. The matching setter stores only text, so edits to a returned bean are
 * kept only after the caller serializes it and passes the string back. The Parcel constructor must
 * read fields in exactly the order writeToParcel writes them, and clone makes a field-by-field
 * copy.
 */
package com.gm.prizemodel.greendao.bean.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * Implementing Cloneable is what lets super.clone in clone() succeed instead of throwing
 * CloneNotSupportedException.
 */
public class PrizeDeviceBean  implements Parcelable, Cloneable {
    private Long id;
    private String userId;
    /**
     * Name and Address start as empty strings, so a bean from the no-arg constructor never returns
     * null from getName or getAddress. The full constructor, the Parcel constructor and the
     * setters can still store null.
     */
    private String Name = "";//名字
    private String Address = "";//设备的mac地址

    private int rssi = 0;//信号强度
    private boolean myDevice = false;//是否是我关联过的设备
    private String deviceImage;//图片
    private String fwVersion;//固件版本
    private String hwVersion;//硬件版本
    private long projectId;//项目号
    /**
     * Starts at -1, while every other int field starts at 0. A no-arg bean can therefore be told
     * apart from one whose language was set to 0.
     */
    private int language = -1;//当前设备的语言
    private int defaultLanguageId;//手机默认语言代码
    private int cloudId ;//云ID
    private long cloudVersion ;//云资源版本号
    private String uiKeys;
    private boolean bind = false;//是否已经关联
    private String bindKeys = "";
    private int hrs_detect_period = 0;//心率监测情况,0表示关闭
    private int hangup_status = 0;
    private int silent_mode = 0;

    private int auto_sport_flag = 0;//自动运动

    /**
     * The JSON fields all start as empty strings. Gson returns null for empty input, so each typed
     * getter falls back to its default bean until real JSON is stored.
     */
    private String sedentaryJson = "";
    private String screenJson = "";
    private String alarmClockJson = "";
    private String dialJson = "";
    private String deviceWatchFaceJson = "";
    private String femaleHealthJson = "";//生理卫生
    private String PrizeBaseDataJson = "";

    /**
     * The dial flag is separate from dialJson; getDialBean never reads it.
     */
    private boolean dial = false;

    /**
     * No result is cached, so two calls return two separate objects. Changing one leaves
     * deviceWatchFaceJson untouched until setDeviceWatchFaceJson receives re-serialized text.
     */
    public PrizeDeviceWatchFaceBean getPrizeDeviceWatchFaceBean() {
        // Gson.fromJson returns null for a null or empty string, which the next check covers.
        // Malformed JSON makes Gson throw JsonSyntaxException, and nothing here catches it.
        PrizeDeviceWatchFaceBean dialBean = new Gson().fromJson(deviceWatchFaceJson,PrizeDeviceWatchFaceBean.class);
        if(dialBean == null){
            dialBean = new PrizeDeviceWatchFaceBean();
        }
        return dialBean;
    }

    public String getDeviceWatchFaceJson() {
        return deviceWatchFaceJson;
    }

    public void setDeviceWatchFaceJson(String deviceWatchFaceJson) {
        this.deviceWatchFaceJson = deviceWatchFaceJson;
    }

    /**
     * Same parse-or-default steps as getPrizeDeviceWatchFaceBean, applied to PrizeBaseDataJson.
     */
    public PrizeBaseDataBean getPrizeBaseDataBean() {
        PrizeBaseDataBean dialBean = new Gson().fromJson(PrizeBaseDataJson,PrizeBaseDataBean.class);
        if(dialBean == null){
            dialBean = new PrizeBaseDataBean();
        }
        return dialBean;
    }

    public String getPrizeBaseDataJson() {
        return PrizeBaseDataJson;
    }

    /**
     * The field name starts with a capital letter and the parameter with a lowercase one, so the
     * plain assignment reaches the field without "this.".
     */
    public void setPrizeBaseDataJson(String prizeBaseDataJson) {
        PrizeBaseDataJson = prizeBaseDataJson;
    }

    /**
     * Same parse-or-default steps, applied to femaleHealthJson. With empty JSON the result has
     * every number at 0 and both switches false.
     */
    public PrizeFemaleHealthBean getFemaleHealthBean() {
        PrizeFemaleHealthBean dialBean = new Gson().fromJson(femaleHealthJson,PrizeFemaleHealthBean.class);
        if(dialBean == null){
            dialBean = new PrizeFemaleHealthBean();
        }
        return dialBean;
    }

    public String getFemaleHealthJson() {
        return femaleHealthJson;
    }

    public void setFemaleHealthJson(String femaleHealthJson) {
        this.femaleHealthJson = femaleHealthJson;
    }

    /**
     * With empty JSON, or JSON missing a key, the fallback values come from PrizeScreenBean's
     * field initializers, such as dis_time 5 and level 50.
     */
    public PrizeScreenBean getScreenBean() {
        PrizeScreenBean screenBean = new Gson().fromJson(screenJson,PrizeScreenBean.class);
        if(screenBean == null){
            screenBean = new PrizeScreenBean();
        }
        return screenBean;
    }

    public String getScreenJson() {
        return screenJson;
    }

    public void setScreenJson(String screenJson) {
        this.screenJson = screenJson;
    }

    public int getHangup_status() {
        return hangup_status;
    }

    public void setHangup_status(int hangup_status) {
        this.hangup_status = hangup_status;
    }

    public int getSilent_mode() {
        return silent_mode;
    }

    public void setSilent_mode(int silent_mode) {
        this.silent_mode = silent_mode;
    }

    public int getAuto_sport_flag() {
        return auto_sport_flag;
    }

    public void setAuto_sport_flag(int auto_sport_flag) {
        this.auto_sport_flag = auto_sport_flag;
    }

    public String getSedentaryJson() {
        return sedentaryJson;
    }

    /**
     * Parses sedentaryJson fresh on each call. Gson sets fields directly, so a stored
     * step_low_limit is kept as written and is not recomputed from sit_min.
     */
    public PrizeSedentaryBean getPrizeSedentaryBean() {
        PrizeSedentaryBean prizeSedentaryBean = new Gson().fromJson(sedentaryJson,PrizeSedentaryBean.class);
        if(prizeSedentaryBean == null){
            prizeSedentaryBean = new PrizeSedentaryBean();
        }
        return prizeSedentaryBean;
    }

    /**
     * Same parse-or-default steps, applied to dialJson.
     */
    public PrizeDialBean getDialBean() {
        PrizeDialBean dialBean = new Gson().fromJson(dialJson,PrizeDialBean.class);
        if(dialBean == null){
            dialBean = new PrizeDialBean();
        }
        return dialBean;
    }

    public String getDialJson() {
        return dialJson;
    }

    public void setDialJson(String dialJson) {
        this.dialJson = dialJson;
    }

    public void setSedentaryJson(String sedentaryJson) {
        this.sedentaryJson = sedentaryJson;
    }

    public String getAlarmClockJson() {
        return alarmClockJson;
    }

    /**
     * Same parse-or-default steps, applied to alarmClockJson.
     */
    public PrizeAlarmClockBean getAlarmClockBean() {
        PrizeAlarmClockBean calarmClockBean = new Gson().fromJson(alarmClockJson,PrizeAlarmClockBean.class);
        if(calarmClockBean == null){
            calarmClockBean = new PrizeAlarmClockBean();
        }
        return calarmClockBean;
    }

    public void setAlarmClockJson(String alarmClockJson) {
        this.alarmClockJson = alarmClockJson;
    }

    public int getHrs_detect_period() {
        return hrs_detect_period;
    }

    public void setHrs_detect_period(int hrs_detect_period) {
        this.hrs_detect_period = hrs_detect_period;
    }

    public String getFwVersion() {
        return fwVersion;
    }

    public void setFwVersion(String fwVersion) {
        this.fwVersion = fwVersion;
    }

    public String getHwVersion() {
        return hwVersion;
    }

    public void setHwVersion(String hwVersion) {
        this.hwVersion = hwVersion;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public int getCloudId() {
        return cloudId;
    }

    public void setCloudId(int cloudId) {
        this.cloudId = cloudId;
    }

    public long getCloudVersion() {
        return cloudVersion;
    }

    public void setCloudVersion(long cloudVersion) {
        this.cloudVersion = cloudVersion;
    }

    public String getUiKeys() {
        return uiKeys;
    }

    public void setUiKeys(String uiKeys) {
        this.uiKeys = uiKeys;
    }

    public String getDeviceImage() {
        return deviceImage;
    }

    public void setDeviceImage(String deviceImage) {
        this.deviceImage = deviceImage;
    }

    public String getName() {
        return Name;
    }

    /**
     * Name is capitalized, so the lowercase parameter does not shadow it and the assignment needs
     * no "this.".
     */
    public void setName(String name) {
        Name = name;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public boolean isMyDevice() {
        return myDevice;
    }

    public void setMyDevice(boolean myDevice) {
        this.myDevice = myDevice;
    }

    public boolean isDial() {
        return dial;
    }

    public void setDial(boolean dial) {
        this.dial = dial;
    }

    public boolean isBind() {
        return bind;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }

    public String getBindKeys() {
        return bindKeys;
    }

    public void setBindKeys(String bindKeys) {
        this.bindKeys = bindKeys;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Assigns every argument as given, including null strings. The empty-string and -1 field
     * defaults apply only to the no-arg constructor, not here.
     */
    public PrizeDeviceBean(Long id, String userId, String Name, String Address, int rssi, boolean myDevice, String deviceImage, String fwVersion, String hwVersion, long projectId, int language, int defaultLanguageId, int cloudId, long cloudVersion, String uiKeys, boolean bind, String bindKeys, int hrs_detect_period, int hangup_status, int silent_mode, int auto_sport_flag, String sedentaryJson, String screenJson, String alarmClockJson, String dialJson, String deviceWatchFaceJson, String femaleHealthJson, String prizeBaseDataJson, boolean dial) {
        this.id = id;
        this.userId = userId;
        this.Name = Name;
        this.Address = Address;
        this.rssi = rssi;
        this.myDevice = myDevice;
        this.deviceImage = deviceImage;
        this.fwVersion = fwVersion;
        this.hwVersion = hwVersion;
        this.projectId = projectId;
        this.language = language;
        this.defaultLanguageId = defaultLanguageId;
        this.cloudId = cloudId;
        this.cloudVersion = cloudVersion;
        this.uiKeys = uiKeys;
        this.bind = bind;
        this.bindKeys = bindKeys;
        this.hrs_detect_period = hrs_detect_period;
        this.hangup_status = hangup_status;
        this.silent_mode = silent_mode;
        this.auto_sport_flag = auto_sport_flag;
        this.sedentaryJson = sedentaryJson;
        this.screenJson = screenJson;
        this.alarmClockJson = alarmClockJson;
        this.dialJson = dialJson;
        this.deviceWatchFaceJson = deviceWatchFaceJson;
        this.femaleHealthJson = femaleHealthJson;
        // Same unqualified assignment as setPrizeBaseDataJson, since the field and parameter
        // differ in case.
        PrizeBaseDataJson = prizeBaseDataJson;
        this.dial = dial;
    }

    /**
     * Returns the same field as isMyDevice. Likewise getBind and getDial return the same fields as
     * isBind and isDial.
     */
    public boolean getMyDevice() {
        return this.myDevice;
    }

    public boolean getBind() {
        return this.bind;
    }

    public boolean getDial() {
        return this.dial;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getDefaultLanguageId() {
        return this.defaultLanguageId;
    }

    public void setDefaultLanguageId(int defaultLanguageId) {
        this.defaultLanguageId = defaultLanguageId;
    }

    /**
     * Rebuilds a bean from a Parcel written by writeToParcel. Reads go by position, so adding,
     * removing or reordering a field here without the same change there shifts every later read.
     */
    protected PrizeDeviceBean(Parcel in) {
        // A leading flag byte records whether id was null, because a Long cannot be written as
        // null with writeLong. Flag 0 means no long follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        userId = in.readString();
        Name = in.readString();
        Address = in.readString();
        rssi = in.readInt();
        // Booleans travel as one byte each, and any non-zero byte reads back as true.
        myDevice = in.readByte() != 0;
        deviceImage = in.readString();
        fwVersion = in.readString();
        hwVersion = in.readString();
        projectId = in.readLong();
        language = in.readInt();
        defaultLanguageId = in.readInt();
        cloudId = in.readInt();
        cloudVersion = in.readLong();
        uiKeys = in.readString();
        bind = in.readByte() != 0;
        bindKeys = in.readString();
        hrs_detect_period = in.readInt();
        hangup_status = in.readInt();
        silent_mode = in.readInt();
        auto_sport_flag = in.readInt();
        // The JSON fields are copied as raw text and are not parsed during unparceling.
        sedentaryJson = in.readString();
        screenJson = in.readString();
        alarmClockJson = in.readString();
        dialJson = in.readString();
        deviceWatchFaceJson = in.readString();
        femaleHealthJson = in.readString();
        PrizeBaseDataJson = in.readString();
        dial = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, id 7 writes byte 1 followed by long 7, while a null id writes only byte 0.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(userId);
        dest.writeString(Name);
        dest.writeString(Address);
        dest.writeInt(rssi);
        dest.writeByte((byte) (myDevice ? 1 : 0));
        dest.writeString(deviceImage);
        dest.writeString(fwVersion);
        dest.writeString(hwVersion);
        dest.writeLong(projectId);
        dest.writeInt(language);
        dest.writeInt(defaultLanguageId);
        dest.writeInt(cloudId);
        dest.writeLong(cloudVersion);
        dest.writeString(uiKeys);
        dest.writeByte((byte) (bind ? 1 : 0));
        dest.writeString(bindKeys);
        dest.writeInt(hrs_detect_period);
        dest.writeInt(hangup_status);
        dest.writeInt(silent_mode);
        dest.writeInt(auto_sport_flag);
        dest.writeString(sedentaryJson);
        dest.writeString(screenJson);
        dest.writeString(alarmClockJson);
        dest.writeString(dialJson);
        dest.writeString(deviceWatchFaceJson);
        dest.writeString(femaleHealthJson);
        dest.writeString(PrizeBaseDataJson);
        dest.writeByte((byte) (dial ? 1 : 0));
    }

    /**
     * Parcelable requires this static CREATOR. Parcel uses createFromParcel to rebuild a single
     * bean and newArray to allocate typed arrays.
     */
    public static final Creator<PrizeDeviceBean> CREATOR = new Creator<PrizeDeviceBean>() {
        @Override
        public PrizeDeviceBean createFromParcel(Parcel in) {
            return new PrizeDeviceBean(in);
        }

        @Override
        public PrizeDeviceBean[] newArray(int size) {
            return new PrizeDeviceBean[size];
        }
    };

    /**
     * Keeps every field initializer, so Name, Address and the JSON fields are empty strings,
     * language is -1, and the flags are false.
     */
    public PrizeDeviceBean () {

    }

    /**
     * Returns a new bean with the same field values. Every field is a primitive, a String or a
     * Long, all immutable, so later setter calls on the copy do not change the original.
     */
    @Override
    public PrizeDeviceBean clone() {
        PrizeDeviceBean o = null;
        try {
            o = (PrizeDeviceBean) super.clone();
        } catch(CloneNotSupportedException e) {
            // Because the class implements Cloneable, super.clone does not throw here. If this
            // branch ran, the method would print the exception and return null.
            System.out.println(e.toString());
        }
        return o;
    }
}
