/*
 * Holds activity history in two separate lists, one of ActivityHistoryBean records and one of
 * ActivityHistoryTimeBean records, on top of the fields inherited from ResponseBean.
 */
package com.gm.prizemodel.http.bean.response.history;

import com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.time.ActivityHistoryTimeBean;
import com.gm.prizemodel.http.bean.response.ResponseBean;

import java.util.ArrayList;

public class ActivityHistoryResponseBean extends ResponseBean
{
    /**
     * Both lists start as null and are set independently; nothing here ties the two lists together
     * or keeps their sizes equal.
     */
    private ArrayList<ActivityHistoryBean> activityHistoryBeans;
    private ArrayList<ActivityHistoryTimeBean> activityHistoryTimeBeans;

    public ArrayList<ActivityHistoryTimeBean> getActivityHistoryTimeBeans()
    {
        return activityHistoryTimeBeans;
    }

    public void setActivityHistoryTimeBeans(ArrayList<ActivityHistoryTimeBean> activityHistoryTimeBeans)
    {
        this.activityHistoryTimeBeans = activityHistoryTimeBeans;
    }

    public ArrayList<ActivityHistoryBean> getActivityHistoryBeans()
    {
        return activityHistoryBeans;
    }

    public void setActivityHistoryBeans(ArrayList<ActivityHistoryBean> activityHistoryBeans)
    {
        this.activityHistoryBeans = activityHistoryBeans;
    }
}
