/*
 * Serializes a menstrual-cycle record and its reminder settings under the WriteFemaleHealth key as
 * 20 bytes: eleven one-byte fields in declaration order, followed by nine zero bytes. The fields
 * are public and also have setters, so either route sets the values before getValues runs. Each
 * int goes through ByteArrayOutputStream.write(int), which keeps only the low 8 bits, so any value
 * above 255 wraps. response ignores the device reply and returns this bean.
 */
package com.rd.tengfei.realtek.bean.write;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WriteFemaleHealthBean extends RealtekBean {
    public int recentYear;
    public int recentMonth;
    public int recentDay;
    public int menstrualDays;
    public int menstrualCycle;
    public boolean alertSwitch;
    public int alertMenstrualDays;
    public int alertPregnancyDays;
    /**
     * The reminder time is sent as two raw bytes; for example, 20:30 becomes 14 1E.
     */
    public int alertHour;
    public int alertMin;
    public boolean fuc_sw;

    public WriteFemaleHealthBean() {
        super(RealtekBeanEnum.WriteFemaleHealth);
    }

    @Override
    protected byte[] getValues() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        // Only the two-digit year is sent: 2024 becomes 24 and 1999 becomes 99, so the century is
        // not part of the payload.
        byteArrayOutputStream.write(recentYear % 100);
        byteArrayOutputStream.write(recentMonth);
        byteArrayOutputStream.write(recentDay);
        // These are sent as plain day counts, so a 28-day cycle is written as 1C, and each value
        // is limited to 0 to 255 by the byte write.
        byteArrayOutputStream.write(menstrualDays);
        byteArrayOutputStream.write(menstrualCycle);
        // The boolean becomes 1 or 0, and fuc_sw below is encoded the same way.
        byteArrayOutputStream.write((byte) (alertSwitch ? 1 : 0));
        byteArrayOutputStream.write(alertMenstrualDays);
        byteArrayOutputStream.write(alertPregnancyDays);
        byteArrayOutputStream.write(alertHour);
        byteArrayOutputStream.write(alertMin);
        byteArrayOutputStream.write((byte) (fuc_sw ? 1 : 0));

        // write(byte[]) is inherited from OutputStream and declares IOException, hence the try.
        // ByteArrayOutputStream only writes to memory and does not throw here, so the padding is
        // always appended.
        try {
            // Nine zero bytes pad the eleven field bytes to a 20-byte payload.
            byte[] values = new byte[9];
            byteArrayOutputStream.write(values);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return byteArrayOutputStream.toByteArray();
    }

    public int getRecentYear() {
        return recentYear;
    }

    public void setRecentYear(int recentYear) {
        this.recentYear = recentYear;
    }

    public int getRecentMonth() {
        return recentMonth;
    }

    public void setRecentMonth(int recentMonth) {
        this.recentMonth = recentMonth;
    }

    public int getRecentDay() {
        return recentDay;
    }

    public void setRecentDay(int recentDay) {
        this.recentDay = recentDay;
    }

    public int getMenstrualDays() {
        return menstrualDays;
    }

    public void setMenstrualDays(int menstrualDays) {
        this.menstrualDays = menstrualDays;
    }

    public int getMenstrualCycle() {
        return menstrualCycle;
    }

    public void setMenstrualCycle(int menstrualCycle) {
        this.menstrualCycle = menstrualCycle;
    }

    public boolean isAlertSwitch() {
        return alertSwitch;
    }

    public void setAlertSwitch(boolean alertSwitch) {
        this.alertSwitch = alertSwitch;
    }

    public int getAlertMenstrualDays() {
        return alertMenstrualDays;
    }

    public void setAlertMenstrualDays(int alertMenstrualDays) {
        this.alertMenstrualDays = alertMenstrualDays;
    }

    public int getAlertPregnancyDays() {
        return alertPregnancyDays;
    }

    public void setAlertPregnancyDays(int alertPregnancyDays) {
        this.alertPregnancyDays = alertPregnancyDays;
    }

    public int getAlertHour() {
        return alertHour;
    }

    public void setAlertHour(int alertHour) {
        this.alertHour = alertHour;
    }

    public int getAlertMin() {
        return alertMin;
    }

    public void setAlertMin(int alertMin) {
        this.alertMin = alertMin;
    }

    public boolean isFuc_sw() {
        return fuc_sw;
    }

    public void setFuc_sw(boolean fuc_sw) {
        this.fuc_sw = fuc_sw;
    }

    @Override
    public RealtekBean response(int[] value) {
        return this;
    }
}
