/*
 * Holds screen settings read by PrizeDeviceBean.getScreenBean. Gson keeps field initializers for
 * keys missing from the JSON, so a missing key yields the value shown, for example level 50.
 */
package com.gm.prizemodel.greendao.bean.device;

public class PrizeScreenBean {
    private int dis_time = 5;
    private int level = 50;
    /**
     * The default start hour 20 is later than the default end hour 6, so start is not required to
     * be below end.
     */
    private int night_start_hour = 20;
    private int night_end_hour = 6;

    public int getDis_time() {
        return dis_time;
    }

    public void setDis_time(int dis_time) {
        this.dis_time = dis_time;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getNight_start_hour() {
        return night_start_hour;
    }

    public void setNight_start_hour(int night_start_hour) {
        this.night_start_hour = night_start_hour;
    }

    public int getNight_end_hour() {
        return night_end_hour;
    }

    public void setNight_end_hour(int night_end_hour) {
        this.night_end_hour = night_end_hour;
    }
}
