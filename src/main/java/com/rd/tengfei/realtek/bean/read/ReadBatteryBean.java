package com.rd.tengfei.realtek.bean.read;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

/**
 * Battery read. The reply is the level in percent, then the state (1 = charging).
 */
public class ReadBatteryBean extends RealtekBean {

    private int level;
    private int status;

    public ReadBatteryBean() {
        super(RealtekBeanEnum.ReadBattery);
    }

    @Override
    protected byte[] getValues() {
        // The request carries no parameters.
        return new byte[0];
    }

    @Override
    public RealtekBean response(int[] values) {
        // Fewer than 2 bytes throws.
        level = values[0];
        status = values[1];
        return this;
    }

    public int getLevel() {
        return level;
    }

    public int getStatus() {
        return status;
    }
}
