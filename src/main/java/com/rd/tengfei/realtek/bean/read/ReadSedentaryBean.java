/*
 * Reads the sedentary reminder settings with an empty request. The reply is first scanned for any
 * non-zero byte, and only then is it decoded into a weekday mask, an hour window, idle minutes, a
 * step threshold and a packed quiet-period word. hasDate tells callers whether settings came back.
 * An all-zero reply leaves every field at its earlier value.
 */
package com.rd.tengfei.realtek.bean.read;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

/**
 * 读取久坐提醒
 */
public class ReadSedentaryBean extends RealtekBean {


    private int day_flag_bits;//星期标志位
    private int end_hour;//结束时间
    private int start_hour;//开始时间
    private int sit_min;// 不运动时间
    private int step_low_limit;//步数门限
    private int slient_start_hour;//静音开始时间
    private int slient_end_hour;//静音结束时间
    private int on_off; //静音打开或关闭

    public ReadSedentaryBean() {
        super(RealtekBeanEnum.ReadSedentary);
    }

    /**
     * response never resets this to false, so once set on an instance it stays true.
     */
    private boolean hasDate = false;

    @Override
    public RealtekBean response(int[] values) {
        for (int value : values) {
            if (value != 0) {
                hasDate = true;
                break;
            }
        }
        // Bytes 0-3 are single-byte fields, bytes 4-5 the big-endian step limit, and bytes 6-7 the
        // packed quiet word; needs eight bytes once any byte is non-zero.
        if (hasDate) {
            day_flag_bits = values[0];
            end_hour = values[1];
            start_hour = values[2];
            sit_min = values[3];
            step_low_limit = (values[4] << 8) + values[5];
            //bit5~bit9：静音开始时间；bit10~bit14：静音结束时间；bit15：开关
            int slient_start_and_end = (values[6] << 8) + values[7];
            // Each field is a 5-bit slice, and bits 0-4 are not read. For example, word 0x9EC0
            // gives start (0x9EC0>>5)&0x1f = 22, end (0x9EC0>>10)&0x1f = 7 and switch bit 1.
            slient_start_hour = (slient_start_and_end >> 5) & 0x1f;
            slient_end_hour = (slient_start_and_end >> 10) & 0x1f;
            on_off = (slient_start_and_end >> 15) & 0x01;
        }
        return this;
    }

    @Override
    protected byte[] getValues() {
        return new byte[0];
    }

    public boolean isHasDate() {
        return hasDate;
    }

    public void setHasDate(boolean hasDate) {
        this.hasDate = hasDate;
    }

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

    public void setSit_min(int sit_min) {
        this.sit_min = sit_min;
    }

    public int getStep_low_limit() {
        return step_low_limit;
    }

    public void setStep_low_limit(int step_low_limit) {
        this.step_low_limit = step_low_limit;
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
