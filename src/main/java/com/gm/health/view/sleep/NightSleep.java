/*
 * Collects one day's sleep records in order and keeps a running asleep time. Each added record
 * adds the gap since the previous record when that record's status is below 3 or is 12.
 */
package com.gm.health.view.sleep;

import com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class NightSleep {

    private long sleep = 0;         // 睡眠

    private List<SleepHistoryBean> list = new ArrayList<>();

    public NightSleep() {
    }

    public void add(SleepHistoryBean sleepHistoryBean) {
        if (list.size() == 0) {
            list.add(sleepHistoryBean);
        } else {
            SleepHistoryBean last = list.get(list.size() - 1);

            // For example, status 1 at 23:00 then status 4 at 07:00 adds 8 h. getList returns the
            // live list, so adding through it skips this total.
            if (last.status < 3 || last.status == 12) {
                sleep += sleepHistoryBean.utcTime - last.utcTime;
            }

            list.add(sleepHistoryBean);
        }
    }

    public SleepHistoryBean get(int index) {
        return list.get(index);
    }

    public int size() {
        return list.size();
    }

    public List<SleepHistoryBean> getList() {
        return list;
    }

    public long getSleep() {
        return sleep;
    }

    public void setSleep(long sleep) {
        this.sleep = sleep;
    }
}
