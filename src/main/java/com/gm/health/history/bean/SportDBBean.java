/*
 * Carries sport history for the screens: either the sessions of a range with totals of count,
 * time, calories and distance, or the detail points of one session. The data type is fixed to
 * DeviceDataSyncs.sport through the parent constructor. Both lists start empty, so a new bean can
 * be read before any setter runs.
 */
package com.gm.health.history.bean;

import com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncs;

import java.util.ArrayList;
import java.util.List;

/**
 * Sport sessions of a range with their totals, or the detail points of one session.
 */
public class SportDBBean extends HistoryDBBean {

    public SportDBBean() {
        super(DeviceDataSyncs.sport);
    }

    /**
     * Both lists start as empty ArrayLists, so the getters return a usable list unless a setter is
     * passed null.
     */
    private List<SportHistoryBean> list = new ArrayList<>();
    private List<SportDetailHistoryBean> sportDetailHistoryBeans = new ArrayList<>();
    /**
     * size, time, cal and distance stay 0 until set; nothing in this class derives them from list.
     */
    private int size;
    private long time;
    private double cal;
    private long distance;

    public List<SportHistoryBean> getList() {
        return list;
    }

    public void setList(List<SportHistoryBean> list) {
        this.list = list;
    }

    public List<SportDetailHistoryBean> getSportDetailHistoryBeans() {
        return sportDetailHistoryBeans;
    }

    public void setSportDetailHistoryBeans(List<SportDetailHistoryBean> sportDetailHistoryBeans) {
        this.sportDetailHistoryBeans = sportDetailHistoryBeans;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getCal() {
        return cal;
    }

    public void setCal(double cal) {
        this.cal = cal;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }
}
