package com.gm.health.history.bean;

import com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncs;

import java.util.ArrayList;
import java.util.List;

public class HeartRateHistoryDBBean extends HistoryDBBean {

    /**
     * Fixes the data type to DeviceDataSyncs.fiveSecHeart, which the heart-rate screen checks.
     * list starts empty, as the home card shows a new bean before any data.
     */
    public HeartRateHistoryDBBean() {
        super(DeviceDataSyncs.fiveSecHeart);
    }

    private List<HeartRateHistoryBean> list = new ArrayList<>();

    public List<HeartRateHistoryBean> getList() {
        return list;
    }

    public void setList(List<HeartRateHistoryBean> list) {
        this.list = list;
    }
}
