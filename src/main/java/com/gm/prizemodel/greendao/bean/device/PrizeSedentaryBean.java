/*
 * Holds sedentary-reminder settings read by PrizeDeviceBean.getPrizeSedentaryBean. The field
 * initializers supply the values used when the JSON is empty or lacks a key.
 */
package com.gm.prizemodel.greendao.bean.device;

public class PrizeSedentaryBean {

    /**
     * Example: the default 0 selects no day, and 127 sets all seven valid bits.
     */
    private int day_flag_bits = 0;//日期，有效位0~6
    private int end_hour = 18;
    private int start_hour = 9;
    private int sit_min = 60;
    private int step_low_limit = 40;//最少步数
    private int slient_start_hour = 12;
    private int slient_end_hour = 14;
    private int on_off = 0;//0表示关闭，1表示开启

    public int getDay_flag_bits() {
        return day_flag_bits;
    }

    public void setDay_flag_bits(int day_flag_bits) {
        this.day_flag_bits = day_flag_bits;
    }

    public int getEnd_hour() {
        return end_hour;
    }

    public void setEnd_hour(int end_hour) {
        this.end_hour = end_hour;
    }

    public int getStart_hour() {
        return start_hour;
    }

    public void setStart_hour(int start_hour) {
        this.start_hour = start_hour;
    }

    public int getSit_min() {
        return sit_min;
    }

    /**
     * Also recomputes step_low_limit as 20 for each full 30 minutes, using integer division. For
     * example, 60 gives 20*2 = 40, 45 gives 20*1 = 20, and 29 gives 0.
     */
    public void setSit_min(int sit_min) {
        this.sit_min = sit_min;
        this.step_low_limit = 20 * (sit_min/30);
    }

    /**
     * There is no setter. The value changes only through setSit_min, or when Gson writes the field
     * directly during parsing, which skips that formula.
     */
    public int getStep_low_limit() {
        return step_low_limit;

    }

    public int getSlient_start_hour() {
        return slient_start_hour;
    }

    public void setSlient_start_hour(int slient_start_hour) {
        this.slient_start_hour = slient_start_hour;
    }

    public int getSlient_end_hour() {
        return slient_end_hour;
    }

    public void setSlient_end_hour(int slient_end_hour) {
        this.slient_end_hour = slient_end_hour;
    }

    public int getOn_off() {
        return on_off;
    }

    public void setOn_off(int on_off) {
        this.on_off = on_off;
    }
}
