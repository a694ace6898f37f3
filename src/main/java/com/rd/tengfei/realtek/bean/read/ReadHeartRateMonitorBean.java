/*
 * Sends an empty request and keeps the first reply byte as the heart-rate detection period.
 */
package com.rd.tengfei.realtek.bean.read;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

/**
 * 读取心率自动监测
 */
public class ReadHeartRateMonitorBean extends RealtekBean {

    private int hrs_detect_period;


    public ReadHeartRateMonitorBean() {
        super(RealtekBeanEnum.ReadHeartRateMonitor);
    }

    @Override
    protected byte[] getValues() {
        return new byte[0];
    }

    @Override
    public RealtekBean response(int[] values) {
        // Needs at least one reply byte; any bytes after the first are ignored.
        setHrs_detect_period(values[0]);
        return this;
    }

    public int getHrs_detect_period() {
        return hrs_detect_period;
    }

    public void setHrs_detect_period(int hrs_detect_period) {
        this.hrs_detect_period = hrs_detect_period;
    }
}
