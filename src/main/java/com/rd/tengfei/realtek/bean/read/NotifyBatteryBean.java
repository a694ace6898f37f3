package com.rd.tengfei.realtek.bean.read;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

/**
 * Sent by the watch on its own when the battery state changes. Byte 0 is the state (1 =
 * charging).
 */
public class NotifyBatteryBean extends RealtekBean {

    private int status;

    public NotifyBatteryBean() {
        super(RealtekBeanEnum.NotifyBattery);
    }

    @Override
    protected byte[] getValues() {
        return new byte[0];
    }

    @Override
    public RealtekBean response(int[] values) {
        status = values[0];
        return this;
    }

    public int getStatus() {
        return status;
    }
}
