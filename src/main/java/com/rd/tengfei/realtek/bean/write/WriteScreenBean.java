/*
 * Sends screen settings as a seven-byte payload: display time, level, and night start and end
 * hours in bytes 0 to 3, with bytes 4 to 6 left zero. Each field is cast to a byte, so only its
 * low 8 bits are sent. The reply data is not read.
 */
package com.rd.tengfei.realtek.bean.write;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

public class WriteScreenBean extends RealtekBean {

    private int dis_time;
    private int level;
    private int night_start_hour;
    private int night_end_hour;

    public WriteScreenBean() {
        super(RealtekBeanEnum.WriteScreen);
    }

    @Override
    protected byte[] getValues() {
        // Example: dis_time 10, level 3 and night hours 22 to 7 give 0A 03 16 07 00 00 00.
        byte[] bytes = new byte[7];
        bytes[0] = (byte) dis_time;
        bytes[1] = (byte) level;
        bytes[2] = (byte) night_start_hour;
        bytes[3] = (byte) night_end_hour;
        return bytes;
    }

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

    @Override
    public RealtekBean response(int[] data) {
        return this;
    }
}
