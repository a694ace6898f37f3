package com.gm.prizemodel.tray.bean.watch;

/**
 * Keeps watch settings as plain fields with defaults: camera, ignoreBattery and Weather on,
 * checkApp and handBright off, brightTime 5 and remindModel 0. Nothing here checks ranges, so each
 * setter stores whatever value it receives.
 */
public class WatchBean {

    public WatchBean() {
    }

    private boolean camera = true;
    private boolean ignoreBattery = true;
    private boolean checkApp = false;
    private int timeUnit = 0;//0-摄氏度，1-华氏度
    private int brightTime = 5;

    /**
     * The field name is capitalised, so setWeather can assign it without this; its lower-case
     * parameter does not hide it.
     */
    private boolean Weather = true;

    public boolean isWeather() {
        return Weather;
    }

    public void setWeather(boolean weather) {
        Weather = weather;
    }

    /**
     * Has no initialiser, so it starts at 0, like timeUnit.
     */
    private int remindModel;

    private boolean handBright = false;

    public boolean isCamera() {
        return camera;
    }

    public void setCamera(boolean camera) {
        this.camera = camera;
    }

    public boolean isIgnoreBattery() {
        return ignoreBattery;
    }

    public void setIgnoreBattery(boolean ignoreBattery) {
        this.ignoreBattery = ignoreBattery;
    }

    public boolean isCheckApp() {
        return checkApp;
    }

    public void setCheckApp(boolean checkApp) {
        this.checkApp = checkApp;
    }

    public int getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(int timeUnit) {
        this.timeUnit = timeUnit;
    }

    public int getBrightTime() {
        return brightTime;
    }

    public void setBrightTime(int brightTime) {
        this.brightTime = brightTime;
    }

    public int getRemindModel() {
        return remindModel;
    }

    public void setRemindModel(int remindModel) {
        this.remindModel = remindModel;
    }

    public boolean isHandBright() {
        return handBright;
    }

    public void setHandBright(boolean handBright) {
        this.handBright = handBright;
    }

}
