/*
 * Requests the screen settings with a payload of seven zero bytes and reads four single-byte
 * fields from the reply. In order, these are screen-off time, brightness level, and night-mode
 * start and end hours.
 */
package com.rd.tengfei.realtek.bean.read;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

/**
 * 读取设备屏幕
 */
public class ReadScreenBean extends RealtekBean {

    private int dis_time;//息屏时间
    private int level;//屏幕亮度等级


    private int night_start_hour;//夜间模式开始时间
    private int night_end_hour;//夜间模式结束时间

    public ReadScreenBean() {
        super(RealtekBeanEnum.ReadDeviceScreen);
    }

    @Override
    public RealtekBean response(int[] values) {
        // Fixed order, bytes 0..3; needs at least four bytes, ignores the rest and stores each
        // byte unscaled.
        setDis_time(values[0]);
        setLevel(values[1]);
        setNight_start_hour(values[2]);
        setNight_end_hour(values[3]);
        return this;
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
    protected byte[] getValues() {
        return new byte[7];
    }
}
