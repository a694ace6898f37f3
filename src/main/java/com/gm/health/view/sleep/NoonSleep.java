/*
 * Keeps the same running asleep-time total as NightSleep but also takes records in bulk and logs
 * the total after each change. addAll credits the gap from the current last record to the first
 * new one, then each adjacent pair inside the new list, whenever the earlier record's status is
 * below 3 or is 12.
 */
package com.gm.health.view.sleep;

import com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean;
import com.gm.prizeutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class NoonSleep {

    private long sleep = 0;         // 睡眠

    private List<SleepHistoryBean> list = new ArrayList<>();

    public NoonSleep() {

    }

    public void add(SleepHistoryBean sleepHistoryBean) {

        if (list.size() != 0) {
            SleepHistoryBean last = list.get(list.size() - 1);

            if (last.status < 3 || last.status == 12) {
                sleep += sleepHistoryBean.utcTime - last.utcTime;
            }
        }

        list.add(sleepHistoryBean);
        LogUtils.e("sleep=" + sleep);
    }

    public void addAll(List<SleepHistoryBean> addList) {

        // An empty list changes neither the records nor the total.
        if (addList.size() > 0) {
            if (list.size() != 0) {
                SleepHistoryBean last = list.get(list.size() - 1);
                SleepHistoryBean first = addList.get(0);
                if (last.status < 3 || last.status == 12) {
                    sleep += first.utcTime - last.utcTime;
                }
            }

            // For example, an existing last record with status 2 at 12:00, then new records with
            // status 1 at 12:20 and status 4 at 13:00, add 20 + 40 minutes.
            for (int i = 1; i < addList.size(); ++i) {
                SleepHistoryBean last = addList.get(i - 1);
                SleepHistoryBean curr = addList.get(i);
                if (last.status < 3 || last.status == 12) {
                    sleep += curr.utcTime - last.utcTime;
                }
            }
        }

        list.addAll(addList);
        LogUtils.e("sleep=" + sleep);
    }

    public long getSleep() {
        return sleep;
    }

    public int size() {
        return list.size();
    }

    public SleepHistoryBean get(int index) {
        return list.get(index);
    }

    public List<SleepHistoryBean> getList() {
        return list;
    }
}
