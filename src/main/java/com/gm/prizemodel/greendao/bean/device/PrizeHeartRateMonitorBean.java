/*
 * Wraps only hrs_detect_period, the setting PrizeDeviceBean also keeps as a field, starting at 0.
 */
package com.gm.prizemodel.greendao.bean.device;

public class PrizeHeartRateMonitorBean {
    private int hrs_detect_period = 0;

    public int getHrs_detect_period() {
        return hrs_detect_period;
    }

    public void setHrs_detect_period(int hrs_detect_period) {
        this.hrs_detect_period = hrs_detect_period;
    }

}
