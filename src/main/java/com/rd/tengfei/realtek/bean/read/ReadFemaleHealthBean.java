/*
 * Decodes a reply of eleven one-byte settings in a fixed order. They are the recent date (year as
 * an offset from 2000, then month and day), menstrual days and cycle, the alert switch, two alert
 * day counts, the alert hour and minute, and a final switch. getValues sends an empty body.
 */
package com.rd.tengfei.realtek.bean.read;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

public class ReadFemaleHealthBean extends RealtekBean {

    /**
     * These fields are public, so they can change without the setters; response itself writes them
     * only through the setters.
     */
    public int recentYear;
    public int recentMonth;
    public int recentDay;
    public int menstrualDays;
    public int menstrualCycle;
    public boolean alertSwitch;
    public int alertMenstrualDays;
    public int alertPregnancyDays;
    public int alertHour;
    public int alertMin;
    public boolean fuc_sw;

    public ReadFemaleHealthBean() {
        super(RealtekBeanEnum.ReadFemaleHealth);
    }

    @Override
    protected byte[] getValues() {
        return new byte[0];
    }


    @Override
    public RealtekBean response(int[] values) {
        // index grows by one after each read, so each field's position equals its order in the
        // list. The year adds 2000 to entry 0, turning 24 into 2024. The reply needs at least 11
        // entries, and a shorter one throws partway through with earlier fields already set.
        int index = 0;
        // index = 0

        setRecentYear(2000 + values[index]);
        index++;

        setRecentMonth(values[index]);
        index++;

        setRecentDay(values[index]);
        index++;

        setMenstrualDays(values[index]);
        index++;

        setMenstrualCycle(values[index]);
        index++;

        // Any positive entry turns the switch on, while zero or a negative entry turns it off.
        setAlertSwitch(values[index] > 0);
        index++;

        setAlertMenstrualDays(values[index]);
        index++;

        setAlertPregnancyDays(values[index]);
        index++;

        setAlertHour(values[index]);
        index++;

        setAlertMin(values[index]);
        index++;

        // index is 10 here, the eleventh entry, and the same positive-means-on rule applies.
        setFuc_sw(values[index] > 0);

        return this;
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
}
