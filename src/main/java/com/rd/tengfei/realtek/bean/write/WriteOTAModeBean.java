/*
 * Carries the mode selection and sends it as a single byte for the WriteOTAMode command, truncated
 * to its low 8 bits; response leaves the instance unchanged.
 */
package com.rd.tengfei.realtek.bean.write;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

public class WriteOTAModeBean extends RealtekBean {

    //0: Normal mode 1: OTA mode
    private int mode;

    public WriteOTAModeBean() {
        super(RealtekBeanEnum.WriteOTAMode);
    }

    @Override
    protected byte[] getValues() {
        return new byte[]{(byte) mode};
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public RealtekBean response(int[] data) {
        return this;
    }
}
