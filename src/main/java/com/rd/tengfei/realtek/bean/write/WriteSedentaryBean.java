/*
 * Builds the sedentary reminder payload: day flags, end hour then start hour, sitting minutes, a
 * two-byte step threshold, and a two-byte word packing the on/off flag with the silent period
 * hours. setSit_min also derives the step threshold, so setStep_low_limit must come after it to
 * keep a custom value. The reply is not parsed.
 */
package com.rd.tengfei.realtek.bean.write;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

import java.io.ByteArrayOutputStream;

public class WriteSedentaryBean extends RealtekBean {

    private int day_flag_bits;
    private int end_hour;
    private int start_hour;

    private int sit_min;

    private int step_low_limit;


    private int slient_start_hour;
    private int slient_end_hour;

    private int on_off;


    public WriteSedentaryBean() {
        super(RealtekBeanEnum.WriteSedentary);
    }

    @Override
    protected byte[] getValues() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write(day_flag_bits);
        baos.write(end_hour);
        baos.write(start_hour);
        baos.write(sit_min);
        // Big-endian order, so 500 steps are sent as 0x01, 0xF4.
        baos.write((step_low_limit >> 8) & 0xFF);
        baos.write(step_low_limit & 0xFF);
        // Bit 15 holds on_off, bits 10 to 14 the silent end hour, bits 5 to 9 the silent start
        // hour, and bits 0 to 4 stay zero. Each hour field fits 0 to 31, and larger values add
        // into higher bits. Example: on_off 1, end 22, start 8 give 32768 + 22528 + 256 = 0xD900,
        // sent as 0xD9, 0x00.
        long data = (on_off << 15) + (slient_end_hour << 10) + (slient_start_hour << 5);
        baos.write((int) ((data >> 8) & 0xFFL));
        baos.write((int) (data & 0xFFL));
        return baos.toByteArray();
    }


    public int getDay_flag_bits() {
        return day_flag_bits;
    }

    /**
     * 0：周日 1：周一 2：周二 3：周三 4：周四 5：周五 6：周六
     */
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
        // Integer division gives 20 steps per whole 30 minutes: 45 gives 20, 60 gives 40, and
        // anything under 30 gives 0.
        step_low_limit = sit_min / 30 * 20;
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

    @Override
    public RealtekBean response(int[] data) {
        return this;
    }
}
