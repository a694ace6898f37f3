/*
 * Pairs an app-side control command with the sport type it applies to, so both travel together as
 * one message.
 */
package com.gm.prizemodel.map.bean;

import com.gm.prizemodel.map.AppSportType;
import com.gm.prizeutils.SportType;

//app控制运动状态
public class AppSportBean {
    /**
     * Null until set; there is no default command.
     */
    private AppSportType appSportType;
    private SportType sportType;

    public AppSportType getAppSportType() {
        return appSportType;
    }

    public void setAppSportType(AppSportType appSportType) {
        this.appSportType = appSportType;
    }

    public SportType getSportType() {
        return sportType;
    }

    public void setSportType(SportType sportType) {
        this.sportType = sportType;
    }
}
