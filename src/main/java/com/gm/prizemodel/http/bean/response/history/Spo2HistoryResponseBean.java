/*
 * Holds blood oxygen history in two separate lists, one of Spo2HistoryBean records and one of
 * Spo2HistoryTimeBean records, on top of the fields inherited from ResponseBean.
 */
package com.gm.prizemodel.http.bean.response.history;

import com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.time.Spo2HistoryTimeBean;
import com.gm.prizemodel.http.bean.response.ResponseBean;

import java.util.ArrayList;

public class Spo2HistoryResponseBean extends ResponseBean
{
    /**
     * Both lists start as null and are set independently; nothing here ties the two lists together
     * or keeps their sizes equal.
     */
    private ArrayList<Spo2HistoryBean> spo2HistoryBeans;
    private ArrayList<Spo2HistoryTimeBean> spo2HistoryTimeBeans;

    public ArrayList<Spo2HistoryBean> getSpo2HistoryBeans()
    {
        return spo2HistoryBeans;
    }

    public void setSpo2HistoryBeans(ArrayList<Spo2HistoryBean> spo2HistoryBeans)
    {
        this.spo2HistoryBeans = spo2HistoryBeans;
    }

    public ArrayList<Spo2HistoryTimeBean> getSpo2HistoryTimeBeans()
    {
        return spo2HistoryTimeBeans;
    }

    public void setSpo2HistoryTimeBeans(ArrayList<Spo2HistoryTimeBean> spo2HistoryTimeBeans)
    {
        this.spo2HistoryTimeBeans = spo2HistoryTimeBeans;
    }
}
