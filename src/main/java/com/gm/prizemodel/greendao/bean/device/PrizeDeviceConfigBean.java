/*
 * Groups four device settings as plain ints, named like the matching fields of PrizeDeviceBean.
 * None has an initializer, so each starts at 0, including language, which PrizeDeviceBean starts
 * at -1.
 */
package com.gm.prizemodel.greendao.bean.device;

public class PrizeDeviceConfigBean {
    private int hangup_status;
    private int silent_mode;
    private int language;
    private int auto_sport_flag;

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

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public int getAuto_sport_flag() {
        return auto_sport_flag;
    }

    public void setAuto_sport_flag(int auto_sport_flag) {
        this.auto_sport_flag = auto_sport_flag;
    }
}
