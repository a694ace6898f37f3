/*
 * Holds sleep history in two separate lists, one of SleepHistoryBean records and one of
 * SleepHistoryTimeBean records, on top of the fields inherited from ResponseBean.
 */
package com.gm.prizemodel.http.bean.response.history;

import com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.time.SleepHistoryTimeBean;
import com.gm.prizemodel.http.bean.response.ResponseBean;

import java.util.ArrayList;

public class SleepHistoryResponseBean extends ResponseBean
{
    /**
     * Both lists start as null and are set independently; nothing here ties the two lists together
     * or keeps their sizes equal.
     */
    private ArrayList<SleepHistoryBean> sleepHistoryBeans;
    private ArrayList<SleepHistoryTimeBean> sleepHistoryTimeBeans;

    public ArrayList<SleepHistoryTimeBean> getSleepHistoryTimeBeans()
    {
        return sleepHistoryTimeBeans;
    }

    public void setSleepHistoryTimeBeans(ArrayList<SleepHistoryTimeBean> sleepHistoryTimeBeans)
    {
        this.sleepHistoryTimeBeans = sleepHistoryTimeBeans;
    }

    public ArrayList<SleepHistoryBean> getSleepHistoryBeans()
    {
        return sleepHistoryBeans;
    }

    public void setSleepHistoryBeans(ArrayList<SleepHistoryBean> sleepHistoryBeans)
    {
        this.sleepHistoryBeans = sleepHistoryBeans;
    }

}
