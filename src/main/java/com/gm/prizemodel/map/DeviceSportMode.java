package com.gm.prizemodel.map;

/**
 * A sport mode change reported by the watch, copied by Gson from ReadSportModeBean: the sport
 * (index into SportType), its status and the mode.
 */
public class DeviceSportMode {
    private int sport_mode_type;
    private int status;
    private int mode;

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

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
