package com.gm.health.history.bean;

import com.gm.health.history.bean.week.Spo2WeekBean;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncs;

import java.util.ArrayList;
import java.util.List;

/**
 * SpO2 of a week or month: one entry a day, and the range's maximum and minimum (0 when it has
 * no data).
 */
public class Spo2WeekHistoryDBBean extends HistoryDBBean {

    public Spo2WeekHistoryDBBean() {
        super(DeviceDataSyncs.spo2);
    }

    private List<Spo2WeekBean> list = new ArrayList<>();
    private int max;
    private int min;

    public List<Spo2WeekBean> getList() {
        return list;
    }

    public void setList(List<Spo2WeekBean> list) {
        this.list = list;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }
}
