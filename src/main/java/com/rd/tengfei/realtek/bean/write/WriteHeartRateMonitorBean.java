/*
 * Carries the heart-rate detection period and sends it as one byte for the WriteHeartRateMonitor
 * command; response ignores the reply data and returns this instance unchanged.
 */
package com.rd.tengfei.realtek.bean.write;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

public class WriteHeartRateMonitorBean extends RealtekBean {


    private int hrs_detect_period;

    public WriteHeartRateMonitorBean() {
        super(RealtekBeanEnum.WriteHeartRateMonitor);
    }

    @Override
    protected byte[] getValues() {
        // Periods above 255 wrap because only the low byte is kept; for example 300 becomes 44.
        return new byte[]{(byte) hrs_detect_period};
    }

    public int getHrs_detect_period() {
        return hrs_detect_period;
    }

    public void setHrs_detect_period(int hrs_detect_period) {
        this.hrs_detect_period = hrs_detect_period;
    }

    @Override
    public RealtekBean response(int[] data) {
        return this;
    }
}
