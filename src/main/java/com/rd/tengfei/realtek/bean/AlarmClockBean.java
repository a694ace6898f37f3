/*
 * Holds one alarm as eight plain int fields, each with a getter and a setter that store and return
 * the value unchanged; nothing here checks ranges, so a value wider than its slot in the 5-byte
 * packing is passed on as it is.
 */
package com.rd.tengfei.realtek.bean;

/**
 * One alarm as the watch packs it into 5 bytes (WriteAlarmClockBean / ReadAlarmClockBean): year
 * (6 bits, from 2000), month, day, hour, minute, id, switch and the 7 repeat-day flags.
 */
public class AlarmClockBean {

    /**
     * Kept as whatever the caller sets; no offset from 2000 is applied or removed here.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int id;
    private int switch_on_off;
    /**
     * All seven repeat-day flags share this single int, so setting it replaces every day's flag at
     * once.
     */
    private int day_repeat_flag;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSwitch_on_off() {
        return switch_on_off;
    }

    public void setSwitch_on_off(int switch_on_off) {
        this.switch_on_off = switch_on_off;
    }

    public int getDay_repeat_flag() {
        return day_repeat_flag;
    }

    public void setDay_repeat_flag(int day_repeat_flag) {
        this.day_repeat_flag = day_repeat_flag;
    }
}
