/*
 * Blood oxygen history result: fixes the data kind to DeviceDataSyncs.spo2 and carries the
 * Spo2HistoryBean records; list stays null until setList is called.
 */
package com.gm.health.history.bean;

import com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncs;

import java.util.List;

public class Spo2HistoryDBBean extends HistoryDBBean {

    public Spo2HistoryDBBean() {
        super(DeviceDataSyncs.spo2);
    }

    private List<Spo2HistoryBean> list;

    public List<Spo2HistoryBean> getList() {
        return list;
    }

    public void setList(List<Spo2HistoryBean> list) {
        this.list = list;
    }


}
