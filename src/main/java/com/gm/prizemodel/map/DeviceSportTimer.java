/*
 * Holds one sport duration as a long; its unit is not fixed here.
 */
package com.gm.prizemodel.map;

public class DeviceSportTimer {
    //运动时长
    private long sport_time;

    public long getSport_time() {
        return sport_time;
    }

    public void setSport_time(long sport_time) {
        this.sport_time = sport_time;
    }
}
