/*
 * Sends the music power flag as the first byte of a seven-byte payload, 1 for on and 0 for off.
 * The remaining six bytes stay zero, and the reply is ignored.
 */
package com.rd.tengfei.realtek.bean.write;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

public class WriteMusicPowerBean extends RealtekBean {

    private boolean power;


    public WriteMusicPowerBean() {
        super(RealtekBeanEnum.WriteMusicPower);
    }

    @Override
    protected byte[] getValues() {
        byte[] bytes = new byte[7];
        bytes[0] = (byte) (isPower() ? 1 : 0);
        return bytes;
    }

    public boolean isPower() {
        return power;
    }


    public void setPower(boolean power) {
        this.power = power;
    }

    @Override
    public RealtekBean response(int[] data) {
        return this;
    }
}
