/*
 * Holds the voltage samples recorded in one collection session as a growable list; add skips null
 * entries, and setList replaces the whole list with the caller's list.
 */
package com.gm.health.mvp.view.test;

import com.gm.prizemodel.greendao.bean.device.PrizeCollectVoltageBean;

import java.util.ArrayList;

public class PrizeCollectVoltagesBean {
    private ArrayList<PrizeCollectVoltageBean> list = new ArrayList<>();

    public ArrayList<PrizeCollectVoltageBean> getList() {
        return list;
    }

    public void add(PrizeCollectVoltageBean voltageBean) {
        // Gson returns null for a null or empty JSON string, so a blank voltage event adds nothing
        // here.
        if (voltageBean != null) {
            this.list.add(voltageBean);
        }
    }

    public void setList(ArrayList<PrizeCollectVoltageBean> list) {
        this.list = list;
    }


}
