/*
 * One entry of a weekly blood oxygen view: the min and max readings for a day, its timestamp, a
 * weekday label and a month-day date label.
 */
package com.gm.health.history.bean.week;

import com.gm.prizeutils.DateUtils;

public class Spo2WeekBean {


    private int min;
    private int max;
    private long utcTime;
    private String textWeek;
    private String  textDate;


    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public long getUtcTime() {
        return utcTime;
    }

    /**
     * Setting the time also refreshes textDate from DateUtils.long2MD, so a later setTextDate call
     * overrides it; textWeek must be set separately.
     */
    public void setUtcTime(long utcTime) {
        this.utcTime = utcTime;
        setTextDate(DateUtils.long2MD(utcTime));
    }

    public String getTextWeek() {
        return textWeek;
    }

    public void setTextWeek(String textWeek) {
        this.textWeek = textWeek;
    }

    public String getTextDate() {
        return textDate;
    }

    public void setTextDate(String textDate) {
        this.textDate = textDate;
    }
}
