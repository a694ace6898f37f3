/*
 * Holds the query conditions for reading history records: the synced data kind, a time window, an
 * optional sleep display window, a sport type, a server id and detail and local flags. The range
 * setters turn one timestamp into a day, week or month window that starts at 00:00:00 of its first
 * date and ends at 23:59:59 of its last. The sleep setters instead widen the window by two days on
 * each side, cut it at 20:00 and also fill sleepStartTime and sleepEndTime. Every range setter
 * overwrites startTime and endTime, so the last one called decides the window.
 */
package com.gm.health.history.bean;

import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncs;
import com.gm.prizeutils.CalendarUtils;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.SportType;

/**
 * 历史记录数据库查询条件
 */

public class GetHistoryDBBean {

    /**
     * detail and local default to false and are only stored here; sleepStartTime and sleepEndTime
     * stay 0 unless a sleep setter or their own setter runs.
     */
    private boolean detail = false;
    private long startTime;
    private long endTime;
    private long sleepStartTime;
    private long sleepEndTime;
    private boolean local = false;
    private DeviceDataSyncs dataSyncs;
    private SportType sportType;
    private long serverID;

    public GetHistoryDBBean(DeviceDataSyncs dataSyncs) {
        this.dataSyncs = dataSyncs;
    }


    public DeviceDataSyncs getDataSyncs() {
        return dataSyncs;
    }

    public void setDataSyncs(DeviceDataSyncs dataSyncs) {
        this.dataSyncs = dataSyncs;
    }

    /**
     * The end is derived from the computed day start, not from time. Each bound is rebuilt by
     * taking its calendar date through long2YMD and parsing it back with a fixed clock time, so
     * the window covers that whole date.
     */
    public void setTime(long time) {
        long startTime = CalendarUtils.getDailyStartTime(time);
        long endTime = CalendarUtils.getDailyEndTime(startTime);
        this.startTime = DateUtils.Time2Long(DateUtils.long2YMD(startTime) + " 00:00:00");
        this.endTime = DateUtils.Time2Long(DateUtils.long2YMD(endTime) + " 23:59:59");
    }

    /**
     * Same pattern as setTime, with CalendarUtils giving the week boundaries: 00:00:00 of the
     * first date to 23:59:59 of the last.
     */
    public void setWeekTime(long time) {
        long startTime = CalendarUtils.getWeekStartTime(time);
        long endTime = CalendarUtils.getWeekEndTime(startTime);
        this.startTime = DateUtils.Time2Long(DateUtils.long2YMD(startTime) + " 00:00:00");
        this.endTime = DateUtils.Time2Long(DateUtils.long2YMD(endTime) + " 23:59:59");
    }

    /**
     * Month counterpart of setWeekTime.
     */
    public void setMonthTime(long time) {
        long startTime = CalendarUtils.getMonthStartTime(time);
        long endTime = CalendarUtils.getMonthEndTime(startTime);
        this.startTime = DateUtils.Time2Long(DateUtils.long2YMD(startTime) + " 00:00:00");
        this.endTime = DateUtils.Time2Long(DateUtils.long2YMD(endTime) + " 23:59:59");
    }

    //这里拿前2天-后2天的测量数据的具体值（因为有可能睡眠跨天一天对不齐）
    public void setSleepTime(long time) {
        // Two days is 172,800,000 ms, which fits in an int, so the int product does not overflow.
        // Example: for a time on day D the query runs from D-2 20:00:00 to D+2 20:00:00, and the
        // sleep window runs from D-2 00:00:00 to D+2 23:59:59.
        long startTime = time - (1000 * 60 * 60 * 24 * 2);
        this.startTime = DateUtils.Time2Long(DateUtils.long2YMD(startTime) + " 20:00:00");
        long endTime = time + (1000 * 60 * 60 * 24 * 2);
        this.endTime = DateUtils.Time2Long(DateUtils.long2YMD(endTime) + " 20:00:00");
        //睡眠按20：00分界  展示是0-24：00
        this.sleepStartTime = DateUtils.Time2Long(DateUtils.long2YMD(startTime) + " 00:00:00");
        this.sleepEndTime = DateUtils.Time2Long(DateUtils.long2YMD(endTime) + " 23:59:59");
    }

    public void setWeekSleepTime(long time) {
        long startTime = CalendarUtils.getWeekStartTime(time);
        long endTime = CalendarUtils.getWeekEndTime(startTime);
        // Both week bounds move out by two days before formatting. For a week W1..W7 the query
        // spans W1-2 20:00 to W7+2 20:00, and the sleep window covers the whole days W1-2 to W7+2.
        startTime -= (1000 * 60 * 60 * 24 * 2);
        this.startTime = DateUtils.Time2Long(DateUtils.long2YMD(startTime) + " 20:00:00");
        endTime += (1000 * 60 * 60 * 24 * 2);
        this.endTime = DateUtils.Time2Long(DateUtils.long2YMD(endTime) + " 20:00:00");
        //睡眠按20：00分界  展示是0-24：00
        this.sleepStartTime = DateUtils.Time2Long(DateUtils.long2YMD(startTime) + " 00:00:00");
        this.sleepEndTime = DateUtils.Time2Long(DateUtils.long2YMD(endTime) + " 23:59:59");
    }

    public void setMonthSleepTime(long time) {
        long startTime = CalendarUtils.getMonthStartTime(time);
        long endTime = CalendarUtils.getMonthEndTime(startTime);
        // Same two-day widening, applied before the first and after the last day of the month.
        startTime -= (1000 * 60 * 60 * 24 * 2);
        this.startTime = DateUtils.Time2Long(DateUtils.long2YMD(startTime) + " 20:00:00");
        endTime += (1000 * 60 * 60 * 24 * 2);
        this.endTime = DateUtils.Time2Long(DateUtils.long2YMD(endTime) + " 20:00:00");
        //睡眠按20：00分界  展示是0-24：00
        this.sleepStartTime = DateUtils.Time2Long(DateUtils.long2YMD(startTime) + " 00:00:00");
        this.sleepEndTime = DateUtils.Time2Long(DateUtils.long2YMD(endTime) + " 23:59:59");
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getSleepStartTime() {
        return sleepStartTime;
    }

    public void setSleepStartTime(long sleepStartTime) {
        this.sleepStartTime = sleepStartTime;
    }

    public long getSleepEndTime() {
        return sleepEndTime;
    }

    public void setSleepEndTime(long sleepEndTime) {
        this.sleepEndTime = sleepEndTime;
    }

    public boolean isDetail() {
        return detail;
    }

    public void setDetail(boolean detail) {
        this.detail = detail;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public SportType getSportType() {
        return sportType;
    }

    public void setSportType(SportType sportType) {
        this.sportType = sportType;
    }

    public long getServerID() {
        return serverID;
    }

    public void setServerID(long serverID) {
        this.serverID = serverID;
    }
}
