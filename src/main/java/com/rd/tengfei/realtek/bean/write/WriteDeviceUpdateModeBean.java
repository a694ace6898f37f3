/*
 * Sends a mode type and a connect time under the WriteDeviceUpdateMode key in a 7-byte payload.
 * The type goes in byte 0, the connect time big-endian in bytes 1 and 2, and bytes 3 to 6 stay
 * zero.
 */
package com.rd.tengfei.realtek.bean.write;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

public class WriteDeviceUpdateModeBean extends RealtekBean {
    private int type;
    private int connect_time;

    public WriteDeviceUpdateModeBean(int type) {
        super(RealtekBeanEnum.WriteDeviceUpdateMode);
        this.type = type;
    }

    @Override
    protected byte[] getValues() {
        byte[] bs = new byte[7];

        bs[0] = (byte) type;
        // Only the low 16 bits of connect_time are sent; for example, 300 gives 01 2C.
        bs[1] = (byte) ((connect_time >> 8) & 0xff);
        bs[2] = (byte) ((connect_time) & 0xff);

        return bs;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getConnect_time() {
        return connect_time;
    }

    public void setConnect_time(int connect_time) {
        this.connect_time = connect_time;
    }

    @Override
    public RealtekBean response(int[] value) {
        return this;
    }
}
