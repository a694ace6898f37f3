/*
 * Base class for history result beans: holds the synced data kind the result belongs to, a time
 * window and a week flag, and subclasses add the record list.
 */
package com.gm.health.history.bean;

import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncs;
import com.gm.prizeutils.CalendarUtils;

/**
 * 历史记录数据库数据基类
 */

public class HistoryDBBean {


    private long startTime;
    private long endTime;
    private boolean week = false;
    private DeviceDataSyncs dataSyncs;

    public HistoryDBBean(DeviceDataSyncs dataSyncs) {
        this.dataSyncs = dataSyncs;
    }


    public DeviceDataSyncs getDataSyncs() {
        return dataSyncs;
    }

    public void setDataSyncs(DeviceDataSyncs dataSyncs) {
        this.dataSyncs = dataSyncs;
    }

    /**
     * Unlike GetHistoryDBBean.setTime, both bounds come straight from CalendarUtils using the same
     * input time, with no reformatting to 00:00:00 or 23:59:59.
     */
    public void setTime(long time) {
        this.startTime = CalendarUtils.getDailyStartTime(time);
        this.endTime = CalendarUtils.getDailyEndTime(time);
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

    public boolean isWeek() {
        return week;
    }

    public void setWeek(boolean week) {
        this.week = week;
    }
}
