package com.gm.health.history.bean;

import com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncs;

import java.util.ArrayList;
import java.util.List;

public class SleepHistoryDBBean extends HistoryDBBean {

    /**
     * Fixes the data type to DeviceDataSyncs.sleep. list starts empty, as the home card shows a
     * new bean before any data.
     */
    public SleepHistoryDBBean() {
        super(DeviceDataSyncs.sleep);
    }

    private List<SleepHistoryBean> list = new ArrayList<>();

    public List<SleepHistoryBean> getList() {
        return list;
    }

    public void setList(List<SleepHistoryBean> list) {
        this.list = list;
    }
}
