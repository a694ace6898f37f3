/*
 * Holds menstrual-cycle tracking data and a reminder setup; this is the type
 * PrizeDeviceBean.getFemaleHealthBean parses from femaleHealthJson. Fields are public as well as
 * having accessors, so they can be set without the setters. No setter checks its value, so callers
 * own any limits on dates, hours and minutes.
 */
package com.gm.prizemodel.greendao.bean.device;

public class PrizeFemaleHealthBean {
    /**
     * The last date is kept as three separate ints. A bean made from empty JSON has year, month
     * and day all 0, which is not a calendar date.
     */
    public int recentYear;
    public int recentMonth;
    public int recentDay;
    public int menstrualDays;
    public int menstrualCycle;
    /**
     * Defaults to false, so the fallback bean from getFemaleHealthBean has alerts off.
     */
    public boolean alertSwitch;
    public int alertMenstrualDays;
    public int alertPregnancyDays;
    /**
     * alertHour and alertMin have no initializer, so an unset reminder reads as hour 0, minute 0.
     */
    public int alertHour;
    public int alertMin;
    public boolean fuc_sw;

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
