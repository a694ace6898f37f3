/*
 * Copies five one-byte settings from reply positions 0 to 4, in order: hangup status, silent mode,
 * language, auto sport flag and music switch. Each is kept as a raw int with no range check.
 * getValues sends a seven-byte body of zeros.
 */
package com.rd.tengfei.realtek.bean.read;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

public class ReadDeviceConfigBean extends RealtekBean {

    private int hangup_status;
    private int silent_mode;
    private int language;
    private int auto_sport_flag;
    private int music_switch;

    public ReadDeviceConfigBean() {
        super(RealtekBeanEnum.ReadDeviceConfig);
    }

    @Override
    protected byte[] getValues() {
        return new byte[7];
    }


    @Override
    public RealtekBean response(int[] values) {
        // The reply needs at least five entries. A shorter one throws partway through, because
        // nothing here catches it, and the fields already assigned keep their new values.
        setHangup_status(values[0]);
        setSilent_mode(values[1]);
        setLanguage(values[2]);
        setAuto_sport_flag(values[3]);
        setMusic_switch(values[4]);
        return this;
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

    public int getMusic_switch() {
        return music_switch;
    }

    public void setMusic_switch(int music_switch) {
        this.music_switch = music_switch;
    }
}
