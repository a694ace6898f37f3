/*
 * Step history result: fixes the data kind to DeviceDataSyncs.steps and carries the
 * ActivityHistoryBean records; list stays null until setList is called.
 */
package com.gm.health.history.bean;

import com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncs;

import java.util.List;

public class StepsDBBean extends HistoryDBBean {

    public StepsDBBean() {
        super(DeviceDataSyncs.steps);
    }

    private List<ActivityHistoryBean> list;

    public List<ActivityHistoryBean> getList() {
        return list;
    }

    public void setList(List<ActivityHistoryBean> list) {
        this.list = list;
    }


}
