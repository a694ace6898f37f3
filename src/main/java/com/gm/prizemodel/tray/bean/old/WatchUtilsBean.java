package com.gm.prizemodel.tray.bean.old;

/**
 * Holds three display flags, miles, 12-hour time and Fahrenheit, all false on construction, each
 * changed only through its own setter.
 */
public class WatchUtilsBean {

    private boolean isMile = false;
    private boolean isTwelve = false;//12小时制
    private boolean isMFahrenheit = false;

    public WatchUtilsBean() {

    }

    public boolean isMile() {
        return isMile;
    }

    public void setMile(boolean mile) {
        isMile = mile;
    }

    public boolean isTwelve() {
        return isTwelve;
    }

    public void setTwelve(boolean twelve) {
        isTwelve = twelve;
    }

    public boolean isMFahrenheit() {
        return isMFahrenheit;
    }

    public void setMFahrenheit(boolean MFahrenheit) {
        isMFahrenheit = MFahrenheit;
    }
}
