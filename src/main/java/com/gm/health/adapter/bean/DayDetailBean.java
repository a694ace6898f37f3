/*
 * Carries one row of a day-detail list: a type code fixed by the constructor, plus public activity
 * records, step, calorie and distance totals, a timestamp and a sport record that callers fill
 * directly.
 */
package com.gm.health.adapter.bean;

import com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class DayDetailBean {
    public static final int TYPE_TOTAL=2;
    public static final int TYPE_CHART=1;
    public static final int TYPE_DATA=4;
    public static final int TYPE_TITLE=3;
    public List<ActivityHistoryBean> historyBeans=new ArrayList<>();
    public int totalStep;
    public int totalCal;
    public int totalDis;
    public long currentTime;
    public SportHistoryBean sportHistoryBean;
    public DayDetailBean(int type){this.type =type;}
    private int type;

    public int getType() {
        return type;
    }
}
