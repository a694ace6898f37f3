/*
 * Holds heart rate history in two separate lists, one of HeartRateHistoryBean records and one of
 * HeartRateHistoryTimeBean records, on top of the fields inherited from ResponseBean.
 */
package com.gm.prizemodel.http.bean.response.history;

import com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.time.HeartRateHistoryTimeBean;
import com.gm.prizemodel.http.bean.response.ResponseBean;

import java.util.ArrayList;

public class HeartRateHistoryResponseBean extends ResponseBean
{
    /**
     * Both lists start as null and are set independently; nothing here ties the two lists together
     * or keeps their sizes equal.
     */
    private ArrayList<HeartRateHistoryBean> heartRateHistoryBeans;
    private ArrayList<HeartRateHistoryTimeBean> heartRateHistoryTimeBeans;


    public ArrayList<HeartRateHistoryTimeBean> getHeartRateHistoryTimeBeans()
    {
        return heartRateHistoryTimeBeans;
    }

    public void setHeartRateHistoryTimeBeans(ArrayList<HeartRateHistoryTimeBean> heartRateHistoryTimeBeans)
    {
        this.heartRateHistoryTimeBeans = heartRateHistoryTimeBeans;
    }

    public ArrayList<HeartRateHistoryBean> getHeartRateHistoryBeans()
    {
        return heartRateHistoryBeans;
    }

    public void setHeartRateHistoryBeans(ArrayList<HeartRateHistoryBean> heartRateHistoryBeans)
    {
        this.heartRateHistoryBeans = heartRateHistoryBeans;
    }
}
