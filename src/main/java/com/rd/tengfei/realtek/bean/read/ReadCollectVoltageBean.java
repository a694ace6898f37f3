/*
 * Decodes a battery reply into a two-byte raw reading and a percentage; getValues sends an empty
 * body.
 */
package com.rd.tengfei.realtek.bean.read;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

public class ReadCollectVoltageBean extends RealtekBean {

    private int battery;
    private int percentage;

    public ReadCollectVoltageBean() {
        super(RealtekBeanEnum.ReadCollectVoltage);
    }

    @Override
    protected byte[] getValues() {
        return new byte[0];
    }


    @Override
    public RealtekBean response(int[] values) {

        // The reading is two bytes big-endian; 0x0F,0xA0 gives 15 * 256 + 160 = 4000. The reply
        // needs at least three entries because percentage is read next from entry 2.
        setBattery((values[0] << 8) + values[1]);
        setPercentage(values[2]);

        return this;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }
}
