/*
 * Holds a sport mode type and a status code as two plain ints with accessors.
 */
package com.gm.prizemodel.map;

public class DeviceSportState {
    //运动模式类型
    private int sport_mode_type;
    /**
     * Status codes are not interpreted here; zero until set.
     */
    private int status;

    public int getSport_mode_type() {
        return sport_mode_type;
    }

    public void setSport_mode_type(int sport_mode_type) {
        this.sport_mode_type = sport_mode_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
