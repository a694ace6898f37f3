/*
 * Packs five settings into a 27-byte payload under the WriteDeviceConfig key: one byte each in
 * field order, followed by 22 zero bytes. response ignores the reply and returns this bean.
 */
package com.rd.tengfei.realtek.bean.write;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

public class WriteDeviceConfigBean extends RealtekBean {

    private int hangup_status;
    private int silent_mode;
    private int language;
    private int auto_sport_flag;
    private int music_switch;

    public WriteDeviceConfigBean() {
        super(RealtekBeanEnum.WriteDeviceConfig);
    }

    @Override
    protected byte[] getValues() {
        // The length is fixed however many fields were set, and any field never set is sent as 0.
        byte[] bs = new byte[27];

        // Each cast keeps only the low 8 bits, so 256 is sent as 0x00 and -1 as 0xFF. Values must
        // stay within 0 to 255 to arrive unchanged.
        bs[0] = (byte) hangup_status;
        bs[1] = (byte) silent_mode;
        bs[2] = (byte) language;
        bs[3] = (byte) auto_sport_flag;
        bs[4] = (byte) music_switch;

        return bs;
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

    @Override
    public RealtekBean response(int[] value) {
        return this;
    }
}
